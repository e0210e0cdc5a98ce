/*
 * A plain value holder for one heart-rate reading: a long time plus present, average, maximum and
 * minimum rates. Neither the constructor nor the setters check ranges or the relationships between
 * the values.
 */
package com.common.lib.green_db.hr;

public class HeartRate {
    private long time;
    private int presentRate;
    private int averageRate;
    private int maxRate;
    private int minRate;

    public HeartRate() {
    }

    /**
     * Arguments go in the order time, present, average, maximum, minimum; because the four rates
     * are all ints, swapping two of them still compiles without any error.
     */
    public HeartRate(long time, int presentRate, int averageRate, int maxRate, int minRate) {
        this.time = time;
        this.presentRate = presentRate;
        this.averageRate = averageRate;
        this.maxRate = maxRate;
        this.minRate = minRate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPresentRate() {
        return presentRate;
    }

    public void setPresentRate(int presentRate) {
        this.presentRate = presentRate;
    }

    public int getAverageRate() {
        return averageRate;
    }

    public void setAverageRate(int averageRate) {
        this.averageRate = averageRate;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public int getMinRate() {
        return minRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }
}
