/*
 * Holds one weight measurement for a user, with the height at measurement time, a unit code, the
 * exact time and the day-start time, plus a flag for whether it has reached the server. Instances
 * sort by time_stamp, so a sorted collection of them runs oldest first.
 */
package com.common.lib.green_db.weight;

/**
 * 体重缓存表
 */
public class WeightDataCache implements Comparable<WeightDataCache> {


    private String userId;

    private float weight;//测量好的称重数据

    private float height;//用户测量时候的身高

    private int unit;//称重单位 0:kg 1:lb 2:st:lb

    /**
     * Exact measurement time; the only field compareTo uses.
     */
    private long time_stamp;

    private long dayStampTime;//当日凌晨的时间戳

    private boolean isSync;//是否已同步服务器 true=已同步服务器 false=未同步

    public WeightDataCache(String userId, float weight, float height, int unit, long time_stamp, long dayStampTime, boolean isSync) {
        this.userId = userId;
        this.weight = weight;
        this.height = height;
        this.unit = unit;
        this.time_stamp = time_stamp;
        this.dayStampTime = dayStampTime;
        this.isSync = isSync;
    }

    public WeightDataCache() {
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public String toString() {
        return "WeightDataCache{" +
                "userId='" + userId + '\'' +
                ", weight=" + weight +
                ", height=" + height +
                ", unit=" + unit +
                ", dayStampTime=" + dayStampTime +
                ", isSync=" + isSync +
                '}';
    }

    /**
     * Orders records by time_stamp ascending: a record at 1000 against one at 2000 returns -1, and
     * equal stamps return 0. A null argument also returns 0 rather than throwing, so null compares
     * as equal to anything.
     */
    @Override
    public int compareTo(WeightDataCache weightDataCache) {
        if (weightDataCache != null) {
            // Comparing with > and == instead of returning the difference keeps the sign right for
            // any two long values, where a subtraction narrowed to int could overflow.
            final long thisMore = this.time_stamp;
            final long anotherMore = weightDataCache.time_stamp;

            if (thisMore > anotherMore) {
                return 1;
            } else if (thisMore == anotherMore) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getDayStampTime() {
        return dayStampTime;
    }

    public void setDayStampTime(long dayStampTime) {
        this.dayStampTime = dayStampTime;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
}
