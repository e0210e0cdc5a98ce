/*
 * Fixed integer ids that name the data-binding variables by number.
 */
package com.pelrorel.watch_app;

public class BR {
  public static final int _all = 0;

  public static final int rankingView = 1;

  public static final int reminderView = 2;
}
