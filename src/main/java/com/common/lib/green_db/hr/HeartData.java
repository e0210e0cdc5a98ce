/*
 * Holds a single time-stamped heart rate reading together with the watch model, device serial,
 * owning user and a flag for whether it has reached the server; compareTo orders readings by
 * currentTime only, so sorting a day's list puts the oldest first.
 */
package com.common.lib.green_db.hr;

/**
 * One heart rate sample in a day record of HeartDataCache, stored as JSON by HeartConvert.
 */
public class HeartData implements Comparable<HeartData> {
    public long currentTime; // 毫秒时间戳
    public int hr_value; // 心率值
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号
    private String userId; // 所属用户id
    private boolean isSync; // 是否同步到服务器

    public HeartData() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getHr_value() {
        return hr_value;
    }

    public void setHr_value(int hr_value) {
        this.hr_value = hr_value;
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
    public int compareTo(HeartData o) {
        if (o != null) {
            // Uses comparisons rather than subtraction, so stamps far apart still give the right
            // sign: 1000 against 2000 gives -1, and equal stamps give 0.
            return currentTime > o.currentTime ? 1 : (currentTime == o.currentTime ? 0 : -1);
        }
        // A null argument is treated as equal.
        return 0;
    }
}
