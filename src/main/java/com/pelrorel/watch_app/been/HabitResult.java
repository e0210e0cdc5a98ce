/*
 * Pairs a habit id with an int result, both in public fields.
 */
package com.pelrorel.watch_app.been;

public class HabitResult {

    public int id;
    public int result;
}
