/*
 * Forwards phone notifications to a paired watch over Bluetooth. Each posted notification goes
 * through a chain of package- and content-based filters, then a title and content are picked from
 * its ticker and extras. The pair is sent through one of two Bluetooth managers, chosen by the
 * device name stored on the cached account. While running, the service also stays in the
 * foreground and registers a RemoteController for media control. onCreate may start an
 * asynchronous query whose reply fills supportApp and isSupportOther, which the posting path then
 * reads; onDestroy releases what onCreate set up.
 */
package com.pelrorel.watch_app.service.push_service;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RemoteController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.callback.self.MusicPlayController;
import com.pelrorel.watch_app.music_control.AppMusicControl;
import com.pelrorel.watch_app.utils.Channel;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.callback.SupportAppPushCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03PushInfo;

import java.util.Calendar;

public class PushService extends NotificationListenerService {

    /**
     * Static handle to the running instance, assigned in onCreate and set back to null in
     * onDestroy, so it is null whenever the service is not alive.
     */
    public static PushService mPushService;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Raised only inside the send callback, to number successful pushes in the log.
     */
    private int count;

    class PhoneParam {
        String pNum;
        long phoneTime;
    }

    private Notification notification;
    MediaSessionManager mediaSessionManager;
    private RemoteController remoteController;
    private AudioManager audioManager;
    private Handler mHandler;
    /**
     * Filled together with supportApp by the getE03SupportApp callback and passed to
     * MessageUtils.getPushInfo; it stays false until a reply arrives.
     */
    private boolean isSupportOther;
    /**
     * Stays null until the asynchronous support-app query answers; onNotificationPosted re-queries
     * whenever it is still null.
     */
    private String[] supportApp;

    /**
     * Order matters: the instance and foreground notification come first, then media session and
     * RemoteController setup. The support-app query runs only when a user id is cached, the
     * account has a device name, the bind flag is set and that name is recognised as an E03 watch.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mPushService = this;
        initNotification();
        mHandler = new Handler();
        MusicPlayController.getInstance().initMediaSessionManager(PushService.this);
        registerRemoteController();
        String userId = BackSharedUtils.getCacheString("back_user_id");
        Log.e(TAG, "push 获取到的用户ID:" + userId);
        if (!TextUtils.isEmpty(userId)) {
            Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
            // This early return only skips the support-app query, because the foreground
            // notification and RemoteController are already set up by now.
            if (person == null || TextUtils.isEmpty(person.uDeviceName)) {
                return;
            }
            if (BackCommon.isBindSuccess && new BlueToothInfoUtils().isE03Watch(person.uDeviceName)) {
                getE03SupportApp();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * Does nothing unless MEDIA_CONTENT_CONTROL is granted. The null check makes repeat calls a
     * no-op once a controller exists. Its listener comes from MusicPlayController, so metadata
     * updates flow there.
     */
    private void registerRemoteController() {
        if (PackageManager.PERMISSION_GRANTED == checkSelfPermission("android.permission.MEDIA_CONTENT_CONTROL")) {
            if (null == remoteController) {
                remoteController = new RemoteController(this, MusicPlayController.getInstance().getMusicRemoteControllerListener());
                boolean registered;
                try {
                    // The AudioManager is also kept in the audioManager field.
                    // onDestroy only unregisters when that field is non-null.
                    AudioManager audioManger = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager = audioManger;
                    //注册远程控制器
                    registered = audioManger.registerRemoteController(remoteController);
                    Log.d("RemoteController", "RemoteController");
                } catch (NullPointerException eNPE) {
                    registered = false;
                    eNPE.printStackTrace();
                } catch (SecurityException eSE) {
                    registered = false;
                    eSE.printStackTrace();
                } catch (Exception e) {
                    registered = false;
                    e.printStackTrace();
                }
                //注册成功。
                if (registered) {
                    try {
                        // Asks for 20 by 20 pixel artwork and turns off playback-position syncing.
                        // Only an IllegalArgumentException from these calls is caught.
                        remoteController.setArtworkConfiguration(20, 20);
                        remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_NONE);//设置同步模式
                        Log.d("RemoteController", "registered");
                    } catch (IllegalArgumentException ie) {
                        ie.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Builds the notification once and reuses it. On API 26 and above it calls startForeground
     * with id 1, so later calls from onStartCommand update the same foreground notification. Any
     * exception is only logged, so the service keeps running without foreground status.
     */
    private void initNotification() {
        try {
            if (notification == null) {
                notification = Channel.getInstance().createNotification(PushService.this);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtils.e("startForegroundService", "开启前台服务");
                startForeground(1, notification);
            }
        } catch (Exception e) {
            Log.e(TAG, "initNotification", e);
        }

    }

    /**
     * Each check below returns early, so a notification reaches the watch only after passing every
     * filter and having a non-empty title or content. Everything is wrapped in one try so a bad
     * notification is logged and dropped, never thrown back to the listener framework.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) return;
        try {
            Notification wechatNotification;

            String pkgName = sbn.getPackageName();
            Log.e(TAG, "包名:" + pkgName);
            if (TextUtils.isEmpty(pkgName)) {
                Log.e(TAG, "包名不存在的应用不推送");
                return;
            }

            // Skips the app's own notifications and those from one maps package.
            if (pkgName.equalsIgnoreCase(getPackageName()) || pkgName.equalsIgnoreCase("com.google.android.apps.maps")) {
                Log.e(TAG, "自身通知不推送");
                return;
            }
            wechatNotification = sbn.getNotification();

            // For this dialer package, notifications posted more than 15000 ms ago are dropped;
            // for example, a post time 20000 ms before now is ignored.
            if (pkgName.equals("com.samsung.android.dialer") && System.currentTimeMillis() - sbn.getPostTime() > 15000) {
                return;
            }
            Log.e(TAG, "收到的通知信息:" + sbn.toString());
            // Drops notifications that showProgress reports as carrying a progress bar.
            if (wechatNotification == null || showProgress(wechatNotification)) {
                Log.e(TAG, "通知对象不存在或者正在更新");
                return;
            }
            // For this package, a notification with fewer than two actions is treated as a call
            // notification and dropped.
            if (wechatNotification != null && wechatNotification.actions != null && wechatNotification.actions.length < 2 && pkgName.equals("com.whatsapp")) {
                Log.e(TAG, "whatsApp自己音视频,忽略");
                return;
            }
            // Packages whose lowercased name contains "mms", "sms" or "messaging" get one extra
            // check. On the two brands named below, such a notification with an empty category is
            // dropped.
            if (wechatNotification != null && (pkgName.toLowerCase().contains("mms") || pkgName.toLowerCase().contains("sms") || pkgName.toLowerCase().contains("messaging"))) {
                String deviceBrand = android.os.Build.BRAND;
                deviceBrand = deviceBrand.toLowerCase();
                if (deviceBrand.equalsIgnoreCase("xiaomi")
                        || deviceBrand.equalsIgnoreCase("redmi")) {
                    Log.e(TAG, "category的值:" + wechatNotification.category);
                    if (TextUtils.isEmpty(wechatNotification.category)) {
                        Log.e(TAG, "小米短信无效的信息,忽略");
                        return;
                    }
                }
            }
            if (AppMusicControl.isNoSupportRemoteController(pkgName)) {
                Log.e(TAG, "不支持远端控制");
                return;
            }

            // Notifications from known music apps are never forwarded; only their ticker text is
            // logged.
            if (AppMusicControl.isExistMusicApp(pkgName)) {
                if (wechatNotification != null) {
                    Log.d(TAG, "onClientMetadataUpdate=" + wechatNotification.tickerText);
                    CharSequence artist = wechatNotification.tickerText;
                }
                return;
            }
            if (wechatNotification == null) return;
            if ("com.google.android.youtube".equalsIgnoreCase(pkgName)) {
                // Drops notifications from this video package that match any of three fixed id and
                // priority combinations.
                if (((sbn.getId() == 2 && "PlaybackNotificationsGroup".equalsIgnoreCase(wechatNotification.getGroup()) && wechatNotification.priority == Notification.PRIORITY_MAX)
                        || (sbn.getId() == 1073042767 && wechatNotification.priority == Notification.PRIORITY_DEFAULT)
                        || (sbn.getId() == 17 && wechatNotification.priority == Notification.PRIORITY_DEFAULT))) {
                    return;
                }
            }
            //处理通知信息
            String text = wechatNotification.tickerText != null ? wechatNotification.tickerText.toString() : "";
            String title = wechatNotification.extras.get(Notification.EXTRA_TITLE) != null ? wechatNotification.extras.get(Notification.EXTRA_TITLE).toString() : "";
            String content = wechatNotification.extras.get(Notification.EXTRA_TEXT) != null ? wechatNotification.extras.get(Notification.EXTRA_TEXT).toString() : "";
            // lineTxt, subText and summaryTxt are only logged, never sent.
            String lineTxt = wechatNotification.extras.get(Notification.EXTRA_TEXT_LINES) != null ? wechatNotification.extras.get(Notification.EXTRA_TEXT_LINES).toString() : "";
            String subText = wechatNotification.extras.get(Notification.EXTRA_SUB_TEXT) != null ? wechatNotification.extras.get(Notification.EXTRA_SUB_TEXT).toString() : "";
            String summaryTxt = wechatNotification.extras.get(Notification.EXTRA_SUMMARY_TEXT) != null ? wechatNotification.extras.get(Notification.EXTRA_SUMMARY_TEXT).toString() : "";

            String pushContent = "";
            String pushTitle = "";

            // isReplyPush means a title and content pair has been chosen, and each later rule runs
            // only while it is false. Priority order is: title plus EXTRA_TEXT, then EXTRA_TEXT
            // split at a colon, then ticker split at a colon, then title plus ticker, then title
            // alone, then EXTRA_TEXT alone, then ticker alone.
            boolean isReplyPush = false;
            if (content.length() > 0 && title.length() > 0) {
                isReplyPush = true;
                pushTitle = title.trim();
                pushContent = content.trim();
            }
            if (!isReplyPush) {
                if (content.length() > 0 && content.contains(":")) {
                    // split(":", 2) splits at the first colon only, so later colons stay in the
                    // content. For example "Tom: at 10:30" gives title "Tom" and content "at 10:30".
                    // A leading ":" gives an empty title.
                    String[] contents = content.split(":", 2);
                    if (contents != null) {
                        if (contents.length >= 2) {
                            pushTitle = contents[0].trim();
                            pushContent = contents[1].trim();
                        } else {
                            // With a limit of 2, text like "Tom:" gives an empty second piece
                            // above. Only a title is set here and the content stays empty.
                            pushTitle = contents[0].trim();
                        }
                        isReplyPush = true;
                    }
                }
            }
            if (!isReplyPush) {
                // Same colon rule as for content, applied to the ticker: "Ann: hi" gives title
                // "Ann" and content "hi".
                if (text.length() > 0 && text.contains(":")) {
                    String[] texts = text.split(":", 2);
                    if (texts != null) {
                        if (texts.length >= 2) {
                            pushTitle = texts[0].trim();
                            pushContent = texts[1].trim();
                        } else {
                            pushTitle = texts[0].trim();
                        }
                        isReplyPush = true;
                    }
                }
            }
            if (!isReplyPush && title.length() > 0 && text.length() > 0) {
                isReplyPush = true;
                pushTitle = title.trim();
                pushContent = text.trim();
            }
            // Title alone leaves pushContent empty; the two fallbacks after it leave pushTitle
            // empty.
            if (!isReplyPush && title.length() > 0) {
                isReplyPush = true;
                pushTitle = title.trim();
            }
            if (!isReplyPush && content.length() > 0) {
                isReplyPush = true;
                pushContent = content.trim();
            }
            if (!isReplyPush && text.length() > 0) {
                isReplyPush = true;
                pushContent = text.trim();
            }
            if (!isReplyPush) {
                return;
            }

            // A split can still yield two empty strings. Content of just ":" gives pieces "" and
            // "", so isReplyPush is true but both values are empty, and the notification is
            // dropped here.
            if (TextUtils.isEmpty(pushTitle) && TextUtils.isEmpty(pushContent)) {
                return;
            }

            // For this package, a tagless notification whose category is exactly "msg" is dropped.
            if (pkgName.equals("com.whatsapp") && sbn.getTag() == null && !TextUtils.isEmpty(wechatNotification.category)) {
                if ("msg".equals(wechatNotification.category)) {
                    return;
                }
            }
            Log.e(TAG, "推送信息,包名:" + pkgName + ",标题:" + pushTitle + ",内容:" + pushContent
                    + ",行文本:" + lineTxt + ",副标题:" + subText + ",其他文本:" + summaryTxt);

            // Uses the notification's own when time if positive, else the post time.
            String time = getTimeString(sbn.getNotification().when > 0 ? sbn.getNotification().when : sbn.getPostTime());
            // The account is looked up again for every notification, so a change of stored device
            // name applies at once. With no cached user id nothing is sent.
            if (!TextUtils.isEmpty(BackSharedUtils.getCacheString("back_user_id"))) {
                Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                if (person == null || TextUtils.isEmpty(person.uDeviceName)) {
                    return;
                }
                BlueToothInfoUtils bleInfoUtils = new BlueToothInfoUtils();
                // Non-E03 path. MessageUtils builds the contact record, and null means the message
                // was filtered out. Sending also needs BackCommon.isBindSuccess.
                if (!bleInfoUtils.isE03Watch(person.uDeviceName)) {
                    EABleSocialContact contact = new MessageUtils().getSocialMessage(pkgName, pushTitle, pushContent, PushService.this, time);
                    if (contact != null) {
                        if (BackCommon.isBindSuccess) {
                            EABleManager.getInstance().setAndroidAncs(contact, new Channel8801Callback() {
                                @Override
                                public void sendSuccess() {

                                }

                                @Override
                                public void responseData(Boolean success, int packageDataSum) {
                                    if (success) {
                                        Log.e(TAG, "消息推送成功:" + ++count);
                                        Log.e(TAG, "----------------------------------------------------------------------");
                                    }
                                }

                                @Override
                                public void mutualFail(int errCodeID, String errDes) {
                                    // Only error code 17 produces a log line; code 4 and all
                                    // others do nothing.
                                    if (errCodeID == 4) {
                                        if (!TextUtils.isEmpty(errDes)) {

                                        }
                                    } else if (errCodeID == 17) {
                                        Log.e(TAG, "正在执行OTA");
                                    }
                                }
                            });
                        } else {
                            Log.e(TAG, "蓝牙断连,不能推送消息");
                        }
                    } else {
                        Log.e(TAG, "过滤不推送");
                    }

                } else {
                    // E03 path: with no bound device the message is dropped without logging.
                    if (!BackCommon.isBindSuccess) {
                        return;
                    }
                    // The query is asynchronous, so this notification still goes to getPushInfo
                    // with supportApp null and isSupportOther false; only later notifications see
                    // the reply.
                    if (supportApp == null) {
                        getE03SupportApp();
                    }
                    E03PushInfo info = new MessageUtils().getPushInfo(pushTitle, pushContent, pkgName, supportApp, isSupportOther, PushService.this);
                    if (info != null) {
                        E03Manager.getE03Manager().pushInfo(info.getPushContent(), info.getPushExtra(), info.getPushFlag(), new GeneralCallback() {
                            @Override
                            public void sendSuccess() {

                            }

                            @Override
                            public void mutualFail(int errCodeID, String errDes) {
                                Log.e(TAG, "E03APP信息推送失败");
                            }

                            @Override
                            public void success() {
                                Log.e(TAG, "E03APP信息推送成功");
                            }
                        });
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "onNotificationPosted", e);
        }
    }

    /**
     * Returns true only when the extras hold both progress keys and the int under
     * EXTRA_PROGRESS_MAX is non-zero. For example, a max of 100 returns true and the caller drops
     * the notification. A max of 0, or a missing key, returns false.
     */
    public boolean showProgress(Notification notification) {
        if (notification == null)
            return false;
        if (notification.extras.containsKey(Notification.EXTRA_PROGRESS)
                && notification.extras.containsKey(Notification.EXTRA_PROGRESS_MAX)) {
            int progress = notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX);
            return progress != 0;
        }

        return false;
    }

    /**
     * Builds a compact local timestamp as year, month, day, "T", hour, minute, second, each field
     * after the year padded to two digits. Month 3 becomes "03" because Calendar months start at 0
     * and one is added. A time of zero or below keeps the current time.
     */
    private String getTimeString(long time) {
        Calendar calendar = Calendar.getInstance();
        if (time > 0) {
            calendar.setTimeInMillis(time);
        }

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        StringBuilder data = new StringBuilder();
        data.append(calendar.get(Calendar.YEAR));
        data.append(month < 10 ? "0" + month : month + "");
        data.append(day < 10 ? "0" + day : day + "");
        data.append("T");
        data.append(hour_of_day < 10 ? "0" + hour_of_day : hour_of_day + "");
        data.append(minute < 10 ? "0" + minute : minute + "");
        data.append(second < 10 ? "0" + second : second + "");
        return data.toString();
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed. Every start command
     * re-runs initNotification to keep foreground status.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "开启通知服务");
        initNotification();
        return START_STICKY;
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public void onListenerDisconnected() {
        // Only writes the disconnection to the log file; nothing is torn down or reconnected here.
        LogData2File.getInstance().saveLogData("消息推送服务已断连");
    }

    /**
     * The RemoteController is unregistered only when both it and audioManager are set. The
     * controller field is cleared either way, so a later onCreate can register a fresh one.
     */
    @Override
    public void onDestroy() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != remoteController) {
            if (null != audioManager) {
                audioManager.unregisterRemoteController(remoteController);
            }
            remoteController = null;
        }
        audioManager = null;
        // Passing true also removes the foreground notification from the status bar.
        stopForeground(true);
        mediaSessionManager = null;
        mPushService = null;
        notification = null;
        LogData2File.getInstance().saveLogData("销毁PushService");
        // Lets MusicPlayController drop the media session state set up in onCreate, before
        // super.onDestroy.
        MusicPlayController.getInstance().logoutInit();
        super.onDestroy();
    }

    /**
     * Asynchronous query to the E03 manager. Only the supportApp reply changes state, and it
     * overwrites both fields each time. A failure leaves earlier values in place, so supportApp
     * may stay null and trigger another query on the next notification.
     */
    private void getE03SupportApp() {
        E03Manager.getE03Manager().querySupportAppInfo(this, new SupportAppPushCallback() {
            @Override
            public void supportApp(String[] apps, boolean isOtherPush) {
                PushService.this.supportApp = apps;
                PushService.this.isSupportOther = isOtherPush;

            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCodeID, String errDes) {

            }
        });
    }


}
