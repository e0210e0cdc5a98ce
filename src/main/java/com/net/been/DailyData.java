/*
 * Holds one activity report as plain fields: five series kept as single strings, a code, an snNo
 * value and a long reportDatetime. It has the same fields as DailySportInfo.DailyData minus id and
 * userId, but the two are separate types and cannot be assigned to each other.
 */
package com.net.been;

public class DailyData {

    /**
     * The Arr fields are stored as opaque strings; nothing here splits them or checks that they
     * hold the same number of entries.
     */
    private String avgHeartRateArr;
    private String calorieArr;
    private String code;
    private String distanceArr;
    private String durationArr;
    /**
     * A long that defaults to 0 when never set.
     */
    private long reportDatetime;
    private String snNo;
    private String stepArr;
    private String timestampArr;

    public String getAvgHeartRateArr() {
        return avgHeartRateArr;
    }

    public void setAvgHeartRateArr(String avgHeartRateArr) {
        this.avgHeartRateArr = avgHeartRateArr;
    }

    public String getCalorieArr() {
        return calorieArr;
    }

    public void setCalorieArr(String calorieArr) {
        this.calorieArr = calorieArr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistanceArr() {
        return distanceArr;
    }

    public void setDistanceArr(String distanceArr) {
        this.distanceArr = distanceArr;
    }

    public String getDurationArr() {
        return durationArr;
    }

    public void setDurationArr(String durationArr) {
        this.durationArr = durationArr;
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

    public String getStepArr() {
        return stepArr;
    }

    public void setStepArr(String stepArr) {
        this.stepArr = stepArr;
    }

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
    }
}
