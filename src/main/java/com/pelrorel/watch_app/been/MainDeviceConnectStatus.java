/*
 * Public-field pair of a boolean status and an int type code.
 */
package com.pelrorel.watch_app.been;

public class MainDeviceConnectStatus {
    public boolean status;
    public int type;
}
