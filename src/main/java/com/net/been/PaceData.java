/*
 * Holds one upload of pace samples for a device. The speeds, their timestamps and their units are
 * each packed into one String; this class neither parses them nor checks that all three hold the
 * same number of entries.
 */
package com.net.been;

public class PaceData {
    private String code;
    private long reportDatetime;
    private String snNo;
    private String speedArr;
    private String timestampArr;
    /**
     * Units come in a separate string, so a reader needs both speedArr and unitArr to make sense
     * of a speed; this class does not combine them.
     */
    private String unitArr;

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

    public String getSpeedArr() {
        return speedArr;
    }

    public void setSpeedArr(String speedArr) {
        this.speedArr = speedArr;
    }

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
    }

    public String getUnitArr() {
        return unitArr;
    }

    public void setUnitArr(String unitArr) {
        this.unitArr = unitArr;
    }
}
