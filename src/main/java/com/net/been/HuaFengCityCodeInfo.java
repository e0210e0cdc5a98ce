/*
 * Holds the city lookup reply: status and message, and data carrying the matched city's code and
 * name as plain strings.
 */
package com.net.been;

/**
 * City lookup reply of the HuaFeng weather feed.
 */
public class HuaFengCityCodeInfo {

    private String status;
    private String message;
    /**
     * Null until set, so callers must check it before reading cityCode or cityName.
     */
    private CityInfo data;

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

    public CityInfo getData() {
        return data;
    }

    public void setData(CityInfo data) {
        this.data = data;
    }

    /**
     * The city code and its name.
     */
    public static class CityInfo {

        /**
         * Kept as text rather than a number, so any leading zeros in the code survive.
         */
        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
