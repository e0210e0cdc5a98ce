/*
 * Gathers the constants the rest of the app reads: dotted action-style strings whose names mark
 * them for broadcasts and service commands, short key tokens, integer request codes, unit factors,
 * ellipsoid parameters, content URIs and the package names of third-party apps. It ends in the
 * APP_PACKAGE array, which lists 42 of those package names in a fixed order. Most fields are
 * static final String or int literals, which the Java compiler inlines into every class that reads
 * them, so changing a value means rebuilding every user. The Uri fields and the array are built
 * when the class first loads. watchSupportSportType, isBindSuccess, pi, a and ee are static but
 * not final, so they act as process-wide values that any class can overwrite.
 */
package com.common.lib.common;

import android.net.Uri;
import android.provider.CallLog;

/**
 * APP常量类
 */
public class AppCommon {
    /**
     * When these dotted names are used as intent actions, only an exact, case-sensitive match
     * links a sender to a receiver, so both sides should refer to the constant rather than retype
     * its text.
     */
    public static final String START_CONNECT = "com.east.apex.start.connect";
    public static final String EABLE_DATA_CHANGE_BROADCAST = "com.east.apex.bluetooth.data.change";

    public static final String EABLE_CONNECT_COMPLETE_BROADCAST = "com.east.apex.bluetooth.init.complete";
    /**
     * CLOSE_SERVICE further down is this same text plus one more segment; an exact match keeps the
     * two apart, but a prefix or contains check would treat them as the same.
     */
    public static final String EABLE_STATE_DISCONNECT_BROADCAST = "com.east.apex.bluetooth.state.disconnect";
    public static final String EABLE_STATE_UNOPENED_BROADCAST = "com.east.apex.bluetooth.state.unopened";
    public static final String EABLE_STATE_NOT_FIND_DEVICE_BROADCAST = "com.east.apex.bluetooth.state.no.device";

    /**
     * This is the first of a family of update.ota strings further down (no network, no update,
     * parse error, parameter error, fail, running) that differ only in their last segments.
     */
    public static final String UPDATE_OTA_VERSION_RESULT = "com.east.apex.bluetooth.update.ota.version.result";

    public static final String EABLE_BIND_BROADCAST = "com.east.apex.bluetooth.reconnect";
    //绑定成功后广播
    public static final String BIND_BLUETOOTH_SUCCESS = "com.east.apex.bluetooth.bind.success";

    /**
     * This is a bare lower-case token rather than a dotted name, so it has to be spelled the same
     * wherever a value is stored under it and read back.
     */
    public static final String EABLE_STATE = "eable_state";

    public static final String FRONT_ACTION = "com.east.apex.bluetooth.front.running";
    public static final String BACK_ACTION = "com.east.apex.bluetooth.back.running";

    //断开连接
    public static final String DISCONNECT_BLUETOOTH = "com.east.apex.disconnect.bluetooth";

    public static final String CLOSE_SERVICE = "com.east.apex.bluetooth.state.disconnect.blue";
    public static final String SHUT_DEFAULT_SET_PAGE = "com.east.apex.shut.default.set.page";
    public static final String BLUE_SCAN_END = "com.east.apex.blue.scan.end";

    public static final String CHECK_OTA_UPDATE = "com.east.apex.bluetooth.check.ota.update";
    //是否是华为
    public static final String IS_HUAWEI = "isHuawei";
    //是否是小米
    public static final String IS_XIAOMI = "isXiaomi";
    //是否是魅族
    public static final String IS_MEIZU = "isMeizu";
    //是否是VIVO
    public static final String IS_VIVO = "isVivo";
    //是否是OPPO
    public static final String IS_OPPO = "isOppo";
    //是否是SAMSUNG
    public static final String IS_SAMSUNG = "isSamsung";
    //是否是乐视
    public static final String IS_LETV = "isLetv";
    //是否是锤子
    public static final String IS_SMARTISAN = "isSmartisan";

    //游客ID
    public static final String TOURIST_ID = "tourist_id";
    /**
     * This int is distinct from every REQUEST_* code and from EABLE_INIT_COMPLETE, so a result
     * carrying it cannot be mistaken for theirs when they share one dispatcher.
     */
    public static final int LOCATION_CODE = 50;

    public static final String IS_CHANGE = "is_change";
    public static final String CONNECT_ERROR = "com.east.apex.connect.error";
    //打开相机拍照
    public static final String OPEN_CAMERA_PAGE = "com.camera.page";
    //GPS更新广播(表明获取到新的GPS数据)
    public static final String GPS_UPDATE = "com.east.apex.gps.update";
    /**
     * The leading capital C is part of the value, and case-sensitive matching treats it as
     * different from a lower-case spelling of the same words.
     */
    public static final String GET_DATA_COMPLETE = "Com.east.apex.get.data.complete";
    //历史数据相关参数
    public static final String STEP_FLAG = "stepFlag";
    /**
     * These flag tokens are all distinct, and their mixed case (BMIFlag next to bloodFlag) has to
     * be reproduced exactly by any code that reads them.
     */
    public static final String PRESS_FLAG = "pressFlag";
    public static final String SLEEP_FLAG = "sleepFlag";
    public static final String HEART_RATE_FLAG = "heartRateFlag";
    public static final String BLOOD_FLAG = "bloodFlag";
    public static final String BMI_FLAG = "BMIFlag";
    public static final String WEIGHT_FLAG = "weightFlag";
    //历史数据相关类型
    public static final String STEP_RANK = "step_rank";
    /**
     * The eleven rank and order tokens in this group are all distinct; WORKOUT_RECORDS_ORDER does
     * not follow the _order suffix, so its text is just workout_records.
     */
    public static final String DISTANCE_RANK = "distance_rank";
    public static final String SLEEP_ORDER = "sleep_order";
    public static final String HEART_RATE_ORDER = "heart_rate_order";
    public static final String BLOOD_OXYGEN_ORDER = "blood_oxygen_order";
    public static final String WEIGHT_ORDER = "weight_order";
    public static final String WEIGHT_STRESS_ORDER = "weight_stress_order";
    public static final String MULTI_SPORT_ORDER = "multi_sport_order";
    public static final String STRESS_ORDER = "stress_order";
    public static final String PERIOD_ORDER = "period_order";
    public static final String WORKOUT_RECORDS_ORDER = "workout_records";
    /**
     * This field is not final, so it starts at 0 in each new process and then holds whatever the
     * last writer stored.
     */
    public static int watchSupportSportType;
    /**
     * This flag defaults to false in each new process until some class sets it.
     */
    public static boolean isBindSuccess;
    public static final String CLIENT_CODE = "EastApex";


    public static final int APP_TYPE = 0;

    public static final int JOB_ID = 205;
    public static final int SERVICE_ID = 1;

    public static final String SERVICE_STOP = "com.east.apex.stop.service";
    public static final String START_BLE_SERVICE = "com.east.apex.bluetooth.start.service";
    public static final String START_LOGIN_SOCKET = "com.east.apex.start.login.socket";
    public static final String SYNC_DATA_START_FROM_SERVICE = "com.east.apex.bluetooth.sync.data.start.from.service";
    public static final String SYNC_DATA_COMPLETE_FROM_SERVICE = "com.east.apex.bluetooth.sync.data.complete.from.service";
    /**
     * This text ends in auto.connect.failed and lacks the shared dotted prefix used by most
     * neighbours, so a filter built on that prefix would not catch it.
     */
    public static final String BT_CONNECT = "com.bt.auto.connect.failed";
    public static final String E03_MUSIC_PLAY_CONTROL = "com.e03.music.play.control";
    public static final String FIRMWARE_UPDATE = "com.east.apex.firmware.update";
    public static final String EXIT_DEVICE_ACCOUNT = "com.east.apex.bluetooth.exit.device.account";
    /**
     * READ_DATA_COMPLETE, GET_DATA_COMPLETE and DATA_UPDATE_COMPLETE are three separate texts, so
     * a receiver listening for one of them gets nothing when another is sent.
     */
    public static final String READ_DATA_COMPLETE = "com.east.apex.bluetooth.read.data.complete";
    // 绑定完成
    public static final String BIND_END = "com.east.apex.bind.end";
    /**
     * Each OTA outcome here is its own action, so a listener that wants every outcome must
     * register for each string separately.
     */
    public static final String UPDATE_OTA_VERSION_NO_NET = "com.east.apex.bluetooth.update.ota.net";
    public static final String UPDATE_OTA_VERSION_NO_UPDATE = "com.east.apex.bluetooth.update.ota.no";
    public static final String UPDATE_OTA_VERSION_PARSE_ERROR = "com.east.apex.bluetooth.update.ota.parse.error";
    public static final String UPDATE_OTA_VERSION_PARAM_ERROR = "com.east.apex.bluetooth.update.ota.param.error";
    public static final String UPDATE_OTA_VERSION_FAIL =
            "com.east.apex.bluetooth.update.ota.version.fail";
    public static final String UPDATE_OTA_RUNNING =
            "com.east.apex.bluetooth.update.ota.running";
    public static final String HANDLER_SELECT_CITY = "com.east.apex.select.city";

    // 登录时重连
    public static final String LOGIN_RECONNECT = "com.east.apex.login.reconnect";

    // 拍照退出广播
    public static final String END_TAKE_PHOTO = "com.east.apex.end.take.photo";

    // 退出手机查找功能
    public static final String END_SEARCH_PHONE = "com.east.apex.end.search.phone";
    /**
     * This holds the same text as CLOSE_PUSH_BROADCAST, so the two are interchangeable when
     * matched; changing one without the other would split senders from receivers.
     */
    public static final String CLOSE_PUSH_SERVICE = "com.east.apex.close.push.service";
    // 开启找手机功能
    public static final String OPEN_FIND_PHONE_PAGE = "com.open.find.phone.page";
    public static final String UNSUPORT_BLE = "com.east.apex.unsuport.ble";
    public static final String END_UPDATE_DIAL = "com.east.apex.end.update.dial";
    /**
     * START_UPDATE_DIAL and END_UPDATE_DIAL differ only in their start or end segment, and the
     * same pattern holds for the take-photo and search-phone pairs.
     */
    public static final String START_UPDATE_DIAL = "com.east.apex.start.update.dial";
    public static final String CLOSE_PUSH_BROADCAST = "com.east.apex.close.push.service";
    public static final String START_TAKE_PHOTO = "com.east.apex.start.take.photo";
    public static final String START_SEARCH_PHONE = "com.east.apex.start.search.phone";
    public static final String BACK_UPDATE_WEATHER_AGPS = "com.east.apex.back.update.weather.agps";
    public static final String START_CAMERA = "com.east.apex.start.camera";

    //连接失败
    public static final String BLUETOOTH_CONNECT_FAIL = "com.east.apex.bluetooth.connect.fails";
    //数据同步完成
    public static final String DATA_UPDATE_COMPLETE = "com.east.apex.data.complete";

    //请求码
    public static final int REQUEST_CODE = 96;
    /**
     * Every request code in this group is distinct and below 256, so each fits easily in the lower
     * 16 bits that FragmentActivity allows for startActivityForResult codes.
     */
    public static final int REQUEST_PERMISSION = 224;
    public static final int REQUEST_TAKE = 80;
    public static final int REQUEST_ALBUM = 81;
    public static final int REQUEST_BLUETOOTH = 82;
    public static final int REQUEST_SCAN = 112;
    public static final int REQUEST_ADDRESS = 102;
    public static final int REQUEST_EVENT_TYPE = 128;
    public static final int REQUEST_CROP = 129;
    public static final int REQUEST_REMIND_CIRCLE = 144;
    public static final int REQUEST_REMIND_METHOD = 145;
    /**
     * At 34, this is the smallest code in the group; a dispatcher that switches on these values
     * relies on their being distinct, so a new code must avoid all the existing numbers.
     */
    public static final int REQUEST_NOTIFY = 34;
    public static final int REQUEST_CHANGE = 242;

    /**
     * This is the platform's SMS-received broadcast action; the platform delivers it only to apps
     * that hold the RECEIVE_SMS permission.
     */
    public static final String RECEIVED_SMS = "android.provider.Telephony.SMS_RECEIVED";

    public static final String EABLE_CONNECT_EXTRA = "connect_extra";
    /**
     * As an int, 241 sits one below REQUEST_CHANGE (242) but does not clash with any request code.
     */
    public static final int EABLE_INIT_COMPLETE = 241;

    //回连地址
    public static final String EABLE_RECONNECT_ADDRESS = "connect_address";
    public static final String REFUSE_PAIR_BROADCAST = "com.east.apex.bluetooth.refuse.pair";
    /**
     * This text extends the state prefix with open.id.different, so like CLOSE_SERVICE it is kept
     * apart from its neighbours only by exact matching.
     */
    public static final String DIFFERENT_ID = "com.east.apex.bluetooth.state.open.id.different";

    public static final String LOCATION_UNOPEN = "com.east.apex.location.unopen";
    public static final String BLUETOOTH_CONNECTING_OR_END = "com.east.apex.bluetooth.connecting.or.end";
    public static final String HOME_PAGE_INIT = "com.east.apex.bluetooth.home.init.complete";

    public static final String DELETE_DEVICE = "com.east.apex.delete.device";

    public static final String FLAG_UNBIND_DEVICE = "flag_unbind_device";
    public static final String FLAG_DELETE_TOURIST = "flag_delete_tourist";
    /**
     * These three flag tokens share the flag_ prefix but are distinct values, so each one selects
     * its own case wherever they are compared.
     */
    public static final String FLAG_DELETE_DEVICE = "flag_delete_device";
    public static final String DELETE_ACCOUNT = "com.east.apex.delete.account";

    public static final String MUSIC_CONTROL = "com.east.apex.music.control";
    public static final String MUSIC_QUERY = "com.east.apex.music.query";
    public static final String CURRENT_MISS_PHONE = "com.east.apex.miss.phone";
    public static final String STRAVA_AUTH_SUCCESS = "com.east.apex.strava.auth.success";

    /**
     * Uri.parse runs once, when the class loads; reading this provider requires the READ_SMS
     * permission at runtime.
     */
    public static final Uri SMS_DB = Uri.parse("content://sms/");
    /**
     * This takes the platform's call-log URI, and queries on it require the READ_CALL_LOG
     * permission.
     */
    public static final Uri CALL_DB = CallLog.Calls.CONTENT_URI;
    public static final String WATCH_STATUS_PARAM = "com.east.apex.watch.status.param";
    public static final String AGPS_COMPLETE_BROADCAST = "com.east.apex.agps.complete";
    public static final String DOWN_AGPS_SUCCESS = "com.east.apex.bluetooth.agps.success";
    public static final String DOWN_AGPS_FAIL = "com.east.apex.bluetooth.agps.fail";

    /**
     * Package names take part in exact string comparison, so any change in case or spacing makes a
     * name stop matching the installed app.
     */
    public static final String INSTAGRAM = "com.instagram.android";

    public static final String GMAIL = "com.google.android.gm";

    public static final String GOOGLE_PHONE = "com.google.android.dialer";

    public static final String HUAWEI_PHONE = "com.android.incallui";

    public static final String SAMSUNG_PHONE = "com.samsung.android.incallui";

    public static final String THINK_PHONE = "com.android.dialer";

    public static final String SONY_PHONE = "com.sonymobile.android.dialer";


    public static final String QQ_MAIL = "com.tencent.androidqqmail";
    public static final String QQ = "com.tencent.mobileqq";

    public static final String E_MAIL = "com.android.email";

    public static final String SONY_MAIL = "com.sonymobile.email";

    public static final String LENOVO_MAIL = "com.zui.email";

    public static final String WAN_MEI_MAIL = "com.wanmei.mail";

    public static final String NET_MAIL = "com.netease.mobimail";

    public static final String MAIL_189 = "com.corp21cn.mail189";

    public static final String MAIL_139 = "cn.cj.pe";

    /**
     * Unlike the reverse-domain package names around it, this text and the other mail.* names read
     * in domain order, so they match only a package whose id is spelled the same way.
     */
    public static final String NET_MAIL_126 = "mail.126.com";

    public static final String SINA_MAIL = "mail.sina.com.free";

    public static final String NET_MAIL_163 = "mail.163.com";

    public static final String OUTLOOK = "com.microsoft.office.outlook";

    public static final String KINGSOFT_MAIL = "com.kingsoft.email";

    public static final String HOT_MAIL = "";

    public static final String ALI_MAIL = "com.alibaba.cloudmail";

    public static final String ZOHO_MAIL = "com.zoho.mail";

    public static final String CORE_MAIL = "cn.lunkr.android";

    /**
     * This float literal keeps about seven significant digits, so each product made with it
     * carries a small rounding error; multiplying 2.54f by it gives roughly 1.0 rather than
     * exactly 1.
     */
    public static final float CMIN = 0.39370078f;
    /**
     * This is a whole-number factor: 10 times 454 gives 4540, and dividing 4540 by 454 returns 10
     * exactly.
     */
    public static final float POUNDGRAM = 454f;
    // 英里换算为公里
    public static final float MILES2KILOMETERS = 0.621f;
    /**
     * For example, 0.5 times 5280 is 2640 and 3 times 5280 is 15840; both products are exact in
     * float.
     */
    public static final float MILE_TO_FOOT = 5280f;
    // 坐标转换用的椭球参数
    public static double pi = 3.14159265358979324;
    /**
     * Like pi above, a and ee are static but not final, so one assignment anywhere changes every
     * later conversion that reads them, and they are not inlined into callers; the pi literal
     * rounds to the same double as Math.PI.
     */
    public static double a = 6378245.0;
    public static double ee = 6.69342162296594323e-3;
    /**
     * This equals 2147483647, so every int is at most this value, and adding any positive int to
     * it wraps around to a negative number.
     */
    public static final int LIMIT_SHOW_PACE = Integer.MAX_VALUE;
    //滴滴
    public static final String UBER = "com.didi.echo";
    public static final String DOOR_DASH = "doordash.DoorDashtapex.com";
    public static final String UBER_EATS = "com.ubercab.eats";
    public static final String GRUB_HUB = "com.grubhub.search";
    public static final String DELIVEROO = "com.samsung.android.permissioncontroller";
    public static final String INSTACART = "com.instacart";
    public static final String LYFT = "me.lyft.android";
    public static final String POST_MATES = "com.postmates.android";
    public static final String WAZE = "com.samsung.android.permissioncontroller";
    /**
     * These ride, delivery and travel names are looked up by exact value, so constants that hold
     * the same text behave as the same app.
     */
    public static final String BOOKING = "com.booking";
    public static final String GOOGLE_MAP = "com.google.android.apps.maps";
    public static final String AIRBNB = "com.airbnb.android";

    //微信
    public static final String WECHAT = "com.tencent.mm";
    //tg
    public static final String TELEGRAM = "org.telegram.messenger";
    //line
    public static final String LINE = "jp.naver.line.android";
    //whatsapp
    public static final String WHATSAPP = "com.whatsapp";
    //消息
    public static final String MESSENGER = "com.facebook.orca";
    //FACEBOOK
    public static final String FACEBOOK = "com.facebook.katana";
    //TWITTER
    public static final String TWITTER = "com.twitter.android";
    //LinkedIn
    public static final String LINKEDIN = "com.linkedin.android";
    //DropBox
    public static final String DROPBOX = "com.dropbox.android";
    //Skype
    public static final String SKYPE = "com.skype.raider";
    //KaKaoTalk
    public static final String KAKAOTALK = "com.kakao.talk";
    public static final String SNAPCHAT = "com.snapchat.android";
    public static final String TUMBLR = "com.tumblr";
    public static final String VIBER = "com.viber.voip";

    public static final String TIKTOK = "com.zhiliaoapp.musically";
    public static final String PINTEREST = "com.pinterest";
    public static final String YOUTUBE = "com.google.android.youtube";
    public static final String SHAZAM = "com.shazam.android";
    public static final String HANGOUTS = "com.google.android.talk";
    /**
     * The capital S is part of this package name and has to match exactly.
     */
    public static final String SLACK = "com.Slack";

    public static final String DISCORD = "com.discord";

    public static final String ZOOM = "us.zoom.videomeetings";

    public static final String VKONTAKTE = "com.vkontakte.android";

    public static final String FLIPBOARD = "flipboard.app";

    public static final String DEEZER_MUSIC = "deezer.android.app";

    public static final String SPOTIFY_MUSIC = "com.spotify.music";

    public static final String TWITCH = "tv.twitch.android.app";

    /**
     * SPOTIFY_MUSIC holds the same text as this field; APP_PACKAGE lists SPOTIFY, so changing
     * either one alone makes the two differ.
     */
    public static final String SPOTIFY = "com.spotify.music";

    public static final String APPLE_MUSIC = " com.apple.android.music";

    public static final String PANDORA = "com.pandora.android";

    public static final String AMAZON = "cn.amazon.mShop.android";

    public static final String REDDIT = "com.reddit.frontpage";

    public static final String GITHUB = "com.github.android";

    public static final String NEWS_BREAK = "com.particlenews.newsbreak";

    /**
     * TEAMS and the constants above feed the APP_PACKAGE array, whose 42 entries keep their
     * written order as indexes 0 to 41, so inserting an entry shifts every later index; the final
     * trailing comma adds no element, and since the array is final only as a reference, any class
     * can still overwrite its elements.
     */
    public static final String TEAMS = "com.microsoft.teams";

    //app支持第三方应用
    public static final String[] APP_PACKAGE = new String[]{
            WECHAT,//微信
            AIRBNB,
            WAZE,
            HANGOUTS,
            GMAIL,
            KAKAOTALK,
            INSTAGRAM,
            BOOKING,
            FACEBOOK,
            LINKEDIN,
            DROPBOX,
            LYFT,
            SKYPE,
            QQ,
            SHAZAM,
            SNAPCHAT,
            TELEGRAM,
            LINE,
            TUMBLR,
            TWITTER,
            VIBER,
            DELIVEROO,
            WHATSAPP,
            YOUTUBE,
            MESSENGER,//消息
            PINTEREST,
            SLACK,
            SPOTIFY,
            VKONTAKTE,
            FLIPBOARD,
            PANDORA,
            OUTLOOK,
            AMAZON,
            DISCORD,
            GITHUB,
            GOOGLE_MAP,
            NEWS_BREAK,
            REDDIT,
            TEAMS,
            TIKTOK,
            TWITCH,
            UBER_EATS,
    };
}
