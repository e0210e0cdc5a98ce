/*
 * Holds a batch of HeartData readings under one time stamp, together with the user id, device
 * code, serial number and a sync flag. HeartSync reads the time stamp and the list when it builds
 * upload items. Sorting orders batches by time stamp.
 */
package com.common.lib.green_db.hr;

import java.util.List;

public class HeartDataCache implements Comparable<HeartDataCache> {
    public HeartDataCache() {
    }


    private long time_stamp;

    private boolean isSync;

    /**
     * isSync/setSync and getIsSync/setIsSync both read and write this same field, so either pair
     * can be used.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }


    private List<HeartData> dataList;

    private String userId;

    private String watchCode;

    private String snNo;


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

    public HeartDataCache(long time_stamp, boolean isSync,
                          List<HeartData> dataList, String userId, String watchCode,
                          String snNo) {
        this.time_stamp = time_stamp;
        this.isSync = isSync;
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }


    /**
     * Ascending by time_stamp; equal stamps compare as 0, and a null argument compares as equal
     * instead of throwing.
     */
    @Override
    public int compareTo(HeartDataCache hmData) {
        if (hmData == null) {
            return 0;
        }

        if (hmData.getTime_stamp() > this.getTime_stamp()) {
            return -1;
        } else if (hmData.getTime_stamp() == this.getTime_stamp()) {
            return 0;
        } else {
            return 1;
        }
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<HeartData> getDataList() {
        return dataList;
    }

    public void setDataList(List<HeartData> dataList) {
        this.dataList = dataList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
}
