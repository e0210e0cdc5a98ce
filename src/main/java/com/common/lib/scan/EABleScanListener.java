package com.common.lib.scan;

import com.pelrorel.taihe_bluetooth.model.EABleDevice;

import java.util.List;

/**
 * 蓝牙扫描回调接口
 */
public interface EABleScanListener {


    void scanDevice(List<EABleDevice> devices);

    void scanError(int code, String errorMsg);

}
