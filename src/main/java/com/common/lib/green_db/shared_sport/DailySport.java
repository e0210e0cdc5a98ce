/*
 * One shared sport record at a moment within a day. It carries steps, calorie, distance, duration
 * and average heart rate, the watch, serial and user that produced it, and whether it still needs
 * health sync. SaveSharedSport builds these records, DailyConvert stores lists of them as JSON,
 * and they sort by currentTime.
 */
package com.common.lib.green_db.shared_sport;

import java.io.Serializable;

/**
 * 分享运动数据
 */
public class DailySport implements Serializable,Comparable<DailySport> {

    static final long serialVersionUID = 43L;
    public long  currentTime;            //当前时间戳,毫秒
    public int steps;                    //步数
    public int calorie;                  //卡路里
    public int distance;                 //距离
    public int duration;                 //时长
    public int average_heart_rate;      //平均心率

    public String watchCode;//手表产品ID
    public String snNo;//设备的具体id
    public String userId;

    public boolean healthSync;//是否需要同步到健康

    @Override
    public String toString() {
        return "DailySport{" +
                "currentTime=" + currentTime +
                ", steps=" + steps +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", duration=" + duration +
                ", average_heart_rate=" + average_heart_rate +
                ", watchCode='" + watchCode + '\'' +
                ", snNo='" + snNo + '\'' +
                ", userId='" + userId + '\'' +
                ", healthSync=" + healthSync +
                '}';
    }

    /**
     * Ascending by currentTime, so 30 against 30 gives 0. SaveSharedSport also treats an equal
     * currentTime as the same record when merging. A null argument yields 0.
     */
    @Override
    public int compareTo(DailySport o) {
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
