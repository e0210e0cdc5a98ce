/*
 * Records one sleep sample: a single timestamp with an int sleepType, tagged with user, watch code
 * and snNo. The natural ordering uses the timestamp alone, so a sorted list runs from earliest to
 * latest sample, and sleepType or the tags never change the order.
 */
package com.common.lib.green_db.temp.temp_sleep;

public class TempSleepData implements Comparable<TempSleepData> {

    private long time_stamp;

    private String userId;
    private String watchCode;
    private String snNo;

    private int sleepType;


    /**
     * Arguments follow the field order: timestamp, the three string tags, then sleepType last.
     */
    public TempSleepData(long time_stamp, String userId, String watchCode,
                         String snNo, int sleepType) {
        this.time_stamp = time_stamp;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.sleepType = sleepType;
    }

    /**
     * Leaves the strings null and the timestamp and sleepType zero.
     */
    public TempSleepData() {
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }


    @Override
    public int compareTo(TempSleepData o) {
        if (o != null) {
            if (time_stamp > o.time_stamp) {
                return 1;
            } else if (time_stamp == o.time_stamp) {
                return 0;
            } else {
                return -1;
            }
        }
        // A null argument returns 0 rather than throwing, so null counts as equal to any sample.
        return 0;
    }
}
