/*
 * Holds one step-frequency sample: its time, the measured value, the owning user and device
 * identifiers, and an upload flag. It is stored inside a day record through StepFreqConvert, and
 * day lists are ordered by its time.
 */
package com.common.lib.green_db.freq;

import java.io.Serializable;

public class StepFreqData implements Serializable,Comparable<StepFreqData> {

    //当前时间
    private long currentTime;
    //步频值
    private int stepFreq;

    private String userId;

    //chipCode
    private String snNo;

    private String watchCode;

    //标识是否同步到服务器
    private boolean isSync;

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

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getStepFreq() {
        return stepFreq;
    }

    public void setStepFreq(int stepFreq) {
        this.stepFreq = stepFreq;
    }

    public StepFreqData() {
    }

    public StepFreqData(long currentTime, int stepFreq) {
        this.currentTime = currentTime;
        this.stepFreq = stepFreq;
    }

    @Override
    public String toString() {
        return "StepFreqData{" +
                "currentTime=" + currentTime +
                ", stepFreq=" + stepFreq +
                '}';
    }

    /**
     * Orders samples by ascending currentTime. A null argument compares as equal instead of
     * throwing, and samples with the same time compare as 0, so sorting keeps their relative
     * order.
     */
    @Override
    public int compareTo(StepFreqData stepFreqData) {
        if (stepFreqData!=null){
            if (currentTime>stepFreqData.currentTime){
                return 1;
            }else if (currentTime==stepFreqData.currentTime){
                return 0;
            }else {
                return -1;
            }
        }else {
            return 0;
        }
    }


}
