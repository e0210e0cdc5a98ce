package com.common.lib.green_db.pressure;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 描述:压力缓存数据，插入数据库
 **/
@Entity
public class PressDataCache implements Comparable<PressDataCache> {
    @Id
    private long time_stamp;

    @Property
    private String watchCode;

    @Property
    private String snNo;

    @Convert(converter = PressConvert.class,columnType = String.class)
    private List<PressData> dataList;

    @Property
    private String userId;//用户ID

    @Property
    private boolean isSync;//同步状态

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

    @Generated(hash = 1872130401)
    public PressDataCache(long time_stamp, List<PressData> dataList,
            String userId, boolean isSync,String watchCode,String snNo) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.userId = userId;
        this.isSync = isSync;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    @Generated(hash = 2004774808)
    public PressDataCache() {
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    @Override
    public int compareTo(PressDataCache pressDataCache) {
        if (pressDataCache != null){
            return time_stamp > pressDataCache.getTime_stamp() ? 1 : (time_stamp == pressDataCache.getTime_stamp() ? 0 : -1);
        }
        return 0;
    }

    public long getTime_stamp() {
        return this.time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<PressData> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<PressData> dataList) {
        this.dataList = dataList;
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
}
