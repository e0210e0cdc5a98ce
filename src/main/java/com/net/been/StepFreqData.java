/*
 * Holds one upload of walking frequency samples for a device. The samples and their timestamps are
 * each packed into one String, which this class neither splits nor checks for length.
 */
package com.net.been;

public class StepFreqData {
    private String code;
    private long reportDatetime;
    private String snNo;
    private String timestampArr;
    /**
     * Read together with timestampArr by the code that uses both; no pairing is enforced here.
     */
    private String walkFrequencyArr;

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

    public String getWalkFrequencyArr() {
        return walkFrequencyArr;
    }

    public void setWalkFrequencyArr(String walkFrequencyArr) {
        this.walkFrequencyArr = walkFrequencyArr;
    }
}
