/*
 * Holds one GPS fix: a millisecond time with latitude and longitude, plus the watch model, device
 * serial and owning user, and a sync flag. The three-argument constructor fills only position and
 * time, so the owner fields stay null and the flag false until their setters run. compareTo lets a
 * track's points be sorted into time order.
 */
package com.common.lib.green_db.gps;

/**
 * One track point in a record of GpsDataCache, stored as JSON by GpsConvert.
 */
public class GpsData implements Comparable<GpsData> {
    private long currentTime; // 毫秒时间戳
    private double latitude; // 纬度
    private double longitude; // 经度
    private String watchCode; // 手表型号
    private String snNo; // 设备sn号
    private String userId; // 所属用户id
    private boolean isSync; // 是否同步到服务器

    public GpsData() {
    }

    /**
     * Arguments come as latitude, longitude, then time, which is not the field order, so callers
     * must not swap the first two.
     */
    public GpsData(double latitude, double longitude, long currentTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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
    public int compareTo(GpsData o) {
        if (o != null) {
            // Branches on the raw longs instead of subtracting, so times far apart cannot overflow
            // an int into the wrong sign; 2000 against 1000 gives 1, equal times give 0.
            return currentTime > o.currentTime ? 1 : (currentTime == o.currentTime ? 0 : -1);
        }
        return 0;
    }
}
