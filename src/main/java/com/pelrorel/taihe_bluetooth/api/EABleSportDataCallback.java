/*
 * Receives each kind of activity and health record batch read from the watch, with one method per
 * kind. The kinds are sport detail, heart rate, blood oxygen, sleep, stress, cadence, pace, GPS,
 * combined data, resting and motion heart rate, habits, environment, sleep scores and temperature.
 * Each list method passes the parsed records with an int tag. getVoiceInfo alone passes a single
 * EABleAiVoice object instead of a list. Failures and send confirmations arrive through the
 * inherited EABleResponse methods.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleAiVoice;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleEnvirTemplate;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleHabitRecord;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionHeart;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.EABleOriginalGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleRestingRateData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.model.EABleTemperature;

import java.util.List;

/**
 * 运动数据读取的回调
 */

public interface EABleSportDataCallback extends EABleResponse {
    /**
     * 详细运动详数据
     */
    void getSportData(List<EABleSportData> eaBleSportDataList, int sportType);


    /**
     * 心率
     */
    void getHeartData(List<EABleHeartData> eaBleHeartDataList, int sportType);

    /**
     * 血氧
     */
    void getOxygenData(List<EABleBloodOxygen> eaBlekOxygenList, int sportType);

    /**
     * 睡眠详数据
     */
    void getSleepData(List<EABleSleepData> eaBleSleepDataList, int sportType);

    /**
     * 压力detail数据
     */
    void getPressureData(List<EABleStressData> eaBleStressDataList, int sportType);

    /**
     * 步频
     */

    void getStepFreqData(List<EABleStepData> eaBleStepDataList, int sportType);

    /**
     * 配速
     */
    void getPaceData(List<EABleStepPaceData> eaBleStepPaceDataList, int sportType);

    /**
     * 原始GPS
     */
    void getOriginalGps(List<EABleOriginalGpsData> eaBleOriginalGpsDataList, int sportType);

    /**
     * Uses EABleGpsData, a different model from the EABleOriginalGpsData list delivered by
     * getOriginalGps.
     */
    void getGpsData(List<EABleGpsData> eaBleGpsDataList, int sportType);

    /**
     * 多种组合数据
     */
    void getMultiData(List<EABleMultiData> eaBleMultiDataList, int sportType);

    /**
     * 本地Ai 的数据
     */
    void getVoiceInfo(EABleAiVoice eaBleAiVoice, int sportType);

    /**
     * 静息心率
     */
    void getRestingData(List<EABleRestingRateData> eaBleRestingRateData, int sportType);

    /**
     * 运动心率
     */
    void getMotionHeart(List<EABleMotionHeart> eaBleMotionHeart, int sportType);

    /**
     * 习惯获取
     */
    void getHabitData(List<EABleHabitRecord> eaBleHabitRecord, int sportType);

    /**
     * 环境数据
     */
    void getEnvTemplate(List<EABleEnvirTemplate> eaBleEnvirTemplate, int sportType);

    /**
     * 睡眠评分
     */
    void getSleepScore(List<EABleSleepScore> eaBleSleepScoreList, int sportType);

    /**
     * The int is named type here rather than sportType, but it sits in the same position as in the
     * other methods.
     */
    void getTemperature(List<EABleTemperature> eaBleTemperatureList, int type);
}
