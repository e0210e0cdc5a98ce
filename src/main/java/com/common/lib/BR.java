/*
 * Numeric ids for data-binding variables, with _all at zero.
 */
package com.common.lib;

public class BR {
	public static final int _all = 0;
	public static final int rankingView = 1;
	public static final int reminderView = 2;
}
