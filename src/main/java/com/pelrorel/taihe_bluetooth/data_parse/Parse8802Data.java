/*
 * Decodes frames the device sends on the 8802 channel and turns each recognized message into calls
 * on an ActiveReportListener. parseContent reads a little-endian message id from bytes 3 and 4. It
 * copies the protobuf payload, which starts at byte 5 and stops one byte before the end of the
 * frame, and then branches on the id. Id 2001 maps a phone-operation enum onto a no-argument or
 * on/off callback. Ids 2002 to 2010 fill a model object from the parsed message and pass it on.
 * The parser keeps no state between calls, so frames can be parsed in any order.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.core.listener.ActiveReportListener;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleHourlyData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMtu;
import com.pelrorel.taihe_bluetooth.model.EABleMusicControl;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleQueryMusic;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleSocialResponse;
import com.pelrorel.taihe_bluetooth.model.enumeration.CheckType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSwitch;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicControl;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicQueryType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOps;
import com.google.protobuf.InvalidProtocolBufferException;

import allatec.EastapexS8800C8802;
import allatec.EastapexS8800C8802.u8802_ai_ops_data;
import allatec.EastapexS8800C8802.u8802_android_ancs_reply;
import allatec.EastapexS8800C8802.u8802_app_ops_data;
import allatec.EastapexS8800C8802.u8802_app_sport_real_time_data;
import allatec.EastapexS8800C8802.u8802_music_control;
import allatec.EastapexS8800C8802.u8802_mtu;
import allatec.EastapexS8800C8802.u8802_real_time_data;
import allatec.EastapexS8800C8802.ud8802_phone_ops;
import allatec.EastapexS8800C8802.ud8802_phone_ops.ops;

/**
 * Holds no fields, so one instance can parse any number of frames. The listener passed in must be
 * an ActiveReportListener, because every branch casts it to that type.
 */
public final class Parse8802Data implements ParseData {

    /**
     * A protobuf parse error in any branch propagates as InvalidProtocolBufferException before
     * that frame makes any callback, because each branch parses its payload first.
     */
    @Override
    public int parseContent(byte[] bytes, EABleResponse listener) throws InvalidProtocolBufferException {
        // Returns 2 without reading the frame when either argument is null; every other path
        // returns 0, including one with an id no branch handles.
        if (bytes == null || listener == null) { //当数据为空或结果监听器不存在时,不解析数据
            Log.e("8802", "数据不存在,或者结果监听器不存在");
            return 2;
        }
        int length = bytes.length;
        // The id is little-endian: bytes[3]=0xD1 and bytes[4]=0x07 give 0x07D1 = 2001. The & 0xff
        // masks stop sign extension for bytes above 0x7F.
        int id = (bytes[4] & 0xff) << 8 | bytes[3] & 0xff;
        // Logs every incoming id at error level, before any payload is parsed.
        Log.e("8802", "id:" + id);
        // The payload skips the five leading bytes and the final byte, so a 12-byte frame yields
        // indices 5 to 10, six bytes. Frames shorter than six bytes throw here or at the id read,
        // before any callback.
        byte[] dataBytes = new byte[length - 6];
        System.arraycopy(bytes, 5, dataBytes, 0, length - 6);
        // Phone-operation requests from the device: each enum constant listed below triggers
        // exactly one listener method, and any other constant triggers none.
        if (id == 2001) { //手机功能操作相关指令
            EastapexS8800C8802.ud8802_phone_ops sport_ops = EastapexS8800C8802.ud8802_phone_ops.parseFrom(dataBytes);
            EABlePhoneSeek seek = new EABlePhoneSeek();
            if (sport_ops.getEOps() != null) {
                if (sport_ops.getEOps() == ud8802_phone_ops.ops.search_phone) {
                    // Search and stop-search for the phone are separate callbacks with no
                    // arguments.
                    if (listener != null) {
                        ((ActiveReportListener) listener).searchPhone();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.stop_search_phone) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).stopSearchPhone();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.connect_the_camera) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).connectCamera();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.start_taking_pictures) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).takePhoto();
                    }
                } else if (sport_ops.getEOps() == ops.stop_taking_pictures) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).endTakePhoto();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.request_the_latest_weather) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).updateWeather();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.request_the_agps) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).updateAgps();
                    }
                } else if (sport_ops.getEOps() == ud8802_phone_ops.ops.request_the_menstrual_cycle) {
                    // The menstrual-cycle request is delivered through circadian().
                    if (listener != null) {
                        ((ActiveReportListener) listener).circadian();
                    }
                } else if (sport_ops.getEOps() == ops.big_8803data_update_finish) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).transmissionComplete();
                    }
                } else if (sport_ops.getEOps() == ops.mic_record_ready) {
                    // Microphone recording ready and stop map to recordReady and stopRecord.
                    if (listener != null) {
                        ((ActiveReportListener) listener).recordReady();
                    }
                } else if (sport_ops.getEOps() == ops.mic_record_stop) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).stopRecord();
                    }
                } else if (sport_ops.getEOps() == ops.stop_search_watch) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).stopSearchWatch();
                    }
                } else if (sport_ops.getEOps() == ops.request_bt_one_key_connect) {
                    // The one-key Bluetooth connect request is reported as startBTConnect.
                    if (listener != null) {
                        ((ActiveReportListener) listener).startBTConnect();
                    }
                } else if (sport_ops.getEOps() == ops.app_sport_pause) {
                    // Pause, continue and end of a sport started from the app each have their own
                    // callback; continue is delivered as processedAppSport.
                    if (listener != null) {
                        ((ActiveReportListener) listener).pauseAppSport();
                    }
                } else if (sport_ops.getEOps() == ops.app_sport_continue) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).processedAppSport();
                    }
                } else if (sport_ops.getEOps() == ops.app_sport_end) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).endAppSport();
                    }
                } else if (sport_ops.getEOps() == ops.incoming_call_accept) {
                    // Call accept and reject on the device become answerIncoming and
                    // hangUpIncoming.
                    if (listener != null) {
                        ((ActiveReportListener) listener).answerIncoming();
                    }
                } else if (sport_ops.getEOps() == ops.incoming_call_reject) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).hangUpIncoming();
                    }
                } else if (sport_ops.getEOps() == ops.not_disturb_close) {
                    // Do-not-disturb close and open both go to disturbStatus and differ only in
                    // the EABleSwitch value, with close giving off.
                    if (listener != null) {
                        ((ActiveReportListener) listener).disturbStatus(EABleSwitch.off);
                    }
                } else if (sport_ops.getEOps() == ops.not_disturb_open) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).disturbStatus(EABleSwitch.on);
                    }
                } else if (sport_ops.getEOps() == ops.gestures_open) {
                    // Gesture open and close are reported through brightScreenStatus, with open as
                    // on and close as off.
                    if (listener != null) {
                        ((ActiveReportListener) listener).brightScreenStatus(EABleSwitch.on);
                    }
                } else if (sport_ops.getEOps() == ops.gestures_close) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).brightScreenStatus(EABleSwitch.off);
                    }
                } else if (sport_ops.getEOps() == ops.bt_on) {
                    // Three Bluetooth states share BtStatus: on, off, and on_connect for
                    // bt_on_and_connect.
                    if (listener != null) {
                        ((ActiveReportListener) listener).BtStatus(EABleBTStatus.on);
                    }
                } else if (sport_ops.getEOps() == ops.bt_off) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).BtStatus(EABleBTStatus.off);
                    }
                } else if (sport_ops.getEOps() == ops.bt_on_and_connect) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).BtStatus(EABleBTStatus.on_connect);
                    }
                } else if (sport_ops.getEOps() == ops.dev_ota_fail) {
                    // A failed OTA and a completed user-data clear each have their own callback
                    // with no arguments.
                    if (listener != null) {
                        ((ActiveReportListener) listener).otaFail();
                    }
                } else if (sport_ops.getEOps() == ops.clear_userdata_succ) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).clearUserData();
                    }
                } else if (sport_ops.getEOps() == ops.request_gps_location) {
                    if (listener != null) {
                        ((ActiveReportListener) listener).requestLocation();
                    }
                }else if(sport_ops.getEOps() == ops.start_ai_txt){
                    // Start and stop of AI text map to startVoiceTxt and stopVoiceTxt.
                    if(listener != null){
                        ((ActiveReportListener) listener).startVoiceTxt();
                    }
                }else if(sport_ops.getEOps() == ops.stop_ai_txt){
                    if(listener != null){
                        ((ActiveReportListener) listener).stopVoiceTxt();
                    }
                }
            }
        } else if (id == 2002) { //查询音乐
            EastapexS8800C8802.u8802_music_request request = EastapexS8800C8802.u8802_music_request.parseFrom(dataBytes);
            EABleQueryMusic result = new EABleQueryMusic();
            // Values 0, 1 and 2 pick specific music apps, and any other value falls to spotify;
            // for example, 7 gives spotify. One of the four types is therefore set before
            // queryMusic is called.
            if (request.getEAppValue() == 0) {
                result.setE_app(MusicQueryType.default_type);
            } else if (request.getEAppValue() == 1) {
                result.setE_app(MusicQueryType.apple_music);
            } else if (request.getEAppValue() == 2) {
                result.setE_app(MusicQueryType.deeze);
            } else {
                result.setE_app(MusicQueryType.spotify);
            }
            if (listener != null) {
                ((ActiveReportListener) listener).queryMusic(result);
            }
        } else if (id == 2004) { //音乐响应控制播放工具
            Log.e("8802", "音乐控制");
            u8802_music_control message = u8802_music_control.parseFrom(dataBytes);
            EABleMusicControl control = new EABleMusicControl();
            // Values 0 to 4 map to explicit actions, and anything else, such as 5 or 9, becomes
            // volume_reduction.
            if (message.getEOpsValue() == 0) {
                control.setE_ops(MusicControl.play_start);
            } else if (message.getEOpsValue() == 1) {
                control.setE_ops(MusicControl.play_stop);
            } else if (message.getEOpsValue() == 2) {
                control.setE_ops(MusicControl.previous_song);
            } else if (message.getEOpsValue() == 3) {
                control.setE_ops(MusicControl.next_song);
            } else if (message.getEOpsValue() == 4) {
                control.setE_ops(MusicControl.volume_up);
            } else {
                control.setE_ops(MusicControl.volume_reduction);
            }
            // Elapsed time and volume are copied whatever the action is.
            control.setElapsedtime(message.getElapsedtime());
            control.setVolume(message.getVolume());
            if (listener != null) {
                ((ActiveReportListener) listener).musicControl(control);
            }
        } else if (id == 2005) { //社交消息回复
            // Copies the reply's content, id, num and name unchanged into the response model.
            u8802_android_ancs_reply reply = u8802_android_ancs_reply.parseFrom(dataBytes);
            EABleSocialResponse response = new EABleSocialResponse();
            response.setContent(reply.getContent());
            response.setId(reply.getId());
            response.setNum(reply.getNum());
            response.setName(reply.getName());
            if (listener != null) {
                ((ActiveReportListener) listener).socialResponse(response);
            }
        } else if (id == 2006) { //Mtu值上报
            // The MTU value reported by the device is passed on unchanged.
            u8802_mtu mtu = u8802_mtu.parseFrom(dataBytes);
            EABleMtu eaBleMtu = new EABleMtu();
            eaBleMtu.setMtu_value(mtu.getMtuValue());
            if (listener != null) {
                ((ActiveReportListener) listener).responseMtu(eaBleMtu);
            }
        } else if (id == 2007) { //实时数据上报(心率,步数,电量等)
            // Real-time snapshot: eight fields are copied one to one, with hr stored as heartRate
            // and batLev as bat_lev.
            u8802_real_time_data real_time_data = u8802_real_time_data.parseFrom(dataBytes);
            EABleHourlyData data = new EABleHourlyData();
            data.setDuration(real_time_data.getDuration());
            data.setDistance(real_time_data.getDistance());
            data.setBlood_oxygen(real_time_data.getBloodOxygen());
            data.setCalorie(real_time_data.getCalorie());
            data.setHeartRate(real_time_data.getHr());
            data.setPressure(real_time_data.getPressure());
            data.setSteps(real_time_data.getSteps());
            data.setBat_lev(real_time_data.getBatLev());
            if (listener != null) {
                ((ActiveReportListener) listener).timelyData(data);
            }
        } else if (id == 2008) { // 单片机返回app端运动心跳,步数等数据
            // Live data for a sport started from the app: ten fields are copied one to one into
            // EABleMotionData.
            u8802_app_sport_real_time_data report = u8802_app_sport_real_time_data.parseFrom(dataBytes);
            EABleMotionData motion = new EABleMotionData();
            motion.setCalorie(report.getCalorie());
            motion.setHr(report.getHr());
            motion.setSteps(report.getSteps());
            motion.setTimestamp(report.getTimestamp());
            motion.setAltitude(report.getAltitude());
            motion.setCount(report.getCount());
            motion.setPace(report.getPace());
            motion.setStride_frequency(report.getStrideFrequency());
            motion.setDistance(report.getDistance());
            motion.setSpeed(report.getSpeed());
            if (listener != null) {
                ((ActiveReportListener) listener).appSportData(motion);
            }

        } else if (id == 2009) { //监测数据上报
            u8802_app_ops_data data = u8802_app_ops_data.parseFrom(dataBytes);
            EABleReportMonitorData reportMonitorData = new EABleReportMonitorData();
            // Check types 0 to 4 are mapped. Any other value leaves checkType unset, while status
            // and value are still copied and reported.
            if (data.getEAppOpsType() != null) {
                if (data.getEAppOpsTypeValue() == 0) {
                    reportMonitorData.setCheckType(CheckType.default_type);
                } else if (data.getEAppOpsTypeValue() == 1) {
                    reportMonitorData.setCheckType(CheckType.hr);
                } else if (data.getEAppOpsTypeValue() == 2) {
                    reportMonitorData.setCheckType(CheckType.stress);
                } else if (data.getEAppOpsTypeValue() == 3) {
                    reportMonitorData.setCheckType(CheckType.blood_oxygen);
                } else if (data.getEAppOpsTypeValue() == 4) {
                    reportMonitorData.setCheckType(CheckType.breathe);
                }
            }
            reportMonitorData.setMonitorStatus(data.getStatus());
            reportMonitorData.setMonitorData(data.getValue());
            if (listener != null) {
                ((ActiveReportListener) listener).monitorData(reportMonitorData);
            }
        }else if(id == 2010){ //AI语音指令
            // One message can produce two callbacks, aiType first and then voiceAction. Each
            // receives the raw enum number, not a mapped type.
            u8802_ai_ops_data aiOpsData = u8802_ai_ops_data.parseFrom(dataBytes);
            if(aiOpsData.getEAiOps() != null){
                if(listener != null){
                    ((ActiveReportListener)listener).aiType(aiOpsData.getEAiOpsValue());
                }
            }
            if(aiOpsData.getEAiFunc() != null){
                if(listener != null){
                    ((ActiveReportListener)listener).voiceAction(aiOpsData.getEAiFuncValue());
                }
            }
        }
        return 0;
    }

    private PhoneOps getPhoneOps(int command) {
        if (command == 0) {
            return PhoneOps.search_phone;
        } else if (command == 1) {
            return PhoneOps.stop_search_phone;
        } else if (command == 2) {
            return PhoneOps.connect_the_camera;
        } else if (command == 3) {
            return PhoneOps.start_taking_pictures;
        } else if (command == 4) {
            return PhoneOps.stop_taking_pictures;
        } else if (command == 5) {
            return PhoneOps.request_the_latest_weather;
        } else if (command == 6) {
            return PhoneOps.request_the_agps;
        } else if (command == 7) {
            return PhoneOps.request_the_menstrual_cycle;
        } else if (command == 8) {
            return PhoneOps.big_8803data_update_finish;
        }
        return null;
    }
}
