/*
 * Exposes one static integer constant named _all, set to 0.
 */
package cn.zenrito.okhttp;

public class BR {
  public static final int _all = 0;
}
