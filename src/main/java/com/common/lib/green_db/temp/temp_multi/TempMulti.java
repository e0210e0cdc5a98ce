/*
 * Holds the summary figures of one session between a begin and an end time stamp, mostly as ints
 * with two floats, together with the userId, watchCode and snNo strings and a syncMotionHeart
 * flag. The object is a plain mutable holder: either the 27-argument constructor fills every field
 * at once, or the empty constructor is followed by setters. Nothing derives one field from
 * another, so values such as duration and the two time stamps are stored exactly as given.
 * Ordering uses begin_time_stamp only, so sorting a list of sessions puts the earliest start
 * first.
 */
package com.common.lib.green_db.temp.temp_multi;

public class TempMulti implements Comparable<TempMulti> {

    /**
     * This is the sole sort key for compareTo; end_time_stamp takes no part in ordering.
     */
    private long begin_time_stamp;

    /**
     * Kept independent of begin_time_stamp and duration; nothing checks that it lies after the
     * begin stamp or matches the duration.
     */
    private long end_time_stamp;

    private int steps;

    private int calorie;

    private int distance;

    private int duration;

    /**
     * The six training_effect fields are separate ints with no shared total or enforced range, so
     * each is read and written on its own.
     */
    private int training_effect_normal;

    private int training_effect_warmUp;

    private int training_effect_fatconsumption;

    private int training_effect_aerobic;

    private int training_effect_anaerobic;

    private int training_effect_limit;

    private int average_heart_rate;

    /**
     * Float, unlike the int averages around it, so this field and average_altitude keep fractional
     * values.
     */
    private float average_temperature;

    private float average_altitude;

    private String userId;

    /**
     * avg_velocity, avg_pace and avg_pace_frequency are stored side by side with no conversion
     * between them, so updating one leaves the others unchanged.
     */
    private int avg_velocity;

    private int  avg_pace;

    private int  avg_pace_frequency;

    /**
     * Stored as a raw int; no set of allowed values is checked here.
     */
    private int e_type;

    private int average_stride;

    /**
     * Setters accept any pair, so a max below average_heart_rate_min is kept as is.
     */
    private int average_heart_rate_max;

    private int average_heart_rate_min;

    /**
     * An int rather than a boolean, so any value, not just 0 or 1, can be stored.
     */
    private int support_gps;

    private String watchCode;

    private String snNo;

    /**
     * The one boolean field; it defaults to false under the empty constructor and is read through
     * getSyncMotionHeart rather than an is-prefixed getter.
     */
    private boolean syncMotionHeart;


    /**
     * Leaves every int and float at 0, the strings null and syncMotionHeart false until setters
     * run.
     */
    public TempMulti() {

    }


    /**
     * Takes all 27 fields in their declaration order. Many neighbouring parameters share the int
     * type, so swapping two of them, for example distance and duration, still compiles and stores
     * the wrong values without any error.
     */
    public TempMulti(long begin_time_stamp, long end_time_stamp, int steps, int calorie, int distance,
                     int duration, int training_effect_normal, int training_effect_warmUp, int training_effect_fatconsumption,
                     int training_effect_aerobic, int training_effect_anaerobic, int training_effect_limit, int average_heart_rate,
                     float average_temperature, float average_altitude, String userId, int avg_velocity, int avg_pace, int avg_pace_frequency,
                     int e_type, int average_stride, int average_heart_rate_max,int average_heart_rate_min,int support_gps, String watchCode, String snNo, boolean syncMotionHeart) {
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
        this.syncMotionHeart = syncMotionHeart;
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


    public float getAverage_altitude() {
        return average_altitude;
    }


    public void setAverage_altitude(float average_altitude) {
        this.average_altitude = average_altitude;
    }


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWatchCode() {
        return watchCode;
    }


    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }


    public String getSnNo() {
        return snNo;
    }


    public void setSnNo(String snNo) {
        this.snNo = snNo;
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

    /**
     * Compares begin_time_stamp directly, without the getter: 1000 against 2000 gives -1, so
     * sorting is ascending. Equal begin stamps give 0 even if the ends differ, and a null argument
     * also gives 0. A TreeSet or TreeMap of these would keep only one session per begin stamp.
     */
    @Override
    public int compareTo(TempMulti another) {
        if(another != null) {
            if(this.begin_time_stamp > another.begin_time_stamp) {
                return 1;
            } else if(this.begin_time_stamp == another.begin_time_stamp){
                return 0;
            } else {
                return -1;
            }

        } else {
            return 0;
        }
    }


    /**
     * Returns the flag as stored; nothing in this class changes it except the setter and the full
     * constructor.
     */
    public boolean getSyncMotionHeart() {
        return syncMotionHeart;
    }


    public void setSyncMotionHeart(boolean syncMotionHeart) {
        this.syncMotionHeart = syncMotionHeart;
    }


    /**
     * Returns the int as stored, without mapping it to true or false.
     */
    public int getSupport_gps() {
        return support_gps;
    }

    public void setSupport_gps(int support_gps) {
        this.support_gps = support_gps;
    }
}
