/*
 * Holds one timed reading of a body temperature and an environment temperature, both int, tagged
 * with userId, watchCode and snNo strings. Values come in through the full constructor or through
 * setters after the empty one, and neither path checks them. Ordering uses time_stamp alone, so a
 * sorted list runs oldest first.
 */
package com.common.lib.green_db.temp.temp_body;

public class TempBodyDataCache implements Comparable<TempBodyDataCache>{

    private long time_stamp;

    private int bodyTemperature;

    private int environmentTemperature;

    private String userId;

    private String watchCode;

    private String snNo;

    public TempBodyDataCache(long time_stamp, int bodyTemperature, int environmentTemperature, String userId, String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.bodyTemperature = bodyTemperature;
        this.environmentTemperature = environmentTemperature;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    /**
     * Leaves the numbers at 0 and the strings null until setters fill them.
     */
    public TempBodyDataCache() {

    }


    public long getTime_stamp() {
        return time_stamp;
    }


    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }


    public int getBodyTemperature() {
        return bodyTemperature;
    }


    public void setBodyTemperature(int bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }


    public int getEnvironmentTemperature() {
        return environmentTemperature;
    }


    public void setEnvironmentTemperature(int environmentTemperature) {
        this.environmentTemperature = environmentTemperature;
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


    /**
     * Gives 1, 0 or -1 from time_stamp only: 2000 against 1000 gives 1, equal stamps give 0
     * whatever the temperatures, and a null argument also gives 0. Comparing rather than
     * subtracting keeps the sign right for any two longs.
     */
    @Override
    public int compareTo(TempBodyDataCache another) {
        if(another != null) {
            if(this.getTime_stamp() > another.getTime_stamp()) {
                return 1;
            } else if(this.getTime_stamp() == another.getTime_stamp()){
                return 0;
            } else {
                return -1;
            }

        } else {
            return 0;
        }
    }

}
