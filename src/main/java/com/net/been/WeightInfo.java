/*
 * Holds the parsed weight-history reply. status and message describe the outcome, and data carries
 * the weighings. Each weighing is a WeightData, and its compareTo orders records by
 * reportDatetime, so a caller can sort the list into time order.
 */
package com.net.been;

import java.util.List;

/**
 * Envelope of the weight history query: a flat list of weighings.
 */
public class WeightInfo {

    private String status;
    private String message;
    /**
     * Null when the reply has no data field, so check before iterating. getData hands back this
     * same list reference.
     */
    private List<WeightData> data;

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

    public List<WeightData> getData() {
        return data;
    }

    public void setData(List<WeightData> data) {
        this.data = data;
    }

    /**
     * One weighing; the natural order is by report time. modifyTime is "yyyy-MM-ddTHH:mm:ss".
     */
    public static class WeightData implements Comparable<WeightData> {

        /**
         * Record id. compareTo ignores it, so two records with equal report times but different
         * ids compare as 0.
         */
        private long id;
        private String userId;
        private float height;
        private float weight;
        private long reportDatetime;
        private String modifyTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public long getReportDatetime() {
            return reportDatetime;
        }

        public void setReportDatetime(long reportDatetime) {
            this.reportDatetime = reportDatetime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        @Override
        public int compareTo(WeightData o) {
            // Long.compare avoids the overflow that subtracting and casting to int could hit. For
            // 100 against 200 it returns a negative value, so the earlier weighing sorts first.
            // Equal times give 0, and a stable sort such as Collections.sort keeps those records
            // in their incoming order.
            return Long.compare(reportDatetime, o.reportDatetime);
        }
    }
}
