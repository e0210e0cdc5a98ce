/*
 * Holds one stored GPS record: a time range, its point list, comma-joined device and user
 * identifiers, two marker strings and a sync flag. Records order by start_time, which in the
 * migrated layout is the local midnight of the day the record covers.
 */
package com.common.lib.green_db.gps;

import java.util.List;

public class GpsDataCache implements Comparable<GpsDataCache>{

    /**
     * Start of the covered range in milliseconds; it is also the key used to match incoming and
     * stored records when saving.
     */
    private long start_time;

    /**
     * Inclusive end in milliseconds; for a migrated day it is the next midnight minus 1.
     */
    private long end_time;

    private List<GpsData> gpsDataList;

    /**
     * May hold several values joined by commas when one day's points came from different devices;
     * the same holds for snNo and userId.
     */
    private String watchCode;

    private String snNo;

    private String userId;
    //1是新结构
    private String isNewSync;

    //1代表是新的数据
    private String flag;

    /**
     * Set to false on every record built by the migration.
     */
    private boolean isSync;

    public GpsDataCache(long start_time, long end_time, List<GpsData> gpsDataList, String watchCode, String snNo, String userId, String isNewSync, String flag, boolean isSync) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.gpsDataList = gpsDataList;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.userId = userId;
        this.isNewSync = isNewSync;
        this.flag = flag;
        this.isSync = isSync;
    }

    public GpsDataCache() {
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    @Override
    public int compareTo(GpsDataCache o) {
        // Sorts ascending by start_time; equal starts and a null argument both compare as 0.
        if (o != null){
            if (getStart_time() > o.getStart_time()){
                return 1;
            }else if (getStart_time() == o.getStart_time()){
                return 0;
            }else {
                return -1;
            }
        }
        return 0;
    }

    public List<GpsData> getGpsDataList() {
        return gpsDataList;
    }

    public void setGpsDataList(List<GpsData> gpsDataList) {
        this.gpsDataList = gpsDataList;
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

    public String getIsNewSync() {
        return isNewSync;
    }

    public void setIsNewSync(String isNewSync) {
        this.isNewSync = isNewSync;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }
}
