/*
 * Shows a per-app notification on/off list for a bound E03 device and stores each switch in the
 * local GreenDao database. initData registers a disconnect receiver, attaches an empty list to the
 * adapter and, when bound, asks E03Manager for the supported apps. The callback stores the names
 * and posts a message to the main-thread handler. The handler builds the rows, then reads saved
 * states on a worker thread and gets them back as a second message. With nothing saved, default
 * state 1 is written for every row; otherwise saved states override each row's default "on" flag
 * by case-insensitive name match.
 */
package com.e03.bluetooth.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.base.been.AppPush;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.E03_db.E03PushSwitchState;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.watch_app.databinding.ActivityE03NotifySwitchBinding;
import com.e03.bluetooth.callback.SupportAppPushCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.ui.adapter.E03NotifySetAdapter;

import java.util.ArrayList;
import java.util.List;

public class E03NotifySwitchActivity extends E03BaseActivity<ActivityE03NotifySwitchBinding> {

    /**
     * App names reported by the device; null until the support query succeeds. It feeds both the
     * rows and the default saved states.
     */
    private String[] e03SupportApp;

    /**
     * When true, a trailing "Other" row is added after the named apps.
     */
    private boolean isOtherE03App;

    /**
     * Shared by reference with the adapter, so rows added or changed here appear after
     * notifyDataSetChanged; set to null in onDestroy.
     */
    private List<AppPush> pushList;

    private E03NotifySetAdapter notifySetAdapter;

    private BluetoothStateRecv bluetoothStateRecv;

    /**
     * Bound to the main looper so row building and adapter refreshes run on the UI thread, even
     * though the saved-state read posts from a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Support list arrived: rows are built first and saved states loaded afterwards, so
            // the saved states have rows to match against.
            if (msg.what == 58272) {
                parseData();
                getSaveState();
            } else if (msg.what == 58273) {
                // query failed: nothing to show
            } else if (msg.what == 58274) {
                // The obj is the list getSaveState put there and may be null.
                List<E03PushSwitchState> saveState = (List<E03PushSwitchState>) msg.obj;
                if (saveState == null || saveState.isEmpty()) {
                    // Nothing saved yet: persist state 1 for every supported app plus Other, off
                    // the main thread. The rows already show on from parseData, so the refresh
                    // below does not wait for this write.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            List<E03PushSwitchState> defState = new ArrayList<>();
                            if (e03SupportApp != null) {
                                for (String pName : e03SupportApp) {
                                    E03PushSwitchState switchState = new E03PushSwitchState();
                                    switchState.setPName(pName);
                                    // 1 means on, matching the setPush(true) default in parseData.
                                    switchState.setState(1);
                                    defState.add(switchState);
                                }
                            }

                            if (isOtherE03App) {
                                E03PushSwitchState switchState = new E03PushSwitchState();
                                // Stored under the localized "Other" label, the same text used as
                                // that row's name, so later name matching finds it.
                                switchState.setPName(getString(R.string.Other));
                                switchState.setState(1);
                                defState.add(switchState);
                            }

                            // Skips the database write when the device reported no apps and no
                            // Other row.
                            if (!defState.isEmpty()) {
                                GreenDaoManager.getInstance().saveAllPushState(defState);
                            }
                        }
                    }.start();
                    notifySetAdapter.notifyDataSetChanged();
                } else if (pushList != null && !pushList.isEmpty()) {
                    // Every saved entry is checked against every row; rows with no saved entry
                    // keep their default true. Example: saved {"QQ", 0} and row "qq" match
                    // ignoring case, so that row's push becomes false.
                    for (int i = 0; i < saveState.size(); i++) {
                        E03PushSwitchState state = saveState.get(i);
                        for (int j = 0; j < pushList.size(); j++) {
                            AppPush appPush = pushList.get(j);
                            if (!TextUtils.isEmpty(appPush.getAppName()) && !TextUtils.isEmpty(state.getPName()) && appPush.getAppName().equalsIgnoreCase(state.getPName())) {
                                // Only 0 turns a row off; any other stored value counts as on.
                                if (state.getState() == 0) {
                                    appPush.setPush(false);
                                } else {
                                    appPush.setPush(true);
                                }
                            }
                        }
                    }
                    notifySetAdapter.notifyDataSetChanged();
                } else {
                    // Saved states exist but there are no rows to apply them to, so only a refresh
                    // is done.
                    notifySetAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Appends one row per supported name with push defaulting to true, and picks an icon by
     * comparing the name case-insensitively against localized app-name strings. A name matching
     * none of them gets no icon set here. Rows are appended, not replaced, so a second call adds
     * another set.
     */
    private void parseData() {
        if (e03SupportApp != null) {
            for (int i = 0; i < e03SupportApp.length; i++) {
                AppPush appPush = new AppPush();
                appPush.setPush(true);
                appPush.setAppName(e03SupportApp[i]);
                // Matching uses getString, so a device name must equal the app-name text of the
                // current locale, ignoring case.
                if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_wechart))) {
                    appPush.setAppIcon(R.drawable.push_weichart_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_qq))) {
                    appPush.setAppIcon(R.drawable.push_qq_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_facebook))) {
                    appPush.setAppIcon(R.drawable.push_facebook_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_twitter))) {
                    appPush.setAppIcon(R.drawable.push_twitter_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_whatsapp))) {
                    appPush.setAppIcon(R.drawable.push_whats_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_skype))) {
                    appPush.setAppIcon(R.drawable.push_skype_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_messenger))) {
                    appPush.setAppIcon(R.drawable.push_messenger_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_HANGOUTS))) {
                    appPush.setAppIcon(R.drawable.push_hangouts_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_line))) {
                    appPush.setAppIcon(R.drawable.push_line_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_linkedin))) {
                    appPush.setAppIcon(R.drawable.push_linkedin_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_instagram))) {
                    appPush.setAppIcon(R.drawable.push_instagram_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_viber))) {
                    appPush.setAppIcon(R.drawable.push_viber_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_KAKAOTALK))) {
                    appPush.setAppIcon(R.drawable.push_kakaotalk_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_VKONTAKTE))) {
                    appPush.setAppIcon(R.drawable.push_vkontakte_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_snapchat))) {
                    appPush.setAppIcon(R.drawable.push_snapchat_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_google_plus))) {
                    // Several names in this chain share the default icon instead of a dedicated
                    // one.
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_gmail))) {
                    appPush.setAppIcon(R.drawable.push_gmail_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_flickrapp))) {
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_tumblr))) {
                    appPush.setAppIcon(R.drawable.push_tumblr_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_PINTEREST))) {
                    appPush.setAppIcon(R.drawable.push_pinterest_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_youtube))) {
                    appPush.setAppIcon(R.drawable.push_youtube_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_telegram))) {
                    appPush.setAppIcon(R.drawable.push_telegram_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_truecaller))) {
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_paytm))) {
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_zalo))) {
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_imo))) {
                    appPush.setAppIcon(R.drawable.push_default_icon);
                } else if (e03SupportApp[i].equalsIgnoreCase(getString(R.string.App_name_teams))) {
                    appPush.setAppIcon(R.drawable.push_teams_icon);
                }
                pushList.add(appPush);
            }
        }

        // The Other row always goes last, and it is the only row that gets setEnable(true) here.
        if (isOtherE03App) {
            AppPush appPush = new AppPush();
            appPush.setPush(true);
            appPush.setAppName(getString(R.string.Other));
            appPush.setAppIcon(R.drawable.push_other_icon);
            appPush.setEnable(true);
            pushList.add(appPush);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_e03_notify_switch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The receiver checks this same action string again before reacting.
        IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34 a context-registered receiver for a non-system broadcast must declare
        // whether it is exported; RECEIVER_EXPORTED allows delivery from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, filter);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.listLayout.setLayoutManager(linearLayoutManager);
        // Created before the adapter, which receives this reference, and before the query whose
        // result path appends to it.
        pushList = new ArrayList<>();
        notifySetAdapter = new E03NotifySetAdapter(this, pushList);
        dataBinding.listLayout.setAdapter(notifySetAdapter);

        // When not bound, no query is made, so the list stays empty and saved states are never
        // read.
        getE03SupportApp();

        notifySetAdapter.setClickSwitchListen(new E03NotifySetAdapter.ClickSwitchListen() {
            @Override
            public void switchListen(int index, boolean state) {
                // index is the row's position in pushList. The entry is keyed by display name, the
                // same key the handler matches saved states on.
                AppPush appPush = pushList.get(index);
                E03PushSwitchState switchState = new E03PushSwitchState();
                switchState.setPName(appPush.getAppName());
                switchState.setState(state ? 1 : 0);
                // The write happens directly in this callback, not on a worker thread like the
                // default-state write.
                GreenDaoManager.getInstance().savePushState(switchState);
            }
        });
    }

    /**
     * Reads every saved state on a new thread and hands the list to the handler as message 58274.
     * The null check skips posting once onDestroy has cleared mHandler.
     */
    private void getSaveState() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<E03PushSwitchState> saveState = GreenDaoManager.getInstance().getAllE03SwitchState();
                Message message = new Message();
                message.what = 58274;
                message.obj = saveState;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        }.start();
    }

    @Override
    protected void initViewObservable() {

    }

    private void getE03SupportApp() {
        // Static bind flag; the query runs only when it is true.
        if (AppCommon.isBindSuccess) {
            E03Manager.getE03Manager().querySupportAppInfo(this, new SupportAppPushCallback() {
                @Override
                public void supportApp(String[] strings, boolean otherE03App) {
                    // Written here and read later in the handler, which runs only after the
                    // message below is delivered.
                    e03SupportApp = strings;
                    isOtherE03App = otherE03App;
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(58272);
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int i, String s) {
                    // The handler does nothing for 58273, so after a failed query the list stays
                    // empty.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(58273);
                    }
                }
            });
        }

    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        // Removes the action bar's default title so only titleTxt shows the page name.
        getSupportActionBar().setTitle(null);
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.titleLayoutE3.titleTxt.setText(getString(R.string.Notifications));
    }

    @Override
    protected void onDestroy() {
        // Detaches the list from the adapter and layout manager before the adapter is torn down.
        dataBinding.listLayout.setAdapter(null);
        dataBinding.listLayout.setLayoutManager(null);
        if (notifySetAdapter != null) {
            notifySetAdapter.onDestroy();
            notifySetAdapter = null;
        }

        if (mHandler != null) {
            // Dropping queued messages stops rows being built or refreshed after teardown; nulling
            // the field makes worker threads and callbacks skip posting.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        pushList = null;
        E03NotifySwitchActivity.this.e03SupportApp = null;
        if (bluetoothStateRecv != null) {
            // Pairs with the registration in initData; nulling the field prevents a second
            // unregister.
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        super.onDestroy();
    }

    /**
     * Inner class so it can call the activity's showToast.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null or empty actions are ignored, and the action is compared without regard to
            // case.
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }
        }
    }
}
