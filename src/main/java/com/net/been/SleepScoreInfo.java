/*
 * Models a sleep score history reply: the envelope holds one SleepScore group per device, and each
 * group holds Score records. A Score keeps three series as Strings that run side by side, so one
 * night's score, sleep time and awake time sit at the same position in each. Parsing and length
 * checks are left to the caller; every list level is null until set.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the sleep score history query: one entry per device.
 */
public class SleepScoreInfo {

    private String status;
    private String message;
    /**
     * Null when never set; check it before walking the device groups.
     */
    private List<SleepScore> data;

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

    public List<SleepScore> getData() {
        return data;
    }

    public void setData(List<SleepScore> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class SleepScore {

        private String snNo;
        /**
         * Records of this device; null when never set, even if snNo is present.
         */
        private List<Score> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Score> getData() {
            return data;
        }

        public void setData(List<Score> data) {
            this.data = data;
        }
    }

    /**
     * Sleep scores with the sleep and awake times (seconds) of each, as parallel series.
     */
    public static class Score {

        private long id;
        private String code;
        private String snNo;
        private String userId;
        /**
         * Defaults to 0 when never set; no unit or epoch is fixed for it in this class.
         */
        private long reportDatetime;
        /**
         * Entry i of scoreArr belongs with entry i of sleepTimeArr and awakeTimeArr, so a caller
         * splitting them must use one index for all three; nothing here checks that the three
         * counts agree, and any of them may be null.
         */
        private String scoreArr;
        private String sleepTimeArr;
        /**
         * Holds text, not numbers; a caller adding sleep and awake time for one entry must parse
         * each piece first.
         */
        private String awakeTimeArr;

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

        public String getScoreArr() {
            return scoreArr;
        }

        public void setScoreArr(String scoreArr) {
            this.scoreArr = scoreArr;
        }

        public String getSleepTimeArr() {
            return sleepTimeArr;
        }

        public void setSleepTimeArr(String sleepTimeArr) {
            this.sleepTimeArr = sleepTimeArr;
        }

        public String getAwakeTimeArr() {
            return awakeTimeArr;
        }

        public void setAwakeTimeArr(String awakeTimeArr) {
            this.awakeTimeArr = awakeTimeArr;
        }
    }
}
