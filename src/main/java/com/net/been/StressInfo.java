/*
 * Models a pressure history reply: the envelope holds one StressData group per device, and each
 * group holds Stress records. Each Stress carries three parallel series as Strings, a timestamp
 * list, pressure values and levels, so one reading is the entry at the same position in all three.
 * Splitting, parsing and matching lengths are left to callers; every list level is null until set.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the pressure history query: one entry per device.
 */
public class StressInfo {

    private String status;
    private String message;
    /**
     * Null when never set; check it before iterating the device groups.
     */
    private List<StressData> data;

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

    public List<StressData> getData() {
        return data;
    }

    public void setData(List<StressData> data) {
        this.data = data;
    }

    /**
     * Groups the records of one device, identified by snNo.
     */
    public static class StressData {

        private String snNo;
        /**
         * Records of this device; null when never set, independent of snNo.
         */
        private List<Stress> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Stress> getData() {
            return data;
        }

        public void setData(List<Stress> data) {
            this.data = data;
        }
    }

    /**
     * One day of pressure values and levels; parallel to timestampArr.
     */
    public static class Stress {

        private long id;
        private String code;
        private String snNo;
        private String userId;
        /**
         * Defaults to 0 when never set; no unit or epoch is fixed for it here.
         */
        private long reportDatetime;
        /**
         * Index i of timestampArr, pressureArr and levelArr together form one reading, so a caller
         * splitting them must step all three with one index; nothing here checks that they have
         * the same length.
         */
        private String timestampArr;
        private String pressureArr;
        /**
         * A String like the other two, so any level code must be parsed by the caller; a missing
         * series stays null.
         */
        private String levelArr;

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

        public String getPressureArr() {
            return pressureArr;
        }

        public void setPressureArr(String pressureArr) {
            this.pressureArr = pressureArr;
        }

        public String getLevelArr() {
            return levelArr;
        }

        public void setLevelArr(String levelArr) {
            this.levelArr = levelArr;
        }
    }
}
