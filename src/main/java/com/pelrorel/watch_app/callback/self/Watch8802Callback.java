/*
 * Handles requests and reports from a bound watch arriving on the Bluetooth channel, and turns
 * each one into phone-side work or a reply. Most handlers first check BackCommon.isBindSuccess.
 * They then do one of four things: answer through EABleManager, post a queued message to the
 * ServiceHandler, call the FrontUIHandler directly so a page can react, or pass camera commands
 * through a WatchCommandExecuteQueue. The stored account, found by the cached "back_user_id",
 * supplies units, feature flags, screen data and period settings. The AI voice and dial state
 * lives in aiComplete, isCancel, aiThread and sendAiDialUtils, and several callbacks read and
 * change it.
 */
package com.pelrorel.watch_app.callback.self;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.peldenix.oa.core.agent.data.AgentError;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.SyncService;
import com.common.lib.green_db.temp.SyncTemp2Local;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.ChannelId;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.Channel8802Callback;
import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleHourlyData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMtu;
import com.pelrorel.taihe_bluetooth.model.EABleMusicControl;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleQueryMusic;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleSocialResponse;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.enumeration.AiTxtType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSwitch;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicControl;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOpsStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.ResultCode;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.ai.AiDialNet;
import com.pelrorel.watch_app.ai.AiManager;
import com.pelrorel.watch_app.ai.AiResultListener;
import com.pelrorel.watch_app.ai.ComponentInfo;
import com.pelrorel.watch_app.ai.ImageInfo;
import com.pelrorel.watch_app.api.AiDialListener;
import com.pelrorel.watch_app.been.CaCheWeather;
import com.pelrorel.watch_app.been.MusicPlayerInfo;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.db.SaveEnvTempData;
import com.pelrorel.watch_app.db.SaveSleepData;
import com.pelrorel.watch_app.db.SaveTemperatureData;
import com.pelrorel.watch_app.music_control.AppMusicControl;
import com.pelrorel.watch_app.music_control.VolumeChangeObserver;
import com.pelrorel.watch_app.service.blue_service.FrontUIHandler;
import com.pelrorel.watch_app.service.blue_service.ServiceHandler;
import com.pelrorel.watch_app.service.push_service.PushService;
import com.pelrorel.watch_app.utils.AiImageUtils;
import com.pelrorel.watch_app.utils.AiUtils;
import com.pelrorel.watch_app.utils.CallUtils;
import com.pelrorel.watch_app.utils.JieliAudioTransManager;
import com.pelrorel.watch_app.utils.SendAiDialUtils;
import com.pelrorel.watch_app.utils.StravaManager;
import com.pelrorel.watch_app.utils.SyncWeather;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Watch8802Callback implements Channel8802Callback {
    private final String TAG = this.getClass().getSimpleName();

    private VolumeChangeObserver volumeChangeObserver;
    /**
     * Gets queued requests through sendMessage, such as 249 after weather, 213 or 215 for BT
     * connection and 300 for location; what each code triggers is decided inside ServiceHandler.
     */
    private ServiceHandler serviceHandler;

    /**
     * Either handler may be null. Every use below checks for null, so a missing UI handler only
     * drops that notification, except in ExecuteImpl, which sends a close-service broadcast
     * instead.
     */
    public Watch8802Callback(ServiceHandler serviceHandler, FrontUIHandler uiHandler) {
        this.serviceHandler = serviceHandler;
        this.frontUIHandler = uiHandler;
    }

    /**
     * Mostly invoked through handleMessage, which runs the handler's code at once on the calling
     * thread instead of queueing it on the handler's looper; hourlyData is the one caller that
     * queues with sendMessage.
     */
    FrontUIHandler frontUIHandler;
    /**
     * Created on the first camera command and thrown away by setDisconnect, so commands after a
     * disconnect go into a fresh queue.
     */
    WatchCommandExecuteQueue watchCommandExecuteQueue;
    /**
     * The AI dial transfer in progress; a newer dial result cancels it with setCancel(true) before
     * replacing it.
     */
    SendAiDialUtils sendAiDialUtils;

    @Override
    public void searchPhone() {
        Log.e(TAG, "开始查找手机");
        if (!BackCommon.isBindSuccess) return;
        // The success reply for ops 0 goes out before the screen is woken or the ringtone starts,
        // so the watch is answered first. The UI is then told with message -10084.
        responseSeekPhone(true, 0);
        //直接播放音乐
        Log.e(TAG, "开始播放音乐");
        wakeUpAndUnlock(WatchApplication.getmContext());
        PlaySearchPhoneMusic.getInstance().startPlaySearchPhoneMusic();
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = ChannelId.QUERY_PHONE;
            frontUIHandler.handleMessage(message);
        }
    }

    @Override
    public void stopSearchPhone() {
        Log.e(TAG, "停止查找手机");
        if (!BackCommon.isBindSuccess) return;
        // Replies success for ops 1, stops the ringtone, then sends message 102 to the UI handler.
        responseSeekPhone(true, 1);
        //停止音乐
        Log.e(TAG, "停止音乐");
        PlaySearchPhoneMusic.getInstance().stopSearchPhone();
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = 102;
            frontUIHandler.handleMessage(message);
        }
    }

    @Override
    public void connectCamera() {
        if (!BackCommon.isBindSuccess) return;
        // Without camera permission the reply is failure for ops 2 and nothing is queued.
        if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            responseSeekPhone(false, 2);
            return;
        }
        // BackCommon.isFont false takes the branch that logs background running and replies
        // failure. Only the other branch wakes the screen, replies success and queues command 2,
        // which ExecuteImpl turns into UI message -10085.
        if (!BackCommon.isFont) {
            Log.e(TAG, "后台运行");
            responseSeekPhone(false, 2);
        } else {
            wakeUpAndUnlock(WatchApplication.getmContext());
            responseSeekPhone(true, 2);

            Log.e(TAG, "收到连接摄像头");
            // The queue is built lazily with ExecuteImpl as its executor; the same pattern repeats
            // in takePhoto and endTakePhoto, so whichever camera command comes first creates it.
            if (watchCommandExecuteQueue == null)
                watchCommandExecuteQueue = new WatchCommandExecuteQueue(new ExecuteImpl());
            watchCommandExecuteQueue.addCommand(2);
        }
    }

    @Override
    public void takePhoto() {
        if (!BackCommon.isBindSuccess) return;
        // Same permission and isFont checks as connectCamera, for ops 3. This path does not wake
        // the screen before queueing command 3, which becomes UI message -10086.
        if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            responseSeekPhone(false, 3);
            return;
        }
        if (!BackCommon.isFont) {
            responseSeekPhone(false, 3);
            return;
        }
        responseSeekPhone(true, 3);
        Log.e(TAG, "拍照");
        if (watchCommandExecuteQueue == null)
            watchCommandExecuteQueue = new WatchCommandExecuteQueue(new ExecuteImpl());
        watchCommandExecuteQueue.addCommand(3);
    }

    @Override
    public void endTakePhoto() {
        // No camera permission check here, only the isFont check. On success the screen is woken
        // and command 4 is queued, which becomes UI message -10087.
        if (!BackCommon.isBindSuccess) return;
        if (!BackCommon.isFont) {
            responseSeekPhone(false, 4);
            return;
        }
        wakeUpAndUnlock(WatchApplication.getmContext());
        responseSeekPhone(true, 4);
        Log.e(TAG, "收到结束拍照");
        if (watchCommandExecuteQueue == null)
            watchCommandExecuteQueue = new WatchCommandExecuteQueue(new ExecuteImpl());
        watchCommandExecuteQueue.addCommand(4);
    }

    @Override
    public void updateWeather() {
        if (!BackCommon.isBindSuccess) return;
        wakeUpAndUnlock(WatchApplication.getmContext());
        // Replies success for ops 5 before trying anything, so the reply does not depend on
        // whether the cached weather can be sent.
        responseSeekPhone(true, 5);
        Log.e(TAG, "后台更新天气");
        String jsonString = BackSharedUtils.getCacheString("back_weather");
        Person person;
        boolean isSendMsg = false;
        EABleFeatures eaBleFeatures = null;
        // The account and its feature flags are read only inside this block. With no cached
        // weather, eaBleFeatures stays null and the fallback below always sends the plain 249.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                int unit = 0;
                if (person != null) {
                    unit = person.uTEMPERATURE;
                    if (!TextUtils.isEmpty(person.feature_info)) {
                        eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
                    }
                }
                SyncWeather syncWeather = new SyncWeather(null);
                // The cached JSON is parsed into CaCheWeather first; a null result means the cache
                // could not be used, and the service is asked for fresh weather below.
                CaCheWeather caCheWeather = syncWeather.getCacheWeather(null, jsonString);
                if (caCheWeather != null) {
                    // isSendMsg turns true as soon as the cache parses. If packaging then gives
                    // null or the link is down, the service is still not asked to refresh.
                    isSendMsg = true;
                    // A stored unit of 0 or 1 becomes 1 and anything higher becomes 2; for
                    // example, uTEMPERATURE 3 gives 2.
                    syncWeather.setUnit(unit <= 1 ? 1 : 2);
                    EABleWeather eaBleWeather = syncWeather.packageHuaFengWatchData(caCheWeather);
                    if (eaBleWeather != null) {
                        if (BackCommon.isBindSuccess) {
                            // The callback only logs the outcome; no reply or retry follows a
                            // failed send.
                            EABleManager.getInstance().setWeather(eaBleWeather, new Channel8801Callback() {
                                @Override
                                public void sendSuccess() {
                                }

                                @Override
                                public void responseData(Boolean success, int eb_request_id) {
                                    Log.e(TAG, "发送成功");
                                }

                                @Override
                                public void mutualFail(int errorCode, String eb_request_id) {
                                    Log.e(TAG, "发送失败");
                                }
                            });
                        } else {
                            Log.e(TAG, "蓝牙已断开");
                        }
                    } else {
                        Log.e(TAG, "转变的协议数据不存在");
                    }
                }
            } catch (Exception e) {
                // Any exception from the database, the JSON parsing or the packaging is logged. If
                // it happens before the cache parses, isSendMsg is still false and the service
                // request below still runs.
                Log.e(TAG, "天气出现错误:" + e.getMessage());
            }
        }
        if (!isSendMsg) {
            // arg1 is 1 only when the features have gps_setting and app_gps_location_support both
            // equal to 1; otherwise an empty 249 is sent.
            if (eaBleFeatures != null && eaBleFeatures.getGps_setting() == 1
                    && eaBleFeatures.getApp_gps_location_support() == 1) {
                Message message = new Message();
                message.what = 249;
                message.arg1 = 1;
                if (serviceHandler != null) {
                    serviceHandler.sendMessage(message);
                }
            } else {
                if (serviceHandler != null)
                    serviceHandler.sendEmptyMessage(249);
            }
        }

    }

    @Override
    public void circadian() {
        if (!BackCommon.isBindSuccess) return;
        wakeUpAndUnlock(WatchApplication.getmContext());
        Person person;
        String userId = BackSharedUtils.getCacheString("back_user_id");
        // An empty cached user id returns with no reply at all. A missing account or a uSex of 0
        // replies failure for ops 7. Otherwise getPeriodData builds the cycle and sends its own
        // reply.
        if (!TextUtils.isEmpty(userId)) {
            person = GreenDaoManager.getInstance().queryAccount(userId);
            if (person != null && person.uSex != 0) {
                getPeriodData(person.uPeriod, person.feature_info);
            } else {
                responseSeekPhone(false, 7);
            }
        }

    }

    @Override
    public void updateAgps() {
        // Only the bind check runs; no reply for ops 6 is sent from here.
        if (!BackCommon.isBindSuccess) return;
    }

    @Override
    public void transmissionComplete() {
        // Runs without a bind check. The order is fixed: optional AI voice parsing, the three
        // saves, SyncTemp2Local, the sync-complete broadcast, the upload to the server and then
        // the Strava step.
        Log.e(TAG, "收到数据传输完成信息");
        Person person;
        wakeUpAndUnlock(WatchApplication.getmContext());
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) return;
        person = GreenDaoManager.getInstance().queryAccount(userId);
        if (person == null) return;
        if (!TextUtils.isEmpty(person.feature_info)) {
            // The parsed features only act as a gate. The AI parse runs only when feature_info
            // parses to an object and aiType has set aiComplete; none of the parsed values are
            // read.
            EABleFeatures mEABleFeatures = new Gson().fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
            }.getType());
            if (mEABleFeatures != null) {
                if (aiComplete) {
                    Log.i(TAG, "开始解析AI语音");
                    new AiUtils().withData();
                }
            }
        }
        //解析睡眠数据
        new SaveSleepData(person.uId, person.uDeviceCode, person.uSnNo).saveData();
        //存储低温体温数据
        new SaveTemperatureData(person.uId, person.uDeviceCode, person.uSnNo).saveData();
        //存储环境体温数据
        new SaveEnvTempData(person.uId, person.uDeviceCode, person.uSnNo).saveData();
        try {
            // Only this step is wrapped in try/catch. An exception from the three saves above
            // propagates and skips the broadcast and the Strava step.
            new SyncTemp2Local().queryTempMultiData(person.uId);
        } catch (Exception e) {
            Log.e(TAG, "接收设备数据保存失败 " + e.getLocalizedMessage());
        }
        Log.e(TAG, "发送广播");
        SendBackBroad.sendDataSyncComplete();
        // As the E03 path does: tourist accounts stay local, and the upload needs a network.
        if (!userId.contains("tourist_id") && new NetUtils().isActiveNet()) {
            final String token = BackSharedUtils.getCacheString("back_token");
            new Thread(() -> SyncService.getInstance().syncData(userId, token)).start();
        }

        StravaManager stravaManager = new StravaManager();
        // The flag picks the action: 0 uploads for person.uId, 1 refreshes the token using the
        // cached user id string, and any other value does nothing.
        int stravaFlag = stravaManager.stravaSend(person.uId);
        if (stravaFlag == 0) {
            stravaManager.uploadData2Strava(person.uId);
        } else if(stravaFlag==1){
            stravaManager.refreshStravaToken(userId);
        }
    }

    @Override
    public void startBTConnect() {
        Log.e(TAG, "收到BT连接信息"); //后台收到BT连接信息
        if (!BackCommon.isBindSuccess) return;
        Person person;
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) return;
        person = GreenDaoManager.getInstance().queryAccount(userId);
        // Needs a stored account with non-empty watch_info. The lcd pixel type from it goes out
        // with every branch, and it is 0 when watch_info parses to null.
        if (person != null && !TextUtils.isEmpty(person.watch_info) && !"".equalsIgnoreCase(person.watch_info)) {
            EABleWatchInfo watchInfo = JSONObject.parseObject(person.watch_info, EABleWatchInfo.class);
            //需要连接蓝牙
            int watch_type = 0;
            if (watchInfo != null) {
                watch_type = watchInfo.getLcd_pixel_type();
            }
            // With no feature_info, message 213 is posted. With support_get_bt_mac equal to 1,
            // message 215 is posted. Otherwise the stored device address is broadcast through
            // notifyBKConnect.
            if (TextUtils.isEmpty(person.feature_info)) {
                if (serviceHandler != null) {
                    Message message = new Message();
                    message.what = 213;
                    message.arg1 = watch_type;
                    serviceHandler.sendMessage(message);
                }
            } else {
                EABleFeatures eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
                if (eaBleFeatures.getSupport_get_bt_mac() == 1) {
                    if (serviceHandler != null) {
                        Message message = new Message();
                        message.what = 215;
                        message.arg1 = watch_type;
                        serviceHandler.sendMessage(message);
                    }
                } else {
                    SendBackBroad.notifyBKConnect(person.uDeviceAddress, watch_type);
                }
            }

        }
    }

    @Override
    public void queryMusic(EABleQueryMusic queryMusic) {
        Log.e(TAG, "查询音乐");
        if (!BackCommon.isBindSuccess) return;
        // The query payload is not read. When the controller has no current track, a blank
        // MusicPlayerInfo with playState 1 is sent instead, so the watch always gets an answer.
        MusicPlayerInfo musicPlayerInfo = MusicPlayController.getInstance().getCurrentPlayerMusicInfo();
        if (musicPlayerInfo == null) {
            musicPlayerInfo = new MusicPlayerInfo();
            musicPlayerInfo.playState = 1;
        }
        MusicPlayController.getInstance().sendMusicInfoCommand(musicPlayerInfo);
    }

    @Override
    public void musicControl(EABleMusicControl a8802_musicControl) {
        Log.e(TAG, "音乐控制");
        if (!BackCommon.isBindSuccess) return;
        MusicControl musicControl = a8802_musicControl.getE_ops();
        // A null op does nothing. The volume ops return right after adjustAudio, which gets -1 for
        // down and -2 for up, so they never reach controlPlayer.
        if (musicControl != null) {
            int type;
            if (musicControl == MusicControl.volume_reduction) {
                Log.e(TAG, "音量减");
                MusicPlayController.getInstance().adjustAudio(-1);
                return;
            } else if (musicControl == MusicControl.volume_up) {
                Log.e(TAG, "音量加");
                MusicPlayController.getInstance().adjustAudio(-2);
                return;
            } else if (musicControl == MusicControl.next_song) {
                Log.e(TAG, "播放下一曲");
                // controlPlayer types are 3 for next, 4 for previous, 1 for start, and 0 for stop
                // or any op not listed.
                type = 3;
            } else if (musicControl == MusicControl.previous_song) {
                Log.e(TAG, "上一曲");
                type = 4;
            } else if (musicControl == MusicControl.play_start) {
                Log.e(TAG, "开始播放");
                type = 1;
            } else if (musicControl == MusicControl.play_stop) {
                Log.e(TAG, "停止播放");
                type = 0;
            } else {
                type = 0;
            }
            MusicPlayController.getInstance().controlPlayer(type);
        }
    }


    private void playOrPause(String packageName) {
        SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
        // Active sessions are listed only when SystemRunningUtils.isEnable passes. The PushService
        // ComponentName is the notification listener the session query is made under. Without that
        // access, or with no active sessions, the one-argument VolumeChangeObserver fallback runs.
        if (systemRunningUtils.isEnable(WatchApplication.getmContext())) {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) WatchApplication.getmContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            ComponentName componentName = new ComponentName(WatchApplication.getInstance(), PushService.class);
            List<MediaController> controllers = null;
            if (mediaSessionManager != null)
                controllers = mediaSessionManager.getActiveSessions(componentName);
            Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
            if (controllers != null && !controllers.isEmpty()) {
                for (MediaController mediaController : controllers) {
                    Log.e(TAG, "MediaController = " + mediaController.getPackageName());
                    // When either package name is empty, this session is not compared; the
                    // two-argument fallback runs for it and the loop moves on.
                    if (!TextUtils.isEmpty(mediaController.getPackageName()) && !TextUtils.isEmpty(packageName)) {
                        if (mediaController.getPackageName().equals(packageName)) {
                            // A matching session is paused when it reports STATE_PLAYING and told
                            // to play otherwise, including when it has no playback state. The
                            // method returns after the first match.
                            if (mediaController.getPlaybackState() != null) {
                                int state = mediaController.getPlaybackState().getState();
                                Log.e(TAG, "播放状态" + state);
                                if (state == PlaybackState.STATE_PLAYING) {
                                    mediaController.getTransportControls().pause();
                                } else {
                                    mediaController.getTransportControls().play();
                                }
                            } else {
                                mediaController.getTransportControls().play();
                            }
                            return;
                        }
                    } else {
                        new VolumeChangeObserver(WatchApplication.getmContext()).playOrPauseMusic(WatchApplication.getmContext());
                    }
                }
            } else {
                new VolumeChangeObserver(WatchApplication.getmContext()).playOrPauseMusic();
            }
        } else {
            new VolumeChangeObserver(WatchApplication.getmContext()).playOrPauseMusic();
        }
    }


    /**
     * Set true by aiType(2) and false by aiType 1, 3, 4 and 5; transmissionComplete reads it to
     * decide whether to parse AI voice data.
     */
    public boolean aiComplete;

    /**
     * The dial-generation worker started by aiType(6); a new request interrupts the previous one
     * and replaces it.
     */
    volatile Thread aiThread;

    /**
     * Cancel flag shared with aiThread and its callbacks. stopVoiceTxt and aiType 1, 4 and 5 set
     * it true, and aiType 0 and 6 set it false. The worker checks it before each step.
     */
    volatile boolean isCancel;

    @Override
    public void socialResponse(EABleSocialResponse socialResponse) {
        // The reply contents are only logged. The only action is hanging up the current call, and
        // any exception from that is caught and logged.
        Log.e(TAG, "快捷回复:" + JSONObject.toJSONString(socialResponse));
        if (!BackCommon.isBindSuccess) {
            return;
        }
        try {
            CallUtils callUtils = new CallUtils();
            callUtils.hangUp(WatchApplication.getmContext());
        } catch (Exception e) {
            Log.e(TAG, "endcall error msg" + e.toString()
                    + " e.getMeHangUpTelephonyUtilssage()=" + e.getMessage()
                    + " e.getCause" + e.getCause());
            e.printStackTrace();
        }
    }

    //发送短信
    private void sendSms(String phoneNum, String smsContent) {
        // Sends a single-part text with no sent or delivery intents, so the result of the send is
        // not reported back here.
        if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            SmsManager smsManager = SmsManager.getDefault();
            if (smsManager != null) {
                smsManager.sendTextMessage(phoneNum, null, smsContent, null, null);
            }
            Log.e(TAG, "短信发送成功");
        } else {
            Log.e(TAG, "没有短信发送权限");
        }
    }

    //查找手机号
    private String getContactPhoneNum(String name) {
        // Returns null for an empty name. If the contact is missing, has no number, or any query
        // throws, the name itself is returned. If the contact has phone rows but none of type 2,
        // getMobileNum gives null.
        if (TextUtils.isEmpty(name)) return null;
        try {
            int has_phone_number = 0;
            String contact_id = null;
            ContentResolver cr = WatchApplication.getmContext().getContentResolver();
            // The name is passed as a bound selection argument and only the first matching contact
            // is used. Its _ID is then joined into the phone query's selection.
            Cursor nameCursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, ContactsContract.PhoneLookup.DISPLAY_NAME + "=?", new String[]{name}, null);

            if (nameCursor != null) {
                if (nameCursor.moveToFirst()) {
                    contact_id = nameCursor
                            .getString(nameCursor.getColumnIndex(ContactsContract.Contacts._ID));
                    has_phone_number = nameCursor.getInt(nameCursor
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                }
                nameCursor.close();
                if (has_phone_number > 0 && !TextUtils.isEmpty(contact_id)) {
                    Cursor phoneCursor = WatchApplication.getmContext().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact_id, null, null);
                    if (phoneCursor != null) {
                        String phoneNum = getMobileNum(phoneCursor);
                        phoneCursor.close();
                        return phoneNum;
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return name;
    }

    private String getMobileNum(Cursor phoneCursor) {
        // The cursor starts before the first row, so moveToNext visits every row. The first row
        // whose TYPE is 2 wins and later rows are ignored.
        while (phoneCursor.moveToNext()) {
            int data_type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            Log.e(TAG, "号码类型:" + data_type);
            if (2 == data_type) {
                return phoneCursor.getString(
                        phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        }
        return null;
    }

    //音乐控制
    private void musicControl(String packageName, int style) {
        // Routes a media key style by player package. Two listed packages get a broadcast through
        // AppMusicControl, and two others go straight to VolumeChangeObserver. Every other package
        // goes through the media-session helpers. Styles 85, 126 and 127 toggle playback, 87 moves
        // to the next track and 88 to the previous one.
        if (!TextUtils.isEmpty(packageName) && (packageName.equals("com.tencent.qqmusic")
                || packageName.equals("com.tencent.ibg.joox"))) {
            //QQ音乐采用广播发送的过去的
            AppMusicControl.sendMusicControlBroadcastFortest(WatchApplication.getmContext(), style, packageName);
        } else if (!TextUtils.isEmpty(packageName) && (packageName.equals("com.sing.client") || packageName.equals("com.android.bbkmusic"))) {
            if (style == 127 || style == 126 || style == 85) {
                new VolumeChangeObserver(WatchApplication.getmContext()).playOrPauseMusic(WatchApplication.getmContext());
            } else if (style == 87) {
                new VolumeChangeObserver(WatchApplication.getmContext()).nextMusic(WatchApplication.getmContext());
            } else if (style == 88) {
                new VolumeChangeObserver(WatchApplication.getmContext()).previousMusic(WatchApplication.getmContext());
            }
        } else {
            if (style == 126 || style == 127 || style == 85) {
                //开始播放，结束播放
                playOrPause(packageName);
            } else if (style == 87) {
                //播放下一首
                playNext(packageName);
            } else if (style == 88) {
                //播放上一首
                playPrevious(packageName);
            }
            // Only the media-session branch sends the music-info query broadcast afterwards, and
            // it does so even for a style that matched none of the cases above.
            if (WatchApplication.getmContext() != null) {
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.query.music.info"));
            }
        }

    }

    //播放下一首
    private void playNext(String packageName) {
        SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
        if (systemRunningUtils.isEnable(WatchApplication.getmContext())) {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) WatchApplication.getmContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            ComponentName componentName = new ComponentName(WatchApplication.getInstance(), PushService.class);
            List<MediaController> controllers = null;
            if (mediaSessionManager != null)
                controllers = mediaSessionManager.getActiveSessions(componentName);
            Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
            // Same lookup as playOrPause, but with no early return. Every session whose package
            // equals packageName skips to next, and each session with an empty package name
            // triggers its own fallback call.
            if (controllers != null && !controllers.isEmpty()) {
                for (MediaController mediaController : controllers) {
                    Log.e(TAG, "MediaController:" + mediaController.getPackageName());
                    if (!TextUtils.isEmpty(mediaController.getPackageName()) && !TextUtils.isEmpty(packageName)) {
                        if (mediaController.getPackageName().equals(packageName)) {
                            //播放下一首
                            mediaController.getTransportControls().skipToNext();
                        }
                    } else {
                        new VolumeChangeObserver(WatchApplication.getmContext()).nextMusic(WatchApplication.getmContext());
                    }
                }
            } else {
                new VolumeChangeObserver(WatchApplication.getmContext()).nextMusic(WatchApplication.getmContext());
            }
        } else {
            new VolumeChangeObserver(WatchApplication.getmContext()).nextMusic(WatchApplication.getmContext());
        }
    }

    @Override
    public void otaFail() {
        Log.e(TAG, "OTA失败");
    }

    @Override
    public void clearUserData() {
        Log.e(TAG, "清除数据成功");
    }

    @Override
    public void requestLocation() {
        // No bind check. Message 300 always goes to the service when one exists, carrying the
        // location flag in arg1.
        LogUtils.e(TAG, "收到location请求");
        Person person;
        String userId = BackSharedUtils.getCacheString("back_user_id");
        person = GreenDaoManager.getInstance().queryAccount(userId);
        int gps_setting = 0;
        if (person != null) {
            if (!TextUtils.isEmpty(person.feature_info)) {
                EABleFeatures eaBleFeatures = new Gson().fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                }.getType());
                if (eaBleFeatures != null) {
                    // arg1 is 1 only when both feature flags equal 1; a missing account, missing
                    // features or features that parse to null leave it 0.
                    gps_setting = (eaBleFeatures.getGps_setting() == 1
                            && eaBleFeatures.getApp_gps_location_support() == 1) ? 1 : 0;
                }
            }
        }
        if (serviceHandler != null) {
            Message message = new Message();
            message.what = 300;
            message.arg1 = gps_setting;
            serviceHandler.sendMessage(message);
        }
    }

    //播放上一首
    private void playPrevious(String packageName) {
        SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
        if (systemRunningUtils.isEnable(WatchApplication.getmContext())) {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) WatchApplication.getmContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            ComponentName componentName = new ComponentName(WatchApplication.getInstance(), PushService.class);
            List<MediaController> controllers = null;
            if (mediaSessionManager != null)
                controllers = mediaSessionManager.getActiveSessions(componentName);
            Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
            // Mirror of playNext using skipToPrevious and previousMusic. Both fallback branches
            // move to the previous track, whatever their log text says.
            if (controllers != null && !controllers.isEmpty()) {
                for (MediaController mediaController : controllers) {
                    Log.e(TAG, "MediaController = " + mediaController.getPackageName());
                    if (!TextUtils.isEmpty(mediaController.getPackageName()) && !TextUtils.isEmpty(packageName)) {
                        if (mediaController.getPackageName().equals(packageName)) {
                            //播放上一首
                            mediaController.getTransportControls().skipToPrevious();
                        }
                    } else {
                        new VolumeChangeObserver(WatchApplication.getmContext()).previousMusic(WatchApplication.getmContext());
                    }
                }
            } else {
                Log.e(TAG, "直接播放下一曲");
                new VolumeChangeObserver(WatchApplication.getmContext()).previousMusic(WatchApplication.getmContext());
            }
        } else {
            Log.e(TAG, "直接播放下一曲...");
            new VolumeChangeObserver(WatchApplication.getmContext()).previousMusic(WatchApplication.getmContext());
        }
    }

    private void sendMusicInfo(String content, String artist, int ops, long duration, long current) {
        EABleMusicRespond mEABleMusicRespond = getSendMusicObject(content, artist, ops, duration, current);
        // getSendMusicObject always returns a new object, so the send depends only on the bind
        // flag.
        if (mEABleMusicRespond != null) {
            if (BackCommon.isBindSuccess) {
                Log.e(TAG, "发送音乐信息给手表");
                EABleManager.getInstance().musicQueryResponse(mEABleMusicRespond);
            }
        }
    }


    /**
     * 设置EABleMusicRespond数据实体
     *
     * @param content 歌名
     * @return EABleMusicRespond
     */
    private EABleMusicRespond getSendMusicObject(String content, String artist, int ops, long duration, long current) {
        EABleMusicRespond mEABleMusicRespond = new EABleMusicRespond();
        //处理歌名
        if (!TextUtils.isEmpty(content)) {
            // Text over 128 UTF-8 bytes is cut at the last character boundary within its first 128
            // bytes. A 50-character CJK title is 150 bytes; it keeps 42 whole characters (126
            // bytes).
            byte[] contentBytes = content.getBytes(Charset.forName("utf-8"));
            if (contentBytes.length > 128) {
                byte[] newBytes = new byte[128];
                System.arraycopy(contentBytes, 0, newBytes, 0, 128);
                int end = 128;
                while (end > 0 && (contentBytes[end] & 0xC0) == 0x80) end--;
                String musicString = new String(newBytes, 0, end,
                        Charset.forName("UTF-8"));
                mEABleMusicRespond.setContent(musicString);
            } else {
                mEABleMusicRespond.setContent(content);
            }
        }
        if (!TextUtils.isEmpty(artist)) {
            // The artist is cut by the same 128-byte rule as the title.
            byte[] contentBytes = artist.getBytes(Charset.forName("utf-8"));
            if (contentBytes.length > 128) {
                byte[] newBytes = new byte[128];
                System.arraycopy(contentBytes, 0, newBytes, 0, 128);
                int end = 128;
                while (end > 0 && (contentBytes[end] & 0xC0) == 0x80) end--;
                String musicString = new String(newBytes, 0, end,
                        Charset.forName("UTF-8"));
                mEABleMusicRespond.setArtist(musicString);
            } else {
                mEABleMusicRespond.setArtist(artist);
            }
        }
        // Milliseconds become whole seconds and negative values become 0; for example, a duration
        // of 215900 gives 215.
        mEABleMusicRespond.setDuration(duration >= 0 ? (int) (duration / 1000) : 0);

        mEABleMusicRespond.setElapsedtime(current >= 0 ? (int) (current / 1000) : 0);
        // ops 0 maps to not_play, 1 and 2 to stop_play, and 3 to 6 and 8 to 11 to playing. An ops
        // of 7 or any other value leaves the status unset.
        if (ops == 0) {
            mEABleMusicRespond.setE_status(MusicStatus.not_play);
        } else if (ops == 1 || ops == 2) {
            mEABleMusicRespond.setE_status(MusicStatus.stop_play);
        } else if (ops == 3 || ops == 4 || ops == 5 || ops == 6 || ops == 9 || ops == 10 || ops == 11 || ops == 8) {
            mEABleMusicRespond.setE_status(MusicStatus.playing);
        }
        VolumeChangeObserver volumeChangeObserver = new VolumeChangeObserver(WatchApplication.getmContext());
        int currentVolume = volumeChangeObserver.getCurrentMusicVolume();

        // The raw stream volume is converted by getVolumeNum before sending, while
        // noMusicQueryResponse sends the raw value.
        mEABleMusicRespond.setVolume(volumeChangeObserver.getVolumeNum(currentVolume));
        return mEABleMusicRespond;
    }


    @Override
    public void responseMtu(EABleMtu eaBleMtu) {
        int mtu_value = eaBleMtu.getMtu_value();
        Log.e(TAG, "当前MTU值:" + eaBleMtu.getMtu_value());
        // maxMtu is the negotiated MTU minus 3, with a floor of 20. For example, 247 gives 244, 23
        // gives 20, and any value of 20 or less gives 20.
        EABleBluetoothOption.maxMtu = mtu_value > 20 ? (mtu_value - 3) : 20;
    }

    @Override
    public void stopSearchWatch() {
        if (!BackCommon.isBindSuccess) return;
        Log.e(TAG, "停止寻找手表");
        // Tells the UI with message -20005, run at once on the calling thread.
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = ChannelId.STOP_SEARCH_WATCH;
            frontUIHandler.handleMessage(message);
        }
    }

    @Override
    public void motionState(EABleSportStatus sportStatus) {
        // No bind check. The status is serialized twice: Gson for the log and fastjson for the
        // "data" string that UI message -20012 carries.
        Gson gson = new Gson();
        String json = gson.toJson(sportStatus);
        LogUtils.d(TAG, "App运动状态  " + json);
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = ChannelId.APP_SPORT_STATUS;
            Bundle bundle = new Bundle();
            bundle.putString("data", JSONObject.toJSONString(sportStatus));
            message.setData(bundle);
            frontUIHandler.handleMessage(message);
        }
    }

    @Override
    public void hourlyData(EABleHourlyData data) {
        if (!BackCommon.isBindSuccess) return;
        LogUtils.d(TAG, data.toString());
        // The Gson JSON goes under "data". sendMessage queues message -20029 on the handler's
        // looper, unlike the other UI notifications here.
        Message message = new Message();
        message.what = ChannelId.TIMELY_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(data));
        message.setData(bundle);
        if (frontUIHandler != null) {
            frontUIHandler.sendMessage(message);
        }
    }

    @Override
    public void appMotionData(EABleMotionData data) {
        // No bind check. The same double serialization as motionState, sent as UI message -20011.
        Gson gson = new Gson();
        String json = gson.toJson(data);

        LogUtils.d(TAG, json);
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = ChannelId.SPORT_DATA;
            Bundle bundle = new Bundle();
            bundle.putString("data", JSONObject.toJSONString(data));
            message.setData(bundle);
            frontUIHandler.handleMessage(message);
        }
    }

    @Override
    public void answerIncoming() {
        Log.e(TAG, "接听");
        if (!BackCommon.isBindSuccess) return;
        // Delegates straight to CallUtils; unlike hangUpIncoming, an exception here is not caught.
        CallUtils callUtils = new CallUtils();
        callUtils.answerCall(WatchApplication.getmContext());
    }

    @Override
    public void hangUpIncoming() {
        Log.e(TAG, "挂断");
        if (!BackCommon.isBindSuccess) return;
        try {
            CallUtils callUtils = new CallUtils();
            callUtils.hangUp(WatchApplication.getmContext());
        } catch (Exception e) {
            Log.e(TAG, "endcall error msg" + e.toString()
                    + " e.getMeHangUpTelephonyUtilssage()=" + e.getMessage()
                    + " e.getCause" + e.getCause());
            e.printStackTrace();
        }
    }

    @Override
    public void disturbStatus(EABleSwitch a8801Switch) {
        if (!BackCommon.isBindSuccess) return;
        // Forwards the switch value in a status broadcast with 0 as the first argument;
        // brightScreenStatus sends the same broadcast shape.
        SendBackBroad.sendWatchStatusParamBroad(0, a8801Switch.getValue());
    }

    @Override
    public void brightScreenStatus(EABleSwitch a8801Switch) {
        if (!BackCommon.isBindSuccess) return;
        SendBackBroad.sendWatchStatusParamBroad(0, a8801Switch.getValue());
    }

    @Override
    public void monitorData(EABleReportMonitorData data) {
        // The data is logged before the bind check, then passed to the UI as message -20003 under
        // "data".
        LogUtils.e(TAG, JSONObject.toJSONString(data));
        if (!BackCommon.isBindSuccess) return;
        if (frontUIHandler != null) {
            Message message = Message.obtain();
            message.what = ChannelId.MONITOR_DATA;
            Bundle bundle = new Bundle();
            bundle.putString("data", JSONObject.toJSONString(data));
            message.setData(bundle);
            frontUIHandler.handleMessage(message);
        }
    }


    @Override
    public void setDisconnect(boolean isDisconnect) {
        // Passes the flag to the queue and drops it whatever the flag is, so even
        // setDisconnect(false) makes the next camera command build a new queue.
        if (watchCommandExecuteQueue != null) {
            watchCommandExecuteQueue.setDestroy(isDisconnect);
            watchCommandExecuteQueue = null;
        }
    }

    @Override
    public void BtStatus(EABleBTStatus a8801BTStatus) {
        Log.e(TAG, "BT状态:" + a8801BTStatus.getValue());
    }


    @Override
    public void sendSuccess() {
    }

    @Override
    public void recordReady() {
    }

    @Override
    public void startVoiceTxt() {
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public void stopVoiceTxt() {
        // Cancels AI work in AiManager and sets isCancel so the dial worker stops at its next
        // check. aiComplete and the audio transfer manager are not touched here.
        AiManager.getInstance().setCancel(true);
        AiManager.getInstance().clearData();
        isCancel = true;
    }

    @Override
    public void aiType(int type) {
        // Type 1, 4 or 5 cancels everything and clears aiComplete, and 2 marks it complete. Type 3
        // cancels without setting isCancel, then reports network state. Type 0 clears isCancel,
        // and 6 starts a dial-generation worker. Any other value only logs.
        Log.i(TAG, "AI操作：" + type);
        LogData2File.getInstance().saveLogData("AI操作：" + type);
        if (type == 1 || type == 4 || type == 5) {
            AiManager.getInstance().setCancel(true);
            AiManager.getInstance().clearData();
            JieliAudioTransManager.getInstance().destroy();
            aiComplete = false;
            isCancel = true;
        } else if (type == 2) {
            aiComplete = true;
        } else if (type == 3) {
            aiComplete = false;
            Log.i(TAG, "进入到这里");
            AiManager.getInstance().setCancel(true);
            AiManager.getInstance().clearData();
            JieliAudioTransManager.getInstance().destroy();
            Log.i(TAG, "走到这里");
            //1200，手机无网络
            if (!isNetworkAvailable()) {
                SendAiResult sendAiResult = new SendAiResult();
                sendAiResult.sendError(1200);
            } else {
                SendAiResult sendAiResult = new SendAiResult();
                sendAiResult.sendNetConn();
            }
        } else if (type == 0) {
            isCancel = false;
        } else if (type == 6) {
            // isCancel is reset before the new worker starts, so an earlier cancel does not block
            // it. The previous worker is interrupted and dropped first.
            isCancel = false;
            if (aiThread != null) {
                aiThread.interrupt();
                aiThread = null;
            }
            aiThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    final Thread self = this;
                    ImageInfo imageInfo = null;
                    EABleWatchInfo eaBleWatchInfo = null;
                    // The account is read on the worker thread. Without stored watch_info,
                    // imageInfo stays null and is still passed to AiImageUtils and AiManager.
                    Person mPerson = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                    if (mPerson != null) {
                        if (!TextUtils.isEmpty(mPerson.watch_info)) {
                            eaBleWatchInfo = new Gson().fromJson(mPerson.watch_info, new TypeToken<EABleWatchInfo>() {
                            }.getType());
                        }
                    }
                    if (eaBleWatchInfo != null) {
                        imageInfo = new ImageInfo();
                        imageInfo.imageHigh = eaBleWatchInfo.getLcd_full_h();
                        imageInfo.imageWidth = eaBleWatchInfo.getLcd_full_w();
                        imageInfo.imageShape = eaBleWatchInfo.getLcd_full_type();
                        imageInfo.roundCorner = eaBleWatchInfo.getLcd_preview_radius();
                        imageInfo.previewWidth = eaBleWatchInfo.getLcd_preview_w();
                        imageInfo.previewHigh = eaBleWatchInfo.getLcd_preview_h();
                        imageInfo.watchType = eaBleWatchInfo.getLcd_pixel_type();
                    }
                    // A cancel that arrives before this point skips the request entirely; each
                    // callback below checks the flag again before acting.
                    if (!isCancel && aiThread == self) {
                        AiImageUtils aiImageUtils = new AiImageUtils(imageInfo);
                        AiManager.getInstance().aiDialFromTxt(WatchApplication.getmContext(), imageInfo, new AiResultListener() {
                            @Override
                            public void aiDial(AiDialNet aiDialNet) {
                                if (isCancel || aiThread != self) {
                                    return;
                                }
                                if (aiDialNet != null) {
                                    // The listener is set before setAiDialNet and createImage, so
                                    // the converted bytes from createImage reach it.
                                    aiImageUtils.setAiDialListener(new AiDialListener() {
                                        @Override
                                        public void aiDialData(byte[] aiDialData) {
                                            if (isCancel || aiThread != self) {
                                                return;
                                            }
                                            // Only output above 2048 bytes counts as converted;
                                            // null or smaller output is reported as error 100.
                                            if (aiDialData != null && aiDialData.length > 2048) {
                                                Log.e(TAG, "转换出来的数据大小：" + aiDialData.length);
                                                EABleAiDial eaBleAiDial = getAiDalStyle(aiDialNet);
                                                // Any transfer still running is cancelled before the
                                                // new one is made. isCancel is then checked again,
                                                // so a cancel that came in meanwhile sends nothing.
                                                if (sendAiDialUtils != null) {
                                                    sendAiDialUtils.setCancel(true);
                                                }
                                                if (isCancel || aiThread != self) {
                                                    return;
                                                }
                                                sendAiDialUtils = new SendAiDialUtils(eaBleAiDial, aiDialData);
                                                sendAiDialUtils.sendAiDialData();
                                            } else {
                                                Log.i(TAG, "转换失败");
                                                LogData2File.getInstance().saveLogData("图片转换失败");
                                                SendAiResult sendAiResult = new SendAiResult();
                                                sendAiResult.sendError(100);
                                            }
                                        }
                                    });
                                    aiImageUtils.setAiDialNet(aiDialNet);
                                    aiImageUtils.createImage();
                                } else {
                                    // A null dial result reports evt_other_errors to the watch;
                                    // the callback ignores the outcome.
                                    if (isCancel || aiThread != self) {
                                        return;
                                    }
                                    Log.i(TAG, "图片下载失败");
                                    LogData2File.getInstance().saveLogData("图片下载失败");
                                    EABleAITxt eaBleAITxt = new EABleAITxt();
                                    eaBleAITxt.aiTxtType = AiTxtType.evt_other_errors;
                                    EABleManager.getInstance().voiceTxt(eaBleAITxt, new Channel8801Callback() {
                                        @Override
                                        public void sendSuccess() {

                                        }

                                        @Override
                                        public void responseData(Boolean success, int eb_request_id) {

                                        }

                                        @Override
                                        public void mutualFail(int errorCode, String eb_request_id) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(AgentError agentError) {
                                // The agent's own error code is forwarded through SendAiResult;
                                // this path has no isCancel check.
                                SendAiResult sendAiResult = new SendAiResult();
                                sendAiResult.sendError(agentError.getCode());
                            }

                            @Override
                            public void voice2Txt(String text) {
                            }

                            @Override
                            public void askResult(String s) {
                            }
                        });
                    }
                }
            };
            aiThread.start();
        }
    }

    public static boolean isNetworkAvailable() {
        // Returns true as soon as any listed network reports CONNECTED, and false when the service
        // or the network list is missing.
        ConnectivityManager cm = (ConnectivityManager) WatchApplication.getmContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network[] networks = cm.getAllNetworks();
            if (networks != null) {
                for (Network network : networks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private EABleAiDial getAiDalStyle(AiDialNet aiDial) {
        EABleAiDial eaBleAiDial = null;
        // Returns null when the result or its watch section is null; callers then pass that null
        // into SendAiDialUtils.
        if (aiDial != null && aiDial.watch != null) {
            eaBleAiDial = new EABleAiDial();
            AiDialNet.WatchInfo aiDial1 = aiDial.watch;
            // Dial type and position both read watch.type. "1", "2" and "3" give that dial type
            // and anything else gives 1; "A1B", "A2B" and "A3B" give that position and anything
            // else gives 3. So type "2" gives dial type 2 with position 3.
            if ("1".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.aiDialType = 1;
            } else if ("2".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.aiDialType = 2;
            } else if ("3".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.aiDialType = 3;
            } else {
                eaBleAiDial.aiDialType = 1;
            }
            //时间位置
            if ("A1B".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.position = 1;
            } else if ("A2B".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.position = 2;
            } else if ("A3B".equalsIgnoreCase(aiDial1.type)) {
                eaBleAiDial.position = 3;
            } else {
                eaBleAiDial.position = 3;
            }
            if (!TextUtils.isEmpty(aiDial1.hex)) {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", and throws
                // IllegalArgumentException for text it cannot parse. For example, "#80FF0000"
                // gives alf 128, red 255, green 0 and blue 0.
                int colors = Color.parseColor(aiDial1.hex);
                eaBleAiDial.alf = Color.alpha(colors);
                eaBleAiDial.red = Color.red(colors);
                eaBleAiDial.blue = Color.blue(colors);
                eaBleAiDial.green = Color.green(colors);
            }
            if (aiDial1.widget != null && !aiDial1.widget.isEmpty()) {
                List<ComponentInfo> widget = aiDial1.widget;
                List<EABleAiDial.DialComponent> componentList = new ArrayList<>();
                // Null widgets are skipped and every kept one is marked shown. The list is
                // attached only when at least one entry remains; otherwise componentList keeps its
                // default.
                for (ComponentInfo componentInfo : widget) {
                    if (componentInfo != null) {
                        EABleAiDial.DialComponent dialComponent = new EABleAiDial.DialComponent();
                        dialComponent.componentPosition = componentInfo.position;
                        dialComponent.isShow = 1;
                        if (!TextUtils.isEmpty(componentInfo.hex)) {
                            int colors = Color.parseColor(componentInfo.hex);
                            dialComponent.alf = Color.alpha(colors);
                            dialComponent.red = Color.red(colors);
                            dialComponent.blue = Color.blue(colors);
                            dialComponent.green = Color.green(colors);
                        }
                        dialComponent.componentType = componentInfo.type;
                        componentList.add(dialComponent);
                    }
                }
                if (!componentList.isEmpty()) {
                    eaBleAiDial.componentList = componentList;
                }
            }
        }
        return eaBleAiDial;
    }

    @Override
    public void voiceAction(int type) {
        Log.i(TAG, "AI功能:" + type);
        LogData2File.getInstance().saveLogData("AI功能:" + type);
        // Only stores the type in AiManager; the AI flow that reads it lives in AiManager.
        AiManager.getInstance().setAiType(type);
    }

    @Override
    public void mutualFail(int errorCode, String eb_request_id) {
        if (errorCode == 4) {
            // Only error code 4 with a request id is saved. The text is a line break, then the
            // current milliseconds, then the id with no separator; for example, time 5000 and id
            // "7" give "50007".
            if (!TextUtils.isEmpty(eb_request_id))
                EABleFileUtils.getEaBleFileUtils().save8803ParseException("\r\n" + System.currentTimeMillis() + eb_request_id);
        }
    }

    /**
     * 唤醒屏幕和解锁
     */
    public static void wakeUpAndUnlock(Context context) {
        // Disables the keyguard first, outside the try, so a failure there reaches the caller.
        // Only when the screen is not interactive is a wake lock acquired and released at once to
        // turn it on. Errors from the wake-lock part are swallowed. The keyguard is then enabled
        // again, so the phone is not left unlocked.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
        //获取电源管理器对象
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(268435470, "bright");
            boolean screenOn = pm.isInteractive();
            if (!screenOn) {
                //点亮屏幕
                wl.acquire();
                //释放
                wl.release();
            }
        } catch (Exception ignore) {

        }
        kl.reenableKeyguard();
    }


    //响应寻机接口
    private void responseSeekPhone(boolean flag, int ops) {
        EABlePhoneSeek mPhoneSeek = new EABlePhoneSeek();
        // flag picks success or fail. ops 0 to 8 map in order to the PhoneOps values below, and
        // any other ops leaves e_ops unset.
        if (!flag) {
            mPhoneSeek.setE_ops_status(PhoneOpsStatus.fail);
        } else {
            mPhoneSeek.setE_ops_status(PhoneOpsStatus.success);
        }

        if (ops == 0) {
            mPhoneSeek.setE_ops(PhoneOps.search_phone);
        } else if (ops == 1) {
            mPhoneSeek.setE_ops(PhoneOps.stop_search_phone);
        } else if (ops == 2) {
            mPhoneSeek.setE_ops(PhoneOps.connect_the_camera);
        } else if (ops == 3) {
            mPhoneSeek.setE_ops(PhoneOps.start_taking_pictures);
        } else if (ops == 4) {
            mPhoneSeek.setE_ops(PhoneOps.stop_taking_pictures);
        } else if (ops == 5) {
            mPhoneSeek.setE_ops(PhoneOps.request_the_latest_weather);
        } else if (ops == 6) {
            mPhoneSeek.setE_ops(PhoneOps.request_the_agps);
        } else if (ops == 7) {
            mPhoneSeek.setE_ops(PhoneOps.request_the_menstrual_cycle);
        } else if (ops == 8) {
            mPhoneSeek.setE_ops(PhoneOps.big_8803data_update_finish);
        }
        // The reply object is always built, but it is sent only while bound.
        if (BackCommon.isBindSuccess) {
            EABleManager.getInstance().mobileOperationResponse(mPhoneSeek);
        }
    }


    /**
     * Executor for WatchCommandExecuteQueue. Commands 2, 3 and 4 become UI messages -10085, -10086
     * and -10087, with a close-service broadcast instead when there is no UI handler. Any other
     * command is ignored.
     */
    class ExecuteImpl implements WatchCommandExecuteQueue.ExecuteCommand {

        @Override
        public void startCommand(int command) {
            if (command == 2) {
                //打开相机
                Log.e(TAG, "执行页面开启");
                if (frontUIHandler != null) {
                    Message message = Message.obtain();
                    message.what = ChannelId.START_CONNECT_CAMERA;
                    frontUIHandler.handleMessage(message);
                } else {
                    Log.e(TAG, "UIHandler不存在");
                    SendBackBroad.sendCloseServiceBroad();
                }
            } else if (command == 3) {
                //拍照
                Log.e(TAG, "执行页面拍照");
                if (frontUIHandler != null) {
                    Message message = Message.obtain();
                    message.what = ChannelId.TAKE_PHOTO;
                    frontUIHandler.handleMessage(message);
                } else {
                    Log.e(TAG, "UIHandler不存在");
                    SendBackBroad.sendCloseServiceBroad();
                }
            } else if (command == 4) {
                //关闭相机
                Log.e(TAG, "执行页面关闭");
                if (frontUIHandler != null) {
                    Message message = Message.obtain();
                    message.what = ChannelId.END_PHOTO;
                    frontUIHandler.handleMessage(message);
                } else {
                    Log.e(TAG, "UIHandler不存在");
                    SendBackBroad.sendCloseServiceBroad();
                }
            }
        }

    }

    private void getPeriodData(String uPeriod, String feature_info) {
        // Missing or unparsable period settings reply failure for ops 7, and nothing is sent.
        if (TextUtils.isEmpty(uPeriod)) {
            responseSeekPhone(false, 7);
            return;
        }
        PeriodInfo periodInfo = JSONObject.parseObject(uPeriod, PeriodInfo.class);
        if (periodInfo == null) {
            responseSeekPhone(false, 7);
            return;
        }
        //周期
        int periodCycle = periodInfo.getPeriodCycle();
        //保持时间
        int periodKeepTime = periodInfo.getPeriodKeepTime();
        //初始周期
        long stampTime = periodInfo.getStampTime();

        // Today is truncated to local midnight so it can be compared with stampTime and counted in
        // whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        // 把起始时间移到包含今天的那个周期
        if (timeInMillis != stampTime) {
            // For a past start, elapsed days modulo the cycle give today's place in the current
            // cycle. With a 28-day cycle started 30 days ago, offsetDays is 2 and the start moves
            // to two days before today. A periodCycle of 0 throws ArithmeticException here.
            if (timeInMillis > stampTime) {
                int offsetDays = (int) (Math.round((timeInMillis - stampTime) / 1000.0 / 60 / 60 / 24) % periodCycle);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, day - offsetDays);
                stampTime = calendar.getTimeInMillis();
            } else {
                // For a future start, take a start 10 days ahead and a 28-day cycle: offsetDays is
                // 10. The calendar goes to today+10, then back 28 days to today-18, the start of
                // the cycle that holds today.
                int offsetDays = (int) (Math.round((stampTime - timeInMillis) / 1000.0 / 60 / 60 / 24) % periodCycle);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, day + offsetDays);
                // The read makes the lenient Calendar normalize the day just set. The DAY_OF_MONTH
                // read next is then valid in the new month before a cycle is subtracted.
                calendar.getTimeInMillis();
                day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, day - periodCycle);
                stampTime = calendar.getTimeInMillis();
            }
        }
        calendar.clear();
        calendar.setTimeInMillis(stampTime);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // endTime is the first day after bleeding ends: the start plus periodKeepTime days, for
        // example the start plus 5 for 5 days.
        calendar.set(Calendar.DAY_OF_MONTH, day + periodKeepTime);
        //例假保持结束时间
        long endTime = calendar.getTimeInMillis();
        calendar.clear();
        calendar.setTimeInMillis(stampTime);
        //排卵日
        calendar.add(Calendar.DAY_OF_MONTH, periodCycle - 14);
        long menqi_start_time = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -5);
        //排卵期开始时间
        long beiqi_start_time = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 9);
        //排卵期结束时间
        long beiqi_end_time = calendar.getTimeInMillis();
        List<EABlePeriodData> data = new ArrayList<>();

        EABlePeriod a = new EABlePeriod();
        a.setDataList(data);

        // One entry per cycle day, so a 28-day cycle yields 28 entries. An empty list leads to the
        // failure reply below.
        for (int i = 0; i < periodCycle; i++) {
            EABlePeriodData mData = new EABlePeriodData();

            calendar.clear();
            calendar.setTimeInMillis(stampTime);
            int current_day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, current_day + i);
            long current_time = calendar.getTimeInMillis();
            // Menstrual days count up from 1. If the ovulation window would start inside bleeding,
            // its start moves to endTime. A 21-day cycle with 7 days of bleeding gives ovulation
            // on day 7 and a window start at day 2, which moves to day 7.
            if (current_time < endTime) {//小于这个时候，为例假
                mData.setPeriodType(PeriodType.menstrual);
                mData.setDays(i + 1);
                if (beiqi_start_time <= endTime) {//有交集
                    beiqi_start_time = endTime;
                }
            } else if (current_time >= endTime && current_time < beiqi_start_time) {
                mData.setPeriodType(PeriodType.safety_period_1);
                // Days left until the window; in the 28-day example with 5 days of bleeding, days
                // 5 to 8 give 4, 3, 2 and 1.
                mData.setDays((int) Math.round((beiqi_start_time - current_time) / 1000.0 / 3600 / 24));
            } else if (current_time >= beiqi_start_time && current_time < beiqi_end_time) {
                // Counts up inside the window, 1 to 9 in the example. Only when the watch supports
                // it is the exact ovulation day marked ovulation_day; otherwise every window day
                // is plain ovulation.
                int day_sub = (int) Math.round((current_time - beiqi_start_time) / 1000.0 / 3600 / 24);
                mData.setDays(day_sub + 1);
                if (TextUtils.isEmpty(feature_info)) {
                    mData.setPeriodType(PeriodType.ovulation);
                } else {
                    EABleFeatures eaBleFeatures = JSONObject.parseObject(feature_info, EABleFeatures.class);
                    if (eaBleFeatures != null) {
                        if (eaBleFeatures.getSupport_ovulation_day() == 1) {
                            if (current_time == menqi_start_time) {
                                //排卵日
                                mData.setPeriodType(PeriodType.ovulation_day);
                            } else {
                                mData.setPeriodType(PeriodType.ovulation);
                            }
                        } else {
                            mData.setPeriodType(PeriodType.ovulation);
                        }
                    } else {
                        mData.setPeriodType(PeriodType.ovulation);
                    }
                }
            } else if (current_time >= beiqi_end_time) {
                // Days left in the cycle, counted to the start plus periodCycle; in the 28-day
                // example day 18 gives 10 and day 27 gives 1.
                mData.setPeriodType(PeriodType.safety_period_2);
                calendar.clear();
                calendar.setTimeInMillis(stampTime);
                int day_total = calendar.get(Calendar.DAY_OF_MONTH) + periodCycle;
                calendar.set(Calendar.DAY_OF_MONTH, day_total);
                long total = calendar.getTimeInMillis();
                mData.setDays((int) Math.round((total - current_time) / 24.0 / 3600 / 1000));
            }
            // Timestamps are sent in seconds.
            mData.setTime_stamp(current_time / 1000);
            data.add(mData);
        }
        if (!data.isEmpty()) {
            if (BackCommon.isBindSuccess) {
                // The ops 7 reply waits for the watch's answer, success or fail. mutualFail sends
                // no reply, and while unbound nothing is sent at all.
                EABleManager.getInstance().setMenstrualCycle(a, new Channel8801Callback() {
                    @Override
                    public void sendSuccess() {

                    }

                    @Override
                    public void responseData(Boolean success, int eb_request_id) {
                        if (!success) {
                            responseSeekPhone(false, 7);
                        } else {
                            responseSeekPhone(true, 7);
                        }
                    }

                    @Override
                    public void mutualFail(int errorCode, String eb_request_id) {
                    }
                });
            }
        } else {
            responseSeekPhone(false, 7);
        }
    }

    private void noMusicQueryResponse(Context context) {
        // Sends an empty not_play response with the raw STREAM_MUSIC volume, without the
        // getVolumeNum conversion used by getSendMusicObject.
        EABleMusicRespond mEABleMusicRespond = new EABleMusicRespond();
        mEABleMusicRespond.setDuration(0);
        mEABleMusicRespond.setContent(null);

        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //当前的媒体音量
        mEABleMusicRespond.setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mEABleMusicRespond.setE_status(MusicStatus.not_play);
        if (BackCommon.isBindSuccess) {
            EABleManager.getInstance().musicQueryResponse(mEABleMusicRespond);
        }
    }

    private List<String> getSystemMusic(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromFile(new File(""));
        intent.setDataAndType(uri, "audio/*");
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY);
        List<String> packageNames = new ArrayList<>();
        if (null != resolveInfos && !resolveInfos.isEmpty()) {
            for (int i = 0; i < resolveInfos.size(); i++) {
                packageNames.add(resolveInfos.get(i).activityInfo.packageName);
            }
        }
        return packageNames;
    }

    private List<String> getAllMusic(Context context) {
        // Same query as getSystemMusic but with MATCH_ALL, so players that are not system apps are
        // listed too.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromFile(new File(""));
        intent.setDataAndType(uri, "audio/*");
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        List<String> packageNames = new ArrayList<>();
        if (null != resolveInfos && !resolveInfos.isEmpty()) {
            for (int i = 0; i < resolveInfos.size(); i++) {
                packageNames.add(resolveInfos.get(i).activityInfo.packageName);
            }
        }
        return packageNames;
    }


    /**
     * 通用响应
     *
     * @param request_id
     */
    private void normalResponse(int request_id, boolean isSuccess) {
        // Echoes the watch's request id with a success or fail code; the response is always built
        // but sent only while bound.
        EABlePhoneRespond mEABlePhoneRespond = new EABlePhoneRespond();
        mEABlePhoneRespond.setRequest_id(request_id);
        if (isSuccess) {
            mEABlePhoneRespond.setE_error_code(ResultCode.success);
        } else {
            mEABlePhoneRespond.setE_error_code(ResultCode.fail);
        }
        if (BackCommon.isBindSuccess) {
            EABleManager.getInstance().normalResponseWatch(mEABlePhoneRespond);
        }
    }

}
