/*
 * Holds a series of sleep scores for a device. The scores, sleep times and awake times are each
 * packed into one String beside a single report time, code and snNo. Nothing here splits the
 * strings or matches their entries.
 */
package com.net.been;

public class SleepScoreData {
    private String scoreArr;
    private String sleepTimeArr;
    private String code;
    private long reportDatetime;
    private String snNo;
    /**
     * Kept apart from sleepTimeArr; this class does not compare the two or derive one from the
     * other.
     */
    private String awakeTimeArr;

    public String getScoreArr() {
        return scoreArr;
    }

    public void setScoreArr(String scoreArr) {
        this.scoreArr = scoreArr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getReportDatetime() {
        return reportDatetime;
    }

    public void setReportDatetime(long reportDatetime) {
        this.reportDatetime = reportDatetime;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getAwakeTimeArr() {
        return awakeTimeArr;
    }

    public void setAwakeTimeArr(String awakeTimeArr) {
        this.awakeTimeArr = awakeTimeArr;
    }

    public String getSleepTimeArr() {
        return sleepTimeArr;
    }

    public void setSleepTimeArr(String sleepTimeArr) {
        this.sleepTimeArr = sleepTimeArr;
    }
}
