/*
 * Holds a start day and an end day as private ints with plain getters and setters.
 */
package com.pelrorel.watch_app.been;

public class DangerousLevel {
    private int startDangerousDay;
    private int endDangerousDay;

    public int getStartDangerousDay() {
        return startDangerousDay;
    }

    /**
     * The setters accept any int and never check the start day against the end day.
     */
    public void setStartDangerousDay(int startDangerousDay) {
        this.startDangerousDay = startDangerousDay;
    }

    public int getEndDangerousDay() {
        return endDangerousDay;
    }

    public void setEndDangerousDay(int endDangerousDay) {
        this.endDangerousDay = endDangerousDay;
    }
}
