package com.pelrorel.watch_app.been;

import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;

/**
 * Settings for a custom 707 dial; styleType follows the numbered list above.
 */
public class Jieli707CusDial {
/*
    门神 1
    多姿多彩 2
    方形表盘1 3
    方形表盘2 4
    方形表盘3 5
    方表与圆表同时都存在，二次选择 6
    圆形表盘1 7
    圆形表盘2 8
    圆形表盘3 9-*/
    public int styleType;
    public int style;
    public int color;
    public int realStyle;
    public String imagePath;
    public EABleWatchInfo eaBleWatchInfo;

}
