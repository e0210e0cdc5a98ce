/*
 * Pairs an int sw value with an int code, both as public fields.
 */
package com.pelrorel.watch_app.been;

public class WatchStatusSw {
    public int sw;
    public int code;
}
