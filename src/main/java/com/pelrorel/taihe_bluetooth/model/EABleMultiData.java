/*
 * Carries the summary of one recorded sport session as a mutable bean: a kind from MultyType,
 * start and end stamps, totals, averages and a set of training effect values. Other code fills it
 * through the setters and reads it back through the matching getters. Nothing here parses,
 * validates or derives one field from another. Fields left unset keep Java defaults, so numbers
 * read as 0 and e_type reads as null. toString is the only method with logic, and it renders every
 * field for logs.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MultyType;

/**
 * One recorded sport session (8803 id 3005).
 */
public class EABleMultiData {
    /**
     * The session kind is null until setE_type is called. If it is still null, toString prints the
     * text null rather than throwing, because string concatenation turns a null reference into
     * "null".
     */
    private MultyType e_type;
    /**
     * The two stamps are long while duration is an int, and no setter links them. Setting begin to
     * 1000 and end to 4000 leaves duration at 0 until it is set on its own, so code that needs the
     * three consistent must set all three.
     */
    private long begin_time_stamp;
    private long end_time_stamp;
    private int duration;
    private int steps;
    private int calorie;
    private int distance;
    /**
     * The three heart rate fields are stored independently. Nothing checks that the min is at most
     * the average or that the average is at most the max, so values set out of order are kept as
     * given.
     */
    private int average_heart_rate;
    private int average_heart_rate_max;
    private int average_heart_rate_min;
    /**
     * Pace, speed, step frequency and stride are separate ints with no conversion between them
     * here. Changing the unit of one does not update the others.
     */
    private int average_pace;
    private int average_speed;
    private int average_step_freq;
    private int average_stride;
    /**
     * Altitude and temperature are the only float fields, so toString prints them with a fraction,
     * for example 12.0 for a value set as 12. The int fields print with none.
     */
    private float average_altitude;
    private float average_temperature;
    /**
     * This is an int rather than a boolean, so any value the setter receives, not only 0 and 1, is
     * stored and printed as is.
     */
    private int support_gps;
    /**
     * Six training effect values follow. Each is its own int, and no sum or range is enforced
     * between them.
     */
    private int training_effect_normal;
    private int training_effect_warmUp;
    private int training_effect_fatconsumption;
    private int training_effect_aerobic;
    private int training_effect_anaerobic;
    private int training_effect_limit;

    /**
     * Getters return the stored value with no copy or computation. For the enum field, the same
     * constant the setter received is returned.
     */
    public MultyType getE_type() {
        return e_type;
    }

    /**
     * Setters store the argument without checks, so a negative count or a null enum is accepted
     * and kept until overwritten.
     */
    public void setE_type(MultyType e_type) {
        this.e_type = e_type;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getAverage_heart_rate() {
        return average_heart_rate;
    }

    public void setAverage_heart_rate(int average_heart_rate) {
        this.average_heart_rate = average_heart_rate;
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

    public int getAverage_pace() {
        return average_pace;
    }

    public void setAverage_pace(int average_pace) {
        this.average_pace = average_pace;
    }

    public int getAverage_speed() {
        return average_speed;
    }

    public void setAverage_speed(int average_speed) {
        this.average_speed = average_speed;
    }

    public int getAverage_step_freq() {
        return average_step_freq;
    }

    public void setAverage_step_freq(int average_step_freq) {
        this.average_step_freq = average_step_freq;
    }

    public int getAverage_stride() {
        return average_stride;
    }

    public void setAverage_stride(int average_stride) {
        this.average_stride = average_stride;
    }

    public float getAverage_altitude() {
        return average_altitude;
    }

    public void setAverage_altitude(float average_altitude) {
        this.average_altitude = average_altitude;
    }

    public float getAverage_temperature() {
        return average_temperature;
    }

    public void setAverage_temperature(float average_temperature) {
        this.average_temperature = average_temperature;
    }

    public int getSupport_gps() {
        return support_gps;
    }

    public void setSupport_gps(int support_gps) {
        this.support_gps = support_gps;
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

    /**
     * Builds one line by concatenating every field in declaration order inside braces, e.g.
     * EABleMultiData{e_type=null, begin_time_stamp=0, ...} for a fresh object. A field added to
     * the class must be appended here by hand, or it will be missing from the output.
     */
    @Override
    public String toString() {
        return "EABleMultiData{" +
                "e_type=" + e_type +
                ", begin_time_stamp=" + begin_time_stamp +
                ", end_time_stamp=" + end_time_stamp +
                ", duration=" + duration +
                ", steps=" + steps +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", average_heart_rate=" + average_heart_rate +
                ", average_heart_rate_max=" + average_heart_rate_max +
                ", average_heart_rate_min=" + average_heart_rate_min +
                ", average_pace=" + average_pace +
                ", average_speed=" + average_speed +
                ", average_step_freq=" + average_step_freq +
                ", average_stride=" + average_stride +
                ", average_altitude=" + average_altitude +
                ", average_temperature=" + average_temperature +
                ", support_gps=" + support_gps +
                ", training_effect_normal=" + training_effect_normal +
                ", training_effect_warmUp=" + training_effect_warmUp +
                ", training_effect_fatconsumption=" + training_effect_fatconsumption +
                ", training_effect_aerobic=" + training_effect_aerobic +
                ", training_effect_anaerobic=" + training_effect_anaerobic +
                ", training_effect_limit=" + training_effect_limit +
                '}';
    }
}
