package com.common.lib.green_db.ori_gps;

/**
 * One GPS fix; time_stamp here holds milliseconds once filled by SaveOriGpsData.
 */
public class OriginalData {

    public long time_stamp;//时间戳
    public String deviceCode;//手表唯一标识
    public String userId;//用户Id
    public String snNo;
    //纬度
    public double latitude;
    //经度
    public double longitude;
    //卫星信号强度
    public int satellite_sig;

}
