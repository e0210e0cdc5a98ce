/*
 * Holds one cached multi-sport workout record as plain mutable fields, filled either field by
 * field through the setters or all at once through the long constructor. MultiSync reads these
 * fields one by one to build its upload objects. After a successful upload it writes the same
 * records back with their sync flag changed. Records order themselves by end time only, so sorting
 * a list of them puts the earliest-ending workout first.
 */
package com.common.lib.green_db.multi;

/**
 * Natural order compares end_time_stamp alone, so it does not match equals: two different records
 * that end at the same moment compare as 0, and a sorted set using this order would keep only one
 * of them.
 */
public class MultiDataCache implements Comparable<MultiDataCache> {
    private int distance;   //距离
    private int avg_velocity;   //平均速度
    private int avg_pace;   //平均配速
    private String watchCode;   //watchCode == 做记录的手环code
    private String userId;   //用户ID

    /**
     * MultiSync treats both timestamps as epoch milliseconds: it feeds begin_time_stamp to
     * Calendar.setTimeInMillis and divides both by 1000 before upload.
     */
    private long begin_time_stamp;   //开始时间
    private long end_time_stamp;   //结束时间
    /**
     * Sent to the server unchanged, unlike the two timestamps, so it keeps whatever unit the
     * producer stored.
     */
    private int duration;   //总时间
    /**
     * Despite the average_ prefix, these two are uploaded as the maximum and minimum heart rate.
     */
    private int average_heart_rate_max;  //最大心率
    private int average_heart_rate_min;   //最小心率
    /**
     * Workout type code copied to the upload; the value 102 is handled specially by also sending
     * steps as the frequency.
     */
    private int e_type;

    private int average_heart_rate;
    private int steps;
    private int calorie;

    /**
     * MultiSync uploads these six training_effect_ values as the durations spent in the aerobic,
     * anaerobic, fat-burn, limit, normal and warm-up heart-rate zones.
     */
    private int training_effect_aerobic;
    private int training_effect_anaerobic;
    private int training_effect_fatconsumption;
    private int training_effect_limit;
    private int training_effect_normal;
    private int training_effect_warmUp;

    /**
     * The only non-integer metric; it is passed through to the upload as a float.
     */
    private float average_temperature;
    private int average_altitude;
    private int average_stride;

    private int avg_pace_frequency;
    /**
     * Stored as an int rather than a boolean, so callers pass a numeric flag.
     */
    private int support_gps; //是否支持gps


    public int getSupport_gps() {
        return support_gps;
    }

    public void setSupport_gps(int support_gps) {
        this.support_gps = support_gps;
    }

    /**
     * isSync/setSync and getIsSync/setIsSync read and write the same isSync field, so either pair
     * gives the same result.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    /**
     * Declared after its accessors, which has no effect in Java; it is false for records built
     * with the no-argument constructor until a setter changes it.
     */
    private boolean isSync;  //是否已经同步

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    /**
     * Device serial number, copied unchanged into the upload's snNo.
     */
    private String snNo; //设备SN号


    /**
     * Leaves every numeric field at 0, strings at null and isSync false, so callers must set at
     * least the timestamps before sorting or uploading.
     */
    public MultiDataCache() {
    }

    /**
     * Assigns all fields in one call. The argument order differs from the field declaration order,
     * and many adjacent parameters are int, so swapped arguments still compile.
     */
    public MultiDataCache(long begin_time_stamp, long end_time_stamp, int steps, int calorie, int distance,
                          int duration, int training_effect_normal, int training_effect_warmUp,
                          int training_effect_fatconsumption, int training_effect_aerobic, int training_effect_anaerobic,
                          int training_effect_limit, int average_heart_rate, float average_temperature, int average_altitude,
                          String userId, int avg_velocity, int avg_pace, int avg_pace_frequency, int e_type, int average_stride, int average_heart_rate_max,
                          int average_heart_rate_min, String watchCode, int support_gps, String snNo, boolean isSync) {
        this.begin_time_stamp = begin_time_stamp;
        this.end_time_stamp = end_time_stamp;
        this.steps = steps;
        this.calorie = calorie;
        this.distance = distance;
        this.duration = duration;
        this.training_effect_normal = training_effect_normal;
        this.training_effect_warmUp = training_effect_warmUp;
        this.training_effect_fatconsumption = training_effect_fatconsumption;
        this.training_effect_aerobic = training_effect_aerobic;
        this.training_effect_anaerobic = training_effect_anaerobic;
        this.training_effect_limit = training_effect_limit;
        this.average_heart_rate = average_heart_rate;
        this.average_temperature = average_temperature; //体温
        this.average_altitude = average_altitude;
        this.userId = userId;
        this.avg_velocity = avg_velocity;
        this.avg_pace = avg_pace;
        this.avg_pace_frequency = avg_pace_frequency;
        this.e_type = e_type;
        this.average_stride = average_stride;
        this.average_heart_rate_max = average_heart_rate_max;
        this.average_heart_rate_min = average_heart_rate_min;
        this.watchCode = watchCode;
        this.support_gps = support_gps;
        this.snNo = snNo;
        this.isSync = isSync;
    }


    /**
     * Returns 1, 0 or -1 from end_time_stamp only: an end of 2000 against 1500 returns 1, so an
     * ascending sort puts the 1500 record first. A null argument returns 0 instead of throwing.
     */
    @Override
    public int compareTo(MultiDataCache mainData) {
        if (mainData != null) {
            if (this.end_time_stamp > mainData.end_time_stamp) {
                return 1;
            } else if (this.end_time_stamp == mainData.end_time_stamp) {
                return 0;
            } else {

                return -1;
            }
        }
        return 0;
    }

    public long getBegin_time_stamp() {
        return begin_time_stamp;
    }

    public void setBegin_time_stamp(long begin_time_stamp) {
        this.begin_time_stamp = begin_time_stamp;
    }

    public long getEnd_time_stamp() {
        return end_time_stamp;
    }

    public void setEnd_time_stamp(long end_time_stamp) {
        this.end_time_stamp = end_time_stamp;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTraining_effect_normal() {
        return training_effect_normal;
    }

    public void setTraining_effect_normal(int training_effect_normal) {
        this.training_effect_normal = training_effect_normal;
    }

    public int getTraining_effect_warmUp() {
        return training_effect_warmUp;
    }

    public void setTraining_effect_warmUp(int training_effect_warmUp) {
        this.training_effect_warmUp = training_effect_warmUp;
    }

    public int getTraining_effect_fatconsumption() {
        return training_effect_fatconsumption;
    }

    public void setTraining_effect_fatconsumption(int training_effect_fatconsumption) {
        this.training_effect_fatconsumption = training_effect_fatconsumption;
    }

    public int getTraining_effect_aerobic() {
        return training_effect_aerobic;
    }

    public void setTraining_effect_aerobic(int training_effect_aerobic) {
        this.training_effect_aerobic = training_effect_aerobic;
    }

    public int getTraining_effect_anaerobic() {
        return training_effect_anaerobic;
    }

    public void setTraining_effect_anaerobic(int training_effect_anaerobic) {
        this.training_effect_anaerobic = training_effect_anaerobic;
    }

    public int getTraining_effect_limit() {
        return training_effect_limit;
    }

    public void setTraining_effect_limit(int training_effect_limit) {
        this.training_effect_limit = training_effect_limit;
    }

    public int getAverage_heart_rate() {
        return average_heart_rate;
    }

    public void setAverage_heart_rate(int average_heart_rate) {
        this.average_heart_rate = average_heart_rate;
    }

    public float getAverage_temperature() {
        return average_temperature;
    }

    public void setAverage_temperature(float average_temperature) {
        this.average_temperature = average_temperature;
    }

    public int getAverage_altitude() {
        return average_altitude;
    }

    public void setAverage_altitude(int average_altitude) {
        this.average_altitude = average_altitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAvg_velocity() {
        return avg_velocity;
    }

    public void setAvg_velocity(int avg_velocity) {
        this.avg_velocity = avg_velocity;
    }

    public int getAvg_pace() {
        return avg_pace;
    }

    public void setAvg_pace(int avg_pace) {
        this.avg_pace = avg_pace;
    }

    public int getAvg_pace_frequency() {
        return avg_pace_frequency;
    }

    public void setAvg_pace_frequency(int avg_pace_frequency) {
        this.avg_pace_frequency = avg_pace_frequency;
    }

    public int getE_type() {
        return e_type;
    }

    public void setE_type(int e_type) {
        this.e_type = e_type;
    }

    public int getAverage_stride() {
        return average_stride;
    }

    public void setAverage_stride(int average_stride) {
        this.average_stride = average_stride;
    }

    public int getAverage_heart_rate_max() {
        return average_heart_rate_max;
    }

    public void setAverage_heart_rate_max(int average_heart_rate_max) {
        this.average_heart_rate_max = average_heart_rate_max;
    }

    public int getAverage_heart_rate_min() {
        return average_heart_rate_min;
    }

    public void setAverage_heart_rate_min(int average_heart_rate_min) {
        this.average_heart_rate_min = average_heart_rate_min;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    /**
     * Reads the same field as isSync().
     */
    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

}
