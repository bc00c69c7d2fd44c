/*
 * Declares only the binding ID _all, equal to 0, which the mapper resolves back to "_all".
 */
package cn.zenrito.shortvideo;

public class BR {
  public static final int _all = 0;
}
