package com.pelrorel.taihe_bluetooth.model;

/**
 * 原始GPS定位数据
 */
public class EABleOriginalGpsData {

    /**
     * GPS时间戳
     */
    public long time_stamp;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 卫星信号
     */
    public int satellite_sig;
}
