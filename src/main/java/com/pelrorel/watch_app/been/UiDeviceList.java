/*
 * Pairs a user id string with a list of UideviceInfo entries.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.model.UideviceInfo;

import java.util.List;

public class UiDeviceList {
    public String userId;
    public List<UideviceInfo> infoList;
}
