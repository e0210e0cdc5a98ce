/*
 * Holds one day of cached weather as private fields with plain getters and setters and no logic:
 * icons, temperature and wind ranges, sunrise and sunset, humidity, moon, cloudiness, UV and air
 * values. Unset numbers read 0 and unset strings read null.
 */
package com.pelrorel.watch_app.been;

public class CacheDailyWeather {
    /**
     * dayIcon and nightIcon are int codes kept apart from the string fields chineseDayIcon and
     * chineseNightIcon; setting one form does not update the other.
     */
    private int dayIcon;
    private int nightIcon;
    /**
     * setMaxTemp and setMinTemp store any float, so nothing here keeps minTemp at or below
     * maxTemp.
     */
    private float maxTemp;
    private float minTemp;
    /**
     * sunRise, sunSet and stampTime are longs stored exactly as given, with no unit or time zone
     * conversion.
     */
    private long sunRise;
    private long sunSet;
    /**
     * As with temperature, minWindLevel and maxWindLevel are independent floats with no ordering
     * check.
     */
    private float minWindLevel;
    private float maxWindLevel;
    private long stampTime;
    private float airHumidity;
    private int moon;
    private float cloudiness;

    /**
     * uvIntensity and uv_index are two separate ints with their own accessors; neither is derived
     * from the other.
     */
    private int uvIntensity;
    /**
     * airGrade is a float and airLevel is an int, and the two are likewise set independently.
     */
    private float airGrade;
    private int airLevel;
    private int uv_index;
    private String chineseDayIcon;
    private String chineseNightIcon;
    public int getUv_index() {
        return uv_index;
    }

    public void setUv_index(int uv_index) {
        this.uv_index = uv_index;
    }

    public String getChineseDayIcon() {
        return chineseDayIcon;
    }

    public void setChineseDayIcon(String chineseDayIcon) {
        this.chineseDayIcon = chineseDayIcon;
    }

    public String getChineseNightIcon() {
        return chineseNightIcon;
    }

    public void setChineseNightIcon(String chineseNightIcon) {
        this.chineseNightIcon = chineseNightIcon;
    }

    public long getStampTime() {
        return stampTime;
    }

    public void setStampTime(long stampTime) {
        this.stampTime = stampTime;
    }

    public int getDayIcon() {
        return dayIcon;
    }

    public void setDayIcon(int dayIcon) {
        this.dayIcon = dayIcon;
    }

    public int getNightIcon() {
        return nightIcon;
    }

    public void setNightIcon(int nightIcon) {
        this.nightIcon = nightIcon;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public long getSunRise() {
        return sunRise;
    }

    public void setSunRise(long sunRise) {
        this.sunRise = sunRise;
    }

    public long getSunSet() {
        return sunSet;
    }

    public void setSunSet(long sunSet) {
        this.sunSet = sunSet;
    }

    public float getMinWindLevel() {
        return minWindLevel;
    }

    public void setMinWindLevel(float minWindLevel) {
        this.minWindLevel = minWindLevel;
    }

    public float getMaxWindLevel() {
        return maxWindLevel;
    }

    public void setMaxWindLevel(float maxWindLevel) {
        this.maxWindLevel = maxWindLevel;
    }

    public float getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(float airHumidity) {
        this.airHumidity = airHumidity;
    }

    public int getMoon() {
        return moon;
    }

    public void setMoon(int moon) {
        this.moon = moon;
    }

    public float getCloudiness() {
        return cloudiness;
    }

    public void setCloudiness(float cloudiness) {
        this.cloudiness = cloudiness;
    }

    public float getAirGrade() {
        return airGrade;
    }

    public void setAirGrade(float airGrade) {
        this.airGrade = airGrade;
    }

    public int getUvIntensity() {
        return uvIntensity;
    }

    public void setUvIntensity(int uvIntensity) {
        this.uvIntensity = uvIntensity;
    }

    public int getAirLevel() {
        return airLevel;
    }

    public void setAirLevel(int airLevel) {
        this.airLevel = airLevel;
    }
}
