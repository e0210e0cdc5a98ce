// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the weather of seven days sent
// to the watch. Day 0 is today; dates are yyyyMMdd, sunrise/sunset yyyyMMddHHmm, temperatures in the
// unit the app chose.
package com.yc.pedometer.info;

public class SevenDayWeatherInfo {
    private String cityName;
    private int todayTmpCurrent, todayAqi, todayPm25;
    private final String[] date = new String[7], sunrise = new String[7], sunset = new String[7], weatherCode = new String[7];
    private final int[] tmpMin = new int[7], tmpMax = new int[7];

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTodayTmpCurrent() {
        return todayTmpCurrent;
    }

    public void setTodayTmpCurrent(int todayTmpCurrent) {
        this.todayTmpCurrent = todayTmpCurrent;
    }

    public int getTodayAqi() {
        return todayAqi;
    }

    public void setTodayAqi(int todayAqi) {
        this.todayAqi = todayAqi;
    }

    public int getTodayPm25() {
        return todayPm25;
    }

    public void setTodayPm25(int todayPm25) {
        this.todayPm25 = todayPm25;
    }

    public String getDate(int day) {
        return date[day];
    }

    public String getSunrise(int day) {
        return sunrise[day];
    }

    public String getSunset(int day) {
        return sunset[day];
    }

    public String getWeatherCode(int day) {
        return weatherCode[day];
    }

    public int getTmpMin(int day) {
        return tmpMin[day];
    }

    public int getTmpMax(int day) {
        return tmpMax[day];
    }

    public void setTodayDate(String value) {
        date[0] = value;
    }

    public void setTodaySunrise(String value) {
        sunrise[0] = value;
    }

    public void setTodaySunset(String value) {
        sunset[0] = value;
    }

    public void setTodayTmpMin(int value) {
        tmpMin[0] = value;
    }

    public void setTodayTmpMax(int value) {
        tmpMax[0] = value;
    }

    public void setTodayWeatherCode(String value) {
        weatherCode[0] = value;
    }

    public void setSecondDayDate(String value) {
        date[1] = value;
    }

    public void setSecondDaySunrise(String value) {
        sunrise[1] = value;
    }

    public void setSecondDaySunset(String value) {
        sunset[1] = value;
    }

    public void setSecondDayTmpMin(int value) {
        tmpMin[1] = value;
    }

    public void setSecondDayTmpMax(int value) {
        tmpMax[1] = value;
    }

    public void setSecondDayWeatherCode(String value) {
        weatherCode[1] = value;
    }

    public void setThirdDayDate(String value) {
        date[2] = value;
    }

    public void setThirdDaySunrise(String value) {
        sunrise[2] = value;
    }

    public void setThirdDaySunset(String value) {
        sunset[2] = value;
    }

    public void setThirdDayTmpMin(int value) {
        tmpMin[2] = value;
    }

    public void setThirdDayTmpMax(int value) {
        tmpMax[2] = value;
    }

    public void setThirdDayWeatherCode(String value) {
        weatherCode[2] = value;
    }

    public void setFourthDayDate(String value) {
        date[3] = value;
    }

    public void setFourthDaySunrise(String value) {
        sunrise[3] = value;
    }

    public void setFourthDaySunset(String value) {
        sunset[3] = value;
    }

    public void setFourthDayTmpMin(int value) {
        tmpMin[3] = value;
    }

    public void setFourthDayTmpMax(int value) {
        tmpMax[3] = value;
    }

    public void setFourthDayWeatherCode(String value) {
        weatherCode[3] = value;
    }

    public void setFifthDayDate(String value) {
        date[4] = value;
    }

    public void setFifthDaySunrise(String value) {
        sunrise[4] = value;
    }

    public void setFifthDaySunset(String value) {
        sunset[4] = value;
    }

    public void setFifthDayTmpMin(int value) {
        tmpMin[4] = value;
    }

    public void setFifthDayTmpMax(int value) {
        tmpMax[4] = value;
    }

    public void setFifthDayWeatherCode(String value) {
        weatherCode[4] = value;
    }

    public void setSixDayDate(String value) {
        date[5] = value;
    }

    public void setSixDaySunrise(String value) {
        sunrise[5] = value;
    }

    public void setSixDaySunset(String value) {
        sunset[5] = value;
    }

    public void setSixthDayTmpMin(int value) {
        tmpMin[5] = value;
    }

    public void setSixthDayTmpMax(int value) {
        tmpMax[5] = value;
    }

    public void setSixthDayWeatherCode(String value) {
        weatherCode[5] = value;
    }

    public void setSeventhDayDate(String value) {
        date[6] = value;
    }

    public void setSeventhDaySunrise(String value) {
        sunrise[6] = value;
    }

    public void setSeventhDaySunset(String value) {
        sunset[6] = value;
    }

    public void setSeventhDayTmpMin(int value) {
        tmpMin[6] = value;
    }

    public void setSeventhDayTmpMax(int value) {
        tmpMax[6] = value;
    }

    public void setSeventhDayWeatherCode(String value) {
        weatherCode[6] = value;
    }
}
