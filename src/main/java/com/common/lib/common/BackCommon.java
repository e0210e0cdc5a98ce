/*
 * Holds process-wide static values for the library: two writable boolean flags, a block of dotted
 * action strings whose comments name connection, sync, music, AGPS, resource and OTA events, and a
 * list of package-name strings for third-party apps. Nothing here computes anything; callers read
 * the constants by name and read or write the two flags directly. Because every field is static,
 * no instance is needed, and the values last for the life of the process once the class is loaded.
 */
package com.common.lib.common;

/**
 * Every constant here is a static final String set from a literal, so the Java compiler copies its
 * text into each class that uses it; after changing a value, every class that uses it must be
 * recompiled or it keeps the old text.
 */
public class BackCommon {

    /**
     * Public, static and non-final, so one value is shared by the whole process and any class may
     * overwrite it; it starts false and is not volatile, so a write on one thread is only
     * guaranteed to be seen on another through some other synchronization.
     */
    public static boolean isBindSuccess = false;
    /**
     * Has no initializer, so it is false until some code sets it; like the flag above, it is
     * shared, writable from anywhere and not volatile.
     */
    public static boolean isFont;
    //连接错误
    public final static String CONNECT_ERROR = "com.east.apex.connect.error";
    //拒绝配对
    public final static String REFUSE_PAIR_BROADCAST = "com.east.apex.bluetooth.refuse.pair";
    //服务关闭
    public final static String SERVICE_STOP = "com.east.apex.stop.service";
    //关闭服务并断开连接
    public final static String SERVICE_DESTROY_DISCONNECT = "com.east.apex.service.destroy.disconnect";
    //AGPS升级
    public final static String UPDATA_OTA_AGPS = "com.east.apex.bluetooth.update.agps";
    //未找到手环广播
    public final static String EABLE_STATE_NOT_FIND_DEVICE_BROADCAST = "com.east.apex.bluetooth.state.no.device";
    //蓝牙未打开广播
    public final static String EABLE_STATE_UNOPENED_BROADCAST = "com.east.apex.bluetooth.state.unopened";
    //手环断开连接
    public final static String EABLE_STATE_DISCONNECT_BROADCAST = "com.east.apex.bluetooth.state.disconnect";
    /**
     * Unlike the dotted strings around it, this value is a short lower-case key with no
     * package-style prefix.
     */
    public final static String TOURIST_ID = "tourist_id";
    public final static String UNSUPORT_BLE = "com.east.apex.unsuport.ble";
    /**
     * 同步开始
     */
    public final static String START_SYNC = "com.east.apex.sync.data";

    /**
     * 同步结束
     */
    public final static String SYNC_DATA_COMPLETE_FROM_SERVICE = "com.east.apex.bluetooth.sync.data.complete.from.service";
    //停止同步
    public final static String STOP_SYNC = "com.east.apex.stop.sync.data";
    //查询音乐信息
    public final static String QUERY_MUSIC_INFO = "com.east.apex.query.music.info";
    /**
     * Its value starts with a different dotted prefix from the com.east.apex strings around it;
     * keep it exactly as written, since string equality compares the whole text.
     */
    public final static String MUSIC_VOICE_CONTROL = "com.evvirio.music.control";
    //AGPS更新完成
    public final static String AGPS_COMPLETE_BROADCAST = "com.east.apex.agps.complete";
    //资源解压完成
    public final static String UNZIP_FILE_BROADCAST = "com.east.apex.file.unzip";
    //绑定蓝牙成功
    public final static String BIND_BLUETOOTH_SUCCESS = "com.east.apex.bluetooth.bind.success";
    //获取更新数据完成
    public final static String DATA_UPDATE_COMPLETE = "com.east.apex.data.complete";
    //同步体重
    public final static String START_WEIGHT = "com.east.apex.sync.weight.data";
    //开启保活
    public final static String KEEP_LIVE = "com.east.apex.service.live";
    public final static String NOTIFY_BK_CONNECT = "com.east.apex.bk.connect";
    //AGPS下载成功
    public final static String DOWN_AGPS_SUCCESS = "com.east.apex.bluetooth.agps.success";
    //AGPS下载失败
    public final static String DOWN_AGPS_FAIL = "com.east.apex.bluetooth.agps.fail";

    // OTA UI显示
    // 版本检测结果
    public final static String UPDATE_OTA_VERSION_RESULT = "com.east.apex.bluetooth.update.ota.version.result";
    // 开始检测版本-无网络
    public final static String UPDATE_OTA_VERSION_NO_NET = "com.east.apex.bluetooth.update.ota.net";
    // 没有可以升级的版本
    public final static String UPDATE_OTA_VERSION_NO_UPDATE = "com.east.apex.bluetooth.update.ota.no";
    // OTA正在升级
    public final static String UPDATE_OTA_RUNNING = "com.east.apex.bluetooth.update.ota.running";
    // 请求OTA最新版本数据失败
    public final static String UPDATE_OTA_VERSION_FAIL = "com.east.apex.bluetooth.update.ota.version.fail";
    // OTA版本请求参数错误
    public final static String UPDATE_OTA_VERSION_PARAM_ERROR = "com.east.apex.bluetooth.update.ota.param.error";
    // OTA版本解析错误
    public final static String UPDATE_OTA_VERSION_PARSE_ERROR= "com.east.apex.bluetooth.update.ota.parse.error";

    /**
     * Last of the action strings; the constants after the next comment are application package
     * names rather than actions.
     */
    public final static String WATCH_STATUS_PARAM="com.east.apex.watch.status.param";

    // 第三方App
    public final static String MESSENGER="com.facebook.orca";
    public final static String LINKEDIN="com.linkedin.android"; //领英
    public final static String LINE="jp.naver.line.android";
    public final static String WECHAT="com.tencent.mm";//微信
    public final static String QQ="com.tencent.mobileqq";//QQ
    public final static String YT_MUSIC= "com.google.android.apps.youtube.music";
    public final static String GAANA="com.gaana";
    public final static String WYNK_MUSIC ="com.bsbportal.music";
    public final static String HOTSTAR= "com.hotstar.app";

    /**
     * Blank lines split this list into runs but carry no meaning; each constant is independent and
     * can be moved without changing any value.
     */
    public final static String INSTAGRAM="com.instagram.android";
    public final static String E_MAIL="com.android.email";
    public final static String SNAPCHAT="com.snapchat.android";
    public final static String TWITCH="tv.twitch.android.app";
    /**
     * Android package names are case-sensitive, so the capital letter in this value must be kept
     * exactly as written.
     */
    public final static String SLACK="com.Slack";
    public final static String ZALO="com.zing.zalo";
    public final static String TELEGRAM="org.telegram.messenger";
    public final static String REDDIT="com.reddit.frontpage";
    public final static String PINTEREST="com.pinterest";
    public final static String SKYPE="com.skype.raider";
    public final static String TUMBLR="com.tumblr";
    public final static String WHATSAPP="com.whatsapp";
    public final static String FACEBOOK= "com.facebook.katana";
    public final static String TWITTER= "com.twitter.android";
    public final static String TIKTOK= "com.zhiliaoapp.musically";
    public final static String VIBER="com.viber.voip";
    public final static String YOUTUBE= "com.google.android.youtube";
    public final static String SPOTIFY= "com.spotify.music";
    public final static String AMAZON_PRIME= "com.amazon.avod.thirdpartyclient";
    public final static String DROPBOX= "com.dropbox.android";
    public final static String AMAZON= "com.amazon.mShop.android.shopping";
    public final static String NETFLIX= "com.netflix.mediaclient";

    public final static String ZOHO_MAIL= "com.zoho.mail";
    public final static String YAHOO= "com.yahoo.mobile.client.android.superhk";

    public final static String ALI_MAIL= "com.alibaba.cloudmail";
    public final static String MAIL_139= "cn.cj.pe";
    public final static String GOOGLE_DRIVE= "com.google.android.apps.docs";
    public final static String GMAIL= "com.google.android.gm";
    public final static String HANGOUTS= "com.google.android.talk";
    public final static String CALENDAR= "com.google.android.calendar";
    public final static String ALIPAY= "com.eg.android.AlipayGphone";
    public final static String MAIL_189= "com.corp21cn.mail189"; //189邮箱
    public final static String SONY_MAIL= "com.sonymobile.email"; //索尼邮箱
    public final static String NET_MAIL= "com.netease.mobimail"; // 网易邮箱
    public final static String QQ_MAIL= "com.tencent.androidqqmail"; //QQ邮箱
    public final static String WAN_MEI_MAIL= "com.wanmei.mail"; //完美邮箱
    public final static String SINA_MAIL= "mail.sina.com.free"; //新浪邮箱
    /**
     * These two values are written in forward domain order, unlike the reverse-domain package
     * names around them, and are kept exactly as given.
     */
    public final static String NET_MAIL_126= "mail.126.com"; //网易126邮箱
    public final static String NET_MAIL_163= "mail.163.com"; //网易163邮箱
    public final static String KINGSOFT_MAIL= "com.kingsoft.email"; //金山邮箱
    public final static String CORE_MAIL= "cn.lunkr.android"; //Coremail邮箱
    public final static String LENOVO_MAIL= "com.zui.email"; //联想邮箱
    public final static String LYFT= "me.lyft.android";
    public final static String UBER= "com.ubercab";
    public final static String WAZE= "com.waze";
    public final static String BOOK_MY_SHOW= "com.bt.bms";

    public final static String OLA= "com.fl.ola";
    public final static String MAKE_MY_TRIP= "com.makemytrip";
    public final static String FLIPKART= "com.flipkart.android";
    public final static String PAYTM= "net.one97.paytm";
    public final static String GITHUB= "com.github.android";
    public final static String FLIPBOARD= "flipboard.app";
    public final static String TEAMS= "com.microsoft.teams";
    public final static String ZOOM= "us.zoom.videomeetings";
    public final static String GOOGLE_MAP= "com.google.android.apps.maps";

    public final static String SHAZAM= "com.shazam.android";
    public final static String BOOKING= "com.booking";
    public final static String AIRBNB= "com.airbnb.android";
    public final static String NEWS_BREAK= "com.particlenews.newsbreak";
    public final static String INSHORTS= "com.nis.app";
    public final static String DUNZO= "com.dunzo.user";
    public final static String DAILY_HUNT= "com.eterno";
    public final static String ZOMATO= "com.application.zomato";
    public final static String SWIGGY= "in.swiggy.android";
    public final static String TRUE_CALLER= "com.truecaller";
    public final static String DING_DING= "com.alibaba.android.rimet";
    public final static String VKONTAKTE = "com.vkontakte.android";
    public final static String JIO_TV = "com.jio.jioplay.tv";
    public final static String GRUB_HUB = "com.grubhub.android";
    public final static String GOOGLE_PAY = "com.google.android.apps.walletnfcrel";
    public final static String PHONE_PE = "com.phonepe.app";
    public final static String UBER_EATS = "com.ubercab.eats";
    public final static String KAKAOTALK = "com.kakao.talk";
    public final static String POST_MATES = "com.postmates.android";
    public final static String DOOR_DASH= "com.dd.doordash";
    public final static String DELIVEROO = "com.deliveroo.orderapp";
    public final static String INSTACART= "com.instacart.client";
    public final static String TITAN_SMART_WORD="com.titan.smartworld";
    public final static String FASTRACK_REFLEX_WORD="com.titan.fastrack.reflex";
    /**
     * To add an app, declare another public static final String holding its package name; nothing
     * else in this class needs to change.
     */
    public final static String DISCORD= "com.discord";

}
