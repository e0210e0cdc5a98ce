/*
 * One day's step-frequency row: its day boundaries, the day's samples, upload markers and the
 * owning identifiers. SaveFreqData builds and merges these rows, and StepSync reads the pending
 * ones for upload. Rows order by startTime, which also serves as the lookup key when stored and
 * new days are matched.
 */
package com.common.lib.green_db.freq;

import java.util.List;

public class StepFreqDataCache implements Comparable<StepFreqDataCache>{

    private long startTime;//每天的开始时间
    private long endTime;//每天的结束时间
    //状态
    private String flag;
    //是否需要同步到服务器标识 1 表示需要同步，0 表示不需要同步
    private String isNewSync;

    //一天的具体测量值
    private List<StepFreqData> dataList;

    /**
     * After merging, this can hold several ids joined by commas, and snNo and watchCode can as
     * well.
     */
    private String userId;

    //chipCode
    private String snNo;

    private String watchCode;
    /**
     * isSync and getIsSync/setIsSync read and write this same field, so the two accessor pairs are
     * interchangeable.
     */
    private boolean isSync=false;

    /**
     * The parameters put watchCode before snNo, unlike the field order, so positional callers must
     * follow this order.
     */
    public StepFreqDataCache(long startTime, long endTime, List<StepFreqData> dataList, String userId, String watchCode,String snNo, String isNewSync, String flag, boolean isSync) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo=snNo;
        this.isNewSync=isNewSync;
        this.flag=flag;
        this.isSync = isSync;
    }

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

    public List<StepFreqData> getDataList() {
        return dataList;
    }

    public void setDataList(List<StepFreqData> dataList) {
        this.dataList = dataList;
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

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    /**
     * Orders rows by ascending startTime; a null argument compares as equal.
     */
    @Override
    public int compareTo(StepFreqDataCache stepFreqDataCache) {
        if (stepFreqDataCache!=null){
            if (getStartTime()>stepFreqDataCache.getStartTime()){
                return 1;
            }else if (getStartTime()==stepFreqDataCache.getStartTime()){
                return 0;
            }else {
                return -1;
            }
        }else {
            return 0;
        }
    }

    public StepFreqDataCache() {
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public String getIsNewSync() {
        return this.isNewSync;
    }

    public void setIsNewSync(String isNewSync) {
        this.isNewSync = isNewSync;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
