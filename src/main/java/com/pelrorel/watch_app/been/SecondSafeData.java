/*
 * Start and end day of one range, held as two ints and stored exactly as set.
 */
package com.pelrorel.watch_app.been;

public class SecondSafeData {
    /**
     * Both values default to 0 until their setters run.
     */
    private int startSecondSafeDay;
    private int endSecondSafeDay;

    public int getStartSecondSafeDay() {
        return startSecondSafeDay;
    }

    public void setStartSecondSafeDay(int startSecondSafeDay) {
        this.startSecondSafeDay = startSecondSafeDay;
    }

    public int getEndSecondSafeDay() {
        return endSecondSafeDay;
    }

    public void setEndSecondSafeDay(int endSecondSafeDay) {
        this.endSecondSafeDay = endSecondSafeDay;
    }
}
