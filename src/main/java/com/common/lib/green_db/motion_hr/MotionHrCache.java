package com.common.lib.green_db.motion_hr;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 运动心率数据的数据库实体类
 */

@Entity
public class MotionHrCache implements Comparable<MotionHrCache> {
    /**
     * 开始时间戳,数据库主键
     */
    @Id
    private long start_time;

    /**
     * 结束时间戳
     */
    private long end_time;

    /**
     * hr的详细信息
     */
    @Convert(columnType = String.class, converter = MotionHrConvert.class)
    List<MotionHrData> dataList;

    /**
     * 是否已经同步到云端
     */
    private boolean isSync;

    /**
     * 帐户信息
     */
    private String userId;

    /**
     * 手环序列号
     */
    private String watchCode;

    /**
     * SN序列号
     */
    private String snNo;

    @Generated(hash = 1729581084)
    public MotionHrCache(long start_time, long end_time, String watchCode,
                         String snNo, String userId, boolean isSync, List<MotionHrData> dataList) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.watchCode = watchCode;
        this.snNo = snNo;
        this.userId = userId;
        this.isSync = isSync;
        this.dataList = dataList;
    }

    @Generated(hash = 880183446)
    public MotionHrCache() {
    }

    @Override
    public int compareTo(MotionHrCache restDataItem) {

        if (restDataItem != null) {
            if (start_time > restDataItem.start_time) {
                return 1;
            } else if (start_time == restDataItem.start_time) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }

    public long getStart_time() {
        return this.start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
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

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public List<MotionHrData> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<MotionHrData> dataList) {
        this.dataList = dataList;
    }
}
