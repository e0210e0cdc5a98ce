/*
 * Holds a response of step frequency records in two levels: a status and a message wrap StepFreq
 * groups, and each group names one snNo and lists FreqData records with packed timestamp and
 * frequency strings. All methods only store and return references, so returned lists are the
 * object's own.
 */
package com.net.been;

import java.util.List;

public class StepFreqInfo {

    private String status;
    private String message;
    /**
     * Null until setData runs, so readers must handle both null and an empty list.
     */
    private List<StepFreq> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<StepFreq> getData() {
        return data;
    }

    public void setData(List<StepFreq> data) {
        this.data = data;
    }

    /**
     * Groups records by snNo. Each FreqData also carries its own snNo and userId, and no code here
     * keeps them consistent with the group.
     */
    public static class StepFreq {

        private String snNo;
        private List<FreqData> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<FreqData> getData() {
            return data;
        }

        public void setData(List<FreqData> data) {
            this.data = data;
        }
    }

    /**
     * Has the same fields as the top-level StepFreqData plus userId, but it is a separate type, so
     * values must be copied field by field to move from one to the other.
     */
    public static class FreqData {

        private String snNo;
        private String userId;
        private long reportDatetime;
        private String code;
        private String timestampArr;
        private String walkFrequencyArr;

        public long getReportDatetime() {
            return reportDatetime;
        }

        public void setReportDatetime(long reportDatetime) {
            this.reportDatetime = reportDatetime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWalkFrequencyArr() {
            return walkFrequencyArr;
        }

        public void setWalkFrequencyArr(String walkFrequencyArr) {
            this.walkFrequencyArr = walkFrequencyArr;
        }
    }
}
