/*
 * Holds one step-frequency reading: a start time and stepFreq value tagged with user, watch code
 * and snNo. Like the pace reading, its natural ordering uses startTime alone and runs ascending.
 * Setters store values unchecked.
 */
package com.common.lib.green_db.temp.temp_step_freq;

public class TempStepFreqDataCache implements Comparable<TempStepFreqDataCache> {

    private long startTime;
    private String userId;
    private String watchCode;
    private String snNo;
    private int stepFreq;

    /**
     * stepFreq is the second argument, ahead of the string tags, even though it is declared last
     * among the fields.
     */
    public TempStepFreqDataCache(long startTime, int stepFreq, String userId,
            String watchCode, String snNo) {
        this.startTime = startTime;
        this.stepFreq = stepFreq;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    /**
     * Leaves the strings null and startTime and stepFreq zero until set.
     */
    public TempStepFreqDataCache() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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


    public int getStepFreq() {
        return stepFreq;
    }

    public void setStepFreq(int stepFreq) {
        this.stepFreq = stepFreq;
    }

    @Override
    public int compareTo(TempStepFreqDataCache o) {
        if (o != null) {
            if (getStartTime() > o.getStartTime()) {
                return 1;
            } else if (getStartTime() == o.getStartTime()) {
                return 0;
            } else {
                return -1;
            }
        }
        // Returns 0 for a null argument instead of throwing.
        return 0;
    }


}
