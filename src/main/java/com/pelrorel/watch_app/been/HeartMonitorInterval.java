/*
 * Holds a boolean switchStatus and an int intervalTime as public fields.
 */
package com.pelrorel.watch_app.been;

public class HeartMonitorInterval {
    //是否开启自定义检测间隔
    public boolean switchStatus;
    public int intervalTime;
}
