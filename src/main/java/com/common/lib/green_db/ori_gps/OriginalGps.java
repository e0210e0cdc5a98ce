/*
 * Holds one day's raw GPS points for a device and user, keyed by that day's start in milliseconds.
 * SaveOriGpsData builds and merges these groups and may join several serial numbers or device
 * codes into one comma-separated string. compareTo orders the groups newest first.
 */
package com.common.lib.green_db.ori_gps;

import java.util.List;

/**
 * 每日原始GPS定位数据
 */
public class OriginalGps implements Comparable<OriginalGps>{
    //时间戳,精确到天
    private long timeStamp;
    //设备Id
    private String watchCode;

    //设备Id
    private String snNo;
    //用户Id
    private String userId;
    //原始GPS数据
    private List<OriginalData> gpsDataList;

    public OriginalGps() {
    }

    public OriginalGps(long timeStamp, List<OriginalData> gpsDataList, String watchCode, String snNo, String userId) {
        this.timeStamp = timeStamp;
        this.gpsDataList = gpsDataList;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.userId = userId;
    }

    /**
     * Orders by descending time: it returns 1 when the other day is later, so Collections.sort
     * puts the most recent day first, e.g. days 100 and 200 end up as 200, 100. A null argument
     * compares as equal.
     */
    @Override
    public int compareTo(OriginalGps origin) {
        if (origin != null) {
            if (origin.timeStamp > this.timeStamp) {
                return 1;
            } else if (origin.timeStamp == this.timeStamp) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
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

    public List<OriginalData> getGpsDataList() {
        return gpsDataList;
    }

    public void setGpsDataList(List<OriginalData> gpsDataList) {
        this.gpsDataList = gpsDataList;
    }
}
