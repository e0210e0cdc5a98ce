/*
 * Callback passing a string named error and an int sn to txtInfo.
 */
package com.pelrorel.watch_app.api;

public interface Voice2TxtCallback {
    public void txtInfo(String error, int sn);
}
