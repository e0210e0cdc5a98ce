package com.pelrorel.watch_app.been;

/**
 * A stretch of period days inside a month, as day indexes.
 */
public class PeriodData {

    private int startPeriodDay;
    private int endPeriodDay;

    public int getStartPeriodDay() {
        return startPeriodDay;
    }

    public void setStartPeriodDay(int startPeriodDay) {
        this.startPeriodDay = startPeriodDay;
    }

    public int getEndPeriodDay() {
        return endPeriodDay;
    }

    public void setEndPeriodDay(int endPeriodDay) {
        this.endPeriodDay = endPeriodDay;
    }
}
