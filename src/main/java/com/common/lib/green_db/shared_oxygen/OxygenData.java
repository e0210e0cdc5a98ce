/*
 * One blood-oxygen reading inside a shared day record. BloodConvert turns lists of these into
 * JSON, and sorting orders them by their millisecond time.
 */
package com.common.lib.green_db.shared_oxygen;

import java.io.Serializable;

public class OxygenData implements Serializable,Comparable<OxygenData> {
    static final long serialVersionUID = 44L;
    public int blood_oxygen_value;
    /**
     * Milliseconds: SaveSharedOxygen sets it to the device's seconds stamp times 1000, and two
     * readings with equal values count as the same reading.
     */
    public long currentTime;
    public String watchCode;
    public String snNo;
    public String userId;
    public boolean healthSync;

    @Override
    public String toString() {
        return "OxygenData{" +
                "blood_oxygen_value=" + blood_oxygen_value +
                ", currentTime=" + currentTime +
                ", watchCode='" + watchCode + '\'' +
                ", snNo='" + snNo + '\'' +
                ", userId='" + userId + '\'' +
                ", healthSync=" + healthSync +
                '}';
    }

    @Override
    public int compareTo(OxygenData o) {
        // Ascending by currentTime; a null argument compares as equal instead of throwing.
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
