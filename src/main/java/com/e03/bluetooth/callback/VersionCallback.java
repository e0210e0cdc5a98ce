/*
 * Callback receiving the device's version text as a single string.
 */
package com.e03.bluetooth.callback;

public interface VersionCallback extends E03ResultCallback{
    void versionInfo(String version);
}
