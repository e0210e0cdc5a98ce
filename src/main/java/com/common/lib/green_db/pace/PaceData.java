/*
 * Holds one pace sample: a timestamp, the pace value, the is_mile unit flag, device and user
 * identifiers and an upload flag. Instances order by currentTime alone, which PaceConvert and
 * SaveFixPaceData use with Collections.sort to keep stored lists in time order.
 */
package com.common.lib.green_db.pace;

import java.io.Serializable;

public class PaceData implements Serializable, Comparable<PaceData> {
    
    /**
     * Epoch milliseconds: ConvertPace2NewStructure passes it to Calendar.setTimeInMillis, and
     * PaceSync divides it by 1000 for upload.
     */
    private long currentTime;//同步时间戳
    private int stepPace;//配速
    private String snNo;
    private String watchCode;
    private boolean isSync; // 是否上传， 默认false
    private String userId;
    /**
     * Sent unchanged in the upload's unit array; together with currentTime it identifies a point
     * when repeats are dropped or stored lists are merged.
     */
    private int is_mile;

    public int getIs_mile() {
        return is_mile;
    }

    public void setIs_mile(int is_mile) {
        this.is_mile = is_mile;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getStepPace() {
        return stepPace;
    }

    public void setStepPace(int stepPace) {
        this.stepPace = stepPace;
    }

    @Override
    public String toString() {
        return "PaceData{" +
                "currentTime=" + currentTime +
                ", stepPace=" + stepPace +
                ", snNo='" + snNo + '\'' +
                ", watchCode='" + watchCode + '\'' +
                ", isSync=" + isSync +
                ", userId='" + userId + '\'' +
                ", is_mile=" + is_mile +
                '}';
    }

    /**
     * Compares by currentTime only, so two points at the same instant with different is_mile
     * values compare equal and keep their relative order under Collections.sort; a null argument
     * also compares as equal.
     */
    @Override
    public int compareTo(PaceData paceData) {
        if (paceData!=null){
            if (currentTime>paceData.currentTime){
                return 1;
            }else if (currentTime==paceData.currentTime){
                return 0;
            }else {
                return -1;
            }
        }
        return 0;
    }
}
