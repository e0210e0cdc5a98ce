/*
 * Carries one sleep score for a span bounded by start and end timestamps, tagged with user, snNo
 * and watch code. It has no ordering or behaviour beyond field access. Each setter stores its
 * argument unchecked, so nothing enforces that the end timestamp follows the start or that the
 * score stays within any range.
 */
package com.common.lib.green_db.temp.temp_score;

public class TempSleepScore {


    private long startTimeStamp;
    private long endTimeStamp;
    private int sleepScore;
    private String userId;
    private String snNo;
    private String watchCode;

    /**
     * Arguments run the two longs first, then the int score, then the strings in user, snNo, watch
     * code order. Note that watchCode comes last here but before snNo in the other temp classes.
     */
    public TempSleepScore(long startTimeStamp, long endTimeStamp, int sleepScore,
            String userId, String snNo, String watchCode) {
        this.startTimeStamp = startTimeStamp;
        this.endTimeStamp = endTimeStamp;
        this.sleepScore = sleepScore;
        this.userId = userId;
        this.snNo = snNo;
        this.watchCode = watchCode;
    }

    /**
     * Builds an empty record with null strings and zero timestamps and score, to be completed
     * through the setters.
     */
    public TempSleepScore() {
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }


}
