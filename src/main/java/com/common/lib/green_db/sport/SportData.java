/*
 * Holds one activity sample: a millisecond time with steps, calories, distance, duration and
 * average heart rate, plus the watch model, device serial, owning user and a sync flag. Every
 * metric is an int, so fractional values must be turned into whole numbers before they are set.
 * Only the no-argument constructor exists, so fields stay zero, null or false until their setters
 * run. compareTo orders samples by currentTime ascending, which lets a day's list be put in time
 * order with List.sort or Collections.sort.
 */
package com.common.lib.green_db.sport;

/**
 * One daily activity sample in a day record of SportDataCache, stored as JSON by SportConvert.
 */
public class SportData implements Comparable<SportData> {
    private long currentTime; // 毫秒时间戳
    private int steps; // 步数
    private int calorie; // 卡路里
    private int distance; // 距离
    private int duration; // 时长
    private int average_heart_rate; // 平均心率
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号
    private String userId; // 所属用户id
    private boolean isSync; // 是否同步到服务器

    public SportData() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAverage_heart_rate() {
        return average_heart_rate;
    }

    public void setAverage_heart_rate(int average_heart_rate) {
        this.average_heart_rate = average_heart_rate;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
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
        this.isSync = sync;
    }

    /**
     * Orders by currentTime ascending; a null argument counts as equal.
     */
    @Override
    public int compareTo(SportData o) {
        if (o != null) {
            // Compares instead of subtracting, so times far apart never wrap around an int; 1000
            // against 3000 yields -1 and equal times yield 0.
            return currentTime > o.currentTime ? 1 : (currentTime == o.currentTime ? 0 : -1);
        }
        // A null other sample yields 0, so this method moves nulls to neither end of a sorted
        // list.
        return 0;
    }
}
