package com.pelrorel.watch_app.been;

/**
 * Totals and unit shown on the outdoor sport screen.
 */
public class OutdoorSportFragmentUI {
    public int unit;//单位
    public float totalDistance;//总距离
    public float totalCalorie;//总卡路里
    public int supportSportType;//支持的运动类型
}
