/*
 * Collects one activity record: counts such as steps, distance and calories; heart-rate minimum,
 * average and maximum; time spent in several heart-rate bands; average stride, velocity, altitude,
 * pace and temperature; and start, end and report times, with code and snNo strings. It is a plain
 * mutable holder in which each setter stores exactly its argument and no method computes, converts
 * or validates anything. Units and scales are not fixed by this class, so whatever fills it
 * defines them.
 */
package com.net.been;

public class MultiData {


    private String code;
    private int steps;
    /**
     * Count and measure fields are int, so a value above 2147483647 cannot be stored; a caller
     * with a long source must narrow it before calling the setter.
     */
    private int distance;
    private int calories;
    /**
     * Nothing enforces minHeartRate <= avgHeartRate <= maxHeartRate; each is written
     * independently, and a caller can store them in any order.
     */
    private int avgHeartRate;
    private int minHeartRate;
    private int maxHeartRate;
    /**
     * The heart-rate band durations and burnFatDuration are separate counters; none is summed into
     * duration or validTime, and their total need not match either.
     */
    private int normalHeartRateDuration;
    private int warnupHeartRateDuration;
    private int aerobicHeartRateDuration;
    private int extremeHeartRateDuration;
    private int anaerobicHeartRateDuration;
    private int burnFatDuration;
    private int avgStride;
    private int avgVelocity;
    private int avgAltitude;
    /**
     * avgTemperature is the only float field, so it keeps fractions that the int averages around
     * it cannot.
     */
    private float avgTemperature;
    private int frequency;
    /**
     * duration and validTime are independent ints, and validTime is not clamped to duration.
     */
    private int duration;
    private int validTime;
    private int avgPaceFrequency;
    private int avgPace;
    /**
     * type is a long code with no constants defined here, so any value is accepted.
     */
    private long type;
    private long reportDatetime;
    /**
     * startTimestamp and endTimestamp are longs set separately; duration is not derived from their
     * difference, and end may precede start without error.
     */
    private long startTimestamp;
    private long endTimestamp;
    /**
     * snNo is kept as a String and defaults to null, like code.
     */
    private String snNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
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

    public int getNormalHeartRateDuration() {
        return normalHeartRateDuration;
    }

    public void setNormalHeartRateDuration(int normalHeartRateDuration) {
        this.normalHeartRateDuration = normalHeartRateDuration;
    }

    public int getWarnupHeartRateDuration() {
        return warnupHeartRateDuration;
    }

    public void setWarnupHeartRateDuration(int warnupHeartRateDuration) {
        this.warnupHeartRateDuration = warnupHeartRateDuration;
    }

    public int getAerobicHeartRateDuration() {
        return aerobicHeartRateDuration;
    }

    public void setAerobicHeartRateDuration(int aerobicHeartRateDuration) {
        this.aerobicHeartRateDuration = aerobicHeartRateDuration;
    }

    public int getExtremeHeartRateDuration() {
        return extremeHeartRateDuration;
    }

    public void setExtremeHeartRateDuration(int extremeHeartRateDuration) {
        this.extremeHeartRateDuration = extremeHeartRateDuration;
    }

    public int getAnaerobicHeartRateDuration() {
        return anaerobicHeartRateDuration;
    }

    public void setAnaerobicHeartRateDuration(int anaerobicHeartRateDuration) {
        this.anaerobicHeartRateDuration = anaerobicHeartRateDuration;
    }

    public int getBurnFatDuration() {
        return burnFatDuration;
    }

    public void setBurnFatDuration(int burnFatDuration) {
        this.burnFatDuration = burnFatDuration;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public int getAvgVelocity() {
        return avgVelocity;
    }

    public void setAvgVelocity(int avgVelocity) {
        this.avgVelocity = avgVelocity;
    }

    public int getAvgAltitude() {
        return avgAltitude;
    }

    public void setAvgAltitude(int avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    /**
     * Returns 0.0f if setAvgTemperature was never called, which cannot be told apart from a real
     * reading of zero.
     */
    public float getAvgTemperature() {
        return avgTemperature;
    }

    public void setAvgTemperature(float avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public int getAvgPaceFrequency() {
        return avgPaceFrequency;
    }

    public void setAvgPaceFrequency(int avgPaceFrequency) {
        this.avgPaceFrequency = avgPaceFrequency;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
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

    /**
     * Stores the end time without comparing it to startTimestamp.
     */
    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }
}
