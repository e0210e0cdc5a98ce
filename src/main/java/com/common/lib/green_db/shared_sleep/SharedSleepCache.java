/*
 * Holds one time-stamped batch of shared sleep records together with the users it is shared with.
 * Batches are ordered by ascending time stamp; the data list is stored as JSON through
 * SharedSleepConvert, and users are stored through SharedUserConvert.
 */
package com.common.lib.green_db.shared_sleep;

import com.common.lib.green_db.shared_rate.SharedUser;

import java.util.List;

/**
 * 分享睡眠数据存储类
 */
public class SharedSleepCache implements Comparable<SharedSleepCache> {

    private long time_stamp;//分享睡眠数据对应的时间戳

    private List<SleepShared> dataList;//对应的分享睡眠数据

    private List<SharedUser> userList;//数据所属的分享用户列表

    public SharedSleepCache(long time_stamp, List<SleepShared> dataList, List<SharedUser> userList) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.userList = userList;
    }

    public SharedSleepCache() {
    }

    /**
     * Prints only the time stamp and the data list; the user list is left out.
     */
    @Override
    public String toString() {
        return "SleepDataCache{" +
                "time_stamp=" + time_stamp +
                ", dataList=" + dataList +
                '}';
    }

    /**
     * Returns 1, 0 or -1 from the time stamps, so 200 against 100 gives 1 and 100 against 200
     * gives -1. A null argument yields 0 instead of throwing.
     */
    @Override
    public int compareTo(SharedSleepCache o) {
        if (o != null) {
            if (this.time_stamp > o.time_stamp) {
                return 1;
            } else if (this.time_stamp == o.time_stamp) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<SleepShared> getDataList() {
        return dataList;
    }

    public void setDataList(List<SleepShared> dataList) {
        this.dataList = dataList;
    }

    public List<SharedUser> getUserList() {
        return userList;
    }

    public void setUserList(List<SharedUser> userList) {
        this.userList = userList;
    }
}
