/*
 * Models a resting heart rate history reply in three layers: the envelope with status and message,
 * one RestingHeart group per device carrying its snNo, and inside each group a list of RestingData
 * records, one value each. Reaching a value means walking the envelope's getData(), then each
 * group's getData(); either list is null if never set, so each level needs its own null check.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the resting heart rate history query: one entry per device.
 */
public class RestingHeartInfo {

    private String status;
    private String message;
    /**
     * Null when never set; an empty list and a missing list are different cases for callers.
     */
    private List<RestingHeart> data;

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

    public List<RestingHeart> getData() {
        return data;
    }

    public void setData(List<RestingHeart> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class RestingHeart {

        /**
         * RestingData declares its own snNo as well, so a record taken out of its group still has
         * a device field of its own; nothing here keeps the two in agreement.
         */
        private String snNo;
        private List<RestingData> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<RestingData> getData() {
            return data;
        }

        public void setData(List<RestingData> data) {
            this.data = data;
        }
    }

    /**
     * The resting heart rate of one day.
     */
    public static class RestingData {

        /**
         * id is a long, while userId is a String; the two are never compared or combined in this
         * class.
         */
        private long id;
        private String code;
        private String snNo;
        private String userId;
        /**
         * reportDatetime is a long and value an int; both default to 0 when never set, which
         * cannot be told apart from a real 0 reading.
         */
        private long reportDatetime;
        private int value;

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

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
