/*
 * Holds two Integer lists, typeList and allSupportTypeList, both null until assigned.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class HomePage {
    public List<Integer> typeList;
    //需要检测是否支持
    public List<Integer> allSupportTypeList;
}
