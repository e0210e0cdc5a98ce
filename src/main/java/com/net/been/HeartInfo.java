/*
 * Carries a heart rate history reply: the envelope's status and message wrap a list of device
 * groups, and each group wraps per-day records with their sample strings. The accessors store and
 * return references without copies or checks. Parsing of the series therefore happens outside this
 * class.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the heart rate history query: one entry per device.
 */
public class HeartInfo {

    private String status;
    private String message;
    /**
     * Stays null when no list has been set.
     */
    private List<HeartData> data;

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

    public List<HeartData> getData() {
        return data;
    }

    public void setData(List<HeartData> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class HeartData {

        private String snNo;
        /**
         * The per-day records of this group; setData keeps the caller's list itself rather than a
         * copy.
         */
        private List<Heart> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Heart> getData() {
            return data;
        }

        public void setData(List<Heart> data) {
            this.data = data;
        }
    }

    /**
     * One day of heart rate samples; heartrateArr and timestampArr are parallel comma-joined series.
     */
    public static class Heart {

        /**
         * A primitive long that defaults to 0, so a record built without an id cannot be told
         * apart from one whose id is 0.
         */
        private long id;
        private String code;
        /**
         * Holds the same device id as the enclosing HeartData, but the two are independent fields.
         */
        private String snNo;
        private String userId;
        private long reportDatetime;
        private String timestampArr;
        /**
         * This is joined text, not numbers. Splitting both strings on commas gives lists whose
         * entries at the same index belong together; for example, "70,72" paired with a two-entry
         * timestamp string yields two samples.
         */
        private String heartrateArr;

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

        public String getHeartrateArr() {
            return heartrateArr;
        }

        public void setHeartrateArr(String heartrateArr) {
            this.heartrateArr = heartrateArr;
        }
    }
}
