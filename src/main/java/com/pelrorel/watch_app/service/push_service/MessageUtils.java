/*
 * Turns phone notifications and call events into records from the bluetooth model packages, and
 * reports whether a cached do-not-disturb window covers the current time. getSocialMessage and
 * getPushInfo classify a notification by its source package. They check hard-coded package names
 * first, then use PackageManager checks that drop system apps and packages handling audio, video
 * or web-link intents, and return null when the notification is to be dropped. The two call
 * methods share getIncomingName, which resolves a number to a contact name by scanning the
 * contacts provider and accepting suffix matches whose leftover prefix is in the countryCode
 * table, and getNoticeTime, which formats the event time. Instances hold only final fields set at
 * construction, so the public methods can be called in any order.
 */
package com.pelrorel.watch_app.service.push_service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.R;
import com.common.lib.utils.BackSharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactType;
import com.e03.bluetooth.model.E03PushInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A null result from getSocialMessage or getPushInfo means the notification is dropped, so callers
 * have to check for null before using the record.
 */
public class MessageUtils {

    /**
     * Set for each instance from the runtime class, so a subclass would log under its own simple
     * name. Every log call in this file uses it.
     */
    private final String TAG = getClass().getSimpleName();


    /**
     * Calling-code prefixes accepted by isCorrectCountryCode. Entries are matched as whole
     * integers after parsing, so their order and the repeated values do not change the result. A
     * prefix must equal one entry exactly: 86 matches, while 8 or 860 do not, because neither is
     * listed.
     */
    final int[] countryCode = new int[]{86, 93, 355, 213, 376, 244, 1264, 1268, 54, 374, 297, 247,
            61, 43, 994, 1242, 973, 880, 1246, 375, 32, 501, 229, 1441, 975, 591, 267, 55, 673,
            359, 226, 257, 237, 1, 34, 238, 235, 236, 56, 1345, 619164, 619162, 57, 1767, 269,
            242, 682, 506, 385, 53, 357, 420, 45, 246, 298, 299, 253, 1809, 593, 20, 503, 240,
            372, 251, 291, 500, 679, 358, 33, 594, 241, 220, 995, 49, 233, 350, 30, 1473,
            1671, 502, 245, 590, 224, 592, 509, 504, 36, 354, 353, 91, 62, 98, 964, 972, 39,
            225, 1876, 81, 962, 855, 7, 254, 996, 686, 850, 965, 856, 371, 961, 266, 231,
            218, 4175, 370, 352, 261, 265, 60, 960, 223, 356, 1670, 692, 596, 230, 269, 222,
            691, 52, 1808, 373, 377, 212, 258, 95, 389, 976, 264, 674, 977, 31, 64, 505,
            227, 234, 683, 672, 47, 968, 92, 680, 507, 595, 51, 63, 48, 351, 35196, 35191, 1787,
            974, 262, 40, 7, 250, 684, 685, 378, 966, 221, 248, 232, 65, 421, 386, 677, 27, 252,
            82, 34, 94, 290, 1758, 1784, 249, 597, 268, 46, 41, 963, 7, 255, 66, 228, 690,
            676, 216, 90, 993, 688, 256, 44, 380, 598, 1, 1808, 907, 998, 678, 3906698,
            58, 84, 1284, 1340, 1808, 967, 381, 243, 260, 263, 259, 969, 689, 675, 1681, 852, 853,
            239, 306, 971, 689, 967, 387, 1649, 1868, 508, 64672, 599, 687, 886, 1664, 1869};


    /**
     * Packages whose notifications getSocialMessage treats as call-related. The lookup there is an
     * exact, case-sensitive List.contains, unlike the case-insensitive comparisons used for the
     * named packages before it.
     */
    private final String[] missCallPackageName = {"com.android.phone",
            "com.android.server.telecom",
            "com.google.android.dialer",
            "com.samsung.android.dialer",
            "com.android.dialer",
            "com.android.contacts",
            "com.huawei.contacts"};


    public MessageUtils() {

    }

    /**
     * 社交消息通知
     *
     * @param packageName 包名
     * @param title       消息标题
     * @param info        消息内容
     * @param context     上下文
     * @param dateStr     时间
     * @return 消息
     */
    public EABleSocialContact getSocialMessage(String packageName, String title,
                                               String info, Context context, String dateStr) {
        // A new record on every call. Each path that does not return null sets a type and the add
        // operation, and then the shared content, date and title are filled in at the end.
        EABleSocialContact eaBleSocialContact = new EABleSocialContact();
        // packageName must not be null, since this first comparison calls a method on it. Each
        // explicit branch matches one package case-insensitively and sets a fixed type with the
        // add operation. The first match wins, so a package named in this chain never reaches the
        // substring tests further down.
        if (packageName.equalsIgnoreCase("com.tencent.mm")) {
            eaBleSocialContact.seteType(SocialContactType.wechat);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.airbnb.android")) {
            eaBleSocialContact.seteType(SocialContactType.airbnb);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.deliveroo.orderapp")) {
            eaBleSocialContact.seteType(SocialContactType.deliveroo);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.talk")) {
            eaBleSocialContact.seteType(SocialContactType.hangouts);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.gm")) {
            eaBleSocialContact.seteType(SocialContactType.gmail);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.kakao.talk")) {
            eaBleSocialContact.seteType(SocialContactType.kakaotalk);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.instagram.android")) {
            eaBleSocialContact.seteType(SocialContactType.instagram);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.booking")) {
            eaBleSocialContact.seteType(SocialContactType.booking);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.facebook.katana")) {
            eaBleSocialContact.seteType(SocialContactType.facebook);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.linkedin.android")) {
            eaBleSocialContact.seteType(SocialContactType.linkedin);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.dropbox.android")) {
            eaBleSocialContact.seteType(SocialContactType.dropbox);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("me.lyft.android")) {
            eaBleSocialContact.seteType(SocialContactType.lift);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.skype.raider")) {
            eaBleSocialContact.seteType(SocialContactType.skype);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
            eaBleSocialContact.seteType(SocialContactType.qq);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.shazam.android")) {
            eaBleSocialContact.seteType(SocialContactType.shazam);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.snapchat.android")) {
            eaBleSocialContact.seteType(SocialContactType.snapchat);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("org.telegram.messenger")) {
            eaBleSocialContact.seteType(SocialContactType.telegram);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("jp.naver.line.android")) {
            eaBleSocialContact.seteType(SocialContactType.line);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.tumblr")) {
            eaBleSocialContact.seteType(SocialContactType.tumblr);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.twitter.android")) {
            eaBleSocialContact.seteType(SocialContactType.twitter);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.viber.voip")) {
            eaBleSocialContact.seteType(SocialContactType.viber);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.waze")) {
            eaBleSocialContact.seteType(SocialContactType.waze);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.whatsapp")) {
            eaBleSocialContact.seteType(SocialContactType.whatsApp);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.youtube")) {
            eaBleSocialContact.seteType(SocialContactType.youtube);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.facebook.orca")) {
            eaBleSocialContact.seteType(SocialContactType.messenger);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.pinterest")) {
            eaBleSocialContact.seteType(SocialContactType.pinterest);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.Slack")) {
            eaBleSocialContact.seteType(SocialContactType.slack);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.spotify.music")) {
            eaBleSocialContact.seteType(SocialContactType.spotify);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.vkontakte.android")) {
            eaBleSocialContact.seteType(SocialContactType.vk);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("flipboard.app")) {
            eaBleSocialContact.seteType(SocialContactType.flipboard);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.pandora.android")) {
            eaBleSocialContact.seteType(SocialContactType.pandora);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.microsoft.office.outlook")) {
            eaBleSocialContact.seteType(SocialContactType.outlook);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.amazon.mShop.android.shopping")) {
            eaBleSocialContact.seteType(SocialContactType.amazon);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.discord")) {
            eaBleSocialContact.seteType(SocialContactType.discord);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.github.android")) {
            eaBleSocialContact.seteType(SocialContactType.github);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.apps.maps")) {
            eaBleSocialContact.seteType(SocialContactType.google_maps);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.particlenews.newsbreak")) {
            eaBleSocialContact.seteType(SocialContactType.news_break);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.reddit.frontpage")) {
            eaBleSocialContact.seteType(SocialContactType.reddit);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.microsoft.teams")) {
            eaBleSocialContact.seteType(SocialContactType.teams);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.zhiliaoapp.musically")) {
            eaBleSocialContact.seteType(SocialContactType.tiktok);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("tv.twitch.android.app")) {
            eaBleSocialContact.seteType(SocialContactType.twitch);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.ubercab.eats")) {
            eaBleSocialContact.seteType(SocialContactType.uber_eats);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.dd.doordash")) {
            eaBleSocialContact.seteType(SocialContactType.door_dash);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.grubhub.android")) {
            eaBleSocialContact.seteType(SocialContactType.grub_hub);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.instacart.client")) {
            eaBleSocialContact.seteType(SocialContactType.instacart);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.postmates.android")) {
            eaBleSocialContact.seteType(SocialContactType.post_mates);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("us.zoom.videomeetings")) {
            eaBleSocialContact.seteType(SocialContactType.zoom);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.ubercab")) {
            eaBleSocialContact.seteType(SocialContactType.uber);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.sonymobile.email")) {
            // This and the following branches map several separate mail packages to the one email
            // type, so the record type alone cannot tell them apart; only title and content
            // differ.
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("mail.126.com")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.netease.mobimail")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("mail.163.com")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("mail.sina.com.free")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("cn.lunkr.android")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.tencent.androidqqmail")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.corp21cn.mail189")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.alibaba.cloudmail")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.android.email")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.wanmei.mail")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.zoho.mail")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.zui.email")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.kingsoft.email")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.alibaba.android.rimet")) {
            eaBleSocialContact.seteType(SocialContactType.ding_talk);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
            eaBleSocialContact.seteType(SocialContactType.alipay);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.truecaller")) {
            eaBleSocialContact.seteType(SocialContactType.true_caller);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.hotstar.app")) {
            eaBleSocialContact.seteType(SocialContactType.hotstar);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.phonepe.app")) {
            eaBleSocialContact.seteType(SocialContactType.phone_pe);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.application.zomato")) {
            eaBleSocialContact.seteType(SocialContactType.zomato);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.eterno")) {
            eaBleSocialContact.seteType(SocialContactType.dailyhunt);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.nis.app")) {
            eaBleSocialContact.seteType(SocialContactType.inshorts);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.jio.jioplay.tv")) {
            eaBleSocialContact.seteType(SocialContactType.jio_tv);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.yahoo.mobile.client.android.superhk")) {
            eaBleSocialContact.seteType(SocialContactType.yahoo);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("net.one97.paytm")) {
            eaBleSocialContact.seteType(SocialContactType.paytm);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("in.swiggy.android")) {
            eaBleSocialContact.seteType(SocialContactType.swiggy);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.calendar")) {
            eaBleSocialContact.seteType(SocialContactType.calendar);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.bsbportal.music")) {
            eaBleSocialContact.seteType(SocialContactType.wynk_music);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.gaana")) {
            eaBleSocialContact.seteType(SocialContactType.gaana);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.flipkart.android")) {
            eaBleSocialContact.seteType(SocialContactType.flipkart);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.netflix.mediaclient")) {
            eaBleSocialContact.seteType(SocialContactType.netflix);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.amazon.avod.thirdpartyclient")) {
            eaBleSocialContact.seteType(SocialContactType.amazon_prime);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.apps.walletnfcrel")) {
            eaBleSocialContact.seteType(SocialContactType.google_pay);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.fl.ola")) {
            eaBleSocialContact.seteType(SocialContactType.ola);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.zing.zalo")) {
            eaBleSocialContact.seteType(SocialContactType.zalo);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.bt.bms")) {
            eaBleSocialContact.seteType(SocialContactType.book_my_show);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.makemytrip")) {
            eaBleSocialContact.seteType(SocialContactType.make_my_trip);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.titan.fastrack.reflex")) {
            eaBleSocialContact.seteType(SocialContactType.fastrack_reflex_word);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.apps.youtube.music")) {
            eaBleSocialContact.seteType(SocialContactType.yt_music);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.dunzo.user")) {
            eaBleSocialContact.seteType(SocialContactType.dunzo);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.google.android.apps.docs")) {
            eaBleSocialContact.seteType(SocialContactType.google_drive);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("com.titan.smartworld")) {
            eaBleSocialContact.seteType(SocialContactType.titan_smart_word);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.equalsIgnoreCase("cn.cj.pe")) {
            // The package matched just above contains neither mail nor sms, mms or messaging, and
            // it is not in the call list. Without its explicit branch it would fall through to the
            // PackageManager checks and end as unknow.
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.toLowerCase().contains("mail") || packageName.toLowerCase().contains("email")) {
            eaBleSocialContact.seteType(SocialContactType.email);
            eaBleSocialContact.setE_ops(SocialContactOps.add);
        } else if (packageName.toLowerCase().contains("sms") || packageName.toLowerCase().contains("mms") || packageName.toLowerCase().contains("messaging")) {
            eaBleSocialContact.seteType(SocialContactType.sms);
            eaBleSocialContact.setE_ops(SocialContactOps.add);

        } else if (Arrays.asList(missCallPackageName).contains(packageName)) {

            // Within the call packages, a notification with neither text is dropped. From here on,
            // at least one of title and info is non-empty.
            if (TextUtils.isEmpty(info) && TextUtils.isEmpty(title)) return null;
            // Missed-call detection looks for any of three localized string resources in either
            // info or title. An empty field is skipped instead of being searched, so a match in
            // one field is enough.
            if ((!TextUtils.isEmpty(info) && (info.contains(context.getString(R.string.Missed_call)) || info.contains(context.getString(R.string.Miss_call)) || info.contains(context.getString(R.string.hua_wei_miss_call)))) ||
                    (!TextUtils.isEmpty(title) && (title.contains(context.getString(R.string.Missed_call)) || title.contains(context.getString(R.string.hua_wei_miss_call)) || title.contains(context.getString(R.string.Miss_call))))) {
                // Even a detected missed call is dropped when both fields contain the
                // hua_wei_miss_call text. If only one field contains it, the notification still
                // becomes missedcall.
                if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(title) && info.contains(context.getString(R.string.hua_wei_miss_call)) && title.contains(context.getString(R.string.hua_wei_miss_call)))
                    return null;

                eaBleSocialContact.seteType(SocialContactType.missedcall);
                eaBleSocialContact.setE_ops(SocialContactOps.add);
            } else if ((!TextUtils.isEmpty(info) && (info.contains(context.getString(R.string.Call)) || info.contains(context.getString(R.string.generic_conference_call_name)) || info.contains(context.getString(R.string.generic_call_name))))) {
                return null;
            } else {
                // Any other call-package notification defaults to missedcall instead of being
                // dropped. For example, a non-empty title with empty info and none of the searched
                // strings ends here.
                eaBleSocialContact.seteType(SocialContactType.missedcall);
                eaBleSocialContact.setE_ops(SocialContactOps.add);
            }


        } else {
            // Fallback for every package not matched above. The package is rejected if it is a
            // system app or a media or browser handler; otherwise it becomes the unknow type. A
            // null PackageManager skips all checks and goes straight to unknow.
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed. Because the catch sits after all the filters in this try block,
                    // such a package skips every remaining check and always ends as unknow.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 16384);
                    // Installed system packages are dropped here, before any intent query, based
                    // on FLAG_SYSTEM in their application info.
                    if (packageInfo != null && ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                        Log.e(TAG, "此为系统应用");
                        return null;
                    }
                    // One package is excluded by name before the handler queries run.
                    if (packageName.equalsIgnoreCase("com.ting.mp3.android")) {
                        return null;
                    }
                    //-------------查询音频相关Activity
                    Intent intentAudio = new Intent(Intent.ACTION_VIEW);
                    //添加一个分类,Intent.CATEGORY_DEFAULT 是android默认开启的一个分类
                    intentAudio.addCategory(Intent.CATEGORY_DEFAULT);
                    //设置数据和类型，类型为音频
                    File f = new File("");
                    Uri uri = Uri.fromFile(f);
                    intentAudio.setDataAndType(uri, "audio/*");//setDataAndType()作用：设置当前Intent的数据和类型
                    //查询所有符合当前Intent的 Activity
                    List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intentAudio, 131072);
                    //判断结果，如果为空就说明手机里没有安装支持该Intent的应用
                    if (resolveInfo != null && !resolveInfo.isEmpty()) {
                        // Each resolved activity's package is compared with packageName. A match
                        // means the notification comes from a package that handles audio, so it is
                        // dropped. If nothing resolves, only a log line is written and checking
                        // continues.
                        for (ResolveInfo ri : resolveInfo) {
                            //activityInfo保存该ResolveInfo对象对应的activity的信息
                            ActivityInfo activityInfo = ri.activityInfo;
                            // This comparison uses case-sensitive equals, while the explicit
                            // branches above compared case-insensitively.
                            if (activityInfo.packageName.equals(packageName)) {
                                return null;
                            }
                        }
                    } else {
                        Log.e(TAG, "查找到的音频应用不存在");
                    }

                    Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                    intentVideo.addCategory(Intent.CATEGORY_DEFAULT);
                    intentVideo.setDataAndType(Uri.fromFile(new File("")), "video/*");//设置视频类型
                    List<ResolveInfo> resolveInfo2 = packageManager.queryIntentActivities(intentVideo, 131072);
                    // An empty or null result only logs and moves on to the browser check.
                    if (resolveInfo2 != null && !resolveInfo2.isEmpty()) {
                        for (ResolveInfo ri : resolveInfo2) {
                            ActivityInfo activityInfo = ri.activityInfo;
                            if (activityInfo.packageName.equals(packageName)) {
                                return null;
                            }
                        }
                    } else {
                        Log.e(TAG, "查找到的视频应用不存在");
                    }


                    // Browser detection: a BROWSABLE VIEW intent on an http URL finds the
                    // activities able to open web links.
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW);
                    //设置获取可供浏览器查看的内容
                    intentBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                    //设置启动的intent的数据
                    intentBrowser.setData(Uri.parse("http://www.baidu.com/"));
                    // MATCH_DEFAULT_ONLY limits the result to activities whose filters also
                    // support the default category.
                    List<ResolveInfo> resolveInfo3 = packageManager.queryIntentActivities(intentBrowser, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfo3 != null && !resolveInfo3.isEmpty()) {
                        // Only the leading group of results counts as browsers. The first entry is
                        // the reference, and every entry with the same priority and the same
                        // isDefault value joins bestResolves. For example, with priorities 0, 0
                        // and -1 and equal isDefault, only the two entries with priority 0 are
                        // compared with packageName.
                        ResolveInfo bestResolve = resolveInfo3.get(0);
                        // 与首个结果优先级和默认标记相同的浏览器
                        List<ResolveInfo> bestResolves = new ArrayList<>();
                        for (ResolveInfo resolveInfo4 : resolveInfo3) {
                            if (bestResolve.priority == resolveInfo4.priority && bestResolve.isDefault == resolveInfo4.isDefault) {
                                bestResolves.add(resolveInfo4);
                            }
                        }
                        if (!bestResolves.isEmpty()) {
                            for (ResolveInfo ri : bestResolves) {
                                ActivityInfo activityInfo = ri.activityInfo;
                                // Only packages in that leading group are dropped. A browser
                                // ranked with a different priority or isDefault than the first
                                // result passes this test and becomes unknow.
                                if (activityInfo.packageName.equals(packageName)) {
                                    return null;
                                }
                            }
                        } else {
                            Log.e(TAG, "无浏览器应用");
                        }
                    } else {
                        Log.e(TAG, "无浏览器应用!!!!!");
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    // The exception is only printed. Control continues below with the unknow type,
                    // so a package that is not installed is still forwarded.
                    e.printStackTrace();
                }

            }
            // Reached when the fallback filters found no reason to drop the package, when the
            // package was not found, or when there was no PackageManager.
            eaBleSocialContact.seteType(SocialContactType.unknow);
            eaBleSocialContact.setE_ops(SocialContactOps.add);

        }

        // Every non-null result carries the caller's info, dateStr and title unchanged; dateStr is
        // neither parsed nor checked here.
        eaBleSocialContact.setContent(info);
        eaBleSocialContact.setDate(dateStr);
        eaBleSocialContact.setTitle(title);
        // Logged at error level on every path that returns a record, for both named and unknown
        // packages.
        Log.e(TAG, "当前包名:" + packageName + ",当前标题:" + title + ",当前内容:" + info);
        return eaBleSocialContact;
    }

    /**
     * 普通推送
     *
     * @param title            推送标题
     * @param info             推送内容
     * @param context          上下文
     * @param packageName      包名
     * @param whitelistpackage 包名白名单
     * @param whetherallow     是否允许包名以外的推送
     * @return 推送信息，不推送时为 null
     */
    public E03PushInfo getPushInfo(String title, String info, String packageName, String[] whitelistpackage, boolean whetherallow, Context context) {
        // Only pushContent and pushFlag are set on this object. title is read only by the trimming
        // branch below and is never copied into the result.
        E03PushInfo push = new E03PushInfo();

        // packageName must not be null. Each listed package has its own branch with the same
        // three-way rule. A null whitelistpackage forwards the notification with the package's own
        // flag, and so does a whitelist that contains the package's literal name. Otherwise
        // whetherallow decides between flag 4 and null. packageName is compared
        // case-insensitively, but the whitelist lookup uses the literal with List.contains, so
        // whitelist entries must match that literal's exact case.
        if (packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
            if (whitelistpackage != null) {
                // Example: with a whitelist holding only other packages, this branch returns flag
                // 4 when whetherallow is true and null when it is false. With this name in the
                // whitelist, it returns flag 1 whatever whetherallow is.
                if (Arrays.asList(whitelistpackage).contains("com.tencent.mobileqq")) {
                    push.setPushContent(info);
                    push.setPushFlag(1);
                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                // A null whitelist means no filtering at all, not an empty allow list. An empty
                // array behaves differently: contains is then false, so whetherallow decides.
                push.setPushContent(info);
                push.setPushFlag(1);
                return push;

            }

        } else if (packageName.equalsIgnoreCase("com.tencent.mm")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.tencent.mm")) {
                    push.setPushContent(info);
                    push.setPushFlag(2);

                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;

                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(2);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.facebook.katana")) {
            // Flags do not follow branch order. After 1 and 2 this branch uses 5; 3 never appears
            // in this method, and 4 is used for allowed packages outside the whitelist and for
            // unlisted packages.
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.facebook.katana")) {

                    push.setPushContent(info);
                    push.setPushFlag(5);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(5);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.twitter.android")) {
            // The remaining listed branches repeat the same rule, each with its own flag. A
            // package needs its own branch before the final else; otherwise it is handled as
            // unlisted, with flag 4 or null.
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.twitter.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(6);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(6);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.whatsapp")) {

            // For this package only, when title equals the given name case-insensitively and info
            // is non-empty, the last three characters of info are cut off before the content is
            // set. For example, a content of length 10 keeps its first 7 characters.
            if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase("WhatsApp") && !TextUtils.isEmpty(info)) {
                info = info.substring(0, info.length() - 3);

            }

            push.setPushContent(info);

            if (whitelistpackage != null) {
                // The same whitelist rule as the other branches, with flag 7, applied to the
                // content as it stands after the trimming above.
                if (Arrays.asList(whitelistpackage).contains("com.whatsapp")) {

                    push.setPushContent(info);
                    push.setPushFlag(7);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(7);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.skype.raider")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.skype.raider")) {

                    push.setPushContent(info);
                    push.setPushFlag(8);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(8);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.facebook.orca")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.facebook.orca")) {

                    push.setPushContent(info);
                    push.setPushFlag(9);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(9);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.google.android.talk")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.google.android.talk")) {

                    push.setPushContent(info);
                    push.setPushFlag(10);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(10);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("jp.naver.line.android")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("jp.naver.line.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(11);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(11);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.linkedin.android")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.linkedin.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(12);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(12);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.instagram.android")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.instagram.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(13);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(13);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.viber.voip")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.viber.voip")) {

                    push.setPushContent(info);
                    push.setPushFlag(14);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(14);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.kakao.talk")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.kakao.talk")) {

                    push.setPushContent(info);
                    push.setPushFlag(15);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(15);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.vkontakte.android")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.vkontakte.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(16);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(16);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.snapchat.android")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.snapchat.android")) {

                    push.setPushContent(info);
                    push.setPushFlag(17);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(17);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.google.android.gm")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.google.android.gm")) {

                    push.setPushContent(info);
                    push.setPushFlag(19);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(19);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.smartgreenst.flickrapp")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.smartgreenst.flickrapp")) {

                    push.setPushContent(info);
                    push.setPushFlag(20);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(20);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.tumblr")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.tumblr")) {

                    push.setPushContent(info);
                    push.setPushFlag(21);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(21);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.pinterest")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.pinterest")) {

                    push.setPushContent(info);
                    push.setPushFlag(22);

                    return push;

                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);

                        return push;

                    } else {
                        return null;
                    }
                }
            } else {

                push.setPushContent(info);
                push.setPushFlag(22);

                return push;

            }
        } else if (packageName.equalsIgnoreCase("com.google.android.youtube")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.google.android.youtube")) {
                    push.setPushContent(info);
                    push.setPushFlag(23);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(23);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("com.admans.googleplus")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.admans.googleplus")) {
                    push.setPushContent(info);
                    // Flag 18 is assigned here, after 19 through 23 were used above, so a flag
                    // cannot be derived from a branch's position in this chain.
                    push.setPushFlag(18);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(18);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("org.telegram.messenger")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("org.telegram.messenger")) {
                    push.setPushContent(info);
                    push.setPushFlag(24);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(24);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("com.truecaller")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.truecaller")) {
                    push.setPushContent(info);
                    push.setPushFlag(25);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(25);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("net.one97.paytm")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("net.one97.paytm")) {
                    push.setPushContent(info);
                    push.setPushFlag(26);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(26);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("com.zing.zalo")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.zing.zalo")) {
                    push.setPushContent(info);
                    push.setPushFlag(27);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(27);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("com.imo.android.imoim")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.imo.android.imoim")) {
                    push.setPushContent(info);
                    push.setPushFlag(28);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(28);
                return push;
            }
        } else if (packageName.equalsIgnoreCase("com.microsoft.teams")) {
            if (whitelistpackage != null) {
                if (Arrays.asList(whitelistpackage).contains("com.microsoft.teams")) {
                    push.setPushContent(info);
                    push.setPushFlag(29);
                    return push;
                } else {
                    if (whetherallow) {
                        push.setPushContent(info);
                        push.setPushFlag(4);
                        return push;
                    } else {
                        return null;
                    }
                }
            } else {
                push.setPushContent(info);
                push.setPushFlag(29);
                return push;
            }
        } else {
            // Unlisted packages. Unlike getSocialMessage, this path gets its PackageManager from
            // the application context and ignores whitelistpackage completely. If the filters
            // pass, it returns flag 4 only when whetherallow is true.
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    // Same system-app rejection as in getSocialMessage. An installed system
                    // package returns null before whetherallow is considered.
                    if (packageInfo != null && ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                        Log.e(TAG, "此为系统应用");
                        return null;
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // Unlike getSocialMessage, the try here wraps only the system-app check. A
                    // package that is not installed therefore logs the exception and still goes
                    // through the audio, video and browser checks below.
                    e.printStackTrace();
                }
                //-------------查询音频相关Activity
                Intent intentAudio = new Intent(Intent.ACTION_VIEW);
                //添加一个分类,Intent.CATEGORY_DEFAULT 是android默认开启的一个分类
                intentAudio.addCategory(Intent.CATEGORY_DEFAULT);
                //设置数据和类型，类型为音频
                File f = new File("");
                // The same audio, video and browser handler filters as in getSocialMessage follow.
                // A match returns null even when whetherallow is true.
                Uri uri = Uri.fromFile(f);
                intentAudio.setDataAndType(uri, "audio/*");//setDataAndType()作用：设置当前Intent的数据和类型
                //查询所有符合当前Intent的 Activity
                List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intentAudio, 131072);
                //判断结果，如果为空就说明手机里没有安装支持该Intent的应用
                if (resolveInfo != null && !resolveInfo.isEmpty()) {
                    for (ResolveInfo ri : resolveInfo) {
                        //activityInfo保存该ResolveInfo对象对应的activity的信息
                        ActivityInfo activityInfo = ri.activityInfo;
                        if (activityInfo.packageName.equals(packageName)) {
                            return null;
                        }
                    }
                } else {
                    Log.e(TAG, "查找到的音频应用不存在");
                }

                Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                intentVideo.addCategory(Intent.CATEGORY_DEFAULT);
                intentVideo.setDataAndType(Uri.fromFile(new File("")), "video/*");//设置视频类型
                List<ResolveInfo> resolveInfo2 = packageManager.queryIntentActivities(intentVideo, 131072);
                if (resolveInfo2 != null && !resolveInfo2.isEmpty()) {
                    for (ResolveInfo ri : resolveInfo2) {
                        ActivityInfo activityInfo = ri.activityInfo;
                        if (activityInfo.packageName.equals(packageName)) {
                            return null;
                        }
                    }
                } else {
                    Log.e(TAG, "查找到的视频应用不存在");
                }


                Intent intentBrowser = new Intent(Intent.ACTION_VIEW);
                //设置获取可供浏览器查看的内容
                intentBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                //设置启动的intent的数据
                intentBrowser.setData(Uri.parse("http://www.baidu.com/"));
                List<ResolveInfo> resolveInfo3 = packageManager.queryIntentActivities(intentBrowser, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo3 != null && !resolveInfo3.isEmpty()) {
                    ResolveInfo bestResolve = resolveInfo3.get(0);
                    // 与首个结果优先级和默认标记相同的浏览器
                    List<ResolveInfo> bestResolves = new ArrayList<>();
                    for (ResolveInfo resolveInfo4 : resolveInfo3) {
                        // Only entries tied with the first result in priority and isDefault are
                        // treated as browsers, exactly as in getSocialMessage.
                        if (bestResolve.priority == resolveInfo4.priority && bestResolve.isDefault == resolveInfo4.isDefault) {
                            bestResolves.add(resolveInfo4);
                        }
                    }
                    if (!bestResolves.isEmpty()) {
                        for (ResolveInfo ri : bestResolves) {
                            ActivityInfo activityInfo = ri.activityInfo;
                            if (activityInfo.packageName.equals(packageName)) {
                                return null;
                            }
                        }
                    } else {
                        Log.e(TAG, "无浏览器应用");
                    }
                } else {
                    Log.e(TAG, "无浏览器应用!!!!!");
                }

            }
            // Content and flag are set before the decision, but the object is returned only when
            // whetherallow is true. With whetherallow false, every unlisted package yields null,
            // even one that passed all the filters.
            push.setPushContent(info);
            push.setPushFlag(4);

            if (whetherallow) {
                return push;
            } else {
                return null;
            }
        }

    }

    /**
     * Missed-Call
     *
     * @param phoneNumber 电话号码
     * @param date        日期
     * @param context     Context
     * @return EABleSocialContact
     */
    public EABleSocialContact getCurrentMissIncomingCall(String phoneNumber, long date, Context context) {
        // phoneNumber goes through getIncomingName, so the content becomes one of three things:
        // the contact name, the number with spaces removed when no contact matches or permission
        // is missing, or null for an empty number.
        String name = getIncomingName(phoneNumber, context);


        // A date of zero or less stands for the current time, as handled in getNoticeTime.
        String notificationDate = getNoticeTime(date);
        EABleSocialContact eaBleSocialContact = new EABleSocialContact();
        eaBleSocialContact.seteType(SocialContactType.missedcall);
        eaBleSocialContact.setE_ops(SocialContactOps.add);
        // The title is the hua_wei_miss_call text from the application context, the same string
        // getSocialMessage searches for when it detects missed calls.
        eaBleSocialContact.setTitle(context.getApplicationContext().getString(R.string.hua_wei_miss_call));
        eaBleSocialContact.setContent(name);
        eaBleSocialContact.setDate(notificationDate);
        return eaBleSocialContact;

    }

    /**
     * 根据电话号码查找联系人姓名
     *
     * @param number  电话号码
     * @param context Context
     * @return 联系人姓名，找不到时为去掉空格的号码
     */

    private String getIncomingName(String
                                           number, Context context) {

        // An empty or null number returns null without touching the contacts provider, and callers
        // pass that null on as title or content.
        if (TextUtils.isEmpty(number)) {
            return null;
        }

        // Only space characters are removed, here and from each stored number. Numbers that differ
        // by dashes, brackets or other separators never compare equal.
        number = number.replaceAll(" ", "");

        // Without READ_CONTACTS, the space-stripped number is returned unchanged, so callers still
        // have something to display.
        if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return number;
        }

        // No selection is given, so the query returns every phone row and the loop scans them in
        // provider order. The first row that satisfies a rule wins, even if a later row would
        // match exactly.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        String name;
        String getNumber;

        try {

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    // Column indexes follow the projection: 0 is the display name and 1 is the
                    // number.
                    name = cursor.getString(0);
                    getNumber = cursor.getString(1);

                    // Rows without a number are skipped.
                    if (getNumber == null)
                        continue;

                    getNumber = getNumber.replaceAll(" ", "");

                    Log.d(TAG, "raw name is " + name + "   raw number is " + getNumber);
                    // Exact comparison, after both sides have lost their spaces.
                    if (getNumber.equals(number)) {
                        Log.d(TAG, "equals! get the Correct Data! name is " + name);
                        cursor.close();
                        return name;
                    } else if (getNumber.endsWith(number)) {

                        // The stored number is longer and ends with the incoming one, so the
                        // leftover prefix must be a known calling code. Example: stored +441234
                        // against incoming 1234 gives code +44, which isCorrectCountryCode accepts
                        // after removing the plus.
                        String code = getNumber.substring(0, getNumber.length() - number.length());

                        Log.d(TAG, "getNumber.endsWith(number)! code is " + code);

                        if (isCorrectCountryCode(code)) {
                            Log.d(TAG, "right! " + name);
                            cursor.close();
                            return name;
                        }
                    } else if (number.endsWith(getNumber)) {

                        // The reverse case, where the incoming number carries the prefix. Example:
                        // incoming 861234 against stored 1234 gives code 86, which is in the
                        // table.
                        String code = number.substring(0, number.length() - getNumber.length());
                        Log.d(TAG, "number.endsWith(getNumber)! code is " + code);
                        if (isCorrectCountryCode(code)) {
                            Log.d(TAG, "right! " + name);
                            cursor.close();
                            return name;
                        }
                    }

                }

            }
        } catch (Exception e) {
            // Any exception while reading rows is logged, and the method falls back to returning
            // the number.
            Log.d(TAG, e.toString());
        } finally {
            // The cursor is closed on every exit from the try, including the early returns. A
            // failure while closing is only logged.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }

        // No row matched, so the space-stripped number is returned in place of a name.
        return number;
    }

    /**
     * 判断是否为有效的国家区号
     *
     * @param countryCode 国家区号
     * @return boolean
     */
    private boolean isCorrectCountryCode(String
                                                 countryCode) {

        try {

            // A leading plus is optional. A prefix made of the plus alone is accepted outright, so
            // a stored +1234 matches an incoming 1234 without any table lookup.
            if (countryCode.startsWith("+")) {

                if (countryCode.length() == 1)
                    return true;

                countryCode = countryCode.substring(1);
            }

            // parseInt accepts leading zeros, so 0044 becomes 44 and matches. A prefix containing
            // characters other than an optional sign and digits, or one too long for an int,
            // throws, and the catch turns that into false.
            int code = Integer.parseInt(countryCode);

            // Linear scan over the table. The first equal entry returns true; repeated entries
            // make no difference.
            for (int i = 0; i < this.countryCode.length; i++) {

                if (code == this.countryCode[i]) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        // Reached when no entry matched or parsing failed.
        return false;
    }

    /**
     * Miss-Incoming / Incoming 共用
     *
     * @param date 时间
     * @return String
     */
    private String getNoticeTime(long date) {

        // Calendar.getInstance uses the default time zone, so the string shows local time. A date
        // of zero or less keeps the current moment instead of the epoch.
        Calendar cc = Calendar.getInstance();
        if (date > 0) {
            cc.setTimeInMillis(date);
        }
        // Calendar.MONTH counts from zero, hence the plus one: January is 0 and becomes 01.
        int mouth = cc.get(Calendar.MONTH) + 1;
        int day = cc.get(Calendar.DAY_OF_MONTH);
        int hour = cc.get(Calendar.HOUR_OF_DAY);
        int minute = cc.get(Calendar.MINUTE);
        int second = cc.get(Calendar.SECOND);

        // Each field is padded to two digits, so 9 becomes 09 while 10 stays 10.
        String appendMouth = mouth < 10 ? "0" + mouth : mouth + "";
        String appendDay = day < 10 ? "0" + day : day + "";
        String appendHour = hour < 10 ? "0" + hour : hour + "";
        String appendMinute = minute < 10 ? "0" + minute : minute + "";
        String appendSecond = second < 10 ? "0" + second : second + "";
        // The pattern is the year, then month and day, a literal T, then hour, minute and second,
        // with no separators. For example, month 3, day 5 at 9:07:03 gives the year followed by
        // 0305T090703. The year itself is not padded.
        return cc.get(Calendar.YEAR) + appendMouth + appendDay + "T" + appendHour + appendMinute + appendSecond;
    }


    /**
     * Incoming-Call
     *
     * @param number  电话号码
     * @param date    日期
     * @param context Context
     * @return EABleSocialContact
     */
    public EABleSocialContact getIncomingCallNotice(String number, long date, Context context) {
        // name comes from getIncomingName and may be a contact name, the space-stripped number or
        // null.
        String name = getIncomingName(number, context);
        String notificationDate = getNoticeTime(date);
        EABleSocialContact eaBleSocialContact = new EABleSocialContact();
        eaBleSocialContact.seteType(SocialContactType.incomingcall);
        eaBleSocialContact.setE_ops(SocialContactOps.add);
        // Unlike the missed-call record, the title here is the resolved name instead of a fixed
        // string.
        eaBleSocialContact.setTitle(name);
        // The content is the caller's original number, spaces included, because getIncomingName
        // reassigned only its own parameter.
        eaBleSocialContact.setContent(number);
        eaBleSocialContact.setDate(notificationDate);
        return eaBleSocialContact;

    }

    /**
     * 当前是否处于勿扰时段
     *
     * @return Boolean
     */

    public boolean getDndState() {
        // Settings come from the shared cache as JSON under dnd_info. A missing or empty entry
        // means the current time is not in a quiet period.
        String dnd = BackSharedUtils.getCacheString("dnd_info");
        if (TextUtils.isEmpty(dnd)) {
            return false;
        }
        // fastjson maps the JSON onto EABleNotDisturb, and a null result counts as disabled.
        EABleNotDisturb model = JSONObject.parseObject(dnd, EABleNotDisturb.class);
        if (model == null) return false;
        // Both switches must be non-zero; either one at zero turns the check off before any time
        // comparison.
        if (model.getWatch_sw() == 0) return false;
        if (model.getSw() == 0) return false;

        // Only the hour and minute of the current local time are compared, so seconds are ignored
        // and both ends of the window are inclusive.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int beginHour = model.getBegin_hour();
        int beginMinute = model.getBegin_minute();
        int endHour = model.getEnd_hour();
        int endMinute = model.getEnd_minute();
        // Window crossing midnight, for example 22:30 to 07:15. At 23:00 the hour is above the end
        // and not below the begin, so the time is inside. 12:00 is below the begin and outside.
        // 07:20 is in the end hour but past minute 15, so it is outside. At 03:00 neither inner
        // test applies and the method returns true.
        if (endHour < beginHour) {
            if (hour > endHour) {
                if (hour < beginHour) return false;
                if (hour == beginHour) {
                    if (minute < beginMinute) return false;
                }
            } else if (hour == endHour) {
                if (minute > endMinute) return false;
            }
        } else if (endHour == beginHour) {
            // Begin and end share the hour, for example 10:20 to 10:40. Only that hour qualifies,
            // and the minute must lie between both minutes inclusive, so 10:30 is inside and 10:45
            // is outside.
            if (hour < beginHour) return false;
            if (hour > beginHour) return false;
            if (hour == beginHour) {
                if (minute < beginMinute) return false;
                if (minute > endMinute) return false;

            }

        } else {
            // Ordinary same-day window, for example 08:00 to 17:30. Hours outside 8 to 17 are
            // rejected, 08:00 and 17:30 themselves are inside, and 17:31 is outside.
            if (hour < beginHour) return false;
            if (hour > endHour) return false;
            if (hour == beginHour) {
                if (minute < beginMinute) return false;
            } else if (hour == endHour) {
                if (minute > endMinute) return false;
            }
        }

        // Every rejecting test was passed, so the current time lies within the window.
        return true;
    }

    /**
     * 是否推送提醒
     *
     * @return Boolean
     */

    public boolean isPushComing() {

        boolean isPush = false;

        String pushRemind = BackSharedUtils.getCacheString("reminder_switch");

        return isPush;
    }


}
