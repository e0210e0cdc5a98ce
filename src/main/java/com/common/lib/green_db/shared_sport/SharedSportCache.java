package com.common.lib.green_db.shared_sport;

import com.common.lib.green_db.shared_rate.SharedUser;
import com.common.lib.green_db.shared_rate.SharedUserConvert;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A day's shared sport entry, keyed by the local start of day in millis.
 */
@Entity
public class SharedSportCache {
    @Id
    private long time_stamp;
    @Convert(converter = DailyConvert.class, columnType = String.class)
    private List<DailySport> dataList;
    @Convert(converter = SharedUserConvert.class, columnType = String.class)
    private List<SharedUser> userList;

    @Generated
    public SharedSportCache(long time_stamp, List<DailySport> dataList, List<SharedUser> userList) {
        this.time_stamp = time_stamp;
        this.dataList = dataList;
        this.userList = userList;
    }

    @Generated
    public SharedSportCache() {
    }

    public long getTime_stamp() {
        return this.time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public List<DailySport> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<DailySport> dataList) {
        this.dataList = dataList;
    }

    public List<SharedUser> getUserList() {
        return this.userList;
    }

    public void setUserList(List<SharedUser> userList) {
        this.userList = userList;
    }
}
