/*
 * Holds one user's profile as a flat record: body measures, nickname and image, the bound device's
 * identifiers, activity goals, five switch ints, several settings kept as raw strings, two token
 * strings and a device list string. Every field is public and also has a getter and setter, so
 * callers can read or change state either way, and both paths see the same value. Nothing is
 * validated, converted or derived; the class only stores what it is given.
 */
package com.common.lib.green_db.user;

public class Person{
    /**
     * No constructor or setter rejects a null or empty value here, even though this is the only
     * identifying field.
     */
    public String uId; // user id
    /**
     * Height and weight are floats stored exactly as supplied; no range check or conversion
     * happens in this class.
     */
    public float uHigh; // user height
    public float uWeight; // user weight

    public String uNick;  // user name
    /**
     * Kept as a raw String with no format check.
     */
    public String uCountryCode;
    public String uImage;  // user headimg
    public int uSex;  // user sex
    /**
     * Held as a String, not a date type, so whatever format a caller supplies is stored unparsed.
     */
    public String uBirthday;  // user birthday
    /**
     * An int stored as given; no set of allowed values is enforced here.
     */
    public int uUnit;

    public String uDeviceCode; // bind Device
    public String uSnNo; // device sn
    /**
     * A long, unlike the String device code and snNo beside it, so the two kinds of device
     * identifier are not interchangeable.
     */
    public long uDeviceId; // device id
    public String uDeviceName;  // device name
    /**
     * An int stored without bounds.
     */
    public int uDialLimitSize;
    public String uDeviceIcon; // device icon
    public String uDeviceAddress; // device address

    /**
     * The four int goals and the two float goals below take whatever value is set, including
     * negatives; after the no-arg constructor they are all zero.
     */
    public int uGoalSteps;  // user goal
    public int uGoalSleepTime;
    public int uGoalSportTime;
    public int uGoalCalories;

    public float uGoalDistance;
    public float uGoalWeight;

    /**
     * Kept as a single String with no parsing.
     */
    public String uPeriod;

    /**
     * An int stored as given, with no conversion in this class.
     */
    public int uTEMPERATURE;


    /**
     * The five switches are ints rather than booleans, so any int can be stored; nothing here
     * limits them to two states.
     */
    public int distance_reach_switch;
    public int step_reach_switch;
    public int sport_time_reach_switch;
    public int sleep_time_reach_switch;
    public int calorie_reach_switch;

    /**
     * This field, feature_info and sportSetting are single Strings. Any structure inside them must
     * be encoded and decoded by callers.
     */
    public String watch_info;


    public String feature_info;
    /**
     * An int with no range check.
     */
    public int wearMode;

    public String sportSetting;

    /**
     * Both token strings sit in public fields with public getters and setters, so any code holding
     * a Person can read or replace them.
     */
    public String stravaToken;
    public String stravaRefreshToken;

    /**
     * One String rather than a collection, so changing the device set means replacing the whole
     * value.
     */
    public String deviceList;

    /**
     * Takes all 36 fields in declaration order. Many neighbours share a type, such as the run of
     * int goals and the five int switches, so swapping two arguments compiles without error and
     * stores values in the wrong fields.
     */
    public Person(String uId, float uHigh, float uWeight, String uNick,
            String uCountryCode, String uImage, int uSex, String uBirthday,
            int uUnit, String uDeviceCode, String uSnNo, long uDeviceId,
            String uDeviceName, int uDialLimitSize, String uDeviceIcon,
            String uDeviceAddress, int uGoalSteps, int uGoalSleepTime,
            int uGoalSportTime, int uGoalCalories, float uGoalDistance,
            float uGoalWeight, String uPeriod, int uTEMPERATURE,
            int distance_reach_switch, int step_reach_switch,
            int sport_time_reach_switch, int sleep_time_reach_switch,
            int calorie_reach_switch, String watch_info, String feature_info,
            int wearMode, String sportSetting, String stravaToken,
            String stravaRefreshToken, String deviceList) {
        this.uId = uId;
        this.uHigh = uHigh;
        this.uWeight = uWeight;
        this.uNick = uNick;
        this.uCountryCode = uCountryCode;
        this.uImage = uImage;
        this.uSex = uSex;
        this.uBirthday = uBirthday;
        this.uUnit = uUnit;
        this.uDeviceCode = uDeviceCode;
        this.uSnNo = uSnNo;
        this.uDeviceId = uDeviceId;
        this.uDeviceName = uDeviceName;
        this.uDialLimitSize = uDialLimitSize;
        this.uDeviceIcon = uDeviceIcon;
        this.uDeviceAddress = uDeviceAddress;
        this.uGoalSteps = uGoalSteps;
        this.uGoalSleepTime = uGoalSleepTime;
        this.uGoalSportTime = uGoalSportTime;
        this.uGoalCalories = uGoalCalories;
        this.uGoalDistance = uGoalDistance;
        this.uGoalWeight = uGoalWeight;
        this.uPeriod = uPeriod;
        this.uTEMPERATURE = uTEMPERATURE;
        this.distance_reach_switch = distance_reach_switch;
        this.step_reach_switch = step_reach_switch;
        this.sport_time_reach_switch = sport_time_reach_switch;
        this.sleep_time_reach_switch = sleep_time_reach_switch;
        this.calorie_reach_switch = calorie_reach_switch;
        this.watch_info = watch_info;
        this.feature_info = feature_info;
        this.wearMode = wearMode;
        this.sportSetting = sportSetting;
        this.stravaToken = stravaToken;
        this.stravaRefreshToken = stravaRefreshToken;
        this.deviceList = deviceList;
    }

    /**
     * Leaves every String null and every number zero. Callers must fill the fields through setters
     * or direct assignment before use.
     */
    public Person() {
    }

    /**
     * Accessor names put a capital U after get or set (getUId, setUHigh) and keep underscores for
     * the switch and info fields, so code matching accessors by name must use these exact
     * spellings.
     */
    public String getUId() {
        return this.uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public float getUHigh() {
        return this.uHigh;
    }

    public void setUHigh(float uHigh) {
        this.uHigh = uHigh;
    }

    public float getUWeight() {
        return this.uWeight;
    }

    public void setUWeight(float uWeight) {
        this.uWeight = uWeight;
    }

    public String getUNick() {
        return this.uNick;
    }

    public void setUNick(String uNick) {
        this.uNick = uNick;
    }

    public String getUCountryCode() {
        return this.uCountryCode;
    }

    public void setUCountryCode(String uCountryCode) {
        this.uCountryCode = uCountryCode;
    }

    public String getUImage() {
        return this.uImage;
    }

    public void setUImage(String uImage) {
        this.uImage = uImage;
    }

    public int getUSex() {
        return this.uSex;
    }

    public void setUSex(int uSex) {
        this.uSex = uSex;
    }

    public String getUBirthday() {
        return this.uBirthday;
    }

    public void setUBirthday(String uBirthday) {
        this.uBirthday = uBirthday;
    }

    public int getUUnit() {
        return this.uUnit;
    }

    public void setUUnit(int uUnit) {
        this.uUnit = uUnit;
    }

    public String getUDeviceCode() {
        return this.uDeviceCode;
    }

    public void setUDeviceCode(String uDeviceCode) {
        this.uDeviceCode = uDeviceCode;
    }

    public String getUSnNo() {
        return this.uSnNo;
    }

    public void setUSnNo(String uSnNo) {
        this.uSnNo = uSnNo;
    }

    public long getUDeviceId() {
        return this.uDeviceId;
    }

    public void setUDeviceId(long uDeviceId) {
        this.uDeviceId = uDeviceId;
    }

    public String getUDeviceName() {
        return this.uDeviceName;
    }

    public void setUDeviceName(String uDeviceName) {
        this.uDeviceName = uDeviceName;
    }

    public int getUDialLimitSize() {
        return this.uDialLimitSize;
    }

    public void setUDialLimitSize(int uDialLimitSize) {
        this.uDialLimitSize = uDialLimitSize;
    }

    public String getUDeviceIcon() {
        return this.uDeviceIcon;
    }

    public void setUDeviceIcon(String uDeviceIcon) {
        this.uDeviceIcon = uDeviceIcon;
    }

    public String getUDeviceAddress() {
        return this.uDeviceAddress;
    }

    public void setUDeviceAddress(String uDeviceAddress) {
        this.uDeviceAddress = uDeviceAddress;
    }

    public int getUGoalSteps() {
        return this.uGoalSteps;
    }

    public void setUGoalSteps(int uGoalSteps) {
        this.uGoalSteps = uGoalSteps;
    }

    public int getUGoalSleepTime() {
        return this.uGoalSleepTime;
    }

    public void setUGoalSleepTime(int uGoalSleepTime) {
        this.uGoalSleepTime = uGoalSleepTime;
    }

    public int getUGoalSportTime() {
        return this.uGoalSportTime;
    }

    public void setUGoalSportTime(int uGoalSportTime) {
        this.uGoalSportTime = uGoalSportTime;
    }

    public int getUGoalCalories() {
        return this.uGoalCalories;
    }

    public void setUGoalCalories(int uGoalCalories) {
        this.uGoalCalories = uGoalCalories;
    }

    public float getUGoalDistance() {
        return this.uGoalDistance;
    }

    public void setUGoalDistance(float uGoalDistance) {
        this.uGoalDistance = uGoalDistance;
    }

    public float getUGoalWeight() {
        return this.uGoalWeight;
    }

    public void setUGoalWeight(float uGoalWeight) {
        this.uGoalWeight = uGoalWeight;
    }

    public String getUPeriod() {
        return this.uPeriod;
    }

    public void setUPeriod(String uPeriod) {
        this.uPeriod = uPeriod;
    }

    public int getUTEMPERATURE() {
        return this.uTEMPERATURE;
    }

    public void setUTEMPERATURE(int uTEMPERATURE) {
        this.uTEMPERATURE = uTEMPERATURE;
    }

    public int getDistance_reach_switch() {
        return this.distance_reach_switch;
    }

    public void setDistance_reach_switch(int distance_reach_switch) {
        this.distance_reach_switch = distance_reach_switch;
    }

    public int getStep_reach_switch() {
        return this.step_reach_switch;
    }

    public void setStep_reach_switch(int step_reach_switch) {
        this.step_reach_switch = step_reach_switch;
    }

    public int getSport_time_reach_switch() {
        return this.sport_time_reach_switch;
    }

    public void setSport_time_reach_switch(int sport_time_reach_switch) {
        this.sport_time_reach_switch = sport_time_reach_switch;
    }

    public int getSleep_time_reach_switch() {
        return this.sleep_time_reach_switch;
    }

    public void setSleep_time_reach_switch(int sleep_time_reach_switch) {
        this.sleep_time_reach_switch = sleep_time_reach_switch;
    }

    public int getCalorie_reach_switch() {
        return this.calorie_reach_switch;
    }

    public void setCalorie_reach_switch(int calorie_reach_switch) {
        this.calorie_reach_switch = calorie_reach_switch;
    }

    public String getWatch_info() {
        return this.watch_info;
    }

    public void setWatch_info(String watch_info) {
        this.watch_info = watch_info;
    }

    public String getFeature_info() {
        return this.feature_info;
    }

    public void setFeature_info(String feature_info) {
        this.feature_info = feature_info;
    }

    public int getWearMode() {
        return this.wearMode;
    }

    public void setWearMode(int wearMode) {
        this.wearMode = wearMode;
    }

    public String getSportSetting() {
        return this.sportSetting;
    }

    public void setSportSetting(String sportSetting) {
        this.sportSetting = sportSetting;
    }

    public String getStravaToken() {
        return this.stravaToken;
    }

    public void setStravaToken(String stravaToken) {
        this.stravaToken = stravaToken;
    }

    public String getStravaRefreshToken() {
        return this.stravaRefreshToken;
    }

    public void setStravaRefreshToken(String stravaRefreshToken) {
        this.stravaRefreshToken = stravaRefreshToken;
    }

    public String getDeviceList() {
        return this.deviceList;
    }

    /**
     * Replaces the entire stored list string; there is no method to add or remove a single entry.
     */
    public void setDeviceList(String deviceList) {
        this.deviceList = deviceList;
    }

}
