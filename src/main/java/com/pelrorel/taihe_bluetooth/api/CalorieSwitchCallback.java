/*
 * Reports whether calories are shown as a plain int on/off value.
 */
package com.pelrorel.taihe_bluetooth.api;

/**
 * 是否展示卡路里
 */
public interface CalorieSwitchCallback extends EABleResponse {
    void switchInfo(int onOff);
}
