/*
 * Models a daily activity reply as three levels: the envelope's status and message, a list of
 * DailySport groups each tied to an snNo, and inside each group a list of DailyData reports. The
 * classes only store what they are given and create no lists, so every data field stays null until
 * set.
 */
package com.net.been;

import java.util.List;

public class DailySportInfo {

    private String status;
    private String message;
    /**
     * An absent list is null rather than empty, so iterate only after a null check.
     */
    private List<DailySport> data;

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

    public List<DailySport> getData() {
        return data;
    }

    public void setData(List<DailySport> data) {
        this.data = data;
    }

    /**
     * Groups reports under one snNo; nothing checks that each report's own snNo matches the
     * group's.
     */
    public static class DailySport {

        private String snNo;
        /**
         * Within this file DailyData names the nested DailySportInfo.DailyData, not
         * com.net.been.DailyData, because a member class hides a same-named top-level class of the
         * package; code elsewhere must qualify the name to pick one or the other.
         */
        private List<DailyData> data;

        public List<DailyData> getData() {
            return data;
        }

        public void setData(List<DailyData> data) {
            this.data = data;
        }

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }
    }


   /**
    * Differs from the top-level DailyData by adding id and userId; the two are separate types, so
    * copying between them means assigning field by field.
    */
   public static class DailyData {
        /**
         * avgHeartRateArr : string
         * calorieArr : string
         * code : string
         * distanceArr : string
         * durationArr : string
         * id : 0
         * reportDatetime : 0
         * snNo : string
         * stepArr : string
         * timestampArr : string
         * userId : string
         */

        private String avgHeartRateArr;
        /**
         * The Arr fields remain single strings here too; any splitting into numbers is left to
         * callers.
         */
        private String calorieArr;
        private String code;
        private String distanceArr;
        private String durationArr;
        /**
         * id is a long that defaults to 0 when never set, the same as reportDatetime.
         */
        private long id;
        private long reportDatetime;
        private String snNo;
        private String stepArr;
        private String timestampArr;
        private String userId;

        public String getAvgHeartRateArr() {
            return avgHeartRateArr;
        }

        public void setAvgHeartRateArr(String avgHeartRateArr) {
            this.avgHeartRateArr = avgHeartRateArr;
        }

        public String getCalorieArr() {
            return calorieArr;
        }

        public void setCalorieArr(String calorieArr) {
            this.calorieArr = calorieArr;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDistanceArr() {
            return distanceArr;
        }

        public void setDistanceArr(String distanceArr) {
            this.distanceArr = distanceArr;
        }

        public String getDurationArr() {
            return durationArr;
        }

        public void setDurationArr(String durationArr) {
            this.durationArr = durationArr;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getStepArr() {
            return stepArr;
        }

        public void setStepArr(String stepArr) {
            this.stepArr = stepArr;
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
    }
}
