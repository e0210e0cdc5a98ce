/*
 * One shared heart-rate record per local day: the start-of-day milliseconds, that day's RateData
 * readings and the users it is shared with. SaveSharedRate builds and merges these records.
 */
package com.common.lib.green_db.shared_rate;

import java.util.List;

public class SharedHeartCache implements Comparable<SharedHeartCache>{
    private long time_stamp;
    private List<RateData> dataList;
    /**
     * Null until SaveSharedRate's setSyncStatus fills it.
     */
    private List<SharedUser> userList;

    public SharedHeartCache(long time_stamp, List<RateData> dataList, List<SharedUser> userList) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.userList = userList;
    }

    public SharedHeartCache() {
    }

    /**
     * Oldest day first, the reverse of SharedOxygenCache; a null argument compares as equal.
     */
    @Override
    public int compareTo(SharedHeartCache o) {
        if(o==null){
            return 0;
        }
        if(time_stamp>o.time_stamp){
            return 1;
        }else if(time_stamp==o.time_stamp){
            return 0;
        }else{
            return -1;
        }
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<RateData> getDataList() {
        return dataList;
    }

    public void setDataList(List<RateData> dataList) {
        this.dataList = dataList;
    }

    public List<SharedUser> getUserList() {
        return userList;
    }

    public void setUserList(List<SharedUser> userList) {
        this.userList = userList;
    }
}
