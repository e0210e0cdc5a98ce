/*
 * Tells the caller whether an 8801 read returned data, along with a count.
 */
package com.pelrorel.taihe_bluetooth.api;

/**
 * 手机——>手表   8801  read 数据回调
 */
public interface Channel8801Callback extends EABleResponse {
    void responseData(Boolean haveData, int counts);
}
