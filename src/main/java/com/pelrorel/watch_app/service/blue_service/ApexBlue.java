package com.pelrorel.watch_app.service.blue_service;

/**
 * Describe： 扫描到的设备Bean
 */
public class ApexBlue {
    /**
     * 装备蓝牙名
     */
    public String apexBlueName;
    /**
     * 装备蓝牙地址
     */
    public String apexBlueAddr;
}
