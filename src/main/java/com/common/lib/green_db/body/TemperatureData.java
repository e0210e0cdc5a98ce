/*
 * Holds one temperature reading: its time, body and environment values, device and user
 * identifiers, and upload flag. Readings are ordered by time_stamp alone, which is what lets
 * TemperatureConvert sort a list into time order.
 */
package com.common.lib.green_db.body;

/**
 * 体温 更新类
 */
public class TemperatureData implements Comparable<TemperatureData>{
    private long time_stamp; //  获取当前时间的毫秒数
    private int bodyTemperature; //  体温数据
    private int environmentTemperature; // 环境温度数据
    private String watchCode;
    private String snNo;
    private String userId;// 所属用户id
    private boolean isSync;//是否同步到服务器

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(int bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public int getEnvironmentTemperature() {
        return environmentTemperature;
    }

    public void setEnvironmentTemperature(int environmentTemperature) {
        this.environmentTemperature = environmentTemperature;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    /**
     * Example: a reading at 1000 compared with one at 2000 returns -1. Equal stamps return 0
     * whatever the temperatures, and a null argument also returns 0 instead of throwing.
     */
    @Override
    public int compareTo(TemperatureData temperatureData) {
        if (temperatureData != null) {
            // Comparing the stamps directly, rather than returning their difference, keeps large
            // long values from overflowing an int result.
            if (this.time_stamp > temperatureData.time_stamp) {
                return 1;
            } else if (this.time_stamp == temperatureData.time_stamp) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }
}
