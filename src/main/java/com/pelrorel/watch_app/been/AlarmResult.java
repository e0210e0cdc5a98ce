/*
 * Pairs an int id with an int result value in public fields.
 */
package com.pelrorel.watch_app.been;

public class AlarmResult {
    public int id;
    public int result;
}
