/*
 * Lets the user pick a distance, time or calorie goal for the sport type passed in the launching
 * Intent, then starts that sport, using the paired watch when it is connected. initData reads the
 * Intent extras and asks SportGoalSettingsModel whether this sport has a distance goal; each
 * answer rebuilds the goal pages and their tabs. Tapping the go button steps through the location
 * and body-sensor permission requests and then calls startSport, which sends a check or start
 * command. Replies arrive on LiveEventBus channels, and on success startSportOutdoor passes the
 * current sportGoal to the outdoor or indoor screen and closes this one. sportGoal is set from
 * "sport_goal" events and cleared after that hand-off.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.SportGoalFragmentPagerAdapter;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.dailog.SportTreadmillTipsDialog;
import com.pelrorel.watch_app.databinding.ActivitySportGoalSettingsBinding;
import com.pelrorel.watch_app.fragment.SportGoalCaloriesFragment;
import com.pelrorel.watch_app.fragment.SportGoalDistanceFragment;
import com.pelrorel.watch_app.fragment.SportGoalTimeFragment;
import com.pelrorel.watch_app.model_view.SportGoalSettingsModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class SportGoalSettingsActivity extends BaseActivity<ActivitySportGoalSettingsBinding> {
    private List<String> tabString;
    private List<Fragment> mFragmentList;
    /**
     * Latest goal parsed from the "sport_goal" channel. It stays null until such an event arrives,
     * and Gson then writes the string "null" into the next screen's extra.
     */
    SportGoal sportGoal;
    /**
     * Sport type id from the "SportType" extra, or -1 if the extra is missing. It decides which
     * start path startSport takes and is forwarded to the next screen.
     */
    int sType;
    /**
     * Unit extra (default 0). It is passed only to the distance goal fragment.
     */
    int mUnit;
    boolean isOutSport; //true是户外运动,否则是室内运动
    String mTitle;
    float lastX;
    SportGoalSettingsModel sportGoalSettingsModel;
    SportGoalFragmentPagerAdapter sportGoalFragmentPagerAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_goal_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a resultCode of 0 with a non-empty JSON message replaces sportGoal. Any other event
        // leaves the previous goal in place.
        LiveEventBus.get("sport_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                        SportGoal sportGoal = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<SportGoal>() {
                        }.getType());
                        SportGoalSettingsActivity.this.sportGoal = sportGoal;
                    }
                }
            }
        });
        // Result codes: 0 moves on with action 2; 3 (timeout) and -1 (already in a sport) are only
        // logged; 1, 2, 4, 5 and 6 each show their own toast. Any other code is ignored.
        LiveEventBus.get("watch_sport", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        //成功启动 无论有无gps信号　都在这里启动后续流程
                        startSportOutdoor(2);
                    } else if (uiOrderInfo.resultCode == 3) {
                        Log.e(TAG, "开启运动命令超时,程序会提示断连");
                    } else if (uiOrderInfo.resultCode == -1) {
                        Log.e(TAG, "处于运动中");
                    } else if (uiOrderInfo.resultCode == 1) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.failure_start_campaign));
                    } else if (uiOrderInfo.resultCode == 2) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.device_is_in_motion));
                    } else if (uiOrderInfo.resultCode == 4) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.device_not_disturb_mode));
                    } else if (uiOrderInfo.resultCode == 5) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.equipment_low_power));
                    } else if (uiOrderInfo.resultCode == 6) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.device_is_charging));
                    }
                }
            }
        });

        // Second step after startSport's checkSportStatus request. A 0 reply builds the real start
        // command (checkSport 0, status 1, interval 1, current sType), whose reply comes back on
        // "start_sport". Error codes map to the same toasts as the other channels, with no -1
        // branch.
        LiveEventBus.get("check_sport_status", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            if (uiOrderInfo != null) {
                if (uiOrderInfo.resultCode == 0) {
                    AppLaunchSport appLaunchSport = new AppLaunchSport();
                    appLaunchSport.setCheckSport(0);
                    appLaunchSport.setStatus(1);
                    appLaunchSport.setInterval(1);
                    appLaunchSport.setE_sport_type(sType);
                    UiSendDeviceOrder.startSport(new Gson().toJson(appLaunchSport));
                } else if (uiOrderInfo.resultCode == 3) {
                    Log.e(TAG, "检测运动状态命令超时,程序会提示断连");
                } else if (uiOrderInfo.resultCode == 1) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.failure_start_campaign));
                } else if (uiOrderInfo.resultCode == 2) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_is_in_motion));
                } else if (uiOrderInfo.resultCode == 4) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_not_disturb_mode));
                } else if (uiOrderInfo.resultCode == 5) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.equipment_low_power));
                } else if (uiOrderInfo.resultCode == 6) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_is_charging));
                }
            }
        });

        // A 0 reply needs a non-empty message that parses to an AppLaunchSport. If its checkSport
        // is 0 the next screen gets action 1, otherwise action 2. A null or empty message does
        // nothing.
        LiveEventBus.get("start_sport", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            if (uiOrderInfo != null) {
                LogUtils.e(TAG, "发起运动回调：" + uiOrderInfo.resultCode + " sportId： " + sType);
                if (uiOrderInfo.resultCode == 0) {
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                        AppLaunchSport appLaunchSport = new Gson().fromJson(uiOrderInfo.mess, AppLaunchSport.class);
                        if (appLaunchSport != null) {
                            if (appLaunchSport.getCheckSport() == 0) {
                                //户外检测gps信号
                                startSportOutdoor(1);
                            } else {
                                //成功启动 无论有无gps信号　都在这里启动后续流程
                                startSportOutdoor(2);
                            }
                        }
                    }
                } else if (uiOrderInfo.resultCode == 3) {
                    Log.e(TAG, "开启运动命令超时,程序会提示断连");
                } else if (uiOrderInfo.resultCode == 1) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.failure_start_campaign));
                } else if (uiOrderInfo.resultCode == 2) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_is_in_motion));
                } else if (uiOrderInfo.resultCode == 4) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_not_disturb_mode));
                } else if (uiOrderInfo.resultCode == 5) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.equipment_low_power));
                } else if (uiOrderInfo.resultCode == 6) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_is_charging));
                }
            }
        });

        // Defaults when extras are missing: sType -1, unit 0, indoor, and a null title.
        sType = getIntent().getIntExtra("SportType", -1);
        mUnit = getIntent().getIntExtra("unit", 0);
        isOutSport = getIntent().getBooleanExtra("isOut", false);
        mTitle = getIntent().getStringExtra("title");

        tabString = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        sportGoalSettingsModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(SportGoalSettingsModel.class);
        // Each emission clears and refills both lists, so tabString[i] always labels
        // mFragmentList[i]. true gives [Distance, Time, Calorie] and false gives [Time, Calorie].
        sportGoalSettingsModel.distanceMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tabString.clear();
                mFragmentList.clear();
                if (aBoolean) {
                    tabString.add(getString(com.common.lib.R.string.Distance));
                    SportGoalDistanceFragment sportGoalDistanceFragment = new SportGoalDistanceFragment();
                    sportGoalDistanceFragment.setmUnit(mUnit);
                    mFragmentList.add(sportGoalDistanceFragment);
                }
                tabString.add(getString(com.common.lib.R.string.time));
                tabString.add(getString(com.common.lib.R.string.Calorie));
                mFragmentList.add(new SportGoalTimeFragment());
                mFragmentList.add(new SportGoalCaloriesFragment());
                // A new adapter is built for every emission, so the pager shows only the fragments
                // just created.
                sportGoalFragmentPagerAdapter = new SportGoalFragmentPagerAdapter(SportGoalSettingsActivity.this, mFragmentList);
                dataBinding.viewPager2.setAdapter(sportGoalFragmentPagerAdapter);
                // 默认选中的是第一个tab
                dataBinding.viewPager2.setCurrentItem(0);
                // The offscreen limit equals the page count, so all two or three goal fragments
                // stay alive while the user switches tabs.
                dataBinding.viewPager2.setOffscreenPageLimit(mFragmentList.size());
                //屏蔽viewpager2的滑动效果
                View view = dataBinding.viewPager2.getChildAt(0);
                if (view instanceof RecyclerView) {
                    ((RecyclerView) view).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                }
                dataBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                });
                // Runs after setAdapter, because TabLayoutMediator.attach throws if the ViewPager2
                // has no adapter yet.
                initTabLayout();
                sportGoalFragmentPagerAdapter.notifyDataSetChanged();
            }
        });
        // The second argument is 1 for outdoor and 0 for indoor. The answer arrives through
        // distanceMutableLiveData above.
        sportGoalSettingsModel.getSportTypeInfo(sType, isOutSport ? 1 : 0);


        // Outdoor sports first need location (request 60). Both sports then need activity
        // recognition on Android 10 and later, or body sensors below that (request 70). startSport
        // runs only once that second permission is held, either here or in
        // onRequestPermissionsResult.
        dataBinding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOutSport) {
                    // Location is requested only when both coarse and fine are denied, so either
                    // one granted is enough to continue.
                    if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        //申请位置权限
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 60);
                    } else {
                        //申请身体传感权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                                startSport();
                            } else {
                                requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 70);
                            }
                        } else {
                            if (checkSelfPermission(Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED) {
                                startSport();
                            } else {
                                requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 70);
                            }
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                            startSport();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 70);
                        }
                    } else {
                        if (checkSelfPermission(Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED) {
                            startSport();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 70);
                        }
                    }
                }
            }
        });
    }


    /**
     * Each tab gets a TextView inflated from sport_goal_setting_tab, labelled with the tabString
     * entry at the same position and sized to 14sp. This relies on tabString and the fragment list
     * being index-aligned.
     */
    private void initTabLayout() {
        // 通过TabLayoutMediator来绑定TabLayout和Viewpager2
        new TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView textView = (TextView) LayoutInflater.from(SportGoalSettingsActivity.this).inflate(R.layout.sport_goal_setting_tab, null);
                textView.setText(tabString.get(position));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // 给tab指定一个自定义布局
                tab.setCustomView(textView);
            }
        }).attach();
    }

    /**
     * 开始运动(户外和室内)
     * isOutSport :true是户外,false 是室内
     */
    private void startSport() {
        // When connected, types 1–6 must pass a status check first and are refused when
        // watchSupportSportType is 0 or 2. Other types need watchSupportSportType 2 or 3. When
        // disconnected, types 1–6 go straight to startSportOutdoor(0).
        if (UIDataProvider.getConnectState()) {//处于连接中
            if (sType == 1 || sType == 2 || sType == 3 || sType == 4 || sType == 5 || sType == 6) { //这些运动类型需要先检测是否可以开启运动
                if (AppCommon.watchSupportSportType == 0 || AppCommon.watchSupportSportType == 2) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));
                } else {
                    AppLaunchSport appLaunchSport = new AppLaunchSport();
                    appLaunchSport.setCheckSport(1);
                    // Only checkSport 1 is set here; the reply arrives on "check_sport_status".
                    UiSendDeviceOrder.checkSportStatus(new Gson().toJson(appLaunchSport));

                }
            } else {
                if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                    Log.e(TAG, "支持投屏运动");
                    boolean isNeedChoseScreen = false;
                    // Because && binds tighter than ||, this reads (2000 ≤ sType ≤ 5000) || sType
                    // % 1000 != 9. The dialog therefore appears only when sType % 1000 == 9 and
                    // sType is outside 2000–5000. For example, 1009 shows it, while 3009, 1010 and
                    // -1 (-1 % 1000 is -1) do not.
                    if (sType >= 2000 && sType <= 5000 || sType % 1000 != 9) {
                        //不需要投屏
                    } else {
                        isNeedChoseScreen = true;
                    }
                    if (isNeedChoseScreen) {
                        SportTreadmillTipsDialog sportTreadmillTipsDialog = new SportTreadmillTipsDialog(SportGoalSettingsActivity.this);
                        // The start command is sent only from the dialog's select callback. It
                        // uses checkSport -1, unlike the 0 and 1 sent elsewhere.
                        sportTreadmillTipsDialog.setSelectListener(() -> {
                            AppLaunchSport appLaunchSport = new AppLaunchSport();
                            appLaunchSport.setCheckSport(-1);
                            appLaunchSport.setInterval(1);
                            appLaunchSport.setStatus(1);
                            appLaunchSport.setE_sport_type(sType);
                            UiSendDeviceOrder.startWatchSport(new Gson().toJson(appLaunchSport));
                        });
                        sportTreadmillTipsDialog.show();
                    } else {
                        AppLaunchSport appLaunchSport = new AppLaunchSport();
                        appLaunchSport.setCheckSport(-1);
                        appLaunchSport.setInterval(1);
                        appLaunchSport.setStatus(1);
                        appLaunchSport.setE_sport_type(sType);
                        UiSendDeviceOrder.startWatchSport(new Gson().toJson(appLaunchSport));
                    }

                } else {
                    ToastUtils.showToast(getString(com.common.lib.R.string.device_not_supported));
                }

            }

        } else {
            // Disconnected path. Types 1–6 open the next screen with action 0; other types only
            // toast, with a different message depending on watchSupportSportType.
            if (sType == 1 || sType == 2 || sType == 3 || sType == 4 || sType == 5 || sType == 6) {//未连接时，这些运动类型不需要检测是否可以开启运动
                startSportOutdoor(0);
            } else {
                if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));//投屏运动需要连接手表才能进入
                } else {
                    ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));//不支持投屏运动则提示当前手表不支持
                }

            }
        }
    }


    /**
     * The toolbar becomes the action bar with its own title cleared, so only titleTxt shows text.
     * The navigation icon closes the screen.
     */
    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.title.titleTxt.setText(getString(com.common.lib.R.string.sport_goal_settings));
        dataBinding.title.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.title.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.title.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * For request 60, any granted location permission moves on to request 70; if none is granted,
     * or grantResults is empty, a toast explains. For request 70, only the first result is read
     * because one permission was asked for, and an empty array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 60) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //申请身体传感权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 70);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 70);
                    }
                    return;
                }
            }
            ToastUtils.showToast(getString(com.common.lib.R.string.sport_location_permission_describe_2));
            return;
        }

        if (requestCode == 70) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // startSport checks the connection state again, so a permission grant after a
                // disconnect takes the disconnected path.
                startSport();
            } else {
                Log.e(TAG, "提示要去开启权限");
                ToastUtils.showToast(getString(com.common.lib.R.string.body_permission));
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }


    /**
     * action_sport is 0 when disconnected, 1 after a start reply with checkSport 0, and 2
     * otherwise. Outdoor sports always open SportOutdoorActivity. Indoor sports with action 0 are
     * refused when watchSupportSportType is 1, 2 or 3, and those returns keep this screen and its
     * goal.
     */
    private void startSportOutdoor(int action_sport) {
        if (isOutSport) {
            startActivity(new Intent(WatchApplication.getmContext(), SportOutdoorActivity.class)
                    .putExtra("title", mTitle)
                    .putExtra("SportGoal", new Gson().toJson(sportGoal))
                    .putExtra("SportType", sType)
                    .putExtra("action_sport", action_sport));
        } else {
            if (AppCommon.watchSupportSportType == 2 && action_sport == 0) {
                ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            } else if (AppCommon.watchSupportSportType == 3 && action_sport == 0) {
                ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            } else if (AppCommon.watchSupportSportType == 1 && action_sport == 0) {
                ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));
                return;
            }

            // The request code is sType + 2000; for example, type 5 gives 2005.
            startActivityForResult(new Intent(SportGoalSettingsActivity.this, SportIndoorActivity.class)
                    .putExtra("title", mTitle)
                    .putExtra("SportGoal", new Gson().toJson(sportGoal))
                    .putExtra("SportType", sType)
                    .putExtra("action_sport", action_sport), sType + 2000);
        }
        // Runs after both Intents have serialized sportGoal. The goal is then posted on
        // "sport_goal_data" and cleared before this screen finishes.
        LiveEventBus.get("sport_goal_data").post(sportGoal);
        sportGoal = null;
        finish();
    }
}
