/*
 * Holds one habit record: a time stamp, its HabitData list, a user id and a sync flag, with plain
 * accessors and ordering by time stamp.
 */
package com.common.lib.green_db.habit;

import java.util.List;

public class HabitRecordCache implements Comparable<HabitRecordCache> {
    private long time_stamp;

    private List<HabitData> dataList;

    private String userId;

    /**
     * Read and written through getIsSync and setIsSync.
     */
    private boolean isSync;

    public HabitRecordCache(long time_stamp, List<HabitData> dataList,
                            String userId, boolean isSync) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.userId = userId;
        this.isSync = isSync;
    }

    public HabitRecordCache() {
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<HabitData> getDataList() {
        return dataList;
    }

    public void setDataList(List<HabitData> dataList) {
        this.dataList = dataList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Orders records in ascending time_stamp order, so 100 sorts before 200; equal stamps compare
     * as 0, and a null argument also compares as equal instead of throwing.
     */
    @Override
    public int compareTo(HabitRecordCache hmData) {
        if (hmData == null) {
            return 0;
        }

        if (hmData.getTime_stamp() > this.getTime_stamp()) {
            return -1;
        } else if (hmData.getTime_stamp() == this.getTime_stamp()) {
            return 0;
        } else {
            return 1;
        }
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
}
