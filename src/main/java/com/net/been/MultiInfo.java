/*
 * Holds a response of sport records in two levels. The outer object carries a status, a message
 * and a list of MultiData. Each MultiData pairs one snNo with its list of SportData, and each
 * SportData is a flat record of one session's figures. No method computes anything: every setter
 * stores the value or list reference as given, and every getter returns that same reference. Unset
 * numeric fields read as 0 and unset references as null, so a reader cannot tell them from a real
 * zero or a missing value.
 */
package com.net.been;

import java.util.List;

public class MultiInfo {

    /**
     * Free text, kept exactly as set; nothing in this class reads it.
     */
    private String message;
    /**
     * Kept as a String, so any success check compares text rather than a number; the accepted
     * values are decided by the code that reads it.
     */
    private String status;
    /**
     * Null until setData is called, so a missing list and an empty list are separate states that a
     * reader must handle.
     */
    private List<MultiData> data;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in later
     * calls and in every other holder of the same reference.
     */
    public List<MultiData> getData() {
        return data;
    }

    public void setData(List<MultiData> data) {
        this.data = data;
    }

    /**
     * Groups records under one snNo. Each inner SportData also carries its own snNo, and nothing
     * here checks that the two match.
     */
    public static class MultiData {

        private String snNo;
        /**
         * Follows the same sharing rule as the outer list: the reference is stored and returned
         * without copying.
         */
        private List<SportData> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<SportData> getData() {
            return data;
        }

        public void setData(List<SportData> data) {
            this.data = data;
        }
    }

    /**
     * One session's figures, held as primitives, so a field that was never set reads as 0 rather
     * than null.
     */
    public static class SportData {

        /**
         * An int code whose meanings are set by the code that fills and reads it.
         */
        private int type;
        private String code;
        private String snNo;
        /**
         * The three long times are stored as given, with no unit or time zone conversion. Nothing
         * checks that startTimestamp is not after endTimestamp.
         */
        private long reportDatetime;
        private long startTimestamp;
        private long endTimestamp;
        /**
         * Kept apart from the two timestamps and never derived from them, so the two can disagree.
         */
        private int duration;
        private int calories;
        /**
         * steps and distance are independent ints; avgStride is not computed from them here.
         */
        private int steps;
        private int distance;
        /**
         * The heart-rate minimum, maximum and average are independent ints; no check keeps
         * minHeartRate <= avgHeartRate <= maxHeartRate.
         */
        private int minHeartRate;
        private int maxHeartRate;
        private int avgHeartRate;
        /**
         * avgStride, avgPace, avgVelocity and avgPaceFrequency sit side by side, and none is
         * computed from another, so setting one leaves the others unchanged.
         */
        private int avgStride;
        private int avgPace;
        private int avgVelocity;
        private int avgPaceFrequency;
        private int validTime;
        /**
         * These zone durations are separate counters; nothing makes them add up to duration or
         * validTime.
         */
        private int normalHeartRateDuration;
        private int burnFatDuration;
        private int aerobicHeartRateDuration;
        private int anaerobicHeartRateDuration;
        /**
         * warnupHeartRateDuration keeps this spelling in its field, getter and setter, so any
         * name-based mapping must use the name exactly as written.
         */
        private int warnupHeartRateDuration;
        private int extremeHeartRateDuration;
        private int frequency;
        /**
         * The only float among the figures. The other averages are ints and cannot hold a
         * fraction, so an average of 7.5 must be rounded or cut before it is passed to
         * setAvgStride.
         */
        private float avgTemperature;
        private int avgAltitude;

        /**
         * Stored apart from the device snNo, so one record names both a user and a device; neither
         * value is checked here.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public long getReportDatetime() {
            return reportDatetime;
        }

        public void setReportDatetime(long reportDatetime) {
            this.reportDatetime = reportDatetime;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getMinHeartRate() {
            return minHeartRate;
        }

        public void setMinHeartRate(int minHeartRate) {
            this.minHeartRate = minHeartRate;
        }

        public int getMaxHeartRate() {
            return maxHeartRate;
        }

        public void setMaxHeartRate(int maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public int getAvgHeartRate() {
            return avgHeartRate;
        }

        public void setAvgHeartRate(int avgHeartRate) {
            this.avgHeartRate = avgHeartRate;
        }

        public int getAvgStride() {
            return avgStride;
        }

        public void setAvgStride(int avgStride) {
            this.avgStride = avgStride;
        }

        public int getAvgPace() {
            return avgPace;
        }

        public void setAvgPace(int avgPace) {
            this.avgPace = avgPace;
        }

        public int getAvgVelocity() {
            return avgVelocity;
        }

        public void setAvgVelocity(int avgVelocity) {
            this.avgVelocity = avgVelocity;
        }

        public int getAvgPaceFrequency() {
            return avgPaceFrequency;
        }

        public void setAvgPaceFrequency(int avgPaceFrequency) {
            this.avgPaceFrequency = avgPaceFrequency;
        }

        public int getValidTime() {
            return validTime;
        }

        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }

        public int getNormalHeartRateDuration() {
            return normalHeartRateDuration;
        }

        public void setNormalHeartRateDuration(int normalHeartRateDuration) {
            this.normalHeartRateDuration = normalHeartRateDuration;
        }

        public int getBurnFatDuration() {
            return burnFatDuration;
        }

        public void setBurnFatDuration(int burnFatDuration) {
            this.burnFatDuration = burnFatDuration;
        }

        public int getAerobicHeartRateDuration() {
            return aerobicHeartRateDuration;
        }

        public void setAerobicHeartRateDuration(int aerobicHeartRateDuration) {
            this.aerobicHeartRateDuration = aerobicHeartRateDuration;
        }

        public int getAnaerobicHeartRateDuration() {
            return anaerobicHeartRateDuration;
        }

        public void setAnaerobicHeartRateDuration(int anaerobicHeartRateDuration) {
            this.anaerobicHeartRateDuration = anaerobicHeartRateDuration;
        }

        public int getWarnupHeartRateDuration() {
            return warnupHeartRateDuration;
        }

        public void setWarnupHeartRateDuration(int warnupHeartRateDuration) {
            this.warnupHeartRateDuration = warnupHeartRateDuration;
        }

        public int getExtremeHeartRateDuration() {
            return extremeHeartRateDuration;
        }

        public void setExtremeHeartRateDuration(int extremeHeartRateDuration) {
            this.extremeHeartRateDuration = extremeHeartRateDuration;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public float getAvgTemperature() {
            return avgTemperature;
        }

        public void setAvgTemperature(float avgTemperature) {
            this.avgTemperature = avgTemperature;
        }

        public int getAvgAltitude() {
            return avgAltitude;
        }

        public void setAvgAltitude(int avgAltitude) {
            this.avgAltitude = avgAltitude;
        }
    }
}
