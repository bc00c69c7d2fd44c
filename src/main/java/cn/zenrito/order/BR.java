/*
 * Defines _all as 0; DataBinderMapperImpl in this package maps id 0 back to "_all".
 */
package cn.zenrito.order;

public class BR {
  public static final int _all = 0;
}
