/*
 * Describes one cell of a month view: the day text, an int type, and whether the cell is only a
 * placeholder.
 */
package com.pelrorel.watch_app.been;

public class MonthDay {
    private boolean placeHolder;//判断是否是占位日期
    /**
     * Kept as a string, so any formatting of the day is left to the caller.
     */
    private String currentDay;
    private int type;//日期类型

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
