package com.common.lib.base.been;

/**
 * The watch paired by a user, one entry of the JSON list kept under SharedUtils.ACCOUNT_LIST.
 */
public class BlueInfo {
    public String userId;
    public String deviceName;
    public String deviceAddress;
    public String deviceSn;
    public String deviceCode;
    public long deviceId;
    public int dialLimitSize;
    public String dialImage;
}
