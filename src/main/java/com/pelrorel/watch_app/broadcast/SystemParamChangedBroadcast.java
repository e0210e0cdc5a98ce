/*
 * Keeps a paired watch's language in step with the phone locale, and records a foreground flag.
 * onReceive handles two custom actions. For the system-change action it needs three things:
 * BackCommon.isBindSuccess is set, a cached user id exists, and that id resolves to a stored
 * Person. The Person's device name then chooses the protocol. E03 watches get a numeric code from
 * getLanguage, sent through E03Manager. Other watches get an EABleDeviceLanguage built by
 * setLanguage and sent through EABleManager. The front-running action only copies its "font" extra
 * into BackCommon.isFont. Both language paths read Locale.getDefault() when the broadcast arrives.
 */
package com.pelrorel.watch_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

import java.util.Locale;

/**
 * 订阅系统语言切换,同步给手表
 */

public class SystemParamChangedBroadcast extends BroadcastReceiver {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Custom action, compared case-insensitively in onReceive; a sender must use this string (case
     * aside) to start a language sync.
     */
    final String ACTION = "com.apexwear.check.phone.system.change";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is dropped here, so neither equalsIgnoreCase comparison below
        // runs on null.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equalsIgnoreCase(ACTION)) {
            // Nothing is sent while no watch is bound, so a language change made before binding is
            // not sent at bind time; only the next broadcast after binding is.
            if (BackCommon.isBindSuccess) {
                // The user id cached under "back_user_id" leads to the database record whose
                // device name picks the protocol; an empty id or a missing Person ends processing
                // silently.
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                Person person = GreenDaoManager.getInstance().queryAccount(userId);
                if (person == null) {
                    return;
                }
                BlueToothInfoUtils toothInfoUtils = new BlueToothInfoUtils();
                // isE03Watch on the stored device name splits the two watch families; any device
                // it rejects goes through the EABle path in setLanguage.
                if (!toothInfoUtils.isE03Watch(person.uDeviceName)) {
                    setLanguage();
                } else {
                    // The outcome of the E03 send is not examined; all three callbacks are empty.
                    E03Manager.getE03Manager().setWatchLanguage(getLanguage(), new GeneralCallback() {
                        @Override
                        public void sendSuccess() {

                        }

                        @Override
                        public void success() {

                        }

                        @Override
                        public void mutualFail(int i, String s) {

                        }
                    });
                }
            }
        } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.front.running")) {
            // A missing extra defaults to 0, so isFont becomes false; a positive value such as 1
            // sets it true, and zero or negative values clear it.
            int font = intent.getIntExtra("font", 0);
            Log.e(TAG, "收到是否前台运行:" + font);
            BackCommon.isFont = font > 0 ? true : false;
        }
    }

    /**
     * 设置语言
     */
    private void setLanguage() {
        EABleDeviceLanguage language = new EABleDeviceLanguage();
        // getLanguage() gives the locale's language code, such as "en" or "pt"; an empty code
        // skips the whole mapping and reaches the English default in the outer else.
        String lang = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(lang)) {

            // Whatever country comes with "zh" (empty, tw, hk, mo or any other), every branch sets
            // chinese_simplifid, so the country only reaches the log line.
            if (lang.equalsIgnoreCase("zh")) {//在中文模式 需要识别是属于哪个国家
                //国家 tw=台湾 cn=大陆 hk=香港 mo=澳门
                String country = Locale.getDefault().getCountry();
                LogUtils.e(TAG, "国家:" + country);
                if (TextUtils.isEmpty(country)) {
                    language.setE_type(LanguageType.chinese_simplifid);
                } else if (country.equalsIgnoreCase("tw")) {
                    language.setE_type(LanguageType.chinese_simplifid);
                } else if (country.equalsIgnoreCase("hk")) {
                    language.setE_type(LanguageType.chinese_simplifid);
                } else if (country.equalsIgnoreCase("mo")) {
                    language.setE_type(LanguageType.chinese_simplifid);
                } else {
                    language.setE_type(LanguageType.chinese_simplifid);
                }
            } else if (lang.equalsIgnoreCase("en")) {
                language.setE_type(LanguageType.english);
            } else if (lang.equalsIgnoreCase("it")) {
                language.setE_type(LanguageType.italiano);
            } else if (lang.equalsIgnoreCase("fr")) {
                language.setE_type(LanguageType.francais);
            } else if (lang.equalsIgnoreCase("ja")) {
                language.setE_type(LanguageType.japanese);
            } else if (lang.equalsIgnoreCase("es")) {
                language.setE_type(LanguageType.spanish);
            } else if (lang.equalsIgnoreCase("ru")) {
                language.setE_type(LanguageType.russian);
            } else if (lang.equalsIgnoreCase("in") || lang.equalsIgnoreCase("id")) {
                language.setE_type(LanguageType.indonesia);
            } else if (lang.equalsIgnoreCase("de")) {
                language.setE_type(LanguageType.deutsch);
            } else if (lang.equalsIgnoreCase("pt")) {
                language.setE_type(LanguageType.portuguese);
            } else if (lang.equalsIgnoreCase("ro")) {
                language.setE_type(LanguageType.romanian);
            } else if (lang.equalsIgnoreCase("be")) {
                language.setE_type(LanguageType.belarusian);
            } else if (lang.equalsIgnoreCase("hi")) {
                language.setE_type(LanguageType.hindi);
            } else if (lang.equalsIgnoreCase("el")) {
                language.setE_type(LanguageType.greek);
            } else if (lang.equalsIgnoreCase("fi")) {
                language.setE_type(LanguageType.finnish);
            } else if (lang.equalsIgnoreCase("ko")) {
                language.setE_type(LanguageType.korean);
            } else if (lang.equalsIgnoreCase("th")) {
                language.setE_type(LanguageType.thai);
            } else if (lang.equalsIgnoreCase("pl")) {
                language.setE_type(LanguageType.polski);
            } else if (lang.equalsIgnoreCase("nl")) {
                language.setE_type(LanguageType.dutch);
            } else if (lang.equalsIgnoreCase("ar")) {
                language.setE_type(LanguageType.arabic);
            } else if (lang.equalsIgnoreCase("he") || lang.equalsIgnoreCase("iw")) {
                language.setE_type(LanguageType.hebrew);
            } else if (lang.equalsIgnoreCase("sv")) {
                language.setE_type(LanguageType.swedish);
            } else if (lang.equalsIgnoreCase("tr")) {
                language.setE_type(LanguageType.osmanli);
            } else if (lang.equalsIgnoreCase("cs")) {
                language.setE_type(LanguageType.czech);
            } else if (lang.equalsIgnoreCase("ms")) {
                language.setE_type(LanguageType.melayu);
            } else if (lang.equalsIgnoreCase("fa")) {
                language.setE_type(LanguageType.farsi);
            } else if (lang.equalsIgnoreCase("vi")) {
                language.setE_type(LanguageType.vietnamese);
            } else if (lang.equalsIgnoreCase("hu")) {
                language.setE_type(LanguageType.hungarian);
            } else if (lang.equalsIgnoreCase("uk")) {
                language.setE_type(LanguageType.ukrainian);
            } else if (lang.equalsIgnoreCase("bn")) {
                language.setE_type(LanguageType.bengali);
            } else if (lang.equalsIgnoreCase("sk")) {
                language.setE_type(LanguageType.slovak);
            } else if (lang.equalsIgnoreCase("da")) {
                language.setE_type(LanguageType.danish);
            } else if (lang.equalsIgnoreCase("nb")) {
                language.setE_type(LanguageType.norwegian);
            } else {
                language.setE_type(LanguageType.english);
            }

        } else {
            language.setE_type(LanguageType.english);
        }
        Log.e(TAG, "同步语言");
        // The EABle reply is only checked through isTrue in responseData, and neither outcome
        // changes any state.
        EABleManager.getInstance().setDevLanguage(language, new Channel8801Callback() {
            @Override
            public void mutualFail(int code, String msg) {

            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void responseData(Boolean isTrue, int type) {
                if (!isTrue) {
                    return;
                }
            }
        });
    }

    /**
     * Numeric language codes for the E03 protocol. Only nine languages are mapped, with "zh"
     * giving 1 regardless of country. Both "in" and "id" map to Indonesian, and any unmapped or
     * empty language gets 2.
     */
    private int getLanguage() {
        // This reads the locale independently of setLanguage, so the two protocols can disagree
        // for one locale: "pt" becomes portuguese on EABle devices but 2 (English) on E03 devices.
        String lang = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            if (lang.equalsIgnoreCase("zh")) {// 中文
                return 1;
            } else if (lang.equalsIgnoreCase("en")) {//英语
                return 2;
            } else if (lang.equalsIgnoreCase("it")) {//意大利
                return 8;
            } else if (lang.equalsIgnoreCase("fr")) {//法语
                return 7;
            } else if (lang.equalsIgnoreCase("ja")) {//日本
                return 4;
            } else if (lang.equalsIgnoreCase("es")) {//西班牙
                return 6;
            } else if (lang.equalsIgnoreCase("ru")) {//俄语
                return 14;
            } else if (lang.equalsIgnoreCase("in") || lang.equalsIgnoreCase("id")) {//印尼
                return 19;
            } else if (lang.equalsIgnoreCase("de")) {//德语
                return 5;
            }

        }

        return 2;
    }
}
