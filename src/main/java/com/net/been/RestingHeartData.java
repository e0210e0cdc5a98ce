/*
 * Holds one resting heart reading for a device as a single int value with a report time, a code
 * and an snNo; the class has no logic beyond get and set.
 */
package com.net.been;

public class RestingHeartData {
    private String code;
    private long reportDatetime;
    private String snNo;
    /**
     * An int, so a value that was never set reads as 0 instead of being missing.
     */
    private int value;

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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
