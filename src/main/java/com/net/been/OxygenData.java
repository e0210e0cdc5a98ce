/*
 * Holds one upload of oxygen readings for a device. The readings and their timestamps are each
 * packed into one String, and nothing here splits the strings or checks that their entry counts
 * match.
 */
package com.net.been;

public class OxygenData {
    private String bloodoxygenArr;
    private String snNo;

    private String code;
    private long reportDatetime;
    /**
     * Pairs with bloodoxygenArr only by the convention of the code that builds and reads both; no
     * length check ties them together.
     */
    private String timestampArr;

    public String getBloodoxygenArr() {
        return bloodoxygenArr;
    }

    public void setBloodoxygenArr(String bloodoxygenArr) {
        this.bloodoxygenArr = bloodoxygenArr;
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

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
    }
}
