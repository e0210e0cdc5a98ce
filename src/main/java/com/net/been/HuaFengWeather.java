/*
 * Holds the daily forecast reply: status and message, and data wrapping a list of
 * HuaFengDailyWeather entries.
 */
package com.net.been;

import java.util.List;

/**
 * Daily forecast reply of the HuaFeng weather feed.
 */
public class HuaFengWeather {

    private String status;
    private String message;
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

    public Weather getData() {
        return data;
    }

    public void setData(Weather data) {
        this.data = data;
    }

    /**
     * The field keeps the capitalised key of the reply.
     */
    public static class Weather {

        /**
         * The field has no annotation, so name-based binding of the reply depends on this name
         * matching the key exactly; getDailyForecasts and setDailyForecasts follow it.
         */
        private List<HuaFengDailyWeather> DailyForecasts;

        public List<HuaFengDailyWeather> getDailyForecasts() {
            return DailyForecasts;
        }

        /**
         * The parameter shadows the field of the same name, hence the this qualifier.
         */
        public void setDailyForecasts(List<HuaFengDailyWeather> DailyForecasts) {
            this.DailyForecasts = DailyForecasts;
        }
    }
}
