/*
 * Holds one batch of temperature readings together with the time it was stored, an upload flag,
 * and the user and device it belongs to. It is a plain bean with a full constructor, a no-arg
 * constructor and accessors.
 */
package com.common.lib.green_db.body;

import java.util.List;

/**
 * 体温数据保存
 */
public class BodyDataCache {
    private long time_stamp; // 获取当前时间的毫秒数
    private boolean isSync;//是否同步到服务器
    private List<TemperatureData> dataList; // 体温数据
    private String userId;// 用户id
    private String watchCode;// 设备型号
    private String snNo;// 设备code


    public BodyDataCache(long time_stamp, boolean isSync, List<TemperatureData> dataList, String userId, String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.isSync = isSync;
        // The list is stored as given, not copied, so later changes by the caller show through
        // here. So does the in-place sort that TemperatureConvert does.
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    /**
     * Leaves time_stamp at 0, isSync false and every reference null.
     */
    public BodyDataCache() {

    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public List<TemperatureData> getDataList() {
        return dataList;
    }

    public void setDataList(List<TemperatureData> dataList) {
        this.dataList = dataList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
