/*
 * One shared sleep record: a timestamped sleep type with the watch code, serial and user it came
 * from, plus a health-sync flag. It is serialized by SharedSleepConvert and ordered by
 * currentTime.
 */
package com.common.lib.green_db.shared_sleep;

import java.io.Serializable;

/**
 * 分享睡眠数据
 */
public class SleepShared implements Serializable,Comparable<SleepShared> {

    static final long serialVersionUID = 46L;
    public long currentTime;//数据的具体时间戳
    public int sleepType;
    public String watchCode;
    public String snNo;
    public String userId;
    public boolean healthSync;

    @Override
    public String toString() {
        return "SleepData{" +
                "currentTime=" + currentTime +
                ", sleepType=" + sleepType +
                '}';
    }


    /**
     * Ascending by currentTime, so 10 against 20 gives -1; a null argument yields 0.
     */
    @Override
    public int compareTo(SleepShared o) {
        if (o != null){
            if (this.currentTime > o.currentTime){
                return 1;
            }else if (this.currentTime == o.currentTime){
                return 0;
            }else {
                return -1;
            }
        }
        return 0;
    }
}
