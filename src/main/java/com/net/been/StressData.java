/*
 * Holds one stress upload for a device. Pressure values, level codes and timestamps are each
 * packed into one String beside a report time, a code and an snNo; the class has no logic beyond
 * get and set.
 */
package com.net.been;

public class StressData {
    private String code;
    /**
     * Kept apart from pressureArr; this class does not derive levels from pressure values, so the
     * two are set independently.
     */
    private String levelArr;
    private String pressureArr;
    private long reportDatetime;
    private String snNo;
    private String timestampArr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevelArr() {
        return levelArr;
    }

    public void setLevelArr(String levelArr) {
        this.levelArr = levelArr;
    }

    public String getPressureArr() {
        return pressureArr;
    }

    public void setPressureArr(String pressureArr) {
        this.pressureArr = pressureArr;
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

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
    }
}
