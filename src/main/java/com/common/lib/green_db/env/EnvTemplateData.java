/*
 * Plain record of one ambient temperature reading from a watch, tagged with watch code, sn number,
 * user and a sync flag. Its natural order is by time_stamp ascending, which EnvTempConvert uses to
 * sort a list before storing it.
 */
package com.common.lib.green_db.env;

/**
 * 环境温度数据
 */

public class EnvTemplateData implements Comparable<EnvTemplateData>{

    /**
     * Reading time; the only field compareTo looks at.
     */
    private long time_stamp;//时间戳

    private int environmentTemp;//环境温度

    private String watchCode;//手表编码

    private String snNo;//手表sn号

    private String userId;//用户

    /**
     * Read and written through isSync/setSync, unlike the getIsSync/setIsSync pair on
     * EnvTemplateDataCache.
     */
    private boolean isSync; //是否已同步

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getEnvironmentTemp() {
        return environmentTemp;
    }

    public void setEnvironmentTemp(int environmentTemp) {
        this.environmentTemp = environmentTemp;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }


    /**
     * Compares the two longs directly instead of casting a difference to int, so widely separated
     * stamps still order correctly: 5000 vs 3000 gives 1. A null argument compares as equal, 0.
     */
    @Override
    public int compareTo(EnvTemplateData o) {
        if (o != null) {
            long me = this.time_stamp;
            long other = o.time_stamp;
            if (me > other) {
                return 1;
            }
            if (me == other) {
                return 0;
            }
            return -1;
        }
        return 0;
    }
}
