/*
 * Callback passing a boolean flag and a root string through positionInfo.
 */
package com.pelrorel.watch_app.api;

public interface GooglePositionListener {
    void positionInfo(boolean google,String root);
}
