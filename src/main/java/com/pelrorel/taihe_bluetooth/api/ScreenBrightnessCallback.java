/*
 * Reports the current screen brightness as a plain int, with inherited response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

public interface ScreenBrightnessCallback extends EABleResponse {
    /**
     * 获取当前屏幕亮度
     *
     * @ param screenBrightness 当前屏幕亮度
     */
    void screenBrightness(int screenBrightness);
}
