/*
 * Wraps one stored batch of sleep scores with its timestamp, band code, serial number, owning user
 * and synced flag; batches order by timestamp alone.
 */
package com.common.lib.green_db.sleep_score;

import java.util.List;

/**
 * @breaf 用于睡眠健康的数据
 */
public class SleepScoreCache implements Comparable<SleepScoreCache>{

    /**
     * SleepScoreSync divides this by 1000 and sends it as the report time, so it is treated as
     * epoch milliseconds.
     */
    private long timeStamp;
    private String watchCode;
    /**
     * When uploading, the snNo of each session in scoreDataList decides the grouping, not this
     * field.
     */
    private String snNo;
    private String userId;
    //是否同步到了服务器
    private boolean isSync;
    private List<ScoreData> scoreDataList;

    /**
     * Keeps the given list reference instead of copying it.
     */
    public SleepScoreCache(long timeStamp, String watchCode, String snNo, String userId, boolean isSync, List<ScoreData> scoreDataList) {
        this.timeStamp = timeStamp;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.userId = userId;
        this.isSync = isSync;
        this.scoreDataList = scoreDataList;
    }

    public SleepScoreCache() {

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

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public List<ScoreData> getScoreDataList() {
        return scoreDataList;
    }

    public void setScoreDataList(List<ScoreData> scoreDataList) {
        this.scoreDataList = scoreDataList;
    }

    @Override
    public int compareTo(SleepScoreCache o) {
        // A null argument compares as equal instead of throwing.
        if(o == null){
            return 0;
        }
        if(timeStamp > o.timeStamp){
            // Compares explicitly instead of subtracting, so the difference of two long timestamps
            // is never squeezed into an int.
            return 1;
        }else if(timeStamp == o.getTimeStamp()){
            return 0;
        }else {
            return -1;
        }
    }
}
