/*
 * Holds a month of prayer times from the prayer-time service: a numeric code and a status string,
 * then one Data entry per day. Each entry bundles that day's timings, date and meta data. All
 * values, including the times and the day timestamp, stay as strings or plain numbers exactly as
 * received. Turning them into clock times or dates is left to the caller.
 */
package com.net.been;

import java.util.List;

/**
 * Monthly prayer-time calendar reply of the prayer-time service.
 */
public class NetMuslimData {

    /**
     * An int code next to a String status; both are taken from the reply and neither is checked
     * here.
     */
    private int code;
    private String status;
    /**
     * Null until setData runs; nothing here sorts the days.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One day: its prayer times, date and meta data.
     */
    public static class Data {

        /**
         * Each of the three parts starts null and stays null until its setter runs.
         */
        private MuslimData timings;
        private CurrentTime date;
        private Meta meta;

        public MuslimData getTimings() {
            return timings;
        }

        public void setTimings(MuslimData timings) {
            this.timings = timings;
        }

        public CurrentTime getDate() {
            return date;
        }

        public void setDate(CurrentTime date) {
            this.date = date;
        }

        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }
    }

    /**
     * Times as "HH:mm (zone)"; keys keep the capitalised names of the reply.
     */
    public static class MuslimData {

        /**
         * Each getter returns raw text, so the zone suffix has to be stripped before parsing; for
         * example, "05:12 (UTC)" split at the space leaves "05:12".
         */
        private String Fajr;
        private String Sunrise;
        private String Dhuhr;
        private String Asr;
        private String Sunset;
        private String Maghrib;
        private String Isha;

        public String getFajr() {
            return Fajr;
        }

        public void setFajr(String Fajr) {
            this.Fajr = Fajr;
        }

        public String getSunrise() {
            return Sunrise;
        }

        public void setSunrise(String Sunrise) {
            this.Sunrise = Sunrise;
        }

        public String getDhuhr() {
            return Dhuhr;
        }

        public void setDhuhr(String Dhuhr) {
            this.Dhuhr = Dhuhr;
        }

        public String getAsr() {
            return Asr;
        }

        public void setAsr(String Asr) {
            this.Asr = Asr;
        }

        public String getSunset() {
            return Sunset;
        }

        public void setSunset(String Sunset) {
            this.Sunset = Sunset;
        }

        public String getMaghrib() {
            return Maghrib;
        }

        public void setMaghrib(String Maghrib) {
            this.Maghrib = Maghrib;
        }

        public String getIsha() {
            return Isha;
        }

        public void setIsha(String Isha) {
            this.Isha = Isha;
        }
    }

    /**
     * The day; timestamp is in seconds.
     */
    public static class CurrentTime {

        private String readable;
        /**
         * Text, not a number: it must be parsed and then multiplied by 1000 for millisecond APIs,
         * so "120" becomes 120000 ms.
         */
        private String timestamp;

        public String getReadable() {
            return readable;
        }

        public void setReadable(String readable) {
            this.readable = readable;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * timezone is a time-zone id.
     */
    public static class Meta {

        /**
         * Latitude and longitude default to 0.0 when absent, which is also a valid position, so
         * the values alone cannot show that data is missing.
         */
        private double latitude;
        private double longitude;
        private String timezone;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }
    }
}
