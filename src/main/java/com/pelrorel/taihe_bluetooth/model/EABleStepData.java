package com.pelrorel.taihe_bluetooth.model;

/**
 * One step frequency value (8803 id 3008).
 */
public class EABleStepData implements Comparable<EABleStepData> {
    private long time_stamp;
    private int step_freq_value;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getStep_freq_value() {
        return step_freq_value;
    }

    public void setStep_freq_value(int step_freq_value) {
        this.step_freq_value = step_freq_value;
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleStepData o) {
        return Long.compare(time_stamp, o.time_stamp);
    }
}
