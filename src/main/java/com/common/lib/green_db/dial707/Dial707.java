package com.common.lib.green_db.dial707;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A dial installed on a watch, keyed by the time it was saved.
 */
@Entity
public class Dial707 {
    @Id
    public long timeStamp; // 保存时间,数据库主键
    public String deviceSn; // 设备sn号
    public String userId; // 用户id
    public String imagePath; // 表盘图片地址
    public String watchName; // 表盘名称

    @Generated
    public Dial707(long timeStamp, String deviceSn, String userId, String imagePath,
            String watchName) {
        this.timeStamp = timeStamp;
        this.deviceSn = deviceSn;
        this.userId = userId;
        this.imagePath = imagePath;
        this.watchName = watchName;
    }

    @Generated
    public Dial707() {
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getWatchName() {
        return this.watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }
}
