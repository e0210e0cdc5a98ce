/*
 * Holds one calendar day of pace readings together with its owner, device and sync fields, and
 * sorts by the day's start time. startTime and endTime bound the day in milliseconds. userId,
 * watchCode and snNo may hold comma-joined lists when several users or devices fed the same day.
 */
package com.common.lib.green_db.pace;

import java.util.List;

public class StepPaceDataCache implements Comparable<StepPaceDataCache> {
    /**
     * 数据的创建时间(测量时间)，用来区分每天的测量数据
     **/
    private long startTime;
    /**
     * 数据结束时间(测量时间)，用来区分每天的测量数据
     **/
    private long endTime;
    /**
     * 表示每天的配速数据缓存
     **/
    private List<PaceData> dataList;
    /**
     * 添加用户id方便标识当前缓存数据是属于那一个用户，如果是游客则用游客id代替
     */
    private String userId;
    /**
     * 设备的watchCode
     */
    private String watchCode;
    /**
     * 添加当前设备的序列号
     */
    private String snNo;
    /**
     * 是否需要同步 0不同步，1需要同步
     */
    private String isNewSync;

    /**
     * 数据标志 1有效
     */
    private String flag;

    /**
     * Separate from isNewSync; isSync/setSync and getIsSync/setIsSync all read and write this one
     * boolean.
     */
    private boolean isSync;//是否已同步

    /**
     * Takes every field in declaration order; the no-argument constructor below leaves the list
     * and all strings null.
     */
    public StepPaceDataCache(long startTime, long endTime, List<PaceData> dataList, String userId, String watchCode, String snNo, String isNewSync, String flag, boolean isSync) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.isNewSync = isNewSync;
        this.flag = flag;
        this.isSync = isSync;
    }

    public StepPaceDataCache() {
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<PaceData> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<PaceData> dataList) {
        this.dataList = dataList;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWatchCode() {
        return this.watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    public String getSnNo() {
        return this.snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public boolean isSync() {
        return this.isSync;
    }

    public void setSync(boolean sync) {
        this.isSync = sync;
    }

    @Override
    public int compareTo(StepPaceDataCache bPDCache) {
        // Orders ascending by startTime, and a null argument compares as equal instead of
        // throwing. Using > and == yields -1, 0 or 1 without subtracting, so large timestamps
        // cannot overflow an int result.
        if (bPDCache != null) {
            if (this.getStartTime() > bPDCache.getStartTime()) {
                return 1;
            } else if (this.getStartTime() == bPDCache.getStartTime()) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public String getIsNewSync() {
        return isNewSync;
    }

    public void setIsNewSync(String newSync) {
        this.isNewSync = newSync;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
