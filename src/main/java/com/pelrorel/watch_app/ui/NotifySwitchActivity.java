/*
 * Shows per-app notification switches for a connected watch and keeps them in step with the
 * watch's own switch table. The view model fills pushList with the phone-side app rows, which the
 * adapter renders. A JSON copy of the last watch table, cached under "app_push", is painted first.
 * The watch is then queried, and its answer arrives on the "query_app_push" bus channel. Toggling
 * a row writes into one slot of the held EABleInfoPush and sends the whole table back through the
 * view model, with the result coming on "set_app_push"; bus callbacks reach the UI through
 * mHandler message codes.
 */
package com.pelrorel.watch_app.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.base.been.AppPush;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABlePushSwitch;
import com.pelrorel.watch_app.adapter.NotifySetAdapter;
import com.pelrorel.watch_app.databinding.ActivityNotifySwitchBinding;
import com.pelrorel.watch_app.model_view.NotifySwitchModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class NotifySwitchActivity extends BaseActivity<ActivityNotifySwitchBinding> {
    /**
     * Obtained from ViewModelProvider in initData, so it is scoped to this activity and survives
     * configuration changes; it is set to null again in onDestroy.
     */
    NotifySwitchModel notifySwitchModel;
    /**
     * Holds the pushList object itself. List updates must therefore change that same instance and
     * then call notifyDataSetChanged, not assign a new list.
     */
    private NotifySetAdapter notifySetAdapter;
    /**
     * Phone-side rows whose positions are what the switch listener receives. parseWatchInfo treats
     * the last element as the catch-all row, which is fed from watch slot 0.
     */
    private List<AppPush> pushList;
    /**
     * Last switch table successfully read from the live watch query. Toggles change it in place,
     * so after a successful set it already holds the new value that gets cached. It stays null
     * until a query succeeds, and while it is null toggles are never sent.
     */
    private EABleInfoPush eaBleInfoPush;

    /**
     * Registered in initData and unregistered in onDestroy; reset to null afterwards so the
     * unregister runs at most once.
     */
    private BluetoothStateRecv bluetoothStateRecv;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout comes from the app module's R, while the strings and mipmaps used elsewhere come
        // from the shared library's R imported above.
        return com.pelrorel.watch_app.R.layout.activity_notify_switch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here: the receiver, list and adapter are set up before the observers, and
        // the observers before getAppInfo, so no result can arrive while its consumer is still
        // missing.
        notifySwitchModel = new ViewModelProvider(this).get(NotifySwitchModel.class);
        IntentFilter filter1 = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // Android 14 and later require an explicit exported flag when a receiver for a non-system
        // broadcast is registered at runtime; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, filter1, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, filter1);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.listLayout.setLayoutManager(linearLayoutManager);
        // pushList is created before the adapter and handed to it; every later refresh reuses this
        // same list instance.
        pushList = new ArrayList<>();
        notifySetAdapter = new NotifySetAdapter(this, pushList);
        dataBinding.listLayout.setAdapter(notifySetAdapter);
        // Handles watch query results. Only resultCode 0 with a non-empty JSON message that parses
        // into a table with at least one switch is accepted. Every other path, including a Gson
        // exception, falls through to the failure log at the end.
        LiveEventBus.get("query_app_push", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo orderInfo) {
                if (orderInfo != null) {
                    if (orderInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(orderInfo.mess)) {
                            try {
                                // The TypeToken is Guava's reflect class; Gson only needs the Type
                                // it returns from getType.
                                EABleInfoPush eaBleInfoPush1 = new Gson().fromJson(orderInfo.mess, new TypeToken<EABleInfoPush>() {
                                }.getType());
                                if (eaBleInfoPush1 != null) {
                                    List<EABlePushSwitch> pushSwitches = eaBleInfoPush1.getS_app_sw();
                                    if (pushSwitches != null && !pushSwitches.isEmpty()) {
                                        // Caches the re-serialised object rather than
                                        // orderInfo.mess, so the cache holds only what
                                        // EABleInfoPush maps.
                                        SharedUtils.cacheString("app_push", new Gson().toJson(eaBleInfoPush1));
                                        eaBleInfoPush = eaBleInfoPush1;
                                        Log.i(TAG, "查询出来的数据:" + eaBleInfoPush.getS_app_sw().size());
                                        if (mHandler != null) {
                                            // Rendering is routed through the main-looper handler
                                            // with code 234 instead of calling parseWatchInfo
                                            // directly. The null check skips sends that come after
                                            // onDestroy has cleared mHandler.
                                            mHandler.sendEmptyMessage(234);
                                        }
                                        // This return is the only way to skip the failure log; an
                                        // empty message logs both the no-data line and the failure
                                        // line.
                                        return;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            Log.e(TAG, "没有获取到任何数据");
                        }
                    }
                }
                Log.e(TAG, "获取数据失败");
            }
        });

        // Handles the result of sending a changed table. On resultCode 0 the held table, already
        // changed by the toggle, becomes the new cache and code 235 shows the success toast. A
        // null info or a non-zero result sends code 236 for the failure toast, and the cache is
        // left as it was.
        LiveEventBus.get("set_app_push", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo orderInfo) {
                if (orderInfo != null && orderInfo.resultCode == 0) {
                    if (eaBleInfoPush != null) {
                        SharedUtils.cacheString("app_push", new Gson().toJson(eaBleInfoPush));
                    }
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(235);
                    }

                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(236);
                    }

                }

            }
        });
        // Receives the phone app list from the view model. A non-empty list replaces pushList's
        // contents, paints any cached watch state and then asks for the live state with code 52. A
        // null or empty list shows an error and closes the page 3000 ms later through code 51.
        notifySwitchModel.pushAppMutable.observe(this, new Observer<List<AppPush>>() {
            @Override
            public void onChanged(List<AppPush> appPushList) {
                if (appPushList != null && !appPushList.isEmpty()) {
                    Log.e(TAG, "存在数据");
                    // clear plus addAll keeps the adapter's reference valid; with a fresh list the
                    // adapter would keep showing the old rows.
                    pushList.clear();
                    pushList.addAll(appPushList);
                    //如果获取的有缓存，则直接同步到watch页面上
                    String cachePush = SharedUtils.getString("app_push");
                    if (!TextUtils.isEmpty(cachePush)) {
                        try {
                            EABleInfoPush eaBleInfoPush1 = new Gson().fromJson(cachePush, new TypeToken<EABleInfoPush>() {
                            }.getType());
                            if (eaBleInfoPush1 != null && eaBleInfoPush1.getS_app_sw() != null
                                    && !eaBleInfoPush1.getS_app_sw().isEmpty()) {
                                // parseWatchInfo calls notifyDataSetChanged itself, so each branch
                                // refreshes once. A parse exception is swallowed and leaves the
                                // rows unrefreshed until the live result comes in.
                                parseWatchInfo(eaBleInfoPush1);
                            } else {
                                notifySetAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        notifySetAdapter.notifyDataSetChanged();
                    }
                    if (mHandler != null) {
                        // Sent after the cache is applied, so the live watch state, handled later
                        // by code 234, overwrites the cached display.
                        mHandler.sendEmptyMessage(52);
                    }
                } else {
                    // An empty app list makes the page useless, so it is closed after the delay
                    // below.
                    showToast(getString(R.string.Get_data_fail));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(51, 3000);
                    }

                }
            }
        });

        // Called only after every observer is attached; its result comes back through
        // pushAppMutable.
        notifySwitchModel.getAppInfo();

        // Maps a tapped row to a slot in the watch table by comparing the row's app name, ignoring
        // case, with localized string resources, then sends the whole table.
        notifySetAdapter.setClickSwitchListen(new NotifySetAdapter.ClickSwitchListen() {
            @Override
            public void switchListen(int position, boolean appOpen) {
                // While disconnected, nothing is changed or sent and only a toast is shown.
                if (UIDataProvider.getConnectState()) {
                    String packageNameIndex = pushList.get(position).getAppName();
                    // The value written comes from the row's isPush, not from the appOpen
                    // argument, so the adapter must update the row before calling back. For
                    // example, a row whose isPush is true writes 1.
                    int open = pushList.get(position).isPush() ? 1 : 0;
                    // A row with an empty name returns at the else branch below before anything is
                    // sent.
                    if (!TextUtils.isEmpty(packageNameIndex)) {
                        if (eaBleInfoPush != null) {
                            List<EABlePushSwitch> pushSwitches = eaBleInfoPush.getS_app_sw();
                            if (pushSwitches != null && !pushSwitches.isEmpty()) {
                                // Slots 1 to 48 are written without a size check, so the table
                                // needs at least 49 entries for these names. Slot 49 is never
                                // addressed, in line with parseWatchInfo skipping it.
                                if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_wechart))) {
                                    pushSwitches.get(1).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_qq))) {
                                    pushSwitches.get(2).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_facebook))) {
                                    pushSwitches.get(3).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_twitter))) {
                                    pushSwitches.get(4).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_messenger))) {
                                    pushSwitches.get(5).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_HANGOUTS))) {
                                    pushSwitches.get(6).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_gmail))) {
                                    pushSwitches.get(7).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_viber))) {
                                    pushSwitches.get(8).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_snapchat))) {
                                    pushSwitches.get(9).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_whatsapp))) {
                                    pushSwitches.get(10).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_instagram))) {
                                    pushSwitches.get(11).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_linkedin))) {
                                    pushSwitches.get(12).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_line))) {
                                    pushSwitches.get(13).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_skype))) {
                                    pushSwitches.get(14).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_booking))) {
                                    pushSwitches.get(15).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_airbnb))) {
                                    pushSwitches.get(16).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_flipboard))) {
                                    pushSwitches.get(17).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_spotify))) {
                                    pushSwitches.get(18).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_pandora))) {
                                    pushSwitches.get(19).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_telegram))) {
                                    pushSwitches.get(20).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_dropbox))) {
                                    pushSwitches.get(21).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_waze))) {
                                    pushSwitches.get(22).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_lyft))) {
                                    pushSwitches.get(23).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_slack))) {
                                    pushSwitches.get(24).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_shazam))) {
                                    pushSwitches.get(25).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_deliveroo))) {
                                    pushSwitches.get(26).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_KAKAOTALK))) {
                                    pushSwitches.get(27).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_PINTEREST))) {
                                    pushSwitches.get(28).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_tumblr))) {
                                    pushSwitches.get(29).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_VKONTAKTE))) {
                                    pushSwitches.get(30).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_youtube))) {
                                    pushSwitches.get(31).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_outlook))) {
                                    pushSwitches.get(32).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_amazon))) {
                                    pushSwitches.get(33).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_discord))) {
                                    pushSwitches.get(34).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_github))) {
                                    pushSwitches.get(35).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_google_map))) {
                                    pushSwitches.get(36).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_news_break))) {
                                    pushSwitches.get(37).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_reddit))) {
                                    pushSwitches.get(38).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_teams))) {
                                    pushSwitches.get(39).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_tiktok))) {
                                    pushSwitches.get(40).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_twitch))) {
                                    pushSwitches.get(41).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_uber_eats))) {
                                    pushSwitches.get(42).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_door_dash))) {
                                    pushSwitches.get(43).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_grub_hub))) {
                                    pushSwitches.get(44).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_instacart))) {
                                    pushSwitches.get(45).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_post_mates))) {
                                    pushSwitches.get(46).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_zoom))) {
                                    pushSwitches.get(47).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_uber))) {
                                    pushSwitches.get(48).setSw(open);
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_ding_talk))) {
                                    // From slot 50 on, each write is guarded by the table size, so
                                    // a shorter table ignores these rows and is still sent
                                    // unchanged. For example, a 60-entry table accepts slot 55 but
                                    // skips slot 62.
                                    if (50 < pushSwitches.size()) {
                                        pushSwitches.get(50).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_alipay))) {
                                    if (51 < pushSwitches.size()) {
                                        pushSwitches.get(51).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_truecaller))) {
                                    if (52 < pushSwitches.size()) {
                                        pushSwitches.get(52).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_hotstar))) {
                                    if (53 < pushSwitches.size()) {
                                        pushSwitches.get(53).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_phone_pe))) {
                                    if (54 < pushSwitches.size()) {
                                        pushSwitches.get(54).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_zomato))) {
                                    if (55 < pushSwitches.size()) {
                                        pushSwitches.get(55).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_daily_hunt))) {
                                    if (56 < pushSwitches.size()) {
                                        pushSwitches.get(56).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_inshorts))) {
                                    if (57 < pushSwitches.size()) {
                                        pushSwitches.get(57).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_jio_tv))) {
                                    if (58 < pushSwitches.size()) {
                                        pushSwitches.get(58).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_yahoo))) {
                                    if (59 < pushSwitches.size()) {
                                        pushSwitches.get(59).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_paytm))) {
                                    if (60 < pushSwitches.size()) {
                                        pushSwitches.get(60).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_swiggy))) {
                                    if (61 < pushSwitches.size()) {
                                        pushSwitches.get(61).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_calendar))) {
                                    if (62 < pushSwitches.size()) {
                                        pushSwitches.get(62).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_wynk_music))) {
                                    if (63 < pushSwitches.size()) {
                                        pushSwitches.get(63).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_gaana))) {
                                    if (64 < pushSwitches.size()) {
                                        pushSwitches.get(64).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_flipkart))) {
                                    if (65 < pushSwitches.size()) {
                                        pushSwitches.get(65).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_netflix))) {
                                    if (66 < pushSwitches.size()) {
                                        pushSwitches.get(66).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_amazon_prime))) {
                                    if (67 < pushSwitches.size()) {
                                        pushSwitches.get(67).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_google_pay))) {
                                    if (68 < pushSwitches.size()) {
                                        pushSwitches.get(68).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_ola))) {
                                    if (69 < pushSwitches.size()) {
                                        pushSwitches.get(69).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_zalo))) {
                                    if (70 < pushSwitches.size()) {
                                        pushSwitches.get(70).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_book_book_my_show))) {
                                    if (71 < pushSwitches.size()) {
                                        pushSwitches.get(71).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_make_my_trip))) {
                                    if (72 < pushSwitches.size()) {
                                        pushSwitches.get(72).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_fastrack_reflex_word))) {
                                    if (73 < pushSwitches.size()) {
                                        pushSwitches.get(73).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_yt_music))) {
                                    if (74 < pushSwitches.size()) {
                                        pushSwitches.get(74).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_dunzo))) {
                                    if (75 < pushSwitches.size()) {
                                        pushSwitches.get(75).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_google_drive))) {
                                    if (76 < pushSwitches.size()) {
                                        pushSwitches.get(76).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_titan_smart_word))) {
                                    if (77 < pushSwitches.size()) {
                                        pushSwitches.get(77).setSw(open);
                                    }
                                } else if (packageNameIndex.equalsIgnoreCase(getString(R.string.App_name_apple_mail))) {
                                    //Apple Mail 不修改任何开关
                                } else {
                                    // Any name not matched above, including the catch-all row,
                                    // writes slot 0. The branch just before this one matches a
                                    // name yet writes nothing, and the table is still sent.
                                    pushSwitches.get(0).setSw(open);
                                }
                            }
                        }

                    } else {
                        return;
                    }
                    // Also reached when no table has been read yet; in that case a toggle changes
                    // only the row, not the watch.
                    if (eaBleInfoPush == null) {
                        return;
                    }
                    // Sends the entire changed table; the outcome comes back on the "set_app_push"
                    // channel.
                    notifySwitchModel.setPushSwitch(eaBleInfoPush);
                } else {
                    showToast(getString(R.string.DisconnectedAgain));
                }
            }
        });


        // When this check reports false, the notification listener settings screen is opened after
        // 1000 ms. If the page is destroyed first, removeCallbacksAndMessages drops the posted
        // Runnable.
        if (!new SystemRunningUtils().isEnable(this)) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //直接打开
                            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Fallback when no activity handles the generic action: an explicit
                            // component in the system settings package plus a fragment extra. A
                            // failure here is only logged, and the page stays open.
                            try {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                                intent.setComponent(cn);
                                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                                startActivity(intent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e(TAG, "未找到监听页面:" + ex.getMessage());
                            }

                        }
                    }
                }, 1000);
            }

        }
    }

    /**
     * Empty; every observer is set up in initData instead.
     */
    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the settings screen with the check now true
        // starts the notification service without reopening the page.
        if (new SystemRunningUtils().isEnable(this)) {
            //判断通知是否开启
            new SystemRunningUtils().startNotificationService(this);
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // The action bar title is cleared so that only the layout's own title text shows; the
        // navigation icon simply closes the page.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Notifications));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Created as a field on the main looper, so it exists before initData and every callback can
     * post to it. Codes: 234 renders eaBleInfoPush, 235 and 236 toast the set result, 52 queries
     * the watch, and 51 and 53 close the page.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 234) {
                // Reads the field when the message is handled; the query observer set it just
                // before sending code 234.
                parseWatchInfo(eaBleInfoPush);
            } else if (msg.what == 235) {
                showToast(getString(R.string.ChangeSucc));
            } else if (msg.what == 236) {
                showToast(getString(R.string.ChangeFail));
            } else if (msg.what == 51) {
                finish();
            } else if (msg.what == 52) {
                getWatchPushInfo();
            } else if (msg.what == 53) {
                finish();
            }
        }
    };


    /**
     * Queries the watch only while connected. Otherwise the rows keep whatever cached state was
     * painted, and are refreshed so the list still shows.
     */
    private void getWatchPushInfo() {
        if (UIDataProvider.getConnectState()) {
            notifySwitchModel.getPushSwitchInfo();
        } else {
            showToast(getString(R.string.DisconnectedAgain));
            notifySetAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Marks the first row whose package name equals packageName, ignoring case, as pushed when
     * state is 1 and enables it, then stops. An empty packageName targets the last row, so
     * pushList must be non-empty in that case.
     */
    private void setAppSwitch(String packageName, int state) {
        if (!TextUtils.isEmpty(packageName)) {
            for (int index = 0; index < pushList.size(); index++) {
                String appPackageName = pushList.get(index).getPackageName();
                if (!TextUtils.isEmpty(appPackageName)) {
                    if (appPackageName.equalsIgnoreCase(packageName)) {
                        pushList.get(index).setPush(state == 1);
                        pushList.get(index).setEnable(true);
                        return;
                    }
                }
            }
        } else {
            //如果是其他，默认最后一个(一般最后一个是others)
            pushList.get(pushList.size() - 1).setPush(state == 1);
            pushList.get(pushList.size() - 1).setEnable(true);
        }
    }

    /**
     * Copies watch switch values into pushList. Slot 49 is always skipped, and the slot range
     * depends on the row count: up to 64 rows use slots 0 to 63, longer lists use slots 0 to 77.
     */
    private void parseWatchInfo(EABleInfoPush eaBleInfoPush1) {
        if (eaBleInfoPush1 == null) return;
        List<EABlePushSwitch> pushSwitches = eaBleInfoPush1.getS_app_sw();
        if (pushSwitches == null || pushSwitches.isEmpty()) {
            return;
        }
        List<EABlePushSwitch> showSwitches = new ArrayList<>();
        // Example: 80 slots and 70 rows give slots 0 to 77 minus 49, so 77 entries; with 60 rows,
        // slots 0 to 63 minus 49 give 63 entries.
        for (int index = 0; index < pushSwitches.size(); index++) {
            if (index == 49) continue;
            if (pushList.size() <= 64) {
                if (index >= 64) break;
                showSwitches.add(pushSwitches.get(index));
            } else {
                if (index > 77) break;
                showSwitches.add(pushSwitches.get(index));
            }

        }
        int size = showSwitches.size();
        Log.e(TAG, "显示的数据:" + size);
        // Entry 0 (slot 0) goes to the last row and entry i to row i-1. Because of the skipped
        // slot, rows 0 to 47 read slot row+1 and rows from 48 on read slot row+2; for example, row
        // 47 reads slot 48 and row 48 reads slot 50. These match the slot numbers the switch
        // listener writes.
        for (int index = 0; index < size; index++) {
            EABlePushSwitch pushSwitch1 = showSwitches.get(index);
            int sw = pushSwitch1.getSw();
            Log.e(TAG, "开关状态:" + sw);
            // Entries past the row count are dropped; with 70 rows and 77 entries, entries 70 to
            // 76 are ignored.
            if (index < pushList.size()) {
                if (index == 0) {
                    pushList.get(pushList.size() - 1).setPush(sw == 1);
                } else {
                    pushList.get(index - 1).setPush(sw == 1);
                }
            }
        }
        Log.e(TAG, "将新的数据渲染到界面上");
        // One refresh after all rows are updated, rather than one per row.
        notifySetAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // The adapter is detached from the RecyclerView before it is destroyed, so no further rows
        // are bound from it.
        dataBinding.listLayout.setAdapter(null);
        dataBinding.listLayout.setLayoutManager(null);
        if (notifySetAdapter != null) {
            notifySetAdapter.onDestroy();
            notifySetAdapter = null;
        }
        if (mHandler != null) {
            // Drops pending codes and the delayed settings Runnable, such as the 3000 ms close
            // from code 51. With mHandler null, the observers' null checks skip any later sends.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // These fields are cleared only after the handler is emptied, because queued handler work
        // reads them.
        pushList = null;
        eaBleInfoPush = null;
        if (bluetoothStateRecv != null) {
            // Paired with the registration in initData. Unregistering a receiver that is no longer
            // registered throws, which is why the field is reset to null.
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        notifySwitchModel = null;
        // The base teardown runs last, after this class has released its own fields and receiver.
        super.onDestroy();
    }

    /**
     * Declared as an inner class so it can call the activity's showToast and getString. It reacts
     * only to the disconnect action, compared ignoring case, by showing the disconnected message.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action is ignored before the comparison, so equalsIgnoreCase never
            // runs on a null.
            if (!TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(R.string.DisconnectedAgain));
                }
            }
        }
    }
}
