/*
 * Holds one location point as double latitude and longitude with a start_time, tagged with userId,
 * watchCode and snNo strings. Unlike the other temp records, it orders by start_time rather than
 * by a time_stamp field, so a sorted list runs from the earliest start_time.
 */
package com.common.lib.green_db.temp.temp_gps;

public class TempGpsDataCache implements Comparable<TempGpsDataCache> {

    private long start_time;

    private double latitude;

    private double longitude;

    private String userId;

    private String watchCode;

    private String snNo;

    public TempGpsDataCache(long start_time, double latitude, double longitude,  String userId, String watchCode, String snNo) {
        this.start_time = start_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;

    }

    /**
     * Leaves start_time and both coordinates at 0 and the strings null, so by its coordinates
     * alone a point at 0, 0 cannot be told apart from an unset one.
     */
    public TempGpsDataCache() {

    }

    public long getStart_time() {
        return start_time;
    }


    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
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


    /**
     * Latitude and longitude play no part here: two points with the same start_time give 0, and so
     * does a null argument.
     */
    @Override
    public int compareTo(TempGpsDataCache another) {
        if(another != null) {
            if(this.getStart_time() > another.getStart_time()) {
                return 1;
            } else if(this.getStart_time() == another.getStart_time()){
                return 0;
            } else {
                return -1;
            }

        } else {
            return 0;
        }
    }

}
