/*
 * Holds one scored sleep session from a band: its score, start and end times, band code, serial
 * number, user and synced flag. Instances sort by startTime only, and ScoreConvert uses that order
 * before storing a list. The class is Serializable with a fixed version id.
 */
package com.common.lib.green_db.sleep_score;

import java.io.Serializable;

/**
 * @file 睡眠分数为实体类
 */
public class ScoreData implements Serializable,Comparable<ScoreData> {

    //保存得分
    private int sleepScore;
    //睡眠开始时间
    private long startTime;
    //睡眠结束时间
    private long endTime;
    //手环唯一标识
    private String watchCode;
    //手环的snNo
    private String snNo;
    //保存用户的ID
    private String userId;
    //是否同步到了服务器
    private boolean isSync;

    /**
     * Changing this id makes instances serialized under the old id unreadable.
     */
    static final long serialVersionUID = 0X37L;

    /**
     * A negative score makes SleepScoreSync leave the whole session out of the upload.
     */
    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * SleepScoreSync divides start and end by 1000 before sending, so both are epoch milliseconds,
     * and a negative value in either makes it skip the session.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    /**
     * SleepScoreSync groups sessions by this value, and each group becomes one upload record.
     */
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
        isSync = sync;
    }

    @Override
    public String toString() {
        return "ScoreData{" +
                "sleepScore=" + sleepScore +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", watchCode='" + watchCode + '\'' +
                ", snNo='" + snNo + '\'' +
                ", userId='" + userId + '\'' +
                ", isSync=" + isSync +
                '}';
    }

    @Override
    public int compareTo(ScoreData o) {
        // A null argument compares as equal instead of throwing.
        if(o == null){
            return 0;
        }
        // Only startTime decides order, so two sessions that start together compare equal even
        // when their end times or bands differ.
        if(startTime > o.startTime){
            return 1;
        }else if(startTime == o.startTime){
            return 0;
        }else {
            return -1;
        }
    }
}
