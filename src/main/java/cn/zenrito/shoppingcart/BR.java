/*
 * Holds one binding-variable id constant, _all, equal to 0.
 */
package cn.zenrito.shoppingcart;

public class BR {
  public static final int _all = 0;
}
