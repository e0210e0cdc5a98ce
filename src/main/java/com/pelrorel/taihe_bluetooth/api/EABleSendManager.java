package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.data_package.EABleBaseModel;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;

/**
 * @ describe 第三方操作权限的提供
 */
public interface EABleSendManager {
    /**
     * 批量修改数据
     */
    void changeInfo(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse);

    /**
     * 上报配置
     */
    void responseReportingInfo(EABleBaseModel eaBleBaseModel);

    /**
     * 大数据响应
     */
    void responseBigDataInfo(EABleBaseModel eaBleBaseModel);

    /**
     * 数据读取
     */
    void getInfoByInfoType(EADataInfoType type, EABleResponse eaBleResponse);

    /**
     * ota 升级
     */
    void sendOtaInfo(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse);

    /**
     * ota 数据包传送
     */
    void sendOtaData(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse);

    /**
     * 设置ota发送状态
     */
    void setCurrentOtaState(boolean state);

    /**
     * 查看当前ota发送状态
     */
    boolean getCurrentOtaState();
}
