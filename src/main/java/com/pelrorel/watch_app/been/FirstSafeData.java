/*
 * Holds a start day and an end day as private ints with plain getters and setters.
 */
package com.pelrorel.watch_app.been;

public class FirstSafeData {
    private int startFirstSafeDay;
    private int endFirstSafeDay;

    public int getStartFirstSafeDay() {
        return startFirstSafeDay;
    }

    /**
     * The setters accept any int and never check the start day against the end day.
     */
    public void setStartFirstSafeDay(int startFirstSafeDay) {
        this.startFirstSafeDay = startFirstSafeDay;
    }

    public int getEndFirstSafeDay() {
        return endFirstSafeDay;
    }

    public void setEndFirstSafeDay(int endFirstSafeDay) {
        this.endFirstSafeDay = endFirstSafeDay;
    }
}
