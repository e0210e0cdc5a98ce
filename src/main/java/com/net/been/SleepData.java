/*
 * Holds one sleep upload for a device: a float score plus two packed Strings of timestamps and
 * type codes. The class stores the strings without parsing them or checking that their entry
 * counts agree.
 */
package com.net.been;

public class SleepData {
    private String code;
    private long reportDatetime;
    /**
     * The only float here; an unset score reads as 0.0 and cannot be told from a real zero.
     */
    private float score;
    private String snNo;
    private String timestampArr;
    /**
     * Its entries are type codes whose meanings are set by the code that reads them.
     */
    private String typeArr;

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

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public String getTypeArr() {
        return typeArr;
    }

    public void setTypeArr(String typeArr) {
        this.typeArr = typeArr;
    }
}
