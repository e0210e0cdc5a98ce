/*
 * One shared blood-oxygen record per local day: the day's start in milliseconds, that day's
 * readings and the users it is shared with. SaveSharedOxygen builds and merges these and matches
 * them to stored rows by time_stamp.
 */
package com.common.lib.green_db.shared_oxygen;

import com.common.lib.green_db.shared_rate.SharedUser;

import java.util.List;

public class SharedOxygenCache implements Comparable<SharedOxygenCache> {
    private long time_stamp;
    private List<OxygenData> bloodDataList;
    /**
     * Stays null until SaveSharedOxygen's setSyncStatus creates it.
     */
    private List<SharedUser> userList;

    public SharedOxygenCache(long time_stamp, List<OxygenData> bloodDataList, List<SharedUser> userList) {
        this.time_stamp = time_stamp;
        this.bloodDataList = bloodDataList;
        this.userList = userList;
    }

    public SharedOxygenCache() {
    }

    /**
     * Newest day first: when the other stamp is larger this returns 1. A null argument compares as
     * equal.
     */
    @Override
    public int compareTo(SharedOxygenCache o) {
        if(o==null){
            return 0;
        }
        if(o.time_stamp>time_stamp){
            return 1;
        }else if(o.time_stamp==time_stamp){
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

    public List<OxygenData> getBloodDataList() {
        return bloodDataList;
    }

    public void setBloodDataList(List<OxygenData> bloodDataList) {
        this.bloodDataList = bloodDataList;
    }

    public List<SharedUser> getUserList() {
        return userList;
    }

    public void setUserList(List<SharedUser> userList) {
        this.userList = userList;
    }
}
