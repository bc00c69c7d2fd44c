package cn.zenrito.main;

/**
 * Ids of the data binding variables referenced in layouts.
 */
public class BR {
  /**
   * Id 0 stands for all variables together. Notifying it refreshes every bound property.
   */
  public static final int _all = 0;
}
