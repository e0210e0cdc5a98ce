/*
 * Holds a response of pace records in two levels: a status and a message wrap a list of per-device
 * groups, and each group holds Pace records carrying the packed speed, timestamp and unit strings.
 * Setters store references as given and getters return them unchanged, so returned lists are
 * shared with the object.
 */
package com.net.been;

import java.util.List;

public class PaceInfo {

    private String status;
    private String message;
    /**
     * Inside this class, PaceData names the nested type below, not com.net.been.PaceData. The two
     * are different classes with different fields, and one cannot be passed where the other is
     * expected.
     */
    private List<PaceData> data;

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

    public List<PaceData> getData() {
        return data;
    }

    public void setData(List<PaceData> data) {
        this.data = data;
    }

    /**
     * Shadows the top-level class of the same name within PaceInfo; code outside must write
     * PaceInfo.PaceData to reach this one.
     */
    public static class PaceData {

        private String snNo;
        private List<Pace> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Pace> getData() {
            return data;
        }

        public void setData(List<Pace> data) {
            this.data = data;
        }
    }

    /**
     * Has the same packed strings as the top-level PaceData plus userId. Nothing here checks that
     * its snNo matches the snNo of the enclosing group.
     */
    public static class Pace {

        private String snNo;
        private String userId;
        private long reportDatetime;
        private String code;
        private String timestampArr;
        private String speedArr;
        private String unitArr;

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

        public String getSpeedArr() {
            return speedArr;
        }

        public void setSpeedArr(String speedArr) {
            this.speedArr = speedArr;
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

        public String getUnitArr() {
            return unitArr;
        }

        public void setUnitArr(String unitArr) {
            this.unitArr = unitArr;
        }
    }
}
