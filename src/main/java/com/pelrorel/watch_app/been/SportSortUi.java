/*
 * Bundles SportSortBean lists keyed by Integer, a FixedSportBean list and an int
 * watchSupportSportType.
 */
package com.pelrorel.watch_app.been;

import java.util.List;
import java.util.Map;

public class SportSortUi {

    public Map<Integer,List<SportSortBean>> sportSortBeanList;

    public List<FixedSportBean> fixedSportBeanList;

    public int watchSupportSportType;
}
