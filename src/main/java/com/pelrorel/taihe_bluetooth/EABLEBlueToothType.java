package com.pelrorel.taihe_bluetooth;

/**
 * 建立蓝牙连接，所用的工具类型
 */
public enum EABLEBlueToothType {
    /**
     * watch-A 穿戴设备相关工具
     */
    watch_A,
    /**
     * watch-M：穿戴设备相关工具
     */
    watch_M,

    /**
     * watch-E: 穿戴设备相关工具
     */
    watch_E,

}
