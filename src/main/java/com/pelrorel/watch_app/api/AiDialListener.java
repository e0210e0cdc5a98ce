/*
 * Callback that delivers image data as a raw byte array.
 */
package com.pelrorel.watch_app.api;

public interface AiDialListener {
    public void aiDialData(byte[] imageData);
}
