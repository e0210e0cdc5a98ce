package com.common.lib.green_db.resting;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 静息心率缓存数据, one row per day keyed by the day's time stamp.
 */
@Entity
public class RestingRateCache {
    @Id
    private long time_stamp; // 毫秒时间戳
    private int heartRate; // 静息心率
    private String userId; // 用户id
    private boolean sync; // 是否同步到服务器
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号

    @Generated
    public RestingRateCache(long time_stamp, int heartRate, String userId, boolean sync,
            String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.heartRate = heartRate;
        this.userId = userId;
        this.sync = sync;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    @Generated
    public RestingRateCache() {
    }

    public long getTime_stamp() {
        return this.time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getSync() {
        return this.sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getWatchCode() {
        return this.watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public String getSnNo() {
        return this.snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }
}
