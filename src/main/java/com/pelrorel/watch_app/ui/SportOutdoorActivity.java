/*
 * Runs a phone-tracked outdoor workout screen, from a countdown to a saved summary. After a
 * four-step countdown, a bound foreground location service supplies location fixes and a
 * per-second tick. Fixes are filtered into a running distance, an altitude list and a map track;
 * ticks advance the duration and refresh calories, pace, goal progress and voice prompts. A
 * connected watch supplies heart rate, steps and calories over event-bus messages, and receives
 * live figures and start, pause and stop commands; without one, the phone step counter and a
 * weight-based formula fill in. The shared field mMotionStatus gates nearly every update, and
 * buttons, watch status events and the tips dialog all change it. Stopping unbinds the service and
 * saves a summary record unless the session is under 60 seconds or 100 metres.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionParam;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.dailog.SportTipsDialog;
import com.pelrorel.watch_app.databinding.ActivitySportOutdoorBinding;
import com.pelrorel.watch_app.model_view.SportOutdoorModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.location_service.ForegroundLocationService;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.pelrorel.watch_app.utils.GpsUtils;
import com.pelrorel.watch_app.utils.StringData;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritix.TTSCheckActivity;
import com.obmevik.lib.ObmeVik;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SportOutdoorActivity extends BaseActivity<ActivitySportOutdoorBinding> {

    /**
     * View model fetched in initData under the TAG key. Its personLiveData emission supplies the
     * user profile, settings and watch features, and each getUserInfo call triggers it again.
     */
    SportOutdoorModel sportOutdoorModel;
    /**
     * True until the first profile emission, which does the one-time setup: watch data observer,
     * base calories, countdown and goal panel. Later emissions, such as after returning from
     * settings with result 103, only refresh profile fields and the speech-engine check.
     */
    boolean isInit = true;
    /**
     * Set by saveMotionData once it has unbound and stopped the location service, so onDestroy
     * skips a second unbindService, which would throw IllegalArgumentException for a connection
     * that is no longer bound.
     */
    boolean isExit;
    /**
     * Becomes true only when the profile's feature info reports support_app_sport equal to 1. It
     * gates both the per-second EABleMotionParam push and the status commands sent from
     * setSportStatus.
     */
    boolean isSupportSendSportData;
    private boolean mVoiceBroadcast = true;
    /**
     * mMotionStatus takes these three values and starts at STATUS_STOP (0). It becomes
     * STATUS_START only through updateData or startOutSport, so before the countdown finishes
     * closeSport returns at once and service ticks and location fixes are ignored.
     */
    private final int STATUS_STOP = 0;
    private final int STATUS_START = 1;
    private final int STATUS_PAUSE = 2;

    private SportGoal mSportGoal;
    private int mSportType;//运动类型
    /**
     * Set when the countdown finishes, truncated to whole seconds, and saved as the record's begin
     * time.
     */
    private long mStartTime;//运动开始时间戳
    /**
     * Seconds of active time. The service tick adds one only while the status is STATUS_START, so
     * paused time is excluded.
     */
    private int mDuration;//运动时长
    /**
     * Metres, summed from accepted GPS segments only. Dividing by 1000 gives km, and multiplying
     * that by 0.621 gives miles; the watch push and the saved record use metres times 100.
     */
    private float mTotalDistance;//运动距离
    private GoogleMap mGoogleMap;//谷歌地图
    private final float mZoom = 16;
    private Marker mGoogleMarker;
    private PolylineOptions mGooglePolylineOptions;
    private Polyline mGooglePolyline;
    private LatLng mGoogleLatLng;
    private List<String> mPermissionList;
    private int mMotionStatus;//当前运动状态
    /**
     * Both start outside the valid latitude and longitude ranges. They are never measured against,
     * because the first fix after a reset takes the lastLocationTime <= 0 branch and overwrites
     * them.
     */
    private double lastLanting = 100.0;//上次位置 纬度
    private double lastLonting = 220.0;//上次位置 经度
    /**
     * -1 means there is no anchor fix yet. startOutSport resets it when coming from pause or stop,
     * so the ground covered while paused is not counted as distance.
     */
    private long lastLocationTime = -1L;//上次位置信息报告时间
    private int mMapType;//地图类型
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Sentinel larger than any real reading, so the first valid heart rate replaces it.
     * saveMotionData writes 0 when it still holds the sentinel.
     */
    private int minHeart = 32767;
    private int maxHeart;//最大心率
    /**
     * totalHeart and totalCount sum every valid heart reading, so saveMotionData can store their
     * integer average, which it does only when totalCount is above zero.
     */
    private int totalCount;
    private int totalHeart;//总心率
    private Vibrator mVibrator;
    private LocationManager locationManager;
    private int mAge;//用户年龄
    private int mHeartRate;//当前心率

    private String uId;//用户id
    private float uHigh;//用户身高
    private float uWeight;//用户体重
    private int uSex;//性别 0：男 1：女
    /**
     * Any value of 0 or less takes the metric branches throughout; any positive value takes the
     * mile branches.
     */
    private int uUint;//单位 0 公制 1 英制

    /**
     * Fixed at 3.5 for sport type 1 and 8 for type 2 in initData, and recomputed each tick for
     * type 6 from speed in updateData. Other types leave it at 0, which keeps the formula calorie
     * at 0 for them.
     */
    private float mMets;//运动等级

    private boolean isNoGoal;
    private Calendar mCalendar;

    private MultiDataCache mMultiDataCache;

    private int guideSportIndex;//引导倒计时index
    /**
     * These defaults are replaced in initData by 530 and 115 dp converted to pixels, and again on
     * each focus change by the measured layout heights. The slide listener clamps the map's bottom
     * margin between them.
     */
    private int bottomMaxMargin = 530;//最大
    private int bottomMinMargin = 115;//最小
    private int mSteps;//运动步数
    /**
     * Step-counter reading that corresponds to zero session steps; the sensor listener sets it on
     * the first event after each registration.
     */
    private int historyStep;//历史步数
    /**
     * True means the next sensor event only takes a new baseline. stopStepService sets it back, so
     * each re-registration starts that way.
     */
    private boolean isOneStep = true;
    private long lastStepTime;
    /**
     * Only non-zero rates overwrite it, from the watch or the phone sensor, so the saved value is
     * the last non-zero cadence.
     */
    private int mStrideFrequency;//步频

    /**
     * Altitude of each recorded fix times 100, including the first fix. saveMotionData stores the
     * integer mean, or 0 when the list is empty.
     */
    private List<Float> mAltitudeList;//海拔列表

    private SportTipsDialog mTipsDialog;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * One-shot flags for the 50% and 90% voice prompts of each goal kind, so each of those prompts
     * is spoken at most once per session.
     */
    private boolean calorie50, calorie90;//是否发送过50%和90% 卡路里
    private boolean duration50, duration90;
    private boolean distance50, distance90;

    /**
     * baseCalories is the share of the daily baseAllCalories for the elapsed seconds. mCalorie is
     * either the watch value or the MET formula result, and both are divided by 1000 for display.
     */
    private int baseCalories;//基础卡路里
    private int mCalorie;//当前运动的卡路里
    private int baseAllCalories;//基础的总卡路里

    private ForegroundLocationService mForegroundLocationService;
    private final int DATA_VOICE_CODE = 102;

    /**
     * Counts of heart-rate samples that fall in each zone, stored in the record as training-effect
     * values.
     */
    private int heartNormal = 0;//一般
    private int heartWarmUp = 0;//热身
    private int heartFat = 0;//燃脂
    private int heartAerobic = 0;//有氧
    private int heartAnaerobic = 0;//无氧
    private int heartLimit = 0;//极限
    /**
     * Set when the weak-signal prompt has been spoken and cleared when the strongest satellite
     * goes above 20 dB-Hz, so the prompt repeats only after the signal has recovered.
     */
    private boolean gpsWeak = false;
    private String deviceCode;
    private String deviceSn;

    /**
     * Watch connection as this screen sees it. It is seeded from UIDataProvider on focus change
     * and flipped by the broadcast receiver, which checks it so each disconnect or reconnect is
     * handled once.
     */
    private boolean isDeviceConnect;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are measured only after layout, so the slide bounds are recomputed here from the
        // panel heights less 10 dp, and the map snaps back to the minimum margin.
        bottomMaxMargin = dataBinding.slideLayout.getHeight() - DensityUtil.dip2px(this, 10);
        bottomMinMargin = dataBinding.llBottom.getHeight() - DensityUtil.dip2px(this, 10);
        Log.i(TAG, "重新设置地图");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.gMap.getLayoutParams();
        layoutParams.bottomMargin = bottomMinMargin;
        dataBinding.gMap.setLayoutParams(layoutParams);
        // Only on gaining focus: a disabled GPS provider shows the location toast, otherwise the
        // satellite status callback is registered. initGPS also creates locationManager, which
        // registerGpsStatusInfo needs.
        if (hasFocus) {
            if (!initGPS()) {
                ToastUtils.showToast(getString(R.string.Location_permission));
            } else {
                registerGpsStatusInfo();
            }
        }

        // Heart rate views are shown only while a watch is connected.
        isDeviceConnect = UIDataProvider.getConnectState();
        setHeartVisibility(isDeviceConnect ? View.VISIBLE : View.GONE);
    }

    private ReceiveInitBroadcast receiveInitBroadcast;
    /**
     * The disconnect, refused-pair, no-device and unopened actions act only on a change from
     * connected to disconnected. Heart rate resets to dashes, and while a session is running or
     * paused and the activity is alive, showDeviceTips(0) alerts.
     */
    class ReceiveInitBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {//连接断开
                    Log.e(TAG,"手表断开连接");
                    if(isDeviceConnect) {
                        isDeviceConnect = false;
                        //手表断开连接后，重置心率显示
                        dataBinding.sportBottom.tvHeartNum.setText("--");
                        Log.e(TAG,"当前状态:"+getLifecycle().getCurrentState()+",mMotionStatus"+mMotionStatus);
                        // A stopped session gets no alert, since it has either not started or has
                        // already ended.
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")) {
                    if(isDeviceConnect) {
                        isDeviceConnect = false;
                        //手表断开连接后，重置心率显示
                        dataBinding.sportBottom.tvHeartNum.setText("--");
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.init.complete")) {
                    Log.e(TAG,"手表已全部启动完成");
                    if (!isDeviceConnect) {
                        isDeviceConnect = true;
                        dismissTipsDialog();
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.no.device")) {
                    if(isDeviceConnect) {
                        isDeviceConnect = false;
                        //手表断开连接后，重置心率显示
                        dataBinding.sportBottom.tvHeartNum.setText("--");
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")) {
                    if(isDeviceConnect) {
                        isDeviceConnect = false;
                        //手表断开连接后，重置心率显示
                        dataBinding.sportBottom.tvHeartNum.setText("--");
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")){
                    Log.e(TAG,"获取到绑定成功广播");
                    if(!isDeviceConnect){
                        isDeviceConnect = true;
                        dismissTipsDialog();

                        if (mMotionStatus == STATUS_PAUSE) {
                            startOutSport();
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bind.end")) {
                    Log.e(TAG,"绑定结束");
                    if(!isDeviceConnect){
                        isDeviceConnect = true;
                        dismissTipsDialog();
                    }
                }
            }
        }

    }

    private void initDeviceStatus() {
        // Registers at most once; onDestroy unregisters it and clears the field.
        if (receiveInitBroadcast == null) {
            IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.home.init.complete");
            filter.addAction("com.east.apex.bluetooth.state.disconnect");
            filter.addAction("com.east.apex.bluetooth.refuse.pair");
            filter.addAction("com.east.apex.bluetooth.init.complete");
            filter.addAction("com.east.apex.bluetooth.state.no.device");
            filter.addAction("com.east.apex.bluetooth.state.unopened");
            filter.addAction("com.east.apex.bluetooth.bind.success");
            filter.addAction("com.east.apex.bind.end");
            receiveInitBroadcast = new ReceiveInitBroadcast();
            // Apps targeting Android 14 must pass an export flag when registering a receiver at
            // runtime. RECEIVER_EXPORTED lets broadcasts from other apps reach this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(receiveInitBroadcast, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(receiveInitBroadcast, filter);
            }
        }
    }

    /**
     * paramType 0 is the watch-disconnect alert and 1 is the not-enough-data alert raised when
     * stopping. Both vibrate, and only 0 speaks. For a disconnect during a locally started session
     * (actionType 0), the alert ends there and tracking continues. Otherwise the session is paused
     * without stopping location updates, and the dialog offers finish, which stops and saves when
     * there is enough data, or resume.
     */
    private void showDeviceTips(int paramType) {
        if(paramType==0) {
            if (mVoiceBroadcast) {
                ObmeVik.getInstance().speakTxt(getString(R.string.tts_device_disconnected));
            }
        }
        startVibrator();
        if (paramType == 0 && actionType == 0) {
            return;
        }
        mMotionStatus = STATUS_PAUSE;
        // Panels are swapped only when the lock panel is hidden, so a locked screen stays locked.
        if (dataBinding.sportBottom.rlLock.getVisibility() == View.GONE) {
            dataBinding.sportBottom.rlStart.setVisibility(View.GONE);
            dataBinding.sportBottom.rlPause.setVisibility(View.VISIBLE);
        }
        stopTimer();
        // The dialog is built once and reused. Its type is updated on every call, but its text is
        // set only when it is not already showing.
        if (null == mTipsDialog) {
            mTipsDialog = new SportTipsDialog(this);
            mTipsDialog.setTipsListener(new SportTipsDialog.TipsListener() {
                @Override
                public void finish() {
                    setSportStatus(STATUS_STOP, true);
                }

                @Override
                public void resume() {
                    startOutSport();
                }
            });
        }
        mTipsDialog.setType(paramType);
        if (!mTipsDialog.isShowing()) {
            if (paramType == 0) {
                mTipsDialog.setContext(getString(R.string.app_disconnected_device));
            } else {
                mTipsDialog.setContext(getString(R.string.not_enough_data));
            }
            mTipsDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been built or when it is already hidden.
     */
    private void dismissTipsDialog() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
    }

    /**
     * The MapView needs onCreate before getMapAsync. The state bundle passed from initData is
     * null.
     */
    private void initGoogleMap(Bundle bundle) {
        Log.e(TAG, "初始化地图");
        dataBinding.gMap.onCreate(bundle);
        setMapAsync();
    }

    /**
     * Runs once the service started in initData is bound. The location callback feeds distance and
     * the map, and the timer callback drives the per-second refresh. Starting the listener and
     * step service here means tracking is live before the countdown ends, though nothing is
     * recorded until STATUS_START.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            ForegroundLocationService.MyBinder binder = (ForegroundLocationService.MyBinder) service;
            mForegroundLocationService = binder.getService();
            if (mForegroundLocationService != null) {
                mForegroundLocationService.setLocationCallback(new ForegroundLocationService.LocationCallback() {
                    @Override
                    public void onGPSSignal(float paramFloat) {

                    }

                    @Override
                    public void onLocation(Location location) {
                        location.getAccuracy();
                        LogUtils.d(TAG, location.getLatitude() + " " + location.getLongitude() + " 海拔： " + location.getAltitude());
                        // Fixes that arrive while paused, stopped or during the countdown are
                        // dropped without moving the anchor.
                        if (mMotionStatus == STATUS_START) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            long curTime = System.currentTimeMillis();
                            Log.e(TAG, "gps纬度:" + latitude + ",GPS经度:" + longitude);
                            // Coordinates outside the valid ranges are discarded.
                            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                                return;
                            }
                            // The first fix after a start or resume becomes the anchor and a track
                            // point, but it adds no distance.
                            if (lastLocationTime <= 0) { //这里是指第一次获取位置信息
                                lastLocationTime = curTime;
                                lastLanting = latitude;
                                lastLonting = longitude;
                                GpsData gpsData = new GpsData(latitude, longitude, curTime);
                                UIDataProvider.saveAppSportGps(new Gson().toJson(gpsData), uId, TextUtils.isEmpty(deviceCode) ? "000000" : deviceCode, TextUtils.isEmpty(deviceSn) ? "000000" : deviceSn);
                                mAltitudeList.add((float) (location.getAltitude() * 100));
                                setGoogleMapLocation(location);
                                return;
                            }
                            //计算gps距离误差
                            float gpsDistance = GpsUtils.gps2m(latitude, longitude, lastLanting, lastLonting);
                            Log.e(TAG, "计算出的距离:" + gpsDistance);
                            // Moves under half a metre leave the anchor in place and add one to
                            // mImmobilityDuration. That counter is subtracted from the time used
                            // by the calorie formula, and it counts such fixes, not seconds.
                            if (gpsDistance == 0 || gpsDistance < 0.5) {
                                mImmobilityDuration += 1;
                                return;
                            }
                            // Per-sport jump limit in metres: 3 for types 1, 3 and 4, 8 for types
                            // 2 and 5, 10 for type 6, and 7 for any other type.
                            int count = 7;
                            switch (mSportType) {
                                case 1:
                                case 3:
                                case 4:
                                    count = 3;
                                    break;
                                case 2:
                                case 5:
                                    count = 8;
                                    break;
                                case 6:
                                    count = 10;
                                    break;
                                default:
                                    count = 7;
                                    break;
                            }
                            // A rejected jump does not move the anchor. Example with type 1 (limit
                            // 3): a fix 1.0 s after the anchor and 4 m away is dropped. The next
                            // fix, at 1.9 s and 5 m away, passes this test and then the 1 to 2.2 s
                            // test, since 5 is not above 6, and is recorded.
                            if (curTime - lastLocationTime <= 1200 && gpsDistance > count) {
                                LogUtils.d(TAG, "1秒内变化超过" + count + "米不记录");
                                return;
                            }
                            // Between 1 and 2.2 seconds the limit doubles. Gaps of 2.2 s or more
                            // have no jump limit, so such a fix is accepted whatever its distance.
                            if (curTime - lastLocationTime > 1000 && curTime - lastLocationTime < 2200) {
                                if (gpsDistance > (count * 2)) {
                                    LogUtils.d(TAG, "2秒内变化超过" + (count * 2) + "米不记录");
                                    return;
                                }
                            }
                            //赋值总运动距离
                            mTotalDistance += gpsDistance;
                            LogUtils.d(TAG, gpsDistance + "  " + mTotalDistance);
                            // Only accepted fixes advance the anchor, so every distance is
                            // measured from the last recorded point.
                            lastLocationTime = curTime;
                            lastLanting = latitude;
                            lastLonting = longitude;
                            GpsData gpsData = new GpsData(latitude, longitude, curTime);
                            UIDataProvider.saveAppSportGps(new Gson().toJson(gpsData), uId, TextUtils.isEmpty(deviceCode) ? "000000" : deviceCode, TextUtils.isEmpty(deviceSn) ? "000000" : deviceSn);
                            mAltitudeList.add((float) (location.getAltitude() * 100));
                            setGoogleMapLocation(location);
                        }
                    }

                    @Override
                    public void onTimer() {
                        LogUtils.e(TAG, "运动秒数：" + mDuration );
                        // 在 TextView 中显示时间
                        runOnUiThread(() -> {
                            if (mMotionStatus == STATUS_START) {
                                mDuration += 1;
                                updateData();
                            }
                        });
                    }
                });
                mForegroundLocationService.startLocationListener();
                startStepService();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Next whole unit (km, or mile in imperial) at which the no-goal distance prompt fires;
     * speakPerKm moves it past the current distance.
     */
    private int kilometre = 1;

    /**
     * Turns metres into a short distance text. The value is formatted to two decimals, and any
     * decimal comma from the locale becomes a dot so Float.valueOf can parse it. The Float then
     * drops trailing zeros: 1500 m gives 1.5 km, and in imperial 1500 m gives 0.93 mile.
     */
    private String getDistanceText(float ditance) {
        if (uUint <= 0) {
            return Float.valueOf(String.format("%.2f", ditance / 1000.0).replaceAll(",", ".")) + " " + getString(R.string.Kilometer);
        } else {
            return Float.valueOf(String.format("%.2f", ditance / 1000.0 * 0.621f).replaceAll(",", ".")) + " " + getString(R.string.Mile);
        }
    }

    /**
     * Builds a duration label from mDuration. 3725 s gives 1 hour 2 minutes, 3600 s gives only the
     * hour part, and anything under 60 s gives an empty string.
     */
    private String getGoalTime() {
        String value = "";
        if (mDuration >= 3600) {
            int hour = mDuration / 3600;
            int minute = (mDuration % 3600) / 60;
            value = hour + getString(R.string.hour) + (minute > 0 ? (minute + getString(R.string.Minute)) : value);
        } else {
            int minute = mDuration / 60;
            value = minute > 0 ? (minute + getString(R.string.Minute)) : value;
        }
        return value;
    }

    /**
     * 更新UI显示
     */
    private void updateData() {
        // The formula path runs only without a watch connection; when a watch is connected,
        // calories come from the watch through setSportData.
        if (!UIDataProvider.getConnectState()) {
            // baseCalories is the elapsed fraction of a day of baseAllCalories. With 1,696,000 and
            // 3600 s, it is 1,696,000 x 3600 / 86400 = 70,666.
            baseCalories = (int) (baseAllCalories * (mDuration / 86400d));
            if (mSportType == 6) {
                // For type 6, mMets is km per hour divided by 4, so 10 km in 3600 s gives 2.5.
                mMets = (float) (mTotalDistance / 1000.0 / (mDuration / 3600.0) / 8.0 * 2.0);
            }
            // Minutes are whole minutes after integer division, with mImmobilityDuration
            // subtracted first. Example: 600 s with no still fixes, uWeight 70000 and mMets 3.5
            // give 10 x 70 x 3.5 x 3.5 = 8575, shown together with baseCalories as (base + 8575) /
            // 1000.
            mCalorie = (int) ((mDuration - mImmobilityDuration) / 60 * (uWeight / 1000f) * mMets * 3.5);
            LogUtils.d(TAG, "卡路里：" + baseCalories + " " + mCalorie);
            dataBinding.sportBottom.tvCalorie.setText(String.valueOf((baseCalories + mCalorie) / 1000));
        }
        dataBinding.sportBottom.tvTime.setText(DataUtils.timeConversion(mDuration));
        setTotalDistance();
        // Goal checks and voice prompts run on even durations, that is every second tick;
        // setTotalDistance uses the same parity.
        if (mDuration % 2 == 0) {
            // With a goal, each non-zero goal kind computes its own percentage in num, in the
            // order distance, duration, calorie. The bar therefore shows the last kind checked,
            // and msg holds the last prompt chosen. Reaching 100 speaks the completion text,
            // vibrates and clears mSportGoal, after which neither goal prompts nor per-km prompts
            // run.
            if (mSportGoal != null && !mSportGoal.isNoGoal()) {
                int num = 0;
                String msg = "";
                // Distance goals are in km in both units, matching the goal label and speech, and
                // are compared against metres.
                if (mSportGoal.getDistanceGoal() != 0) {
                    if (uUint <= 0) {
                        // Example: a 5 km goal with 2600 m covered gives 2600 / 5000 x 100 = 52,
                        // so the 50% prompt fires once.
                        num = (int) (mTotalDistance / (mSportGoal.getDistanceGoal() * 1000d) * 100);
                    } else {
                        num = (int) (mTotalDistance / (mSportGoal.getDistanceGoal() * 1000d) * 100);
                    }
                    if (num >= 100) {
                        msg = String.format(getString(R.string.tts_goal_distance), getDistanceText(mSportGoal.getDistanceGoal() * 1000), "" + DataUtils.getHour(mDuration), "" + DataUtils.getMinutes(mDuration), "" + DataUtils.getSeconds(mDuration), (mCalorie + baseCalories) / 1000 + "");
                    }
                    // A jump straight past 90 sets both flags in one pass and keeps the 90%
                    // message, because it is assigned later.
                    if (num >= 50 && !distance50) {
                        distance50 = true;
                        msg = String.format(getString(R.string.tts_goal_distance_50), getDistanceText(mTotalDistance), DataUtils.getSecondsForMinutes(mDuration) + "", mCalorie / 1000 + "");
                    }
                    if (num >= 90 && !distance90) {
                        distance90 = true;
                        msg = String.format(getString(R.string.tts_goal_distance_90), getDistanceText(mTotalDistance), DataUtils.getSecondsForMinutes(mDuration) + "", (mCalorie + baseCalories) / 1000 + "");
                    }
                }
                // The duration goal is in seconds, so 900 s done out of 1800 gives 50.
                if (mSportGoal.getDurationGoal() != 0) {
                    num = (int) ((mDuration / (double) mSportGoal.getDurationGoal()) * 100);
                    if (num >= 100) {
                        msg = String.format(getString(R.string.tts_goal_duration), DataUtils.getHour(mDuration) + "", "" + DataUtils.getMinutes(mDuration), DataUtils.getSeconds(mDuration) + "", getDistanceText(mTotalDistance));
                    }
                    if (num >= 50 && !duration50) {
                        duration50 = true;
                        msg = String.format(getString(R.string.tts_goal_duration_50), getDistanceText(mTotalDistance), DataUtils.getSecondsForMinutes(mDuration) + "");
                    }
                    if (num >= 90 && !duration90) {
                        duration90 = true;
                        msg = String.format(getString(R.string.tts_goal_duration_90), getDistanceText(mTotalDistance), DataUtils.getSecondsForMinutes(mDuration) + "");
                    }
                }
                if (mSportGoal.getCalorieGoal() != 0) {
                    // The calorie goal is compared against the combined total divided by 1000; a
                    // goal of 300 needs a total of 300,000.
                    num = (int) ((mCalorie + baseCalories) / (mSportGoal.getCalorieGoal() * 1000d) * 100);
                    if (num >= 100) {
                        msg = String.format(getString(R.string.tts_goal_calorie), (mCalorie + baseCalories) / 1000 + "", getDistanceText(mTotalDistance));
                    }
                    if (num >= 50 && !calorie50) {
                        calorie50 = true;
                        msg = String.format(getString(R.string.tts_goal_calorie_50), getDistanceText(mTotalDistance), (mCalorie + baseCalories) / 1000 + "");
                    }
                    if (num >= 90 && !calorie90) {
                        calorie90 = true;
                        msg = String.format(getString(R.string.tts_goal_calorie_90), getDistanceText(mTotalDistance), (mCalorie + baseCalories) / 1000 + "");
                    }
                }
                // num is clamped to 0..100 for the label and bar, and 100 then serves as the
                // completion test below.
                if (num > 100) {
                    num = 100;
                } else if (num < 0) {
                    num = 0;
                }
                dataBinding.sportBottom.tvGoalPercent.setText(num + "%");
                dataBinding.sportBottom.goalProgressBar.setProgress(num);
                // Milestone prompts are spoken only below 100; at 100 the completion branch speaks
                // instead.
                if (!TextUtils.isEmpty(msg) && num < 100) {
                    if (mVoiceBroadcast) {
                        ObmeVik.getInstance().speakTxt(msg);
                    }
                }
                if (num == 100) {
                    if (!TextUtils.isEmpty(msg)) {
                        if (mVoiceBroadcast) {
                            ObmeVik.getInstance().speakTxt(msg);
                        }
                    }
                    startVibrator();
                    mSportGoal = null;
                }
            } else {
                // Sessions with no goal announce each whole km, or each mile in imperial, once the
                // distance reaches kilometre.
                if (isNoGoal) {
                    if (uUint <= 0) {
                        if ((mTotalDistance / 1000d) >= kilometre) {
                            speakPerKm();
                        }
                    } else {
                        if ((mTotalDistance / 1000d) * 0.621f >= kilometre) {
                            speakPerKm();
                        }
                    }
                }
            }
        }
        //实时把时长、距离、配速、卡路里和步数发送给手表
        if (UIDataProvider.getConnectState() && isSupportSendSportData && mMotionStatus == STATUS_START) {
            UiSendDeviceOrder.setMotionParam(JSONObject.toJSONString(new EABleMotionParam(mDuration, (int) (mTotalDistance * 100), mPace, mCalorie, mSteps, 0)));
        }
        // An unlocked screen switches to the running panel, and the status becomes STATUS_START;
        // this is how the countdown's final updateData starts the session.
        if (dataBinding.sportBottom.rlLock.getVisibility() == View.GONE) {
            if (dataBinding.sportBottom.rlStart.getVisibility() == View.GONE) {
                dataBinding.sportBottom.rlStart.setVisibility(View.VISIBLE);
                dataBinding.sportBottom.rlPause.setVisibility(View.GONE);
            }
        }
        mMotionStatus = STATUS_START;
    }

    /**
     * Example: at 2.3 km, kilometre becomes 3 and the prompt names 2 km. In imperial, 3.8 km is
     * 2.36 miles, so kilometre becomes 3 and 2 miles is spoken.
     */
    private void speakPerKm() {
        // kilometre moves past the current whole unit whether or not voice is on.
        kilometre = (uUint <= 0 ? (int) (mTotalDistance / 1000d) : (int) ((mTotalDistance / 1000d) * 0.621f)) + 1;
        if (mVoiceBroadcast) {
            String distance = "";
            if (uUint <= 0) {
                distance = (int) (mTotalDistance / 1000) + " " + getString(R.string.Kilometer);
            } else {
                distance = (int) (mTotalDistance / 1000f * 0.621f) + " " + getString(R.string.Mile);
            }
            String msg = String.format(getString(R.string.tts_distance_1km), distance, DataUtils.getHour(mDuration) + "", DataUtils.getMinutes(mDuration) + "", DataUtils.getSeconds(mDuration) + "", (mCalorie + baseCalories) / 1000 + "");
            if (mVoiceBroadcast) {
                ObmeVik.getInstance().speakTxt(msg);
            }
        }
    }

    /**
     * Seconds per km, set by setTotalDistance once 10 m are covered. Below that it keeps its last
     * value, which starts at 0, and it is pushed to the watch as is.
     */
    private int mPace;

    /**
     * Applies one watch motion sample from the sport_data event. Calories and steps replace the
     * local values, and cadence is saved as a dated sample when steps exist. A heart rate from 1
     * to 253 updates the display, min, max, average and zone counts and is saved; any other value
     * shows dashes if the heart label is visible.
     */
    private void setSportData(EABleMotionData motionData) {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.MILLISECOND, 0);
        mCalorie = motionData.getCalorie();
        mSteps = motionData.getSteps();
        if (motionData.getStride_frequency() != 0) {
            mStrideFrequency = motionData.getStride_frequency();
        }
        StepFreqData freqData = new StepFreqData(mCalendar.getTimeInMillis(), motionData.getStride_frequency());
        // Cadence samples are saved only once the watch reports steps.
        if (mSteps > 0) {
            UIDataProvider.saveAppSportFrep(new Gson().toJson(freqData), uId, TextUtils.isEmpty(deviceCode) ? "000000" : deviceCode, TextUtils.isEmpty(deviceSn) ? "000000" : deviceSn);
        }
        dataBinding.sportBottom.tvCalorie.setText(String.valueOf(mCalorie / 1000));
        if (motionData.getHr() > 0 && motionData.getHr() < 254) {
            mHeartRate = motionData.getHr();
            setHeartVisibility(View.VISIBLE);
            dataBinding.sportBottom.tvHeartNum.setText(String.valueOf(mHeartRate));
            MotionHrData motionHrData = new MotionHrData(mCalendar.getTimeInMillis(), mHeartRate);
            if (maxHeart < mHeartRate) {
                maxHeart = mHeartRate;
            }
            if (minHeart > mHeartRate) {
                minHeart = mHeartRate;
            }
            totalHeart += mHeartRate;
            totalCount += 1;
            UIDataProvider.saveAppSportHeart(new Gson().toJson(motionHrData), uId, TextUtils.isEmpty(deviceCode) ? "000000" : deviceCode, TextUtils.isEmpty(deviceSn) ? "000000" : deviceSn);
            //设置心率区间
            int maxHR = 0;
            // Zone ceiling: 205 when uSex is 0 or less, otherwise 220 minus mAge.
            if (uSex <= 0) {
                maxHR = 205;
            } else {
                maxHR = 220 - mAge;
            }
            // Zones are 50, 60, 70, 80 and 90 percent bands computed with integer division. With a
            // ceiling of 205 the bounds are 102, 123, 143, 164 and 184, so a reading of 130 counts
            // as fat-burning and 190 as limit.
            if (mHeartRate < (maxHR * 5 / 10)) {
                heartNormal += 1;
            } else if (mHeartRate >= (maxHR * 5 / 10) && mHeartRate < (maxHR * 6 / 10)) {
                heartWarmUp += 1;
            } else if (mHeartRate >= (maxHR * 6 / 10) && mHeartRate < (maxHR * 7 / 10)) {
                heartFat += 1;
            } else if (mHeartRate >= (maxHR * 7 / 10) && mHeartRate < (maxHR * 8 / 10)) {
                heartAerobic += 1;
            } else if (mHeartRate >= (maxHR * 8 / 10) && mHeartRate < (maxHR * 9 / 10)) {
                heartAnaerobic += 1;
            } else {
                heartLimit += 1;
            }
        } else {
            if (dataBinding.sportBottom.tvHeartNum.getVisibility() == View.VISIBLE) {
                dataBinding.sportBottom.tvHeartNum.setText("--");
            }
        }
    }

    private void setTotalDistance() {
        // Refreshes the distance label and pace on even seconds only. The number text comes from
        // StringData.getPointData with 2 and any comma turned into a dot, and the unit part, found
        // with indexOf, is drawn in grey at 14 dp.
        if (mDuration % 2 == 0) {
            String unit = "";
            String value = "";
            if (uUint <= 0) {
                value = StringData.getPointData(mTotalDistance / 1000.0 + "", 2);
                value = value.replaceAll(",", ".");
                unit = getString(R.string.Kilometer);
                value = value + unit;
                Log.i(TAG, "格式化文本:" + StringData.getPointData(mTotalDistance / 1000.0 + "", 2));
            } else {
                value = StringData.getPointData(((mTotalDistance / 1000.0 * 0.621f) + ""), 2);
                value = value.replaceAll(",", ".");
                unit = getString(R.string.Mile);
                value = value + unit;
                Log.i(TAG, "格式化文本:" + StringData.getPointData(((mTotalDistance / 1000.0 * 0.621f) + ""), 2));
            }
            Log.i(TAG, "距离文本:" + value);
            SpannableString ss = new SpannableString(value);
            ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_333333)), value.indexOf(unit), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14, true), value.indexOf(unit), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.tvDistance.setText(ss);
            // Below 10 m pace is not computed, which keeps tiny distances from giving huge values.
            // Example: 600 s over 2000 m is 300 s per km, shown as 05'00''.
            if (mTotalDistance >= 10) {
                mPace = (int) (mDuration / (mTotalDistance / 1000d));
                int minute = mPace / 60;
                int second = mPace % 60;
                dataBinding.sportBottom.tvPace.setText((minute < 10 ? "0" + minute : minute) + "'" + (second < 10 ? "0" + second : second) + "''");
            }
        }
    }

    private void startStepService() {
        // The phone step counter is used only when no watch is connected at the moment of
        // registration. It reports total steps since boot, which is why the listener takes a
        // baseline.
        if (!UIDataProvider.getConnectState()) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor stepCounter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mSensorManager.registerListener(mSensorEventListener, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void stopStepService() {
        // Unregisters the listener and resets isOneStep, so the next registration takes a fresh
        // baseline; does nothing if no listener is registered.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mSensorManager = null;
            isOneStep = true;
        }
    }

    private SensorManager mSensorManager;

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Session steps are the current total minus the baseline. A re-registration after a
            // pause takes a new baseline that keeps the steps counted so far.
            if (isOneStep) {
                isOneStep = false;
                // Example: a first reading of 10,000 with 0 session steps gives a baseline of
                // 10,000. After a pause with 30 steps counted, a first reading of 10,500 gives a
                // baseline of 10,470, so the 470 steps taken while paused are never counted.
                historyStep = (int) event.values[0] - mSteps;
            } else {
                int tempStep = mSteps;
                mSteps = (int) event.values[0] - historyStep;
                long nowTime = System.currentTimeMillis();
                long steptime = nowTime - lastStepTime;
                //防止除以0
                if (steptime != 0) {
                    // Cadence is the step increase over the minutes since the previous event: 30
                    // steps in 20,000 ms gives 90 per minute. Every computed rate, including 0, is
                    // saved as a sample.
                    int nowStep = mSteps - tempStep;
                    double temp = nowStep / (steptime / 1000d / 60d);
                    int stepFre = (int) temp;
                    if (stepFre != 0) {
                        mStrideFrequency = stepFre;
                    }
                    mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.MILLISECOND, 0);
                    StepFreqData freqData = new StepFreqData(mCalendar.getTimeInMillis(), stepFre);
                    UIDataProvider.saveAppSportFrep(new Gson().toJson(freqData), uId, TextUtils.isEmpty(deviceCode) ? "000000" : deviceCode, TextUtils.isEmpty(deviceSn) ? "000000" : deviceSn);
                    LogUtils.d(TAG, " 当前步频（步/分钟：" + stepFre);
                }
            }
            lastStepTime = System.currentTimeMillis();
            LogUtils.d(TAG, "历史步数：" + historyStep + " 当前运动步数：" + mSteps);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Count of location fixes under 0.5 m while running; the calorie formula subtracts it as
     * seconds.
     */
    private int mImmobilityDuration;//静止时长

    /**
     * 关闭运动
     */
    private void closeSport() {
        // A repeated stop returns here, so the finish speech and the save run once per session.
        if (mMotionStatus == STATUS_STOP) {
            return;
        }
        mMotionStatus = STATUS_STOP;
        stopTimer();
        if (mVoiceBroadcast) {
            ObmeVik.getInstance().speakTxt(getString(R.string.tts_sport_is_finish));
        }
        Log.e(TAG, "保存运动数据");
        EABleFileUtils.getEaBleFileUtils().saveLog("保存运动数据");
        saveMotionData();
    }

    private void startTimer(int paramType) {
        // Forwards to the service, which owns the tick; before the service connects this does
        // nothing. The countdown passes 1000, and the resume path passes 0.
        if (mForegroundLocationService != null) {
            mForegroundLocationService.startTimer(paramType);
        }
    }

    private boolean isNoData() {
        // Under 60 seconds or under 100 metres counts as too little to save; either condition
        // alone is enough.
        return mDuration < 60 || mTotalDistance < 100;
    }

    /**
     * 停止Timer,GPS监听
     */
    private void stopTimer() {
        // Called on pause, stop and the tips-dialog pause. The tick stops, the phone step listener
        // is removed and any vibration is cancelled. Location updates keep running here;
        // pauseSport stops them separately.
        if (mForegroundLocationService != null) {
            mForegroundLocationService.stopTimer();
        }
        stopStepService();
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * 开启运动
     */
    private void startOutSport() {
        // Coming from pause or stop, the anchor is dropped and a new polyline is started, so the
        // gap is neither counted nor drawn. A call while already running keeps both.
        if (mMotionStatus != STATUS_START) {
            lastLocationTime = -1L;
            mGooglePolylineOptions = null;
        }
        if (mForegroundLocationService != null) {
            mForegroundLocationService.startLocationListener();
        }
        startStepService();
        mMotionStatus = STATUS_START;
        startTimer(0);
    }

    /**
     * 暂停运动
     */
    private void pauseSport() {
        // Unlike the tips-dialog pause, this also stops location updates and speaks the pause
        // prompt.
        mMotionStatus = STATUS_PAUSE;
        if (dataBinding.sportBottom.rlLock.getVisibility() == View.GONE) {
            dataBinding.sportBottom.rlStart.setVisibility(View.GONE);
            dataBinding.sportBottom.rlPause.setVisibility(View.VISIBLE);
        }
        stopTimer();
        if (mVoiceBroadcast) {
            ObmeVik.getInstance().speakTxt(getString(R.string.tts_motion_suspended));
        }
        if (mForegroundLocationService != null) {
            mForegroundLocationService.stopLocationListener();
        }
    }

    /**
     * 设置运动状态
     */
    private void setSportStatus(int state, boolean send) {
        // A state of STATUS_START changes nothing locally and is only sent. send is false when the
        // watch itself reported the change, so the change is not echoed back.
        if (state == STATUS_PAUSE) {
            Log.e(TAG, "暂停运动");
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + "暂停运动");
            pauseSport();
        } else if (state == STATUS_STOP) {
            Log.e(TAG, "停止运动");
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + "停止运动");
            closeSport();
        }
        if (send && UIDataProvider.getConnectState() && isSupportSendSportData) {
            Log.e(TAG, "开始通知手表同步状态");
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + "开始通知手表停止运动");
            AppLaunchSport appLaunchSport = new AppLaunchSport();
            // When the watch started the session (actionType 2), the command carries checkSport
            // -1.
            if (actionType == 2) {
                appLaunchSport.setCheckSport(-1);
            }
            appLaunchSport.setStatus(state);
            appLaunchSport.setE_sport_type(mSportType);
            UiSendDeviceOrder.startSport(new Gson().toJson(appLaunchSport));
        }
    }

    private void setMapAsync() {
        // Map setup turns off rotation and zoom buttons, allows scroll and pinch, caps zoom at 21,
        // and then starts location updates.
        dataBinding.gMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;
                mGoogleMap.setIndoorEnabled(true);// 设置室内地图
                mGoogleMap.setMaxZoomPreference(21.0f);// 设置最大的缩放比例
                UiSettings settings = mGoogleMap.getUiSettings();
                settings.setRotateGesturesEnabled(false);
                settings.setZoomControlsEnabled(false);// 隐藏缩放按钮
                settings.setScrollGesturesEnabled(true);// 开启滚动手势
                settings.setZoomGesturesEnabled(true);//开启缩放手势
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                requestLocationUpdates();
            }
        });
    }

    private void requestLocationUpdates() {
        // Without fine or coarse permission the screen closes. Otherwise this starts the service
        // listener and the phone step counter again, which the service connection may already have
        // started.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(getString(R.string.Location_permission));
            finish();
            return;
        }
        if (mForegroundLocationService != null) {
            mForegroundLocationService.startLocationListener();
        }
        startStepService();
    }

    private void setGoogleMapLocation(Location location) {
        // Draws one accepted fix. The first fix ever, while mGoogleLatLng is still null, gets the
        // start marker and positions the camera; later fixes move or create the end marker. Fixes
        // that arrive before the map is ready update mGoogleLatLng but are not drawn.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        boolean routStart = false;
        if (mGoogleLatLng == null) {
            routStart = true;
        }
        LatLng changeLocation = new LatLng(latitude, longitude);
        // The point is converted by GpsUtils.transformFromWGSToGCJ before drawing, while distance
        // is measured on the raw coordinates.
        LatLng latLng = GpsUtils.transformFromWGSToGCJ(changeLocation);
        latLng = new LatLng(latLng.latitude, latLng.longitude);
        mGoogleLatLng = latLng;
        if (mGoogleMap != null) {
            if (mGoogleMarker != null) {
                mGoogleMarker.setPosition(mGoogleLatLng);
            }
            if (routStart) {
                //起点位置
                Marker mGoogleStartMarker = mGoogleMap.addMarker(new MarkerOptions().position(mGoogleLatLng));
                mGoogleStartMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_google_start));
                mGoogleStartMarker.setAnchor(0.5f, 0.8f);
            } else {
                //终点位置
                if (mGoogleMarker == null) {
                    mGoogleMarker = mGoogleMap.addMarker(new MarkerOptions().position(mGoogleLatLng));
                }
                mGoogleMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.sport_location_end));
                mGoogleMarker.setZIndex(1.0f);
                mGoogleMarker.setAnchor(0.5f, 0.5f);
            }
            //轨迹更新
            if (mGooglePolylineOptions == null) {
                // Each call adds the point to the shared options and adds a new Polyline built
                // from all points so far. After a resume, new options make the next segment
                // separate from earlier ones.
                mGooglePolylineOptions = new PolylineOptions();
                mGooglePolylineOptions.color(getColor(R.color.color_FF5902));
                mGooglePolylineOptions.width(12);
            }
            mGooglePolylineOptions.add(mGoogleLatLng);
            mGooglePolyline = mGoogleMap.addPolyline(mGooglePolylineOptions);
            mGooglePolyline.setStartCap(new RoundCap());
            mGooglePolyline.setJointType(JointType.ROUND);
            if (routStart) {
                // The camera is placed at zoom 16 and then shifted vertically by 100 dp.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mGoogleLatLng, mZoom));
                mGoogleMap.moveCamera(CameraUpdateFactory.scrollBy(0, DensityUtil.dip2px(this, 100)));
            }
        }
    }

    private void startLocationListener() {
        // Runs only when both a LocationManager and mLocationListener exist and permission is
        // held. It requests network and GPS updates every 1000 ms with no minimum distance.
        if (locationManager != null && mLocationListener != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0, mLocationListener);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, mLocationListener);
        }
    }

    private void stopLocationListener() {
        // Does nothing unless both the manager and the listener exist.
        if (locationManager != null && mLocationListener != null) {
            LogUtils.d(TAG, "SportOutdoorActivity  stopLocationListener");
            locationManager.removeUpdates(mLocationListener);
        }
    }

    private LocationListener mLocationListener;

    private int actionType;//运动类型 0= 本地启动运动，1=手机开始运动，手表开始记录，2=手表开始运动,手机跟随，
    private boolean mScreenAlwaysOn;
    private SportSetting mSportSetting;

    /**
     * 检测GPS是否打开
     */
    private boolean initGPS() {
        //判断GPS模块是否开启
        if (locationManager == null) {
            // Created lazily here; onWindowFocusChanged calls this before registerGpsStatusInfo,
            // which relies on it.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gpsProviderEnabled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dataBinding.gMap.onResume();
        // The wake lock exists only when the screen-always-on setting is on. It is acquired on
        // every resume and released on pause. Losing both location permissions closes the screen.
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(getString(R.string.Location_permission));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 103 from the settings screen reloads the profile, which re-reads settings such as
        // voice and screen-on.
        if (requestCode == DATA_VOICE_CODE && resultCode == 103) {
            sportOutdoorModel.getUserInfo();
        }
    }

    private void startVibrator() {
        // Any vibration in progress is cancelled first. The pattern waits 100 ms, vibrates for 200
        // ms and plays once (repeat -1).
        if (null == mVibrator) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        mVibrator.cancel();
        mVibrator.vibrate(new long[]{100, 200}, -1);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state, so the bundle is forwarded to it.
        dataBinding.gMap.onSaveInstanceState(outState);
    }

    private void setHeartVisibility(int visibility) {
        dataBinding.sportBottom.rate.setVisibility(visibility);
        dataBinding.sportBottom.llHeart.setVisibility(visibility);
    }

    /**
     * Ends the session. It shows the waiting dialog and unbinds and stops the location service.
     * When isNoData holds, it closes after 1.5 s without saving; otherwise it fills
     * mMultiDataCache, hands it as JSON to UiSendDeviceOrder.saveMotionData, and closes after the
     * same delay.
     */
    private void saveMotionData() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        long endTime = calendar.getTimeInMillis();
        if (waitingDialog != null) {
            waitingDialog.show();
        }
        // Marked before unbinding, so onDestroy does not unbind a second time.
        isExit = true;
        unbindService(mServiceConnection);
        stopService(new Intent(this, ForegroundLocationService.class));
        if (isNoData()) {
            //距离小于100米
            Log.i(TAG, "运动小于60秒或者距离不足100米");
            new Handler().postDelayed(this::finish, 1500);
            return;
        }
        // The calendar is reused to truncate mStartTime to whole seconds for the begin time.
        calendar.clear();
        calendar.setTimeInMillis(mStartTime);
        calendar.set(Calendar.MILLISECOND, 0);
        mMultiDataCache.setBegin_time_stamp(calendar.getTimeInMillis());
        mMultiDataCache.setEnd_time_stamp(endTime);
        // Distance is stored in metres x 100, matching the live watch push.
        mMultiDataCache.setDistance((int) (mTotalDistance * 100));
        mMultiDataCache.setDuration(mDuration);
        mMultiDataCache.setTraining_effect_normal(heartNormal);
        mMultiDataCache.setTraining_effect_aerobic(heartAerobic);
        mMultiDataCache.setTraining_effect_anaerobic(heartAnaerobic);
        mMultiDataCache.setTraining_effect_fatconsumption(heartFat);
        mMultiDataCache.setTraining_effect_warmUp(heartWarmUp);
        mMultiDataCache.setTraining_effect_limit(heartLimit);
        if (totalCount > 0) {
            mMultiDataCache.setAverage_heart_rate(totalHeart / totalCount);
        }
        if (mAltitudeList != null && mAltitudeList.size() != 0) {
            float total = 0;
            for (Float item : mAltitudeList) {
                total += item;
            }
            // The stored average altitude stays in the x100 scale used when collecting.
            mMultiDataCache.setAverage_altitude((int) (total / mAltitudeList.size()));
        } else {
            //没有采集到海拔数据
            mMultiDataCache.setAverage_altitude(0);
        }
        mMultiDataCache.setCalorie(mCalorie + baseCalories);
        mMultiDataCache.setSteps(mSteps);
        mMultiDataCache.setAverage_heart_rate_max(maxHeart);
        mMultiDataCache.setAverage_heart_rate_min(minHeart == 32767 ? 0 : minHeart);
        if (mTotalDistance != 0f) {
            // Seconds per km over the whole session: 1800 s over 5000 m gives 360.
            int avgPace = (int) (mDuration / (mTotalDistance / 1000d));
            mMultiDataCache.setAvg_pace(avgPace);
        }
        if (mSteps != 0) {
            // Stride comes from height alone: 0.415 of uHigh for uSex 0 or below, 0.413 otherwise.
            // It is stored, with cadence, only when steps were counted.
            if (uSex <= 0) {//男
                mMultiDataCache.setAverage_stride((int) (uHigh * 0.415));
            } else {
                mMultiDataCache.setAverage_stride((int) (uHigh * 0.413));
            }
            mMultiDataCache.setAvg_pace_frequency(mStrideFrequency);
        }
        //小时速度的值（km/h）100 对应 1km/h
        mMultiDataCache.setAvg_velocity((int) (((mTotalDistance / 1000.0) / (mDuration / 3600.0)) * 100));
        // Velocity example: 5000 m in 1800 s is 10 km/h, stored as 1000. The record type is 5000
        // plus the sport type, so type 1 becomes 5001.
        mMultiDataCache.setE_type(5000 + mSportType);
        mMultiDataCache.setUserId(uId);
        if (!TextUtils.isEmpty(deviceCode)) {
            mMultiDataCache.setWatchCode(deviceCode);
        } else {
            mMultiDataCache.setWatchCode("000000");
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            mMultiDataCache.setSnNo(deviceSn);
        } else {
            mMultiDataCache.setSnNo("000000");
        }
        mMultiDataCache.setSync(true);
        // Any exception while building or sending the JSON is logged, and the screen still closes
        // after 1.5 s.
        try {
            mMultiDataCache.setSupport_gps(1);
            UiSendDeviceOrder.saveMotionData(uId, new Gson().toJson(mMultiDataCache));
        } catch (Exception e) {
            Log.e(TAG, "运动数据保存失败 " + e.getLocalizedMessage());
        }
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    protected void onDestroy() {
        // Releases what this screen holds: GNSS callback, step listener, tick, keep-screen-on
        // flag, receiver, map lifecycle, countdown, vibration, location listener and wake lock.
        // The service is unbound and stopped here only if saveMotionData has not already done so,
        // and any exception from that is caught and printed.
        LogUtils.d(TAG, "SportOutdoorActivity  onDestroy");
        if (gBack != null) {
            if (locationManager != null) {
                locationManager.unregisterGnssStatusCallback(gBack);
            }
            gBack = null;
        }
        stopStepService();
        stopTimer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (receiveInitBroadcast != null) {
            unregisterReceiver(receiveInitBroadcast);
            receiveInitBroadcast = null;
        }
        dataBinding.gMap.onPause();
        dataBinding.gMap.onStop();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (locationManager != null && mLocationListener != null) {
            locationManager.removeUpdates(mLocationListener);
        }
        dataBinding.gMap.onDestroy();
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            mWakeLock = null;
        }
        try {
            if (!isExit) {
                unbindService(mServiceConnection);
                stopService(new Intent(this, ForegroundLocationService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sport_outdoor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化沉浸式
        ImmersionBar.with(this).transparentStatusBar().init();
        // The map and the foreground service start first, so the service can connect while the
        // profile loads. The countdown starts only from the profile observer, which getUserInfo at
        // the end triggers.
        initGoogleMap(null);
        Intent intent = new Intent(this, ForegroundLocationService.class);
        // On Android 8 and later, a service meant to run in the foreground is started with
        // startForegroundService; binding with BIND_AUTO_CREATE then delivers the binder to
        // mServiceConnection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        if (mAltitudeList == null) {
            mAltitudeList = new ArrayList<>();
        }
        bottomMaxMargin = DensityUtil.dip2px(this, 530);
        bottomMinMargin = DensityUtil.dip2px(this, 115);

        // Voice on/off changes posted elsewhere in the app take effect at once for this session.
        LiveEventBus.get("voice_broadcast", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mVoiceBroadcast = aBoolean;
            }
        });

        if (getIntent() != null) {
            String mSportGoalStr = getIntent().getStringExtra("SportGoal");
            String mTitle = getIntent().getStringExtra("title");
            // Sport type defaults to 1 and actionType to 0 (local start) when the extras are
            // absent.
            mSportType = getIntent().getIntExtra("SportType", 1);
            actionType = getIntent().getIntExtra("action_sport", 0);
            if (mMultiDataCache == null) {
                mMultiDataCache = new MultiDataCache();
            }
            if (mSportType == 1) {
                mMets = 3.5f;
            } else if (mSportType == 2) {
                mMets = 8;
            }
            if (!TextUtils.isEmpty(mTitle)) {
                dataBinding.tvTitle.setText(mTitle);
            }
            // A missing goal extra makes Gson return null, which is treated as no goal.
            mSportGoal = new Gson().fromJson(mSportGoalStr, SportGoal.class);
        }

        dataBinding.llGuide.setVisibility(View.VISIBLE);
        dataBinding.sportBottom.stopProgressBar.setMaxStepNum(1500);
        dataBinding.sportBottom.lockProgressBar.setMaxStepNum(1500);
        dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_3);
        sportOutdoorModel = new ViewModelProvider(this).get(TAG, SportOutdoorModel.class);
        sportOutdoorModel.personLiveData.observe(this, person -> {
            if (person != null) {
                // An empty profile id falls back to UIDataProvider.getUserId. deviceCode and
                // deviceSn may stay empty, in which case '000000' is used wherever data is saved.
                uId = person.uId;
                if (TextUtils.isEmpty(uId)) {
                    uId = UIDataProvider.getUserId();
                }
                uUint = person.uUnit;
                uSex = person.uSex;
                uHigh = person.uHigh;
                uWeight = person.uWeight;
                deviceCode = person.uDeviceCode;
                deviceSn = person.uSnNo;
                // The birthday is split on '-' and needs at least a year and a month.
                if (!TextUtils.isEmpty(person.uBirthday)) {
                    String[] birthday = person.uBirthday.split("-");
                    if (birthday.length >= 2) {
                        int year = Integer.parseInt(birthday[0]);
                        int month = Integer.parseInt(birthday[1]);
                        Calendar calendar = Calendar.getInstance();
                        int year2 = calendar.get(Calendar.YEAR);
                        int month2 = calendar.get(Calendar.MONTH) + 1;
                        // Age comes from year and month only. A birthday month not yet reached
                        // takes one off, so 1990-03 checked in June 2024 gives 34.
                        mAge = year2 - year - (month2 < month ? 1 : 0);
                    }
                }
                // Saved sport settings override voice, screen-on and map type; map type is 0 for
                // selection 0 and 1 for anything else.
                String sportSetting = SharedUtils.getString("SportSetting");
                if (!TextUtils.isEmpty(sportSetting)) {
                    mSportSetting = new Gson().fromJson(sportSetting, SportSetting.class);
                    if (mSportSetting != null) {
                        mVoiceBroadcast = mSportSetting.isVoiceBroadcast();
                        LogUtils.d(TAG, "" + mVoiceBroadcast);
                        mScreenAlwaysOn = mSportSetting.isScreenAlwaysOn();
                        if (mSportSetting.getMapSelection() == 0) {
                            mMapType = 0;
                        } else {
                            mMapType = 1;
                        }
                    }
                }
                String ableFeatureCache = person.getFeature_info();
                if (!TextUtils.isEmpty(ableFeatureCache)) {
                    Log.e(TAG, "APP地图运动:" + ableFeatureCache);
                    EABleFeatures EABleFeatures = new Gson().fromJson(ableFeatureCache, new TypeToken<EABleFeatures>() {
                    }.getType());
                    if (EABleFeatures != null) {
                        if (EABleFeatures.getSupport_app_sport() == 1) {
                            isSupportSendSportData = true;
                        }
                    }
                }
            }
            // Screen-on creates a full wake lock once and keeps the window on. Turning it off
            // releases and drops the lock and clears the flag.
            if (mScreenAlwaysOn) {
                if (mWakeLock == null) {
                    if (mPowerManager == null) {
                        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    }
                    if (mPowerManager != null) {
                        mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
                    }
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                if (mWakeLock != null) {
                    if (mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                    mWakeLock = null;
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (isInit) {
                isInit = false;
                // Registered once, so repeated profile emissions do not add duplicate sport_data
                // observers.
                LiveEventBus.get("sport_data", UiOrderInfo.class).observe(SportOutdoorActivity.this, uiOrderInfo -> {
                    if (uiOrderInfo != null) {
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            EABleMotionData motionData = new Gson().fromJson(uiOrderInfo.mess, EABleMotionData.class);
                            if (motionData != null) {
                                setSportData(motionData);
                            }
                            LogUtils.i(TAG, new Gson().toJson(motionData));
                        }
                    }
                });
                // Daily base calories are computed only without a watch connection. Example for
                // uSex 0 or below: uWeight 70000, uHigh 175 and age 30 give 70 x 13700 + 66000 +
                // 175 x 5000 - 30 x 6800 = 1,696,000.
                if (!UIDataProvider.getConnectState()) {
                    if (uSex <= 0) {
                        //男性
                        baseAllCalories = (int) (uWeight / 1000f * 13700.0 + 66000.0 + uHigh * 5000f - mAge * 6800.0);
                    } else {
                        baseAllCalories = (int) (uWeight / 1000f * 9600.0 + 655000.0 + uHigh * 1800.0 - mAge * 4700.0);
                    }
                }
                if (mVoiceBroadcast) {
                    // When the speech engine's init result is 0 or 4, a check screen is opened.
                    int result = ObmeVik.getInstance().getInitTTs();
                    if (result == 0 || result == 4) {
                        startActivity(new Intent(SportOutdoorActivity.this, TTSCheckActivity.class));
                    }
                }
                // Cancelling first restarts the countdown from its full 4.1 s.
                mCountDownTimer.cancel();
                mCountDownTimer.start();
                // The goal label shows only the first non-zero goal in the order calorie,
                // distance, duration, and a goal object with all three at zero hides the panel.
                // Imperial distance goals are shown as rounded miles.
                if (mSportGoal != null && !mSportGoal.isNoGoal()) {
                    //存在运动目标
                    isNoGoal = false;
                    dataBinding.sportBottom.llGoal.setVisibility(View.VISIBLE);
                    dataBinding.sportBottom.goalProgressBar.setMax(100);
                    dataBinding.sportBottom.goalProgressBar.setProgress(0);
                    dataBinding.sportBottom.tvGoalPercent.setText("0%");
                    if (mSportGoal.getCalorieGoal() != 0) {
                        dataBinding.sportBottom.tvGoalName.setText(getString(R.string.Calorie) + ": " + mSportGoal.getCalorieGoal());
                    } else if (mSportGoal.getDistanceGoal() != 0) {
                        if (uUint <= 0) {
                            dataBinding.sportBottom.tvGoalName.setText(getString(R.string.Distance) + ": " + mSportGoal.getDistanceGoal() + getString(R.string.Kilometer));
                        } else {
                            dataBinding.sportBottom.tvGoalName.setText(getString(R.string.Distance) + ": " + (Math.round((mSportGoal.getDistanceGoal() * 0.621f))) + getString(R.string.Mile));
                        }
                    } else if (mSportGoal.getDurationGoal() != 0) {
                        dataBinding.sportBottom.tvGoalName.setText(getString(R.string.Time) + ": " + DataUtils.timeConversion(mSportGoal.getDurationGoal()));
                    } else {
                        dataBinding.sportBottom.llGoal.setVisibility(View.INVISIBLE);
                    }
                } else {
                    dataBinding.sportBottom.llGoal.setVisibility(View.INVISIBLE);
                    isNoGoal = true;
                }
                setTotalDistance();
            } else {
                if (mVoiceBroadcast) {
                    int result = ObmeVik.getInstance().getInitTTs();
                    if (result == 0 || result == 4) {
                        startActivity(new Intent(SportOutdoorActivity.this, TTSCheckActivity.class));
                    }
                }
            }
        });

        initDeviceStatus();

        // Pressing starts the 1500 ms lock progress bar and releasing calls its finish; the bar's
        // listener, set next, does the unlocking.
        dataBinding.sportBottom.ivSportLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    dataBinding.sportBottom.lockProgressBar.update(1500, 1500, true);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dataBinding.sportBottom.lockProgressBar.finish();
                    return true;
                }
                return false;
            }
        });

        // Unlocking restores the panel that matches the current status; when stopped, the lock
        // panel stays.
        dataBinding.sportBottom.lockProgressBar.setListener(() -> {
            if (mMotionStatus == STATUS_START) {
                dataBinding.sportBottom.rlStart.setVisibility(View.VISIBLE);
                dataBinding.sportBottom.rlPause.setVisibility(View.GONE);
                dataBinding.sportBottom.rlLock.setVisibility(View.GONE);
            } else if (mMotionStatus == STATUS_PAUSE) {
                dataBinding.sportBottom.rlStart.setVisibility(View.GONE);
                dataBinding.sportBottom.rlPause.setVisibility(View.VISIBLE);
                dataBinding.sportBottom.rlLock.setVisibility(View.GONE);
            }
            startVibrator();
        });

        dataBinding.sportBottom.ivSportStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    dataBinding.sportBottom.stopProgressBar.update(1500, 1500, true);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dataBinding.sportBottom.stopProgressBar.finish();
                    return true;
                }
                return false;
            }
        });

        // Stopping with too little data opens the not-enough-data dialog instead. Otherwise the
        // session stops, saves and tells the watch.
        dataBinding.sportBottom.stopProgressBar.setListener(() -> {
            if (isNoData()) {
                Log.e(TAG,"数据不足,弹出对话框");
                EABleFileUtils.getEaBleFileUtils().saveLog("数据不足,弹出对话框");
                showDeviceTips(1);
            } else {
                setSportStatus(STATUS_STOP, true);
            }
        });

        LiveEventBus.get("start_sport", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            Log.e(TAG,"当前执行结果:"+new Gson().toJson(uiOrderInfo));
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG+",当前执行结果:"+new Gson().toJson(uiOrderInfo));
        });

        // Acknowledgement of each live push: result 0 while running shows the running panel again
        // if it was hidden and the screen is unlocked.
        LiveEventBus.get("set_motion", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                LogUtils.d(TAG, "APP每秒发送数据回调  " + uiOrderInfo.resultCode);
                EABleFileUtils.getEaBleFileUtils().saveLog("APP每秒发送数据回调  " + uiOrderInfo.resultCode);
                if (uiOrderInfo.resultCode == 0) {
                    if (dataBinding.sportBottom.rlLock.getVisibility() == View.GONE) {
                        if (dataBinding.sportBottom.rlStart.getVisibility() == View.GONE) {
                            if (mMotionStatus == STATUS_START) {
                                dataBinding.sportBottom.rlStart.setVisibility(View.VISIBLE);
                                dataBinding.sportBottom.rlPause.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        LiveEventBus.get("app_sport_status", UiOrderInfo.class).observe(this, uiMess -> {
            if (uiMess != null) {
                if (!TextUtils.isEmpty(uiMess.mess)) {
                    // Status reported by the watch: 0 stops without echoing back, 1 and 3 start or
                    // resume, and 2 pauses.
                    EABleSportStatus sportStatus = new Gson().fromJson(uiMess.mess, EABleSportStatus.class);
                    if (sportStatus != null) {
                        LogUtils.i(TAG, new Gson().toJson(sportStatus));
                        if (sportStatus.getValue() == 0) {
                            Log.e(TAG, "手表主动上报运动状态,停止");
                            EABleFileUtils.getEaBleFileUtils().saveLog(TAG+"手表主动上报运动状态,停止");
                            // A stop with too little data shows the dialog, except when the watch
                            // started the session, which then stops at once.
                            if (isNoData() && actionType != 2) {
                                Log.e(TAG, "数据不够,显示对话框");
                                EABleFileUtils.getEaBleFileUtils().saveLog(TAG+"数据不够,显示对话框");
                                showDeviceTips(1);
                            } else {
                                EABleFileUtils.getEaBleFileUtils().saveLog(TAG+"UI状态改变");
                                setSportStatus(STATUS_STOP, false);
                            }
                        } else if (sportStatus.getValue() == 1 || sportStatus.getValue() == 3) {
                            Log.e(TAG, "手表主动上报运动状态,开始");
                            EABleFileUtils.getEaBleFileUtils().saveLog(TAG+"手表主动上报运动状态,开始");
                            startOutSport();
                        } else if (sportStatus.getValue() == 2) {
                            Log.e(TAG, "手表主动上报运动状态,暂停");
                            EABleFileUtils.getEaBleFileUtils().saveLog(TAG+"手表主动上报运动状态,暂停");
                            pauseSport();
                        }
                    }
                }
            }
        });

        dataBinding.slideLayout.setShortSlideListener(slideOffset -> {
            // Each slide offset is added to the map's bottom margin, which is then clamped to the
            // min and max bounds.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.gMap.getLayoutParams();
            layoutParams.bottomMargin += slideOffset;
            if (layoutParams.bottomMargin < bottomMinMargin) {
                layoutParams.bottomMargin = bottomMinMargin;
            } else if (layoutParams.bottomMargin > bottomMaxMargin) {
                layoutParams.bottomMargin = bottomMaxMargin;
            }
            dataBinding.gMap.setLayoutParams(layoutParams);
        });

        dataBinding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-centres on the last drawn point at zoom 16; nothing happens before a fix
                // arrives or while the map does not exist.
                if (mGoogleMap != null && mGoogleLatLng != null) {
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mGoogleLatLng, mZoom));
                }
            }
        });

        dataBinding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings open only when unlocked; a return with result 103 reloads the profile
                // through onActivityResult.
                if (dataBinding.sportBottom.rlLock.getVisibility() == View.GONE) {
                    startActivityForResult(new Intent(SportOutdoorActivity.this, SportSettingActivity.class).putExtra("title", dataBinding.tvTitle.getText().toString()).putExtra("mapSelect", false), DATA_VOICE_CODE);
                }
            }
        });

        dataBinding.sportBottom.ivSportPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSportStatus(STATUS_PAUSE, true);
            }
        });

        dataBinding.sportBottom.ivWhiteLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.sportBottom.rlStart.setVisibility(View.GONE);
                dataBinding.sportBottom.rlPause.setVisibility(View.GONE);
                dataBinding.sportBottom.rlLock.setVisibility(View.VISIBLE);
            }
        });

        dataBinding.sportBottom.ivSportStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOutSport();
            }
        });

        // An enabled callback with an empty body consumes the back press, so back cannot leave the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //运动中屏蔽返回键
            }
        });
        //获取用户信息
        sportOutdoorModel.getUserInfo();
    }

    /**
     * A 4100 ms countdown with 1000 ms ticks gives about four ticks, showing and speaking 3, 2, 1
     * and go, before onFinish.
     */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(4100, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (dataBinding.ivGuide == null) {
                return;
            }
            guideSportIndex += 1;
            if (guideSportIndex == 1) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_3);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 3");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_3));
                }
            } else if (guideSportIndex == 2) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_2);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 2");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_2));
                }
            } else if (guideSportIndex == 3) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_1);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 1");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_1));
                }
            } else if (guideSportIndex == 4) {
                // The go step also reveals the slide panel and makes sure a record object exists.
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_go);
                dataBinding.slideLayout.show();
                if (mMultiDataCache == null) {
                    mMultiDataCache = new MultiDataCache();
                }
                if (mVoiceBroadcast) {
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_go));
                }
            }
        }

        // When the countdown ends, the guide is hidden, the start time is taken in whole seconds,
        // the service tick starts, and updateData switches the status to STATUS_START.
        @Override
        public void onFinish() {
            if (dataBinding.llGuide != null) {
                dataBinding.llGuide.setVisibility(View.GONE);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            mStartTime = calendar.getTimeInMillis();
            startTimer(1000);
            updateData();
            mCountDownTimer.cancel();
        }
    };

    GnssStatus.Callback gBack;

    private void registerGpsStatusInfo() {
        // Needs fine permission. The callback is built once and registered on every focus gain.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (gBack == null) {
            gBack = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    super.onSatelliteStatusChanged(status);
                    if (status != null) {
                        // Signal strength is the highest carrier-to-noise value among all
                        // satellites in the report.
                        int signal = status.getSatelliteCount();
                        float maxCn0 = 0;
                        for (int i = 0; i < signal; i++) {
                            status.getCn0DbHz(i);
                            if (maxCn0 < status.getCn0DbHz(i)) {
                                maxCn0 = status.getCn0DbHz(i);
                            }
                        }
                        LogUtils.e(TAG, "卫星信号强度：" + maxCn0);
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // The icon and prompts change only while running.
                        if (mMotionStatus != STATUS_START) {
                            return;
                        }
                        if (dataBinding.ivGps != null) {
                            // Above 40 dB-Hz shows three bars and above 20 shows two, and both
                            // clear the weak flag. Above 0 shows one bar, and 0 shows none. Weak
                            // or absent signal speaks the warning once, only after the first 3
                            // seconds, until a reading above 20 re-arms it.
                            if (maxCn0 > 40f) {
                                gpsWeak = false;
                                dataBinding.ivGps.setImageResource(R.mipmap.gps_intensity_3);
                            } else if (maxCn0 > 20f) {
                                gpsWeak = false;
                                dataBinding.ivGps.setImageResource(R.mipmap.gps_intensity_2);
                            } else if (maxCn0 > 0f) {
                                dataBinding.ivGps.setImageResource(R.mipmap.gps_intensity_1);
                                if (!gpsWeak && mDuration > 3) {
                                    gpsWeak = true;
                                    if (mVoiceBroadcast) {
                                        ObmeVik.getInstance().speakTxt(getString(R.string.tts_gps_weak));
                                    }
                                }
                            } else {
                                dataBinding.ivGps.setImageResource(R.mipmap.gps_intensity_0);
                                if (!gpsWeak && mDuration > 3) {
                                    gpsWeak = true;
                                    if (mVoiceBroadcast) {
                                        ObmeVik.getInstance().speakTxt(getString(R.string.tts_gps_weak));
                                    }
                                }
                            }
                        }
                    }
                }
            };
        }
        locationManager.registerGnssStatusCallback(gBack);
    }

    @Override
    protected void initViewObservable() {
    }

}
