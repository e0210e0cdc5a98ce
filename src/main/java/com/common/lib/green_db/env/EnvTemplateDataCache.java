/*
 * Holder that groups several EnvTemplateData readings under one time_stamp, with shared user,
 * watch code, sn number and sync flag. It has no behaviour beyond field access.
 */
package com.common.lib.green_db.env;

import java.util.List;

/**
 * 环境温度数据
 */
public class EnvTemplateDataCache {

    private long time_stamp;//时间戳
    private boolean isSync; //是否已同步
    /**
     * Per-reading entries; their own user, watch code and sn fields may differ from the
     * container's.
     */
    private List<EnvTemplateData> dataList;
    private String userId;//用户
    private String watchCode;//手表编码
    private String snNo;//手表sn号

    /**
     * Keeps the given list reference as is, so later changes to the caller's list show up in
     * dataList.
     */
    public EnvTemplateDataCache(long time_stamp, boolean isSync, List<EnvTemplateData> dataList, String userId, String watchCode, String snNo) {
        this.time_stamp = time_stamp;
        this.isSync = isSync;
        this.dataList = dataList;
        this.userId = userId;
        this.watchCode = watchCode;
        this.snNo = snNo;
    }

    /**
     * Leaves time_stamp at 0, isSync false and every reference field null until the setters are
     * called.
     */
    public EnvTemplateDataCache() {
    }


    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * Named getIsSync/setIsSync, unlike EnvTemplateData, which uses isSync/setSync for the same
     * flag.
     */
    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public List<EnvTemplateData> getDataList() {
        return dataList;
    }

    public void setDataList(List<EnvTemplateData> dataList) {
        this.dataList = dataList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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


}
