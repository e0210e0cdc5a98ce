/*
 * Holds one timestamped int reading and sorts such readings by timestamp in descending order
 * through compareTo.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleBloodOxygen implements Comparable<EABleBloodOxygen> {
    private long time_stamp;
    private int  blood_oxygen_value;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getBlood_oxygen_value() {
        return blood_oxygen_value;
    }

    public void setBlood_oxygen_value(int blood_oxygen_value) {
        this.blood_oxygen_value = blood_oxygen_value;
    }

    /**
     * Null compares as equal instead of throwing. Otherwise the later timestamp sorts first: with
     * this=100 and o=200 it returns 1, so this is placed after o and a sorted list runs newest
     * first.
     */
    @Override
    public int compareTo(EABleBloodOxygen o) {
        if (o == null) {
            return 0;
        } else {
            if (o.getTime_stamp() > this.getTime_stamp()) {
                return 1;
            } else if (o.getTime_stamp() == this.getTime_stamp()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    public String toString() {
        return "EABleBloodOxygen{" +
                "time_stamp=" + time_stamp +
                ", blood_oxygen_value=" + blood_oxygen_value +
                '}';
    }
}
