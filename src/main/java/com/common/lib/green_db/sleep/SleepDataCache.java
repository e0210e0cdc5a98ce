/*
 * Wraps one batch of sleep samples as written to the database, tagged with a timestamp, the band
 * code, the owning user and a synced flag; batches order by timestamp alone.
 */
package com.common.lib.green_db.sleep;

import java.util.List;

/**
 * @brief 用于每次写入数据库实体类的封装，
 * @file SleepDataCache
 */
public class SleepDataCache implements Comparable<SleepDataCache>{
    /**
     * SleepSync reads this as epoch milliseconds when it works out the report day.
     */
    private long time_stamp;
    //所保存的数据
    private List<SleepData> dataList;
    //手环唯一表示
    private String code;

    private String userId;

    //是否同步过
    private boolean isSync;

    /**
     * Keeps the given list reference instead of copying it, so later changes to the caller's list
     * show through here.
     */
    public SleepDataCache(long time_stamp, List<SleepData> dataList, String code, String userId,boolean isSync) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.code = code;
        this.userId = userId;
        this.isSync = isSync;
    }

    public SleepDataCache(){

    }

    @Override
    public String toString() {
        // The text leaves out the code field.
        return "SleepDataCache{" +
                "time_stamp=" + time_stamp +
                ", dataList=" + dataList +
                ", userId='" + userId + '\'' +
                ", isSync=" + isSync +
                '}';
    }

    @Override
    public int compareTo(SleepDataCache o) {
        // A null argument compares as equal instead of throwing.
        if(o == null){
            return 0;
        }
        // Compares explicitly instead of subtracting, so the difference of two large long
        // timestamps is never squeezed into an int.
        if(time_stamp > o.time_stamp){
            return 1;
        }else if(time_stamp == o.time_stamp){
            return 0;
        }else {
            return -1;
        }
    }

    /**
     * isSync/setSync and getIsSync/setIsSync read and write the same field, so either pair can be
     * used.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<SleepData> getDataList() {
        return dataList;
    }

    public void setDataList(List<SleepData> dataList) {
        this.dataList = dataList;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
