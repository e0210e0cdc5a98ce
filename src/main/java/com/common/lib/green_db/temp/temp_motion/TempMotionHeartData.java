/*
 * Holds one timed heart reading, hr as an int, tagged with userId, snNo and watchCode strings. The
 * constructor takes snNo before watchCode, the reverse of the other temp records, and since both
 * are Strings a swap still compiles.
 */
package com.common.lib.green_db.temp.temp_motion;

public class TempMotionHeartData implements Comparable<TempMotionHeartData> {

    private long time_stamp;
    private int hr;
    private String userId;
    private String snNo;
    private String watchCode;

    public TempMotionHeartData(long time_stamp, int hr, String userId, String snNo, String watchCode) {
        this.time_stamp = time_stamp;
        this.hr = hr;
        this.userId = userId;
        this.snNo = snNo;
        this.watchCode = watchCode;
    }

    public TempMotionHeartData() {
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    /**
     * Reads time_stamp directly rather than through the getter, so overriding getTime_stamp in a
     * subclass does not change the order. Earlier stamps sort first, and equal stamps or a null
     * argument give 0.
     */
    @Override
    public int compareTo(TempMotionHeartData another) {
        if(another != null) {
            if(this.time_stamp > another.time_stamp) {
                return 1;
            } else if(this.time_stamp == another.time_stamp){
                return 0;
            } else {
                return -1;
            }

        } else {
            return 0;
        }
    }

}
