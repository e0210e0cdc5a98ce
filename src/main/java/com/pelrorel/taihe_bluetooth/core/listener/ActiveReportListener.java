package com.pelrorel.taihe_bluetooth.core.listener;

import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleHourlyData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMtu;
import com.pelrorel.taihe_bluetooth.model.EABleMusicControl;
import com.pelrorel.taihe_bluetooth.model.EABleQueryMusic;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleSocialResponse;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSwitch;

/**
 * 手表主动上报的数据回调
 */
public interface ActiveReportListener extends EABleResponse {
    /**
     * 请求位置信息
     */
    void requestLocation();

    /**
     * 数据传输完成
     */
    void transmissionComplete();

    /**
     * 清除用户数据
     */
    void clearUserData();

    /***
     * 请求发送天气信息
     */
    void updateWeather();
    /**
     * 生理周期
     */
    void circadian();
    /**
     * 更新AGPS
     */
    void updateAgps();
    /**
     * OTA 升级失败
     */
    void otaFail();

    /**
     * 找手机开始
     */
    void searchPhone();
    /**
     * 找手机停止
     */
    void stopSearchPhone();

    /**
     * 亮屏状态
     * @param screen
     */
    void brightScreenStatus(EABleSwitch screen);
    /**
     * 勿扰模式状态
     * @param disturb
     */
    void disturbStatus(EABleSwitch disturb);
    /**
     * App 运动数据
     * @param appDataReport
     */
    void appSportData(EABleMotionData appDataReport);
    /**
     * 运动录音-开始录音
     */
    void recordReady();
    /**
     * 运动录音-停止录音
     */
    void stopRecord();
    /**
     * 暂停当前运动
     */
    void pauseAppSport();
    /**
     * 结束当前运动
     */
    void endAppSport();
    /**
     * 被动处理主动运动完成
     */
    void processedAppSport();
    /**
     * 开始语音转文字
     */
    void startVoiceTxt();
    /**
     * 停止语音转文字
     */
    void stopVoiceTxt();
    /**
     * AI 类型
     * @param aiType
     */
    void aiType(int aiType);
    /**
     * 实时音乐控制
     * @param musicControl
     */
    void musicControl(EABleMusicControl musicControl);
    /**
     * 开始蓝牙连接
     */
    void startBTConnect();
    /**
     * 接听
     */
    void answerIncoming();
    /**
     * 挂断
     */
    void hangUpIncoming();
    /**
     * 请求连接摄像头
     */
    void connectCamera();
    /**
     * 拍照
     */
    void takePhoto();
    /**
     * 停止拍照
     */
    void endTakePhoto();
    /**
     * 实时音乐查询
     * @param queryMusicBean
     */
    void queryMusic(EABleQueryMusic queryMusicBean);
    /**
     * 对表请求最大 Mtu
     * @param responseMtu
     */
    void responseMtu(EABleMtu responseMtu);
    /***
     * 停止搜索手表
     */
    void stopSearchWatch();
    /***
     * 返回整点数据
     * @param timelyData
     */
    void timelyData(EABleHourlyData timelyData);
    /***
     * 返回手表实时数据
     * @param monitorData
     */
    void monitorData(EABleReportMonitorData monitorData);
    /**
     * 社交数据 回复
     * @param socialResponse
     */
    void socialResponse(EABleSocialResponse socialResponse);
    /**
     * 语音控制
     * @param voiceAction
     */
    void voiceAction(int voiceAction);
    /**
     * 返回蓝牙状态
     * @param btStatus
     */
    void BtStatus(EABleBTStatus btStatus);

}
