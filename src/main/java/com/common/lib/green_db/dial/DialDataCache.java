package com.common.lib.green_db.dial;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 表盘数据, looked up by its network path.
 */
@Entity
public class DialDataCache {
    @Id(autoincrement = true)
    private Long id;
    private String netPath; // 表盘网络地址

    @Generated
    public DialDataCache(Long id, String netPath) {
        this.id = id;
        this.netPath = netPath;
    }

    @Generated
    public DialDataCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNetPath() {
        return this.netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }
}
