/*
 * Sets up process-wide state when Android creates the app, and splits start-up by process name.
 * The main process sets up screen adaptation, activity tracking and image caching, then starts and
 * binds the Bluetooth foreground service; any other process opens the database and only starts
 * that service. Starting is gated on a stored consent value of 2 and, from API 34, on location and
 * Bluetooth-connect permissions. Once bound, the service's Messenger is kept and a reply Messenger
 * around a UiHandler is sent to it; a static flag tracks whether that handshake is live. A
 * language change detected later is broadcast and then ends the process.
 */
package com.common.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.ui_channel.ChannelId;
import com.common.lib.ui_channel.UiHandler;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LanguageShared;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.hjq.http.EasyConfig;
import com.mob.MobSDK;
import com.net.ResponseHandler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.OkHttpClient;

public class WatchApplication extends MultiDexApplication {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Assigned in attachBaseContext, which runs before onCreate, so getInstance only returns null
     * before the base context is attached.
     */
    private static WatchApplication sInstance;
    /**
     * Process name cached by getCurrentProgressName after the first non-empty lookup and returned
     * unchanged on later calls.
     */
    private static String sCurProcessName;
    private ActivityLifecycleListener activityLifecycleListener;
    /**
     * Static, so shared by everything in the process; becomes true only after the SET_UI_HANDLER
     * message reaches the service, and false again on disconnect, on a send or bind failure, or
     * when stopService is called on this context.
     */
    private static boolean isBind = false;

    private static Context mContext;
    private Intent mSerIntent;
    private Messenger blueMessenger;//用来和服务通信的桥梁
    private UiHandler uiHandler;//用来实现 发送给UI通信,透传模式需要
    /**
     * Adds nothing to default message handling. The no-argument constructor ties it to the looper
     * of the thread that builds the application object.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        Log.i(TAG, "attachBaseContext");
        // MultiDex.install needs the attached base context, so it has to follow the super call.
        MultiDex.install(this);
    }

    public static WatchApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        //注册服务检测
        IntentFilter filter = new IntentFilter();
        // BleBroadcastReceiver compares the incoming action with this same string, ignoring case.
        filter.addAction("com.east.apex.bluetooth.start.service");
        // From API 34, a receiver registered at runtime must state whether it is exported;
        // RECEIVER_EXPORTED lets broadcasts from other apps reach it. Older levels use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(new BleBroadcastReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(new BleBroadcastReceiver(), filter);
        }

        // init builds mSerIntent, which the receiver, bindBluetoothService and RestartConnect all
        // pass to start or bind the service.
        init();
        EABleFileUtils.getEaBleFileUtils().initFileUtils(this);
        initEasyHttp();
        CrashHandler.getCrashHandler(mContext);
    }

    /**
     * 初始化Glide,来缓存图片
     */
    private void initGlide() {
        GlideBuilder builder = new GlideBuilder();
        // Prefers the external cache directory when it exists and falls back to internal storage.
        // Either way the cache folder is Glide_images, capped at 100 * 1024 * 1024 = 104,857,600
        // bytes.
        if (this.getExternalCacheDir() != null && this.getExternalCacheDir().exists()) {
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(
                    this,
                    "Glide_images",/// 缓存的文件夹
                    100 * 1024 * 1024));// 缓存的文件的大小,100M,数值为byte
        } else {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(
                    this,
                    "Glide_images",
                    100 * 1024 * 1024));
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Loaded images are kept out of Glide's memory cache, so each load is served from the disk
        // cache or the source.
        options.skipMemoryCache(true);
        builder.setDefaultRequestOptions(options);
        // Called only from the main-process branch of init, so other processes keep Glide's
        // default setup.
        Glide.init(this, builder);
    }

    /**
     * 启动初始化,分为前台,后台进程
     * 前台需要绑定蓝牙服务,后台不需要
     * 后台要开启蓝牙服务
     */
    private void init() {
        String processName = getCurrentProgressName(this);
        String packageName = getPackageName();
        // Runs before the empty-name check, so mSerIntent exists even when the process name cannot
        // be found.
        initBluetoothService();
        // With no readable process name, neither branch runs: no SDK set-up, no service binding
        // and no database.
        if (TextUtils.isEmpty(processName)) {
            return;
        }
        //主进程,前台
        if (processName.equalsIgnoreCase(packageName)) {
            Log.e(TAG, "主进程");
            MobSDK.init(this);
            initAutoSize();
            if (activityLifecycleListener == null) {
                activityLifecycleListener = new ActivityLifecycleListener();
            }
            registerActivityLifecycleCallbacks(activityLifecycleListener);
            // Returns early without binding when a service of this uid whose class name equals the
            // given string is already running.
            bindBluetoothService("WatchService");
            initGlide();
        } else {
            //后台进程
            Log.e(TAG, "后台进程...");
            //初始化数据库
            GreenDaoManager.getInstance().initDB(this);
            //开启后台服务
            boolean b = startBluetoothService();
            if (!b) {
                Log.e(TAG, "后台进程开启服务失败");
            }
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    class BleBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with a null or empty action are ignored.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.start.service")) {
                    LogUtils.e("startForegroundService", "收到开启前台服务广播");
                    // Goes through the same consent and permission gates as start-up; a refusal is
                    // only logged.
                    boolean serviceResult = startBluetoothService();
                    if (!serviceResult) {
                        Log.e(TAG, "开启蓝牙服务失败");
                    }

                }
            }
        }
    }

    /**
     * 开启前台蓝牙服务,需要开启这个服务,再开始连接设备
     */
    private boolean startBluetoothService() {
        // Consent must be exactly 2. Any other stored value returns false before anything is
        // started.
        if (SharedUtils.getInteger("consent_service") != 2) {
            Log.e(TAG, "未授权开启蓝牙服务");
            return false;
        }
        // In this branch both permissions are checked. A result other than 0 (PERMISSION_GRANTED)
        // for either one refuses the start.
        if (Build.VERSION.SDK_INT >= 34) {
            // Android 14 以上需要定位权限和蓝牙连接权限
            int permissionSelf = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionSelf2 = 0;
            if (Build.VERSION.SDK_INT >= 31) {
                permissionSelf2 = checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (permissionSelf != 0 || permissionSelf2 != 0) {
                Log.e(TAG, "定位或者连接设备权限未开");
                return false;
            }
        }
        try {
            // On API 26+ the service is started as a foreground service. Any exception thrown by
            // the start call is caught and reported as false, never rethrown.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(mSerIntent);
            } else {
                startService(mSerIntent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 初始化前台蓝牙数据服务,通过Messager和服务绑定,用来交互
     */
    private void initBluetoothService() {
        // Starts as an implicit action intent. setPackage narrows it to this app, which
        // bindService requires from API 21 on.
        mSerIntent = new Intent("com.pelrorel.service");
        mSerIntent.setPackage(getPackageName());
    }

    /**
     * 绑定前台蓝牙数据服务,可以是重启来的,一定要在主进程
     */
    public void bindBluetoothService(String className) {
        int uid = android.os.Process.myUid();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no limit on the list. From API 26 this call returns only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> options = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : options) {
            if (info.uid == uid && info.service.getClassName().equals(className)) {
                Log.e(TAG, "表示蓝牙服务已经启动了");
                return;
            }
        }
        // Created once and reused by bind as the target of the reply Messenger, so it is never
        // null there.
        if (uiHandler == null) {
            uiHandler = new UiHandler();
        }
        // Binds only after a successful start. The started service then keeps running on its own
        // terms, not just while bound.
        boolean b = startBluetoothService();
        if (b) {
            bind();
        } else {
            Log.e(TAG, "未能开启蓝牙服务");
        }
    }


    /**
     * 实际绑定服务的方法,创建一个Messenger去发送Message给服务端
     * 通过绑定设置share的变量,里面存有一个messeger,用来提供UI与前台蓝牙通信的桥梁
     */
    private void bind() {
        try {
            // Skips binding once a previous connection has completed the SET_UI_HANDLER handshake.
            if (isBind) {
                return;
            }
            bindService(mSerIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    //UI管家与管家连接上了
                    blueMessenger = new Messenger(service);
                    Message message = new Message();
                    message.what = ChannelId.SET_UI_HANDLER;//给服务端发送一个消息,它会发送一个messager给我
                    // The service answers through this reply Messenger, so its messages land on
                    // uiHandler.
                    message.replyTo = new Messenger(uiHandler);
                    try {
                        blueMessenger.send(message);
                        // Marked bound only after the send succeeds; a RemoteException leaves it
                        // false.
                        isBind = true;
                        Log.e(TAG, "绑定服务连接正常");
                        EABleFileUtils.getEaBleFileUtils().saveLog("绑定服务连接正常");

                    } catch (RemoteException e) {
                        e.printStackTrace();
                        EABleFileUtils.getEaBleFileUtils().saveLog("绑定服务连接异常:" + e.getMessage());
                        isBind = false;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.e(TAG, "绑定服务断开连接");
                    EABleFileUtils.getEaBleFileUtils().saveLog("绑定服务:服务断开连接");
                    isBind = false;
                }
            }, Context.BIND_AUTO_CREATE);//服务在绑定的时候会创建
        } catch (Exception e) {
            e.printStackTrace();
            isBind = false;
        }

    }

    /**
     * @param context context 上下文
     * @return 进程名
     */
    private static String getCurrentProgressName(Context context) {
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            // Tries /proc first and falls back to ActivityManager only when that gives null or an
            // empty string.
            sCurProcessName = getProcessName(pid);
            if (!TextUtils.isEmpty(sCurProcessName)) {
                return sCurProcessName;
            }
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return sCurProcessName;
            }
            // If this list is null, the exception is caught and the method returns whatever /proc
            // gave, null or empty.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sCurProcessName;
    }

    /**
     * @param pid pid 进程id
     * @return processName String 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached on any failure, such as a missing /proc entry, so callers must handle null.
        return null;
    }

    public static Context getmContext() {
        return mContext;
    }

    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);
        //设置适配规则
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Screen size is re-read from the activity before every adaptation, so a rotation
                // or window change is picked up; index 0 is width and 1 is height.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);

            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        }).setBaseOnWidth(true).setUseDeviceSize(true);
    }


    /**
     * 是否前台运行
     */
    public boolean isForegroundRunning() {
        // False whenever the listener was never created, as in any non-main process.
        return activityLifecycleListener != null && activityLifecycleListener.isForegroundRunning();
    }

    /**
     * A null activity is ignored.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 销毁指定Activity的类名
     */
    public void finishActivity(Class cls) {
        if (cls == null || activityLifecycleListener == null) {
            return;
        }
        activityLifecycleListener.finishActivity(cls);
    }

    /**
     * 退出App
     */
    public void exitAllActivity() {
        if (activityLifecycleListener != null) {
            activityLifecycleListener.exitAllActivity();
        }
    }

    /**
     * 进行网络请求设置
     */
    private void initEasyHttp() {
        // The connect timeout is 30 s and the read timeout is 40 s. These apply to every EasyHttp
        // request made through this config.
        // The system property "watch.server" (e.g. http://127.0.0.1:8080) replaces the server: it
        // becomes the base and takes the place of the api/wearapp/server/agps-files hosts and of the
        // prayer-time service's host in absolute URLs.
        final String server = System.getProperty("watch.server");
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)// 超时
                .readTimeout(40, TimeUnit.SECONDS);
        // The rewriting interceptor is added only when the property is set; otherwise requests go
        // out unchanged.
        if (server != null) {
            client.addInterceptor(chain -> {
                // server must be a full http or https URL. HttpUrl.get throws on anything else,
                // and this would happen on every intercepted request.
                okhttp3.HttpUrl url = chain.request().url(), base = okhttp3.HttpUrl.get(server);
                // The E03 dial servers (dial market, installed-dial check) go to the same server.
                if (url.host().matches("(dial-api|dials|www\\.dial-service|dial-server)\\.example")) url = url.newBuilder().host("api.example").build();
                if (!url.host().matches("(api|wearapp|server|agps-files)\\.example|api\\.aladhan\\.com")) return chain.proceed(chain.request());
                return chain.proceed(chain.request().newBuilder().url(url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
            });
        }
        // Without the property the base server is the fixed default, and no interceptor rewrites
        // hosts.
        EasyConfig.with(client.build())
                .setServer(server != null ? server : "http://api.example")
                .setHandler(new ResponseHandler(this))// 检测结果是否请求成功
                .into();
    }

    /**
     * 移除不想要的activity
     */
    public void removeActivityNotContain(Class cls) {
        if (activityLifecycleListener != null && cls != null) {
            activityLifecycleListener.removeActivityNotContain(cls);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG, "获取到UI改变");
        // The stored language code is compared with the current default locale's language, e.g.
        // "en" against "de".
        String language = LanguageShared.getString("language");
        String currentLanguage = Locale.getDefault().getLanguage();
        // On the first call nothing is stored yet, so the current language is saved and nothing is
        // broadcast.
        if (TextUtils.isEmpty(language)) {
            Log.e(TAG, "没有保存过语言,直接保存当前语言");
            LanguageShared.cacheString("language", currentLanguage);
        } else {
            if (language.equalsIgnoreCase(currentLanguage)) {
                Log.e(TAG, "没有语言改变");
            } else {
                Log.e(TAG, "改变语言");
                LanguageShared.cacheString("language", currentLanguage);
                //表示语言改变了,通知服务
                Intent intent = new Intent("com.apexwear.check.phone.system.change");
                //限定只发给本应用
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                //0.8秒之后干掉自己
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (activityLifecycleListener != null) {
                            activityLifecycleListener.exitAllActivity();
                        }
                        exitAllActivity();
                        System.exit(0);
                    }
                }, 800);
            }
        }


    }

    /**
     * 可以传递给界面通信使用
     */
    public Messenger getBlueMessenger() {
        return blueMessenger;
    }

    /**
     * 在连接设备时,因为经常性后台会被杀死,所以在连接前要判断服务是否被干掉,让其重启服务
     */
    public void RestartConnect() {
        // Runs only with consent value 2. The intent is rebuilt and bindBluetoothService returns
        // early if the service is still running, so a live service is not rebound.
        if (SharedUtils.getInteger("consent_service") == 2) {
            initBluetoothService();
            bindBluetoothService("WatchService");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        EABleFileUtils.getEaBleFileUtils().saveLog("低内存");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EABleFileUtils.getEaBleFileUtils().saveLog(" onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        EABleFileUtils.getEaBleFileUtils().saveLog(" onTrimMemory");
    }

    @Override
    public boolean stopService(Intent name) {
        // Any stopService call made through this context clears isBind first, so a later bind() is
        // not blocked by a stale flag.
        isBind =  false;
        Log.e(TAG,"服务停止");
        return super.stopService(name);
    }
}
