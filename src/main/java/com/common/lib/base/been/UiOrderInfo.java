package com.common.lib.base.been;

/**
 * A reply of the watch service to a UI command, as UiHandler posts it on LiveEventBus.
 * resultCode is the Message's arg1, mess the "data" string of its bundle (often JSON).
 */
public class UiOrderInfo {
    public int resultCode;
    public String mess;

    @Override
    public String toString() {
        return "UiOrderInfo{resultCode=" + resultCode + ", mess='" + mess + "'}";
    }
}
