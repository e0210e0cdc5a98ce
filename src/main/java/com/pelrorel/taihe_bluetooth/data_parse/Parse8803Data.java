/*
 * Turns one binary frame from the watch into typed history records: it reads a two-byte record id
 * from the frame header, slices out the protobuf payload, parses it with the message class that
 * matches that id, and copies each repeated entry into a model object. The resulting list, or a
 * single voice object for 3016, goes to one callback method together with the batch's raw flag
 * number. The parser keeps no state between calls apart from its log tag. getHeartList is a helper
 * used only by the plain heart-rate case.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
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
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;
import com.pelrorel.taihe_bluetooth.model.enumeration.MultyType;
import com.pelrorel.taihe_bluetooth.model.enumeration.SleepMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.StressType;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import allatec.EastapexS8800C8803;

/**
 * Parses one framed history batch on channel 8803 and hands it to the EABleSportDataCallback the
 * connection was made with. Each batch carries its position in the transfer (0 begin, 1 proceed,
 * 2 end, 3 begin_end), which is passed on as the second argument so the callback can acknowledge
 * it with the same flag. Times on the wire are Unix seconds. Returns 2 when there is no data, 1 for
 * an id it does not know, otherwise 0.
 */
public final class Parse8803Data implements ParseData {

    /**
     * Resolves to the simple class name, Parse8803Data, and labels every log line from this
     * parser.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Works in three steps: check the inputs, decode the header id and the payload slice, then
     * dispatch on the id. Protobuf parse errors are not caught here, so an
     * InvalidProtocolBufferException escapes before any callback runs and the caller gets an
     * exception instead of a return code.
     */
    @Override
    public int parseContent(byte[] bytes, EABleResponse response) throws InvalidProtocolBufferException {
        // A null response also fails the instanceof test, so a missing listener and a listener of
        // another type both end here with nothing parsed.
        if (bytes == null || !(response instanceof EABleSportDataCallback)) {
            Log.e(TAG, "数据不存在,或者结果监听器不存在");
            return 2;
        }
        EABleSportDataCallback callback = (EABleSportDataCallback) response;
        // The id is little-endian in bytes 3 and 4: bytes[3]=0xB9 and bytes[4]=0x0B give 0x0BB9 =
        // 3001, the daily sport case. Masking each byte with 0xff stops sign extension for bytes
        // at or above 0x80. A frame shorter than six bytes throws here or on the next line, before
        // any callback.
        int id = (bytes[4] & 0xff) << 8 | bytes[3] & 0xff;
        // The payload starts at index 5 and stops one byte before the end, so the frame's last
        // byte is never parsed: a 20-byte frame yields 14 payload bytes, indices 5 through 18.
        byte[] dataBytes = new byte[bytes.length - 6];
        System.arraycopy(bytes, 5, dataBytes, 0, bytes.length - 6);
        Log.e(TAG, "8803 id:" + id);
        switch (id) {
            case 3001: { //日常数据
                // Each case follows one pattern: parseFrom on the sliced payload, one model object
                // per repeated index entry in wire order, then a single callback call. An empty
                // repeated list still produces a callback, with an empty list.
                EastapexS8800C8803.u8803_sport_data data = EastapexS8800C8803.u8803_sport_data.parseFrom(dataBytes);
                List<EABleSportData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_sport_data.index index : data.getSIndexList()) {
                    EABleSportData sportData = new EABleSportData();
                    // Masking with 0xFFFFFFFFL keeps the low 32 bits as a non-negative long, so a
                    // stamp read back as the int -1 becomes 4294967295 instead of a negative time.
                    // Every timestamp below is widened the same way.
                    sportData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    sportData.setSteps(index.getSteps());
                    sportData.setCalorie(index.getCalorie());
                    sportData.setDistance(index.getDistance());
                    sportData.setDuration(index.getDuration());
                    sportData.setAverage_heart_rate(index.getAverageHeartRate());
                    list.add(sportData);
                }
                // getECommonFlagValue returns the enum's raw number rather than the enum constant,
                // so a flag value that the generated enum does not define still reaches the
                // callback unchanged.
                callback.getSportData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3002: { //睡眠
                EastapexS8800C8803.u8803_sleep_data data = EastapexS8800C8803.u8803_sleep_data.parseFrom(dataBytes);
                List<EABleSleepData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_sleep_data.index index : data.getSIndexList()) {
                    EABleSleepData sleepData = new EABleSleepData();
                    sleepData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    // getEnum's result is null-checked before use; an unmatched sleep node value
                    // is stored as SleepMode.unknown, so the model never holds null here.
                    SleepMode mode = Parse8801Data.getEnum(SleepMode.class, index.getESleepNodeValue());
                    sleepData.setE_sleep_node(mode != null ? mode : SleepMode.unknown);
                    list.add(sleepData);
                }
                callback.getSleepData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3003: { //心率
                EastapexS8800C8803.u8803_heart_data data = EastapexS8800C8803.u8803_heart_data.parseFrom(dataBytes);
                // The list for this id is built in getHeartList. Ids 3010 and 3013 decode the same
                // u8803_heart_data message inline, but into different model classes and callbacks.
                callback.getHeartData(getHeartList(data), data.getECommonFlagValue());
                return 0;
            }
            case 3004: { //GPS
                EastapexS8800C8803.u8803_gps_data data = EastapexS8800C8803.u8803_gps_data.parseFrom(dataBytes);
                List<EABleGpsData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_gps_data.index index : data.getSIndexList()) {
                    EABleGpsData gpsData = new EABleGpsData();
                    gpsData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    // Coordinates are copied without any scaling or conversion, so their units are
                    // whatever the message carries.
                    gpsData.setLatitude(index.getLatitude());
                    gpsData.setLongitude(index.getLongitude());
                    list.add(gpsData);
                }
                callback.getGpsData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3005: { //多运动
                EastapexS8800C8803.u8803_multi_data data = EastapexS8800C8803.u8803_multi_data.parseFrom(dataBytes);
                List<EABleMultiData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_multi_data.index index : data.getSIndexList()) {
                    EABleMultiData multiData = new EABleMultiData();
                    MultyType type = Parse8801Data.getEnum(MultyType.class, index.getSportType());
                    // The sport screens read getE_type().getValue(), so a sport this app does not
                    // know is kept as free training rather than dropped.
                    multiData.setE_type(type != null ? type : MultyType.other_free);
                    // Begin and end stamps are widened independently. The duration below is copied
                    // from the message, not derived from the two stamps.
                    multiData.setBegin_time_stamp(index.getBeginTimeStamp() & 0xFFFFFFFFL);
                    multiData.setEnd_time_stamp(index.getEndTimeStamp() & 0xFFFFFFFFL);
                    multiData.setDuration(index.getDuration());
                    multiData.setSteps(index.getSteps());
                    multiData.setCalorie(index.getCalorie());
                    multiData.setDistance(index.getDistance());
                    multiData.setAverage_heart_rate(index.getAverageHeartRate());
                    multiData.setAverage_heart_rate_max(index.getAverageHeartRateMax());
                    multiData.setAverage_heart_rate_min(index.getAverageHeartRateMin());
                    multiData.setAverage_pace(index.getAveragePace());
                    multiData.setAverage_speed(index.getAverageSpeed());
                    multiData.setAverage_step_freq(index.getAverageStepFreq());
                    multiData.setAverage_stride(index.getAverageStride());
                    multiData.setAverage_altitude(index.getAverageAltitude());
                    multiData.setAverage_temperature(index.getAverageTemperature());
                    multiData.setSupport_gps(index.getSupportGps());
                    multiData.setTraining_effect_normal(index.getTrainingEffectNormal());
                    multiData.setTraining_effect_warmUp(index.getTrainingEffectWarmUp());
                    multiData.setTraining_effect_fatconsumption(index.getTrainingEffectFatconsumption());
                    multiData.setTraining_effect_aerobic(index.getTrainingEffectAerobic());
                    multiData.setTraining_effect_anaerobic(index.getTrainingEffectAnaerobic());
                    multiData.setTraining_effect_limit(index.getTrainingEffectLimit());
                    list.add(multiData);
                }
                callback.getMultiData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3006: { //血氧
                EastapexS8800C8803.u8803_blood_oxygen_data data = EastapexS8800C8803.u8803_blood_oxygen_data.parseFrom(dataBytes);
                List<EABleBloodOxygen> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_blood_oxygen_data.index index : data.getSIndexList()) {
                    EABleBloodOxygen oxygen = new EABleBloodOxygen();
                    oxygen.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    oxygen.setBlood_oxygen_value(index.getBloodOxygenValue());
                    list.add(oxygen);
                }
                callback.getOxygenData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3007: { //压力
                EastapexS8800C8803.u8803_stress_data data = EastapexS8800C8803.u8803_stress_data.parseFrom(dataBytes);
                List<EABleStressData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_stress_data.index index : data.getSIndexList()) {
                    EABleStressData stressData = new EABleStressData();
                    stressData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    stressData.setStess_value(index.getStressValue());
                    // Stress type falls back to StressType.stress_unkown when no constant matches,
                    // in the same way as the null handling in the sleep and multi-sport cases.
                    StressType type = Parse8801Data.getEnum(StressType.class, index.getStressType());
                    stressData.setE_type(type != null ? type : StressType.stress_unkown);
                    list.add(stressData);
                }
                callback.getPressureData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3008: { //步频
                EastapexS8800C8803.u8803_step_freq_data data = EastapexS8800C8803.u8803_step_freq_data.parseFrom(dataBytes);
                List<EABleStepData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_step_freq_data.index index : data.getSIndexList()) {
                    EABleStepData stepData = new EABleStepData();
                    stepData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    stepData.setStep_freq_value(index.getStepFreqValue());
                    list.add(stepData);
                }
                callback.getStepFreqData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3009: { //配速
                EastapexS8800C8803.u8803_step_pace_data data = EastapexS8800C8803.u8803_step_pace_data.parseFrom(dataBytes);
                List<EABleStepPaceData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_step_pace_data.index index : data.getSIndexList()) {
                    EABleStepPaceData paceData = new EABleStepPaceData();
                    paceData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    paceData.setStep_pace_value(index.getStepPaceValue());
                    // The pace value is not converted between units here. The is_mile flag travels
                    // with it, so the unit stays attached to each entry.
                    paceData.setIs_mile(index.getIsMile());
                    list.add(paceData);
                }
                callback.getPaceData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3010: { //静息心率
                // Resting heart rate reuses the u8803_heart_data layout. Only the stamp and
                // hr_value are kept, stored in EABleRestingRateData and sent through
                // getRestingData instead of getHeartData.
                EastapexS8800C8803.u8803_heart_data data = EastapexS8800C8803.u8803_heart_data.parseFrom(dataBytes);
                List<EABleRestingRateData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_heart_data.index index : data.getSIndexList()) {
                    EABleRestingRateData restingData = new EABleRestingRateData();
                    restingData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    restingData.setHr_value(index.getHrValue());
                    list.add(restingData);
                }
                callback.getRestingData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3011: { //习惯记录
                EastapexS8800C8803.u8803_habit_record data = EastapexS8800C8803.u8803_habit_record.parseFrom(dataBytes);
                List<EABleHabitRecord> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_habit_record.index index : data.getSIndexList()) {
                    EABleHabitRecord record = new EABleHabitRecord();
                    record.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    record.setId(index.getId());
                    // Unlike the sleep, multi-sport and stress cases, no fallback is applied here,
                    // so the stored state is whatever getEnum returns for an unmatched value, null
                    // included.
                    record.setState(Parse8801Data.getEnum(HabitState.class, index.getState()));
                    list.add(record);
                }
                callback.getHabitData(list, data.getECommonFlagValue());
                return 0;
            }
            case 3012: { //睡眠得分
                EastapexS8800C8803.u8803_sleep_score data = EastapexS8800C8803.u8803_sleep_score.parseFrom(dataBytes);
                List<EABleSleepScore> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_sleep_score.index index : data.getSIndexList()) {
                    EABleSleepScore score = new EABleSleepScore();
                    // Sleep scores carry a start stamp and an end stamp instead of a single
                    // time_stamp; both are widened to unsigned longs.
                    score.setStartTime(index.getStartTime() & 0xFFFFFFFFL);
                    score.setEndTime(index.getEndTime() & 0xFFFFFFFFL);
                    score.setSleepScore(index.getSleepScore());
                    list.add(score);
                }
                callback.getSleepScore(list, data.getECommonFlagValue());
                return 0;
            }
            case 3013: { //运动心率
                // Same message as 3003 and 3010, mapped to EABleMotionHeart, whose setters use
                // different names (setStampTime, setHeartRate) for the same two fields.
                EastapexS8800C8803.u8803_heart_data data = EastapexS8800C8803.u8803_heart_data.parseFrom(dataBytes);
                List<EABleMotionHeart> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_heart_data.index index : data.getSIndexList()) {
                    EABleMotionHeart motionHeart = new EABleMotionHeart();
                    motionHeart.setStampTime(index.getTimeStamp() & 0xFFFFFFFFL);
                    motionHeart.setHeartRate(index.getHrValue());
                    list.add(motionHeart);
                }
                callback.getMotionHeart(list, data.getECommonFlagValue());
                return 0;
            }
            case 3014: { //体温
                EastapexS8800C8803.u8803_temperature data = EastapexS8800C8803.u8803_temperature.parseFrom(dataBytes);
                List<EABleTemperature> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_temperature.index index : data.getSIndexList()) {
                    EABleTemperature temperature = new EABleTemperature();
                    temperature.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    temperature.setBodyTemperature(index.getBodyTemperature());
                    // Body and environment temperature are copied as the message holds them. Id
                    // 3015 carries environment temperature alone, in its own message type.
                    temperature.setEnvironmentTemperature(index.getEnvironmentTemperature());
                    list.add(temperature);
                }
                callback.getTemperature(list, data.getECommonFlagValue());
                return 0;
            }
            case 3015: { //环境温度
                EastapexS8800C8803.u8803_env_template data = EastapexS8800C8803.u8803_env_template.parseFrom(dataBytes);
                List<EABleEnvirTemplate> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_env_template.index index : data.getSIndexList()) {
                    EABleEnvirTemplate template = new EABleEnvirTemplate();
                    template.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
                    template.setEnvironmentTemp(index.getEnvironmentTemp());
                    list.add(template);
                }
                callback.getEnvTemplate(list, data.getECommonFlagValue());
                return 0;
            }
            case 3016: { //AI语音
                EastapexS8800C8803.u8803_ai_voice data = EastapexS8800C8803.u8803_ai_voice.parseFrom(dataBytes);
                EABleAiVoice aiVoice = new EABleAiVoice();
                // toByteArray copies the protobuf ByteString into a new array, so the model owns
                // its bytes. voiceLen is read from its own field rather than from the array
                // length, and it is not checked against that length.
                aiVoice.voiceByte = data.getVoice().toByteArray();
                aiVoice.voiceLen = data.getVoiceLen();
                // Unlike the other ids, this callback receives a single object rather than a list.
                callback.getVoiceInfo(aiVoice, data.getECommonFlagValue());
                return 0;
            }
            case 3996: { //原始GPS
                EastapexS8800C8803.u8803_original_gps data = EastapexS8800C8803.u8803_original_gps.parseFrom(dataBytes);
                List<EABleOriginalGpsData> list = new ArrayList<>();
                for (EastapexS8800C8803.u8803_original_gps.index index : data.getSIndexList()) {
                    EABleOriginalGpsData gpsData = new EABleOriginalGpsData();
                    // This model is filled through its public fields instead of setters, and each
                    // fix also carries satellite_sig.
                    gpsData.time_stamp = index.getTimeStamp() & 0xFFFFFFFFL;
                    gpsData.latitude = index.getLatitude();
                    gpsData.longitude = index.getLongitude();
                    gpsData.satellite_sig = index.getSatelliteSig();
                    list.add(gpsData);
                }
                callback.getOriginalGps(list, data.getECommonFlagValue());
                return 0;
            }
            default:
                // Unknown ids are logged and return without touching the callback.
                Log.e(TAG, "未处理的8803数据:" + id);
                return 1;
        }
    }

    /**
     * Builds one EABleHeartData per entry in wire order and widens each stamp to an unsigned long.
     * When the message has no entries it returns an empty list, never null.
     */
    private List<EABleHeartData> getHeartList(EastapexS8800C8803.u8803_heart_data data) {
        List<EABleHeartData> list = new ArrayList<>();
        for (EastapexS8800C8803.u8803_heart_data.index index : data.getSIndexList()) {
            EABleHeartData heartData = new EABleHeartData();
            heartData.setTime_stamp(index.getTimeStamp() & 0xFFFFFFFFL);
            heartData.setHr_value(index.getHrValue());
            list.add(heartData);
        }
        return list;
    }
}
