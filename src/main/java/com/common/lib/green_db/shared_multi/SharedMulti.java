/*
 * Defines a greenDAO entity for one stored workout session, keyed by its start time stamp. It
 * holds counts, averages, training effect values, the sport type code, device and user ids, and
 * two sync markers. SaveSharedMulti fills it through the setters, multiplying both stamps by 1000
 * and setting healthSync to true. It leaves stravaId at 0. The full constructor and the getter and
 * setter pairs move values in and out of the fields with no checks or conversions.
 */
package com.common.lib.green_db.shared_multi;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SharedMulti {

    /**
     * The start stamp is the primary key, so there is one row per start time. As filled by
     * SaveSharedMulti, it is the watch value times 1000, and a second session with the same start
     * shares its key.
     */
    @Id
    private long begin_time_stamp;

    //结束时间戳
    private long end_time_stamp;

    //步数
    private int steps;

    //卡路里
    private int calorie;

    //距离
    private int distance;

    //运动时长
    private int duration;

    /**
     * SaveSharedMulti copies this from the training_effect_normal value of the source record, as
     * it does for the other five effect fields below.
     */
    private int training_effect_normal;

    //热身运动效果
    private int training_effect_warmUp;

    //燃脂效果
    private int training_effect_fatconsumption;

    //有氧训练效果
    private int training_effect_aerobic;

    //无氧训练效果
    private int training_effect_anaerobic;

    //极限控制效果
    private int training_effect_limit;

    //平均心率
    private int average_heart_rate;

    //平均温度
    private float average_temperature;

    //平均海拔
    private int average_altitude;

    //userId
    private String userId;

    //平均速度
    private int avg_velocity;

    //平均配速
    private int avg_pace;

    //平均步频
    private int avg_pace_frequency;

    //运动类型
    private int e_type;

    //平均步幅
    private int average_stride;

    //最大心率
    private int average_heart_rate_max;

    //最小心率
    private int average_heart_rate_min;

    //是否是GPS运动
    private int support_gps;

    //手表Code
    private String watchCode;

    //手表SN
    private String snNo;

    /**
     * Stays 0 for rows built by SaveSharedMulti, which never sets it. Any other value must come
     * through the setter or the full constructor.
     */
    private long stravaId;

    //健康同步标记
    private boolean healthSync;

    /**
     * Leaves every number at 0, both strings null and healthSync false until the setters run.
     */
    public SharedMulti() {
    }

    /**
     * Parameters follow the field declaration order exactly, starting with the key. Each argument
     * goes to the field of the same name, so the order must stay in step with the fields when
     * columns change.
     */
    public SharedMulti(long begin_time_stamp, long end_time_stamp, int steps,
                       int calorie, int distance, int duration, int training_effect_normal,
                       int training_effect_warmUp, int training_effect_fatconsumption,
                       int training_effect_aerobic, int training_effect_anaerobic,
                       int training_effect_limit, int average_heart_rate,
                       float average_temperature, int average_altitude,
                       String userId, int avg_velocity, int avg_pace, int avg_pace_frequency,
                       int e_type, int average_stride, int average_heart_rate_max,
                       int average_heart_rate_min, int support_gps, String watchCode,
                       String snNo, long stravaId, boolean healthSync) {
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
        this.average_temperature = average_temperature;
        this.average_altitude = average_altitude;
        this.userId = userId;
        this.avg_velocity = avg_velocity;
        this.avg_pace = avg_pace;
        this.avg_pace_frequency = avg_pace_frequency;
        this.e_type = e_type;
        this.average_stride = average_stride;
        this.average_heart_rate_max = average_heart_rate_max;
        this.average_heart_rate_min = average_heart_rate_min;
        this.support_gps = support_gps;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.stravaId = stravaId;
        this.healthSync = healthSync;
    }

    public long getBegin_time_stamp() {
        return begin_time_stamp;
    }

    /**
     * Changing this value after a row is stored gives the object a different key from that row.
     */
    public void setBegin_time_stamp(long begin_time_stamp) {
        this.begin_time_stamp = begin_time_stamp;
    }

    public long getEnd_time_stamp() {
        return end_time_stamp;
    }

    /**
     * No check ties the end to the start, so an end earlier than the start is stored as given.
     */
    public void setEnd_time_stamp(long end_time_stamp) {
        this.end_time_stamp = end_time_stamp;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return this.duration;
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

    /**
     * Temperature is the only float field, and SaveSharedMulti passes the source value straight
     * in.
     */
    public void setAverage_temperature(float average_temperature) {
        this.average_temperature = average_temperature;
    }

    public int getAverage_altitude() {
        return average_altitude;
    }

    /**
     * When filled by SaveSharedMulti, this holds the altitude already narrowed to int by its cast.
     */
    public void setAverage_altitude(int average_altitude) {
        this.average_altitude = average_altitude;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * userId has no unique constraint here, unlike in SharedToken, so many session rows can share
     * one user id.
     */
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
        return this.e_type;
    }

    /**
     * Stores the type code it is given, such as the raw getValue() of the source type in
     * SaveSharedMulti, with no range check.
     */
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
        return this.watchCode;
    }

    /**
     * watchCode and snNo hold the device code and serial passed to SaveSharedMulti's constructor.
     */
    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public String getSnNo() {
        return this.snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public long getStravaId() {
        return this.stravaId;
    }

    /**
     * Apart from the full constructor, this setter is the only way to give a row a non-zero
     * stravaId.
     */
    public void setStravaId(long stravaId) {
        this.stravaId = stravaId;
    }

    public boolean getHealthSync() {
        return this.healthSync;
    }

    /**
     * SaveSharedMulti sets this to true on each row it builds. A false value comes only from the
     * default or an explicit call here or in the constructor.
     */
    public void setHealthSync(boolean healthSync) {
        this.healthSync = healthSync;
    }

    public int getSupport_gps() {
        return support_gps;
    }

    /**
     * support_gps is an int, not a boolean, and is stored as passed with no mapping.
     */
    public void setSupport_gps(int support_gps) {
        this.support_gps = support_gps;
    }
}
