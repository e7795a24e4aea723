/*
 * Integer ids of this module's binding variables and properties; setVariable matches against them,
 * and _all (0) stands for every property changing.
 */
package com.pelvavex.user;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int vm = 3;

  public static final int refresh = 4;

  public static final int adjustVm = 5;

  public static final int message = 6;

  public static final int type = 7;

  public static final int title = 8;

  public static final int model = 9;

  public static final int view = 10;

  public static final int statusDesc = 11;
}
