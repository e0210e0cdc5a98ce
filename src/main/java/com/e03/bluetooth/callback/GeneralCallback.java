/*
 * Callback for device replies that carry only a success signal.
 */
package com.e03.bluetooth.callback;

/**
 * E03设备通用回复反馈
 */

public interface GeneralCallback extends E03ResultCallback{
    void success();
}
