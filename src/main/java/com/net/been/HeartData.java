/*
 * Holds one heart-rate report: heartrateArr and timestampArr as single strings, with a code, snNo
 * and long reportDatetime; unlike the daily and GPS report classes it has no id or userId.
 */
package com.net.been;

public class HeartData {
    /**
     * code : string
     * heartrateArr : string
     * timestampArr : string
     * reportDatetime : 0
     * snNo : string
     */

    private String code;
    /**
     * The two series are kept as strings; no code here splits them or checks that their entry
     * counts agree.
     */
    private String heartrateArr;
    private String timestampArr;
    private long reportDatetime;
    private String snNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeartrateArr() {
        return heartrateArr;
    }

    public void setHeartrateArr(String heartrateArr) {
        this.heartrateArr = heartrateArr;
    }

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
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
}
