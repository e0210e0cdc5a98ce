/*
 * Holds one cached batch of sport records together with the time it was made, a sync flag, the
 * user ID, a watch code and a serial number. SportSync reads the list and time stamp to build
 * uploads, then clears the flag through setSync once the server accepts them.
 */
package com.common.lib.green_db.sport;

import java.util.List;

public class SportDataCache {
    /**
     * SportSync divides this by 1000 to get the report time, so 5400 becomes 5.
     */
    private long time_stamp;//时间戳
    private boolean isSync;//同步标记
    private List<SportData> dataList;
    private String userId; //用户ID
    private String watchCode;//手表编码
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

    public SportDataCache() {
    }
    
    /**
     * The list reference is stored as passed, so later changes to the caller's list show up here.
     */
    public SportDataCache(long time_stamp, boolean isSync, List<SportData> dataList, String userId,String watchCode,String snNo) {
        this.time_stamp = time_stamp;
        this.isSync = isSync;
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * getIsSync/setIsSync and isSync/setSync read and write the same field, so either pair gives
     * the same result.
     */
    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public List<SportData> getDataList() {
        return dataList;
    }

    public void setDataList(List<SportData> dataList) {
        this.dataList = dataList;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
