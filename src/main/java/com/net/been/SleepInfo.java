/*
 * Models a sleep history reply: the envelope holds one SleepData group per device, and each group
 * holds Sleep records. Each Sleep keeps its series as single strings, typeArr and timestampArr, so
 * splitting and parsing them is left to the caller, who must keep the two in step entry by entry.
 * Every list level is null until set, so each needs a null check on the way down.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the sleep history query: one entry per device.
 */
public class SleepInfo {

    private String status;
    private String message;
    /**
     * Null when never set; check it before iterating the device groups.
     */
    private List<SleepData> data;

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

    public List<SleepData> getData() {
        return data;
    }

    public void setData(List<SleepData> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class SleepData {

        private String snNo;
        /**
         * The records of this device; null when never set, independent of whether snNo is set.
         */
        private List<Sleep> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Sleep> getData() {
            return data;
        }

        public void setData(List<Sleep> data) {
            this.data = data;
        }
    }

    /**
     * One night of sleep states; typeArr and timestampArr are parallel series.
     */
    public static class Sleep {

        private long id;
        private String code;
        private String snNo;
        private String userId;
        /**
         * A long that defaults to 0 when never set; this class fixes no unit or epoch for it.
         */
        private long reportDatetime;
        /**
         * Both series are plain Strings, not lists; their separator and element format are not set
         * in this class, and nothing here checks that entry i of one has a matching entry i in the
         * other.
         */
        private String timestampArr;
        private String typeArr;
        /**
         * A float defaulting to 0.0f when never set, the same as a genuine zero score; only the
         * caller can tell them apart.
         */
        private float score;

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

        public String getTypeArr() {
            return typeArr;
        }

        public void setTypeArr(String typeArr) {
            this.typeArr = typeArr;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
