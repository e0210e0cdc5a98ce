/*
 * Pairs an int habit_color value with a selection flag that defaults to false.
 */
package com.pelrorel.watch_app.been;

public class HabitColor {
    public int habit_color;
    public boolean isSelect;
}
