/*
 * Supplies the outdoor-sport screen with the user's unit, the level of app-sport support the watch
 * reports, and today's distance and calorie totals for one sport type. It also supplies the
 * ordered list of fixed sport shortcuts. The totals and the movement-type table are built on a
 * background thread from the profile, a bundled JSON table and the stored sport records.
 * isOutSport then reads that table, so it depends on getUserInfo having finished.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.been.MovementType;
import com.pelrorel.watch_app.been.OutdoorSportFragmentUI;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.JsonToEntity;
import com.pelrorel.watch_app.utils.SportUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OutdoorSportFragmentModel extends AndroidViewModel {

    public MutableLiveData<OutdoorSportFragmentUI> uiMutable = new MutableLiveData<>();
    public MutableLiveData<List<FixedSportBean>> fixedMutable = new MutableLiveData<>();
    /**
     * Written by the getUserInfo thread and read by isOutSport on the caller's thread; until it is
     * loaded, isOutSport answers false.
     */
    public List<MovementType> movementTypes;

    public OutdoorSportFragmentModel(Application application) {
        super(application);
    }

    /**
     * Holds the most recent totals thread; each new call asks the previous one to interrupt and
     * replaces it, and only the thread still held here posts its totals.
     */
    volatile Thread pThread;

    public void getUserInfo(final String userId, int sportType) {
        if (pThread != null) {
            pThread.interrupt();
            pThread = null;
        }
        pThread = new Thread("outdoorSportFragment1") {
            @Override
            public void run() {
                super.run();
                OutdoorSportFragmentUI ui = new OutdoorSportFragmentUI();
                Person person = UIDataProvider.getUserInfo();
                if (person != null) {
                    ui.unit = person.uUnit;
                    String featuresStr = person.getFeature_info();
                    if (!TextUtils.isEmpty(featuresStr)) {
                        try {
                            EABleFeatures features = new Gson().fromJson(featuresStr, new TypeToken<EABleFeatures>() {
                            }.getType());
                            if (features != null) {
                                // Two feature flags are folded into one level. Both set gives 3,
                                // launch-screen sport only gives 2, app sport only gives 1, and
                                // neither gives 0.
                                if (features.getApp_launch_screen_sport() == 1 &&
                                        features.getSupport_app_sport() == 1
                                ) {
                                    ui.supportSportType = 3;
                                } else if (features.getApp_launch_screen_sport() == 1) {
                                    ui.supportSportType = 2;
                                } else if (features.getSupport_app_sport() == 1) {
                                    ui.supportSportType = 1;
                                } else {
                                    ui.supportSportType = 0;
                                }
                            } else {
                                ui.supportSportType = 0;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // The movement-type table is loaded through the application context as a list of
                // MovementType, on every call.
                movementTypes = JsonToEntity.jsonToEntity(getApplication(), "movement_type.json", MovementType.class);
                List<MultiDataCache> list = UIDataProvider.queryAllMulti(userId);
                if (list != null && list.size() > 0) {
                    // Sorted newest end time first; the totals below are plain sums and would come
                    // out the same in any order.
                    Collections.sort(list, new Comparator<MultiDataCache>() {
                        @Override
                        public int compare(MultiDataCache multiDataCache, MultiDataCache t1) {
                            return Long.compare(t1.getEnd_time_stamp(), multiDataCache.getEnd_time_stamp());
                        }
                    });
                    // begin is local midnight of the current day.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    long begin = c.getTimeInMillis();
                    for (int i = 0; i < list.size(); i++) {
                        if (SportUtils.getInstance().getSportType(list.get(i).getE_type()) != sportType) {
                            continue;
                        }
                        // Only records that started today and have already ended count toward the
                        // totals.
                        if (list.get(i).getBegin_time_stamp() >= begin &&
                                list.get(i).getEnd_time_stamp() <= System.currentTimeMillis()) {
                            // If getDistance returns an integer type, whole thousands are kept.
                            // For example, 2500 adds 2000.
                            ui.totalDistance += list.get(i).getDistance() / 1000 * 1000;
                            ui.totalCalorie += list.get(i).getCalorie();
                        }
                    }
                }
                LogUtils.e("OutdoorSportFragment", "已发送数据");
                // Posted even when there is no profile or no records, so observers always get an
                // object with default values; a call replaced by a newer one posts nothing.
                if (Thread.currentThread() == pThread) {
                    uiMutable.postValue(ui);
                }

            }
        };
        pThread.start();
    }

    /**
     * Runs on the caller's thread. A non-empty list saved under "fixed_sport" wins; otherwise the
     * three built-in entries below are posted.
     */
    public void getSportList() {
        String String = SharedUtils.getString("fixed_sport");
        if (!TextUtils.isEmpty(String)) {
            Gson gson = new Gson();
            List<FixedSportBean> list = gson.fromJson(String, new com.google.gson.reflect.TypeToken<List<FixedSportBean>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                if (fixedMutable != null) {
                    fixedMutable.postValue(list);
                }
                return;
            }
        }
        List<FixedSportBean> list = new ArrayList<>();
        list.add(new FixedSportBean(2, false, 1));
        list.add(new FixedSportBean(1, true, 1));
        list.add(new FixedSportBean(6, true, 1));
        if (fixedMutable != null) {
            fixedMutable.postValue(list);
        }
    }

    /**
     * Type numbers start at 1 and map to list index type minus 1, so type 3 reads index 2.
     * Out-of-range types return false.
     */
    public boolean isOutSport(int sportType) {
        if (movementTypes == null || movementTypes.isEmpty()) {
            return false;
        }
        // sportType 从 1 开始，对应列表下标 sportType - 1
        if (sportType >= 1 && sportType <= movementTypes.size()) {
            if (movementTypes.get(sportType - 1).getSport_type() == 1) {
                return true;
            }
        }
        return false;
    }
}
