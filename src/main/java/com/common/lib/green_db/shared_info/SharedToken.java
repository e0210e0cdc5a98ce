/*
 * Defines a greenDAO entity that holds one row of per-user settings: an auto-incremented key, a
 * required unique user id, an AppToken kept as JSON text through SharedConvert, and a health
 * access flag. The unique constraint allows at most one row per user id. A second insert with the
 * same id therefore fails in SQLite instead of adding a row.
 */
package com.common.lib.green_db.shared_info;

import com.common.lib.base.been.AppToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class SharedToken {

    /**
     * The key is a primitive long, so a SharedToken built with the empty constructor starts with 0
     * unless a value is set.
     */
    @Id(autoincrement = true)
    private long sharedId;

    @NotNull
    @Unique
    private String userId;

    //strava sync token
    @Convert(converter = SharedConvert.class,columnType = String.class)
    private AppToken stravaInfo;

    //whether health access is enable
    private boolean healthAccess;

    /**
     * Sets every column from its arguments, the key included, in declaration order.
     */
    public SharedToken(long sharedId, String userId,
                       AppToken stravaInfo, boolean healthAccess) {
        this.sharedId = sharedId;
        this.userId = userId;
        this.stravaInfo = stravaInfo;
        this.healthAccess = healthAccess;
    }

    public SharedToken() {
    }

    public long getSharedId() {
        return sharedId;
    }

    public void setSharedId(long sharedId) {
        this.sharedId = sharedId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AppToken getStravaInfo() {
        return this.stravaInfo;
    }

    public void setStravaInfo(AppToken stravaInfo) {
        this.stravaInfo = stravaInfo;
    }

    public boolean getHealthAccess() {
        return this.healthAccess;
    }

    public void setHealthAccess(boolean healthAccess) {
        this.healthAccess = healthAccess;
    }
}
