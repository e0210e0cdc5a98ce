/*
 * Models a current-conditions reply: status and message around an Info payload. Info holds
 * EpochTime, a CurrentWeatherTemp temperature, RelativeHumidity, UVIndex, WeatherIcon and
 * LocalSource. The values are only stored; nothing converts the icon number or the time.
 */
package com.net.been;

public class HuaFengCurrentTemp {

    /**
     * Null if the reply has no data, so check it before reading Info.
     */
    private Info data;
    private String message;
    private String status;

    public Info getData() {
        return data;
    }

    public void setData(Info data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Info {

        /**
         * Fields keep capitalised names, and most setters assign them without this because their
         * parameters are lower-cased; setUVIndex is the exception, since its parameter matches the
         * field and needs this.
         */
        private long EpochTime;
        /**
         * Reaching the number takes getTemperature().getMetric().getValue(), and any link in that
         * chain can be null.
         */
        private CurrentWeatherTemp Temperature;
        private float RelativeHumidity;
        private int UVIndex;
        private int WeatherIcon;
        private HuaFengLocalSource LocalSource;

        public long getEpochTime() {
            return EpochTime;
        }

        public void setEpochTime(long epochTime) {
            EpochTime = epochTime;
        }

        public CurrentWeatherTemp getTemperature() {
            return Temperature;
        }

        public void setTemperature(CurrentWeatherTemp temperature) {
            Temperature = temperature;
        }

        public float getRelativeHumidity() {
            return RelativeHumidity;
        }

        public void setRelativeHumidity(float relativeHumidity) {
            RelativeHumidity = relativeHumidity;
        }

        public int getUVIndex() {
            return UVIndex;
        }

        public void setUVIndex(int UVIndex) {
            this.UVIndex = UVIndex;
        }

        public int getWeatherIcon() {
            return WeatherIcon;
        }

        public void setWeatherIcon(int weatherIcon) {
            WeatherIcon = weatherIcon;
        }

        public HuaFengLocalSource getLocalSource() {
            return LocalSource;
        }

        public void setLocalSource(HuaFengLocalSource localSource) {
            LocalSource = localSource;
        }

    }

}
