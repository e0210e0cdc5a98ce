/*
 * Holds a single time-stamped blood oxygen reading with the watch model, device serial, owning
 * user and server sync flag; compareTo looks only at currentTime, so sorting puts samples in time
 * order and ignores the oxygen value.
 */
package com.common.lib.green_db.oxygen;

/**
 * One blood oxygen sample in a day record of BloodOxygenCache, stored as JSON by OxygenConvert.
 */
public class BloodData implements Comparable<BloodData> {
    /**
     * Milliseconds since the epoch and the sort key; two samples with the same stamp compare as
     * equal even if their oxygen values differ.
     */
    private long currentTime; // 毫秒时间戳
    private int blood_oxygen_value; // 血氧值
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号
    private String userId; // 所属用户id
    private boolean isSync; // 是否同步到服务器

    public BloodData() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getBlood_oxygen_value() {
        return blood_oxygen_value;
    }

    public void setBlood_oxygen_value(int blood_oxygen_value) {
        this.blood_oxygen_value = blood_oxygen_value;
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

    @Override
    public int compareTo(BloodData o) {
        if (o != null) {
            // Relational tests cannot overflow the way subtracting two longs into an int could;
            // 5000 against 3000 gives 1.
            return currentTime > o.currentTime ? 1 : (currentTime == o.currentTime ? 0 : -1);
        }
        // Null compares as equal rather than throwing.
        return 0;
    }
}
