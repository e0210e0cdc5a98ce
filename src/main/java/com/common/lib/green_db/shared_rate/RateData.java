/*
 * A single heart-rate reading in a shared day record. RateConvert serializes lists of these, and
 * sorting uses currentTime.
 */
package com.common.lib.green_db.shared_rate;

import java.io.Serializable;

public class RateData implements Serializable,Comparable<RateData> {
    static final long serialVersionUID = 42L;
    /**
     * Milliseconds, taken from the device's seconds stamp times 1000; equal values mark the same
     * reading when merging.
     */
    public long currentTime;
    public int hr_value;
    public String watchCode;
    public String snNo;
    public String userId;
    public boolean healthSync;

    @Override
    public String toString() {
        return "RateData{" +
                "currentTime=" + currentTime +
                ", hr_value=" + hr_value +
                ", watchCode='" + watchCode + '\'' +
                ", snNo='" + snNo + '\'' +
                ", userId='" + userId + '\'' +
                ", healthSync=" + healthSync +
                '}';
    }

    @Override
    public int compareTo(RateData o) {
        // Ascending by time; a null argument compares as equal.
        if(o!=null){
            if(currentTime>o.currentTime){
                return 1;
            }else if(currentTime==o.currentTime){
                return 0;
            }else{
                return -1;
            }
        }
        return 0;
    }
}
