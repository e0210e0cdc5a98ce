/*
 * Holds one day's cached blood-oxygen readings for a user and watch, with a flag recording whether
 * the day has been sent to the server. OxygenSync reads these rows and uploads their readings
 * grouped by serial number.
 */
package com.common.lib.green_db.oxygen;

import java.util.List;

/**
 * 血氧缓存数据表
 */
public class BloodOxygenCache implements Comparable<BloodOxygenCache>{
    //时间戳,精确到天
    private  long time_stamp;
    //服务器是否同步
    private  boolean isSync;
    private  String userId;

    //手表的Code
    private  String watchCode;
    //手表的Code
    private  String snNo;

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

    /**
     * The day's readings; OxygenConvert sorts this list in place whenever it is written to the
     * database.
     */
    private  List<BloodData> bloodDataList;

    public BloodOxygenCache(long time_stamp, boolean isSync, List<BloodData> bloodDataList,
            String userId, String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.isSync = isSync;
        this.bloodDataList = bloodDataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    public BloodOxygenCache() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * isSync/setSync and getIsSync/setIsSync read and write the same field, so the two pairs can
     * be used interchangeably.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public List<BloodData> getBloodDataList() {
        return bloodDataList;
    }

    public void setBloodDataList(List<BloodData> bloodDataList) {
        this.bloodDataList = bloodDataList;
    }

    /**
     * Orders by ascending day timestamp, the opposite direction to OriginalGps: days 200 and 100
     * sort as 100, 200. A null argument compares as equal.
     */
    @Override
    public int compareTo(BloodOxygenCache origin) {
        if(origin!=null) {
            if (this.time_stamp > origin.time_stamp)
                return 1;
            else if (origin.time_stamp==this.time_stamp)
                return 0;
            else return -1;
        }
        return 0;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
}
