/*
 * Pairs an int habit_icon value with a selection flag that defaults to false.
 */
package com.pelrorel.watch_app.been;

public class HabitType {
    public int habit_icon;
    public boolean isSelect;

}
