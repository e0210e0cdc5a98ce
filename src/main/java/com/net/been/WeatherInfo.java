/*
 * Holds a weather reply as a tree: the envelope's Weather holds a SevenWeather with its
 * DailyWeather list, a CurrentWeather wrapping one NowWeather, and an AirQuality wrapping one Air.
 * Every value in the tree is a String, so numeric use needs parsing. Besides the reply fields, the
 * envelope has cityCode and requestTime for local use. Each level may be null when absent, so a
 * read such as getData().getGetNow().getNow().getTemp() needs a null check at every step.
 */
package com.net.been;

import java.util.List;

/**
 * Weather reply of the server's own feed: forecast, current weather and air quality.
 * cityCode and requestTime are set locally before the reply is cached. All values are text.
 */
public class WeatherInfo {

    private String status;
    private String message;
    private String cityCode;
    /**
     * Defaults to 0 until set, so an unstamped reply shows requestTime 0.
     */
    private long requestTime;
    /**
     * Null when never set; every weather value is reached through it.
     */
    private Weather data;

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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public Weather getData() {
        return data;
    }

    public void setData(Weather data) {
        this.data = data;
    }

    /**
     * get7d is the forecast, getNow the current weather, getAir the air quality (when asked for).
     */
    public static class Weather {

        /**
         * Field names start with "get", so the accessors read getGet7d, getGetNow and getGetAir;
         * if the reply is mapped by field name, these are also its keys, and renaming a field
         * changes the key looked for. getAir stays null when absent.
         */
        private SevenWeather get7d;
        private CurrentWeather getNow;
        private AirQuality getAir;

        public SevenWeather getGet7d() {
            return get7d;
        }

        public void setGet7d(SevenWeather get7d) {
            this.get7d = get7d;
        }

        public CurrentWeather getGetNow() {
            return getNow;
        }

        public void setGetNow(CurrentWeather getNow) {
            this.getNow = getNow;
        }

        public AirQuality getGetAir() {
            return getAir;
        }

        public void setGetAir(AirQuality getAir) {
            this.getAir = getAir;
        }
    }

    /**
     * The daily forecast.
     */
    public static class SevenWeather {

        /**
         * Null when never set; its order is the order the list was filled in.
         */
        private List<DailyWeather> daily;

        public List<DailyWeather> getDaily() {
            return daily;
        }

        public void setDaily(List<DailyWeather> daily) {
            this.daily = daily;
        }
    }

    /**
     * One day: fxDate "yyyy-MM-dd", sunrise/sunset "HH:mm", wind scales "a-b".
     */
    public static class DailyWeather {

        /**
         * Kept as text, so sorting or comparing days needs parsing with the pattern "yyyy-MM-dd";
         * sunrise and sunset likewise parse as "HH:mm".
         */
        private String fxDate;
        private String sunrise;
        private String sunset;
        /**
         * An icon code as text; this class does not map it to anything.
         */
        private String moonPhaseIcon;
        /**
         * Temperatures are text, so compare them only after parsing: as Strings "9" sorts after
         * "10", but as numbers 9 is below 10.
         */
        private String tempMax;
        private String tempMin;
        /**
         * Icon codes for day and night, stored as text without mapping.
         */
        private String iconDay;
        private String iconNight;
        /**
         * A range such as "3-4" split on '-' gives 3 and 4; a single value without '-' yields one
         * part, so a caller must handle both shapes.
         */
        private String windScaleDay;
        private String windScaleNight;
        /**
         * humidity, cloud and uvIndex are text too; parsing an empty or missing value fails, so
         * guard before converting.
         */
        private String humidity;
        private String cloud;
        private String uvIndex;

        public String getFxDate() {
            return fxDate;
        }

        public void setFxDate(String fxDate) {
            this.fxDate = fxDate;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public String getMoonPhaseIcon() {
            return moonPhaseIcon;
        }

        public void setMoonPhaseIcon(String moonPhaseIcon) {
            this.moonPhaseIcon = moonPhaseIcon;
        }

        public String getTempMax() {
            return tempMax;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public void setIconNight(String iconNight) {
            this.iconNight = iconNight;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public void setWindScaleDay(String windScaleDay) {
            this.windScaleDay = windScaleDay;
        }

        public String getWindScaleNight() {
            return windScaleNight;
        }

        public void setWindScaleNight(String windScaleNight) {
            this.windScaleNight = windScaleNight;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getCloud() {
            return cloud;
        }

        public void setCloud(String cloud) {
            this.cloud = cloud;
        }

        public String getUvIndex() {
            return uvIndex;
        }

        public void setUvIndex(String uvIndex) {
            this.uvIndex = uvIndex;
        }
    }

    /**
     * Holds the current observation.
     */
    public static class CurrentWeather {

        /**
         * Wraps one NowWeather; null when the reply had no current observation.
         */
        private NowWeather now;

        public NowWeather getNow() {
            return now;
        }

        public void setNow(NowWeather now) {
            this.now = now;
        }
    }

    /**
     * Current temperature and weather icon code.
     */
    public static class NowWeather {

        /**
         * temp is text and must be parsed for arithmetic; icon is a code left unmapped here.
         */
        private String temp;
        private String icon;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Holds the current air quality.
     */
    public static class AirQuality {

        /**
         * Wraps one Air; both it and the enclosing getAir are null when air quality was not
         * included.
         */
        private Air now;

        public Air getNow() {
            return now;
        }

        public void setNow(Air now) {
            this.now = now;
        }
    }

    /**
     * Air quality index, its level and PM2.5.
     */
    public static class Air {

        /**
         * aqi, level and pm2p5 are all text; parse aqi or pm2p5 before comparing them as numbers.
         */
        private String aqi;
        private String level;
        private String pm2p5;

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public void setPm2p5(String pm2p5) {
            this.pm2p5 = pm2p5;
        }
    }
}
