/*
 * Holds one step-pace reading: a start time, a stepPace value, user, watch code and snNo tags, and
 * an is_mile int. Instances are plain mutable holders. Their natural ordering uses startTime
 * alone, so sorting a list puts earlier readings first, and the other fields never affect the
 * order.
 */
package com.common.lib.green_db.temp.temp_pace_data;

public class TempStepPaceDataCache implements Comparable<TempStepPaceDataCache> {

    private long startTime;
    private String userId;
    private String watchCode;
    private String snNo;
    private int stepPace;
    private int is_mile;


    /**
     * Parameter order differs from field order. stepPace comes second, right after startTime, and
     * is_mile comes last, so swapping two int arguments still compiles without complaint.
     */
    public TempStepPaceDataCache(long startTime, int stepPace, String userId,
            String watchCode, String snNo, int is_mile) {
        this.startTime = startTime;
        this.stepPace = stepPace;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;

        this.is_mile = is_mile;
    }

    /**
     * Leaves every string null and every number zero until the setters fill them.
     */
    public TempStepPaceDataCache() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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


    public int getStepPace() {
        return stepPace;
    }

    public void setStepPace(int stepPace) {
        this.stepPace = stepPace;
    }


    @Override
    public int compareTo(TempStepPaceDataCache o) {
        if (o != null) {
            if (getStartTime() > o.getStartTime()) {
                return 1;
            } else if (getStartTime() == o.getStartTime()) {
                return 0;
            } else {
                return -1;
            }
        }
        // A null argument yields 0 instead of throwing, so null ranks as equal to any reading.
        return 0;
    }

    public int getIs_mile() {
        return is_mile;
    }

    public void setIs_mile(int is_mile) {
        this.is_mile = is_mile;
    }
}
