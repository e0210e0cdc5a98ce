/*
 * Callback with three no-argument outcomes: needUpdate, noUpdate and errorCode.
 */
package com.pelrorel.watch_app.api;

public interface FirmwareUpdateListener {
    void needUpdate();
    void noUpdate();
    void errorCode();
}
