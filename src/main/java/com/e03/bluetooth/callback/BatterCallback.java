/*
 * Callback through which the device reports its battery level reading.
 */
package com.e03.bluetooth.callback;

public interface BatterCallback extends E03ResultCallback{
    void batterLevel(int batterLevel);
}
