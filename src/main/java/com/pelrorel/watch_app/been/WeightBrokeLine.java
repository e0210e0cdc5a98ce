/*
 * Holds one weight point: an int interval position, a long time_stamp, a float weight and an int
 * unit, each read and written through plain accessors. The weight is stored exactly as given, the
 * unit is kept beside it, and nothing here converts between units.
 */
package com.pelrorel.watch_app.been;

public class WeightBrokeLine {

    private int interval;

    private long time_stamp;


    private float weight;

    private int unit;


    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
