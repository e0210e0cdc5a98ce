/*
 * Receives what the watch reports on the 8802 channel, with one method per message kind. Many
 * methods take no arguments and act as bare event signals, such as answering or hanging up a call,
 * taking a photo, finding the phone, or requesting location, weather or AGPS updates. Others pass
 * a parsed model: Bluetooth status, monitor data, social replies, sport status, motion data, MTU,
 * hourly data, or music query and control. Screen and do-not-disturb pass a switch state, while
 * aiType, voiceAction and setDisconnect pass a plain int or boolean. Send success and failure come
 * through the inherited EABleResponse methods.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleHourlyData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMtu;
import com.pelrorel.taihe_bluetooth.model.EABleMusicControl;
import com.pelrorel.taihe_bluetooth.model.EABleQueryMusic;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleSocialResponse;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSwitch;

/**
 * 手机——>手表   8802  read 数据回调
 */
public interface Channel8802Callback extends EABleResponse {
    /**
     * 蓝牙状态
     */
    void BtStatus(EABleBTStatus eaBleBTStatus);

    /**
     * AI类型切换
     */
    void aiType(int aiType);

    /**
     * 清除用户数据
     */
    void clearUserData();

    /**
     * 生理节律
     */
    void circadian();

    /**
     * 相机连接
     */
    void connectCamera();

    /**
     * 监测数据上报
     */
    void monitorData(EABleReportMonitorData eaBleReportMonitorData);

    /**
     * Takes no arguments, unlike the inherited mutualFail, which carries a code and a message.
     */
    void otaFail();

    /**
     * 接听来电
     */
    void answerIncoming();

    /**
     * 挂断来电
     */
    void hangUpIncoming();

    /**
     * 停止录音
     */
    void stopRecord();

    /**
     * 录音准备就绪
     */
    void recordReady();

    /**
     * 传输完毕
     */
    void transmissionComplete();

    /**
     * 开始连接蓝牙
     */
    void startBTConnect();

    /**
     * 设置断开连接
     */
    void setDisconnect(boolean isPair);

    /**
     * 查找手机
     */
    void searchPhone();

    /**
     * 取消查找手机
     */
    void stopSearchPhone();

    /**
     * 停止查找手表
     */
    void stopSearchWatch();

    /**
     * 拍照
     */
    void takePhoto();

    /**
     * 结束拍照
     */
    void endTakePhoto();

    /**
     * 语音操作
     */
    void voiceAction(int action);

    /**
     * 手表地理位置请求
     */
    void requestLocation();

    /**
     * 更新天气
     */
    void updateWeather();

    /**
     * 更新星历
     */
    void updateAgps();

    /**
     * 开始语音转文字
     */
    void startVoiceTxt();

    /**
     * 停止语音转文字
     */
    void stopVoiceTxt();

    /**
     * 社交消息回复
     */
    void socialResponse(EABleSocialResponse eaBleSocialResponse);

    /**
     * 运动状态
     */
    void motionState(EABleSportStatus eaBleSportStatus);

    /**
     * App运动数据
     */
    void appMotionData(EABleMotionData eaBleMotionData);

    /**
     * MTU响应
     */
    void responseMtu(EABleMtu eaBleMtu);

    /**
     * 小时数据
     */
    void hourlyData(EABleHourlyData eaBleHourlyData);

    /**
     * 查询音乐
     */
    void queryMusic(EABleQueryMusic eaBleQueryMusic);

    /**
     * 音乐控制
     */
    void musicControl(EABleMusicControl eaBleMusicControl);

    /**
     * 亮屏状态回调
     */
    void brightScreenStatus(EABleSwitch eaBleSwitch);

    /**
     * 勿扰模式回调
     */
    void disturbStatus(EABleSwitch eaBleSwitch);
}
