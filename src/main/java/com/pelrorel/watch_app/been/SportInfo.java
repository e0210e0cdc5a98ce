/*
 * Public-field holder pairing an int type with its list of SportSortBean entries.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class SportInfo {
    public int type;
    public List<SportSortBean> sortList;
}
