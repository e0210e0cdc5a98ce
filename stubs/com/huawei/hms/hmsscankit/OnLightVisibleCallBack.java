// Stand-in for Huawei HMS Scan Kit, which no registry here serves: there is no camera scanning engine in this build; only the members this app calls.
package com.huawei.hms.hmsscankit;

/** Told when the scene becomes dark enough to offer the torch (true) or light again (false). */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
