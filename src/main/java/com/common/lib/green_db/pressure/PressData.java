/*
 * Holds one stress reading: a millisecond time, a stress value and a level, plus the watch model,
 * device serial, owning user and a sync flag. Only the no-argument constructor exists, so every
 * field starts at zero, null or false and is filled through the setters. compareTo orders readings
 * by time so a day's list sorts chronologically.
 */
package com.common.lib.green_db.pressure;

/**
 * One stress sample in a day record of PressDataCache, stored as JSON by PressConvert.
 */
public class PressData implements Comparable<PressData> {
    private long currentTime; // 毫秒时间戳
    private int press_value; // 压力值
    private int level; // 压力等级
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号
    private String userId; // 所属用户id
    private boolean isSync; // 是否同步到服务器

    public PressData() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getPress_value() {
        return press_value;
    }

    public void setPress_value(int press_value) {
        this.press_value = press_value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
    public int compareTo(PressData o) {
        if (o != null) {
            // Three-way comparison on the longs avoids the overflow a subtraction would risk; for
            // times 500 and 700 the result is -1, so the earlier reading sorts first.
            return currentTime > o.currentTime ? 1 : (currentTime == o.currentTime ? 0 : -1);
        }
        return 0;
    }
}
