package com.pelrorel.watch_app.been;

/**
 * One bar of the step column chart: a summed value, the bar's slot and the time it starts at.
 */
public class ColumnData {

    /** summed value drawn as the bar height */
    private int data;
    /** bar slot in the chart */
    private int timeInterval;
    /** start time of the bar's period */
    private long timeStamp;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
