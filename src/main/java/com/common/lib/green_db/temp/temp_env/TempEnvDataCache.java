/*
 * Holds one timed environment temperature reading as an int, tagged with userId, watchCode and
 * snNo strings. It is built either all at once or field by field through setters. Ordering by
 * compareTo uses time_stamp alone, so records sort oldest first.
 */
package com.common.lib.green_db.temp.temp_env;

public class TempEnvDataCache implements Comparable<TempEnvDataCache> {

    private long time_stamp;

    private int environmentTemp;

    private String userId;

    private String watchCode;

    private String snNo;

    public TempEnvDataCache(long time_stamp, int environmentTemp,  String userId, String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.environmentTemp = environmentTemp;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;

    }

    /**
     * Fields stay 0 or null until set.
     */
    public TempEnvDataCache() {

    }


    /**
     * Orders by time_stamp through the getter, so a subclass overriding getTime_stamp changes the
     * order. Equal stamps and a null argument both give 0, and a TreeSet of these would keep only
     * one record per stamp.
     */
    @Override
    public int compareTo(TempEnvDataCache another) {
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

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getEnvironmentTemp() {
        return environmentTemp;
    }

    public void setEnvironmentTemp(int environmentTemp) {
        this.environmentTemp = environmentTemp;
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
