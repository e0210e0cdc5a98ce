// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the firmware server's answer to a version query.
package com.yc.pedometer.sdk;

public interface OnServerCallbackListener {
    /** code 202: the server lists firmware (versionName); any other code: it does not. */
    void OnServerCallback(int code, String versionName);
}
