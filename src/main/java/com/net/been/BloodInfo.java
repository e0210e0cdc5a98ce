/*
 * Holds a blood oxygen history reply in three levels: an envelope with status and message, its
 * list of per-device groups, and under each group the per-day records whose samples stay as raw
 * strings. Values only pass through plain getters and setters. The setters store the given
 * references, and nothing checks or parses them.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the blood oxygen history query: one entry per device.
 */
public class BloodInfo {

    private String status;
    private String message;
    /**
     * This is null until setData runs, so an empty list and a missing list are different states
     * for callers.
     */
    private List<BloodOxygen> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BloodOxygen> getData() {
        return data;
    }

    public void setData(List<BloodOxygen> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class BloodOxygen {

        private String snNo;
        /**
         * Stored as given, so changes the caller makes to the list later show up here as well.
         */
        private List<OxygenData> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<OxygenData> getData() {
            return data;
        }

        public void setData(List<OxygenData> data) {
            this.data = data;
        }
    }

    /**
     * One day of blood oxygen samples; bloodoxygenArr and timestampArr are parallel series.
     */
    public static class OxygenData {

        private long id;
        private String code;
        /**
         * Repeats the device id of the enclosing group; nothing here keeps the two in step.
         */
        private String snNo;
        private String userId;
        /**
         * A primitive long, so an absent value reads as 0.
         */
        private long reportDatetime;
        private String timestampArr;
        /**
         * Neither series is split or length-checked here, so pairing samples with timestamps by
         * position is up to whoever reads them.
         */
        private String bloodoxygenArr;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getReportDatetime() {
            return reportDatetime;
        }

        public void setReportDatetime(long reportDatetime) {
            this.reportDatetime = reportDatetime;
        }

        public String getTimestampArr() {
            return timestampArr;
        }

        public void setTimestampArr(String timestampArr) {
            this.timestampArr = timestampArr;
        }

        public String getBloodoxygenArr() {
            return bloodoxygenArr;
        }

        public void setBloodoxygenArr(String bloodoxygenArr) {
            this.bloodoxygenArr = bloodoxygenArr;
        }
    }
}
