/*
 * Builds the list of per-app push switches, one AppPush per entry with a display name, an icon
 * resource and push turned on. The two name arrays are filled from string resources when an
 * instance is created. getPushAppInfo then reads the stored user's device features to decide
 * whether to offer only the first array or both, and appends a trailing Other entry. It maps each
 * name back to its icon by comparing it, ignoring case, with the same resources. The order of the
 * arrays sets the order of the returned list, and one entry is always left out of the output.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;

import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.AppPush;
import com.common.lib.green_db.user.Person;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no static state, so every instance resolves all names again.
 * WatchApplication.getmContext() must therefore be ready before construction, since each field
 * entry calls getString on it. The names keep the locale in effect at that moment.
 */
public class AppInfoUtils {
    /**
     * Base group of 63 names, kept in the order they appear in the returned list. Its length is
     * tied to the basic branch of getPushAppInfo, which allocates 64 slots and puts Other in the
     * last one. With 63 names each slot is used once. With 64, the last name would be overwritten
     * by Other, and with more, System.arraycopy throws IndexOutOfBoundsException.
     */
    final String[] appName = new String[]{
            WatchApplication.getmContext().getString(R.string.App_name_wechart),
            WatchApplication.getmContext().getString(R.string.App_name_qq),
            WatchApplication.getmContext().getString(R.string.App_name_facebook),
            WatchApplication.getmContext().getString(R.string.App_name_twitter),
            WatchApplication.getmContext().getString(R.string.App_name_messenger),
            WatchApplication.getmContext().getString(R.string.App_name_HANGOUTS),
            WatchApplication.getmContext().getString(R.string.App_name_gmail),
            WatchApplication.getmContext().getString(R.string.App_name_viber),
            WatchApplication.getmContext().getString(R.string.App_name_snapchat),
            WatchApplication.getmContext().getString(R.string.App_name_whatsapp),
            WatchApplication.getmContext().getString(R.string.App_name_instagram),
            WatchApplication.getmContext().getString(R.string.App_name_linkedin),
            WatchApplication.getmContext().getString(R.string.App_name_line),
            WatchApplication.getmContext().getString(R.string.App_name_skype),
            WatchApplication.getmContext().getString(R.string.App_name_booking),
            WatchApplication.getmContext().getString(R.string.App_name_airbnb),
            WatchApplication.getmContext().getString(R.string.App_name_flipboard),
            WatchApplication.getmContext().getString(R.string.App_name_spotify),
            WatchApplication.getmContext().getString(R.string.App_name_pandora),
            WatchApplication.getmContext().getString(R.string.App_name_telegram),
            WatchApplication.getmContext().getString(R.string.App_name_dropbox),
            WatchApplication.getmContext().getString(R.string.App_name_waze),
            WatchApplication.getmContext().getString(R.string.App_name_lyft),
            WatchApplication.getmContext().getString(R.string.App_name_slack),
            WatchApplication.getmContext().getString(R.string.App_name_shazam),
            WatchApplication.getmContext().getString(R.string.App_name_deliveroo),
            WatchApplication.getmContext().getString(R.string.App_name_KAKAOTALK),
            WatchApplication.getmContext().getString(R.string.App_name_PINTEREST),
            WatchApplication.getmContext().getString(R.string.App_name_tumblr),
            WatchApplication.getmContext().getString(R.string.App_name_VKONTAKTE),
            WatchApplication.getmContext().getString(R.string.App_name_youtube),
            WatchApplication.getmContext().getString(R.string.App_name_outlook),
            WatchApplication.getmContext().getString(R.string.App_name_amazon),
            WatchApplication.getmContext().getString(R.string.App_name_discord),
            WatchApplication.getmContext().getString(R.string.App_name_github),
            WatchApplication.getmContext().getString(R.string.App_name_google_map),
            WatchApplication.getmContext().getString(R.string.App_name_news_break),
            WatchApplication.getmContext().getString(R.string.App_name_reddit),
            WatchApplication.getmContext().getString(R.string.App_name_teams),
            WatchApplication.getmContext().getString(R.string.App_name_tiktok),
            WatchApplication.getmContext().getString(R.string.App_name_twitch),
            WatchApplication.getmContext().getString(R.string.App_name_uber_eats),
            WatchApplication.getmContext().getString(R.string.App_name_door_dash),
            WatchApplication.getmContext().getString(R.string.App_name_grub_hub),
            WatchApplication.getmContext().getString(R.string.App_name_instacart),
            WatchApplication.getmContext().getString(R.string.App_name_post_mates),
            WatchApplication.getmContext().getString(R.string.App_name_zoom),
            WatchApplication.getmContext().getString(R.string.App_name_uber),
            WatchApplication.getmContext().getString(R.string.App_name_apple_mail),
            WatchApplication.getmContext().getString(R.string.App_name_ding_talk),
            WatchApplication.getmContext().getString(R.string.App_name_alipay),
            WatchApplication.getmContext().getString(R.string.App_name_truecaller),
            WatchApplication.getmContext().getString(R.string.App_name_hotstar),
            WatchApplication.getmContext().getString(R.string.App_name_phone_pe),
            WatchApplication.getmContext().getString(R.string.App_name_zomato),
            WatchApplication.getmContext().getString(R.string.App_name_daily_hunt),
            WatchApplication.getmContext().getString(R.string.App_name_inshorts),
            WatchApplication.getmContext().getString(R.string.App_name_jio_tv),
            WatchApplication.getmContext().getString(R.string.App_name_yahoo),
            WatchApplication.getmContext().getString(R.string.App_name_paytm),
            WatchApplication.getmContext().getString(R.string.App_name_swiggy),
            WatchApplication.getmContext().getString(R.string.App_name_calendar),
            WatchApplication.getmContext().getString(R.string.App_name_wynk_music),

    };

    /**
     * Extra group of 14 names, offered only when the device reports the extended feature. They are
     * copied right after the 63 base names, so their positions in the list start at index 63.
     */
    final String[] lastAppName = new String[]{
            WatchApplication.getmContext().getString(R.string.App_name_gaana),
            WatchApplication.getmContext().getString(R.string.App_name_flipkart),
            WatchApplication.getmContext().getString(R.string.App_name_netflix),
            WatchApplication.getmContext().getString(R.string.App_name_amazon_prime),
            WatchApplication.getmContext().getString(R.string.App_name_google_pay),
            WatchApplication.getmContext().getString(R.string.App_name_ola),
            WatchApplication.getmContext().getString(R.string.App_name_zalo),
            WatchApplication.getmContext().getString(R.string.App_name_book_book_my_show),
            WatchApplication.getmContext().getString(R.string.App_name_make_my_trip),
            WatchApplication.getmContext().getString(R.string.App_name_fastrack_reflex_word),
            WatchApplication.getmContext().getString(R.string.App_name_yt_music),
            WatchApplication.getmContext().getString(R.string.App_name_dunzo),
            WatchApplication.getmContext().getString(R.string.App_name_google_drive),
            WatchApplication.getmContext().getString(R.string.App_name_titan_smart_word),

    };

    /**
     * Builds a new list on every call and caches nothing, so the feature check and every string
     * lookup run again each time. With the extended feature the result has 77 entries (78 slots
     * minus the skipped App_name_apple_mail entry); without it, 63 entries (64 slots minus the
     * same entry).
     */
    public List<AppPush> getPushAppInfo() {
        // A null user or an empty feature_info keeps the basic list, so the extra names appear
        // only once features have been stored for the user.
        Person userInfo = UIDataProvider.getUserInfo();

        boolean isNewFlagShow = false;//是否展示新增的应用
        //设备特性中 app_sw_num128bytes == 1 时支持更多应用推送开关
        if (userInfo != null && !TextUtils.isEmpty(userInfo.feature_info)) {
            // Guava's TypeToken yields the plain EABleFeatures type here, which Gson treats the
            // same as EABleFeatures.class. Gson throws JsonSyntaxException on malformed text, and
            // nothing here catches it, so bad feature_info makes the whole method fail rather than
            // fall back to the basic list.
            EABleFeatures abBleFeatures = new Gson().fromJson(userInfo.feature_info, new TypeToken<EABleFeatures>() {
            }.getType());
            // Gson returns null for input such as the JSON literal null, which the empty-string
            // check above does not exclude, so this check is still needed.
            if (abBleFeatures != null) {
                // Only the exact value 1 turns the extended list on; any other value, 0 included,
                // keeps the basic list.
                isNewFlagShow = abBleFeatures.getApp_sw_num128bytes() == 1;
            }
        }
        // Filled in slot order, so positions in the list follow the name arrays, not the order of
        // the icon branches below.
        List<AppPush> datas = new ArrayList<>();
        String[] mAppName;
        if (isNewFlagShow) {//显示前后两组应用数据，末尾留一个位置给“其他”
            // 63 + 14 + 1 = 78 slots: the base names take indexes 0 to 62, the extra names 63 to
            // 76, and index 77 stays free for Other.
            mAppName = new String[appName.length + lastAppName.length + 1];
            System.arraycopy(appName, 0, mAppName, 0, appName.length);
            // The destination offset appName.length keeps the two groups adjacent with no gap. A
            // null slot would make the equalsIgnoreCase call in the loop throw
            // NullPointerException, so no index before the Other slot may stay unfilled.
            System.arraycopy(lastAppName, 0, mAppName, appName.length, lastAppName.length);

        } else {//只显示前64个，最后一个为“其他”
            // This size is fixed rather than derived from appName.length. With 63 base names,
            // indexes 0 to 62 get names and index 63 is free for Other.
            mAppName = new String[64];
            // Copies exactly appName.length names. If appName held fewer than 63, the slots
            // between the last name and the Other slot would stay null and fail in the loop. The
            // basic layout therefore depends on appName having exactly 63 entries.
            System.arraycopy(appName, 0, mAppName, 0, appName.length);

        }
        // Written after the copies, so it always takes the final slot in both branches: index 77
        // in the extended array and index 63 in the basic one.
        mAppName[mAppName.length - 1] = WatchApplication.getmContext().getString(R.string.Other);
        // Each pass compares the name with string resources read again from the context. A name
        // matches its branch only if it resolves to the same text now as when the fields were
        // filled. If the locale changes in between, every entry falls to the else branch and gets
        // push_other_icon.
        for (int i = 0; i < mAppName.length; i++) {
            String currentAppName = mAppName[i];
            AppPush appPush = new AppPush();
            appPush.setAppName(currentAppName);
            // Every entry starts with push on. No saved on/off state is read here, so the list
            // always carries this default.
            appPush.setPush(true);
            // Branches are tested top to bottom and the first case-insensitive match wins. If two
            // resources resolved to the same text, the later branch could never be reached. A name
            // with no branch, including Other, drops to the final else.
            if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_wechart))) {
                appPush.setAppIcon(R.drawable.push_weichart_icon);
            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_qq))) {
                appPush.setAppIcon(R.drawable.push_qq_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_facebook))) {

                appPush.setAppIcon(R.drawable.push_facebook_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_twitter))) {
                appPush.setAppIcon(R.drawable.push_twitter_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_messenger))) {

                appPush.setAppIcon(R.drawable.push_messenger_icon);
            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_HANGOUTS))) {

                appPush.setAppIcon(R.drawable.push_hangouts_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_gmail))) {

                appPush.setAppIcon(R.drawable.push_gmail_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_viber))) {

                appPush.setAppIcon(R.drawable.push_viber_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_snapchat))) {

                appPush.setAppIcon(R.drawable.push_snapchat_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_whatsapp))) {

                appPush.setAppIcon(R.drawable.push_whats_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_instagram))) {

                appPush.setAppIcon(R.drawable.push_instagram_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_linkedin))) {

                appPush.setAppIcon(R.drawable.push_linkedin_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_line))) {

                appPush.setAppIcon(R.drawable.push_line_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_skype))) {

                appPush.setAppIcon(R.drawable.push_skype_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_booking))) {

                appPush.setAppIcon(R.drawable.push_booking_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_airbnb))) {

                appPush.setAppIcon(R.drawable.push_airbnb_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_flipboard))) {

                appPush.setAppIcon(R.drawable.push_flipboard_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_spotify))) {

                appPush.setAppIcon(R.drawable.push_spotify_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_pandora))) {

                appPush.setAppIcon(R.drawable.push_pandora_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_telegram))) {

                appPush.setAppIcon(R.drawable.push_telegram_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_dropbox))) {

                appPush.setAppIcon(R.drawable.push_dropbox_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_waze))) {

                appPush.setAppIcon(R.drawable.push_waze_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_lyft))) {

                appPush.setAppIcon(R.drawable.push_lyft_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_slack))) {

                appPush.setAppIcon(R.drawable.push_slack_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_shazam))) {

                appPush.setAppIcon(R.drawable.push_shazam_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_deliveroo))) {

                appPush.setAppIcon(R.drawable.push_deliveroo_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_KAKAOTALK))) {

                appPush.setAppIcon(R.drawable.push_kakaotalk_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_PINTEREST))) {

                appPush.setAppIcon(R.drawable.push_pinterest_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_tumblr))) {

                appPush.setAppIcon(R.drawable.push_tumblr_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_VKONTAKTE))) {

                appPush.setAppIcon(R.drawable.push_vkontakte_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_youtube))) {

                appPush.setAppIcon(R.drawable.push_youtube_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_outlook))) {

                appPush.setAppIcon(R.drawable.push_outlook_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_amazon))) {

                appPush.setAppIcon(R.drawable.push_amazon_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_discord))) {

                appPush.setAppIcon(R.drawable.push_discord_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_github))) {

                appPush.setAppIcon(R.drawable.push_github_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_google_map))) {

                // Icon resource names do not always follow the string key: google_map maps to
                // push_googlemaps_icon, calendar to push_googlecalendar_icon and ola to
                // push_olamoney_icon. Check each pair by hand when editing.
                appPush.setAppIcon(R.drawable.push_googlemaps_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_news_break))) {

                appPush.setAppIcon(R.drawable.push_newsbreak_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_reddit))) {

                appPush.setAppIcon(R.drawable.push_reddit_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_teams))) {

                appPush.setAppIcon(R.drawable.push_teams_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_tiktok))) {

                appPush.setAppIcon(R.drawable.push_tiktok_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_twitch))) {

                appPush.setAppIcon(R.drawable.push_twitch_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_uber_eats))) {

                appPush.setAppIcon(R.drawable.push_ubereats_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_door_dash))) {

                appPush.setAppIcon(R.drawable.push_door_dash_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_grub_hub))) {

                appPush.setAppIcon(R.drawable.push_grub_hub_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_instacart))) {

                appPush.setAppIcon(R.drawable.push_instacart_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_post_mates))) {

                appPush.setAppIcon(R.drawable.push_post_mates_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_zoom))) {

                appPush.setAppIcon(R.drawable.push_zoom_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_uber))) {

                appPush.setAppIcon(R.drawable.push_uber_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_apple_mail))) {
                //不显示该应用
                continue;

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_ding_talk))) {

                // The branch just above handles App_name_apple_mail with continue, before the add
                // at the end of the loop. That entry never reaches the list in either mode, which
                // is why each result is one shorter than its array.
                appPush.setAppIcon(R.drawable.push_dingtalk_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_alipay))) {

                appPush.setAppIcon(R.drawable.push_alipay_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_truecaller))) {

                appPush.setAppIcon(R.drawable.push_truecaller_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_hotstar))) {

                appPush.setAppIcon(R.drawable.push_hotstar_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_phone_pe))) {

                appPush.setAppIcon(R.drawable.push_phonepe_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_zomato))) {

                appPush.setAppIcon(R.drawable.push_zomato_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_daily_hunt))) {

                appPush.setAppIcon(R.drawable.push_dailyhunt_icon);
            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_inshorts))) {

                appPush.setAppIcon(R.drawable.push_inshorts_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_jio_tv))) {

                appPush.setAppIcon(R.drawable.push_jiotv_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_yahoo))) {

                appPush.setAppIcon(R.drawable.push_yahoo_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_paytm))) {

                appPush.setAppIcon(R.drawable.push_paytm_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_swiggy))) {

                appPush.setAppIcon(R.drawable.push_swiggy_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_calendar))) {

                appPush.setAppIcon(R.drawable.push_googlecalendar_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_wynk_music))) {

                appPush.setAppIcon(R.drawable.push_wynkmusic_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_gaana))) {

                // Branches from here down match only names from lastAppName, so they are reached
                // only when the extended feature is on.
                appPush.setAppIcon(R.drawable.push_gaana_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_flipkart))) {

                appPush.setAppIcon(R.drawable.push_flipkart_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_netflix))) {

                appPush.setAppIcon(R.drawable.push_netflix_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_amazon_prime))) {

                appPush.setAppIcon(R.drawable.push_prime_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_google_pay))) {

                appPush.setAppIcon(R.drawable.push_googlepay_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_ola))) {

                appPush.setAppIcon(R.drawable.push_olamoney_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_zalo))) {

                appPush.setAppIcon(R.drawable.push_zalo_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_book_book_my_show))) {

                appPush.setAppIcon(R.drawable.push_bookmyshow_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_make_my_trip))) {

                appPush.setAppIcon(R.drawable.push_makemytrip_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_fastrack_reflex_word))) {

                appPush.setAppIcon(R.drawable.push_fastrackreflexword_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_yt_music))) {

                appPush.setAppIcon(R.drawable.push_youtubemusic_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_dunzo))) {

                appPush.setAppIcon(R.drawable.push_dunzo_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_google_drive))) {

                appPush.setAppIcon(R.drawable.push_googledrive_icon);

            } else if (currentAppName.equalsIgnoreCase(WatchApplication.getmContext().getString(R.string.App_name_titan_smart_word))) {

                // Last named branch. A name added to either array needs its own branch before the
                // else; without one it still appears in the list, but with push_other_icon.
                appPush.setAppIcon(R.drawable.push_titansmartword_icon);

            }


            else {
                // Reached by the trailing Other entry and by any name that has no branch of its
                // own.
                appPush.setAppIcon(R.drawable.push_other_icon);
            }
            // Exactly one add for each pass that does not continue. The list order therefore
            // matches slot order, with the skipped entry simply absent and no gap left.
            datas.add(appPush);

        }
        // The list is built locally and not kept by this class, so the caller owns it and may
        // change it freely.
        return datas;
    }

}
