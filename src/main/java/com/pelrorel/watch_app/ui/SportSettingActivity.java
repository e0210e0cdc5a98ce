/*
 * Shows and edits the sport settings, which are stored as one JSON object under the
 * shared-preferences key "SportSetting". Each onStart reads that JSON, or builds and stores
 * defaults, and pushes the values into the switches and labels. On the first pass it also attaches
 * the change listeners and may open the TTS check screen. A switch change made by touch updates
 * the in-memory SportSetting, caches it again and sends the same JSON to the device through
 * UiSendDeviceOrder.saveSportSet. The result of that save comes back on the "save_sport_setting"
 * bus and is only logged, and leaving the screen posts the map selection on "sport_set_change".
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.databinding.ActivitySportSettingBinding;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritix.TTSCheckActivity;
import com.obmevik.lib.ObmeVik;

import java.util.ArrayList;
import java.util.List;

public class SportSettingActivity extends BaseActivity<ActivitySportSettingBinding> {
    /**
     * Set from the "mapSelect" intent extra in setTitle, and false when the extra is absent.
     */
    private boolean mMapSelect;
    /**
     * In-memory copy of the stored settings; it is reloaded from storage on every onStart and
     * changed by the switch listeners before each save.
     */
    private SportSetting mSportSetting;
    int unit;
    /**
     * Map choice copied from the settings in initUIData and sent as resultCode by
     * sendSetChangeNotify; 0 shows the amap label, and any other value shows the google label.
     */
    int showMap;

    /**
     * True until the first initTTsAndChangeListener run, so the listeners are attached and the TTS
     * check runs only once per activity instance, even though onStart repeats.
     */
    volatile boolean isInit = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sport_setting;
    }

    @Override
    protected void initViewObservable() {}

    /**
     * 界面初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Result of a settings save: resultCode 0 is logged one way, and null or any other code is
        // logged the other way; this activity is the lifecycle owner of the observer.
        LiveEventBus.get("save_sport_setting", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    Log.e(TAG, "\u8fd0\u52a8\u8bbe\u7f6e\u4fdd\u5b58\u5230\u670d\u52a1\u7aef\u6210\u529f");
                } else {
                    Log.e(TAG, "\u8fd0\u52a8\u8bbe\u7f6e\u4fdd\u5b58\u5230\u670d\u52a1\u7aef\u5931\u8d25");
                }
            }
        });
        dataBinding.llSportReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SportSettingActivity.this, SportReminderActivity.class));
            }
        });
        dataBinding.llSportHeartRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SportSettingActivity.this, SportHeartRateActivity.class));
            }
        });
        // System back takes the same notify-then-finish path as the toolbar arrow, so the caller
        // gets the map selection either way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sendSetChangeNotify();
                finish();
            }
        });
    }

    /**
     * Called from onStart, so every return to this screen rereads the stored JSON and refreshes
     * the UI from it.
     */
    private void getUIData() {
        String sportSet = SharedUtils.getString("SportSetting");
        LogUtils.e(TAG, sportSet);
        // With stored JSON, setDefault only refreshes the UI because mSportSetting is already set;
        // with nothing stored, setDefault builds and caches defaults, and those defaults are then
        // also sent to the device.
        if (!TextUtils.isEmpty(sportSet)) {
            mSportSetting = new Gson().fromJson(sportSet, SportSetting.class);
            setDefault();
        } else {
            setDefault();
            UiSendDeviceOrder.saveSportSet(new Gson().toJson(mSportSetting));
        }
    }

    /**
     * 设置默认数据
     */
    public void setDefault() {
        // Defaults are built only when nothing was loaded: voice on, screen-always-on off,
        // reminder off at 12:00 with all seven cycle days (1 to 7) unselected, map selection 1,
        // and upper heart rate 30 with max-heart off; they are cached at once through
        // saveUserInfo.
        if (mSportSetting == null) {
            mSportSetting = new SportSetting();
            mSportSetting.setVoiceBroadcast(true);
            mSportSetting.setScreenAlwaysOn(false);
            SportSetting.SportReminder sportReminder = new SportSetting.SportReminder();
            sportReminder.setTurnOnReminder(false);
            sportReminder.setReminderTime("12:00");
            List<SportSetting.ReminderCycle> cycleList = new ArrayList<>();
            cycleList.add(new SportSetting.ReminderCycle(false, 1));
            cycleList.add(new SportSetting.ReminderCycle(false, 2));
            cycleList.add(new SportSetting.ReminderCycle(false, 3));
            cycleList.add(new SportSetting.ReminderCycle(false, 4));
            cycleList.add(new SportSetting.ReminderCycle(false, 5));
            cycleList.add(new SportSetting.ReminderCycle(false, 6));
            cycleList.add(new SportSetting.ReminderCycle(false, 7));
            sportReminder.setReminderCycle(cycleList);
            mSportSetting.setSportReminder(sportReminder);
            mSportSetting.setMapSelection(1);
            SportSetting.SportHeartRate sportHeartRate = new SportSetting.SportHeartRate();
            sportHeartRate.setMaxHeart(false);
            sportHeartRate.setUpperHeartRate(30);
            mSportSetting.setSportHeartRate(sportHeartRate);
            saveUserInfo();
        }
        // Runs on both the loaded path and the default path, so after onStart the UI always
        // reflects mSportSetting.
        initUIData();
        initTTsAndChangeListener();
    }

    private void initTTsAndChangeListener() {
        // Listeners are attached only after initUIData has set the switches, and they also ignore
        // any change that is not a touch, through isPressed.
        if (isInit) {
            addViewChangeListener();
            isInit = false;
            // The TTS check screen opens only when voice broadcast is on and ObmeVik reports an
            // init state of 0 or 4.
            if (dataBinding.swVoice.isChecked()) {
                int initTTs = ObmeVik.getInstance().getInitTTs();
                if (initTTs == 0 || initTTs == 4) {
                    Log.e(TAG, "\u5f00\u59cb\u68c0\u67e5TTS");
                    startActivity(new Intent(this, TTSCheckActivity.class));
                }
            }
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Writes the whole settings object as JSON under "SportSetting", the key that getUIData
        // reads back.
        SharedUtils.cacheString("SportSetting", new Gson().toJson(mSportSetting));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getUIData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUIData() {
        if (mSportSetting != null) {
            LogUtils.e(TAG, "\u83b7\u53d6\u8bbe\u7f6e\uff1a" + new Gson().toJson(mSportSetting));
            dataBinding.swVoice.setChecked(mSportSetting.isVoiceBroadcast());
            dataBinding.swScreenOn.setChecked(mSportSetting.isScreenAlwaysOn());
            // The reminder label shows only whether the reminder is on; its time and cycle are not
            // shown here.
            dataBinding.tvSportReminder.setText(mSportSetting.getSportReminder().isTurnOnReminder() ? getString(R.string.Open) : getString(R.string.Shut));
            showMap = mSportSetting.getMapSelection();
            dataBinding.tvMap.setText(mSportSetting.getMapSelection() == 0 ? getString(R.string.amap) : getString(R.string.google));
        }
    }

    /**
     * 添加各控件状态改变监听
     */
    private void addViewChangeListener() {
        dataBinding.swVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.d(TAG, "swVoice ");
            // isPressed filters out the setChecked calls made by initUIData, so only touch changes
            // are saved and sent.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    if (mSportSetting != null) {
                        mSportSetting.setVoiceBroadcast(true);
                    }
                    int initTTs = ObmeVik.getInstance().getInitTTs();
                    if (initTTs == 0 || initTTs == 4) {
                        Log.e(TAG, "\u8bed\u97f3\u5f00\u5173\u51fa\u73b0\u53d8\u5316,\u5f00\u59cb\u68c0\u67e5TTS");
                        startActivity(new Intent(this, TTSCheckActivity.class));
                    }
                } else {
                    mSportSetting.setVoiceBroadcast(false);
                }
                // Other screens learn the new voice state over the "voice_broadcast" bus; the
                // change is then cached locally first and sent to the device second.
                LiveEventBus.get("voice_broadcast").post(isChecked);
                saveUserInfo();
                UiSendDeviceOrder.saveSportSet(new Gson().toJson(mSportSetting));
            }
        });


        dataBinding.swScreenOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mSportSetting != null) {
                    mSportSetting.setScreenAlwaysOn(isChecked);
                }
                saveUserInfo();
                UiSendDeviceOrder.saveSportSet(new Gson().toJson(mSportSetting));
            }
        });
    }


    @Override
    protected void setTitle() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            mMapSelect = getIntent().getBooleanExtra("mapSelect", false);
            getIntent().getBooleanExtra("isGps", true);
            if (!TextUtils.isEmpty(title)) {
                dataBinding.tvTitle.setText(title);
            }
        }
        ((TextView) findViewById(com.pelrorel.watch_app.R.id.title_txt)).setText(getString(R.string.sport_setting));
        Toolbar toolbar = findViewById(com.pelrorel.watch_app.R.id.tooBar);
        toolbar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSetChangeNotify();
                finish();
            }
        });

    }

    /**
     * Posts a UiOrderInfo whose resultCode carries the map selection, not a status, on
     * "sport_set_change"; if initUIData never ran, showMap keeps its default of 0.
     */
    void sendSetChangeNotify() {
        UiOrderInfo uiOrderInfo = new UiOrderInfo();
        uiOrderInfo.resultCode = showMap;
        if (LiveEventBus.get("sport_set_change") != null) {
            LiveEventBus.get("sport_set_change").post(uiOrderInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
