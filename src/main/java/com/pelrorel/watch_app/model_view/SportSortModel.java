/*
 * Builds the data for a sport ordering screen on a worker thread. It combines the pinned sports
 * saved under the "fixed_sport" preference (or three defaults), the remaining sports grouped by
 * typeSort key with the pinned types filtered out, and the watch's sport support level.
 * getShowData calls getAllNeedShowSport before reading AppCommon.watchSupportSportType, so the
 * copied value is fresh. The finished SportSortUi is posted to sLivedata.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.been.SportSortBean;
import com.pelrorel.watch_app.been.SportSortUi;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.JsonToEntity;
import com.pelrorel.watch_app.utils.SportUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SportSortModel extends AndroidViewModel {
    final String TAG = getClass().getSimpleName();
    public MutableLiveData<SportSortUi> sLivedata = new MutableLiveData<>();
    Thread mThread;

    public SportSortModel(Application application) {
        super(application);
    }

    /**
     * The previous worker is interrupted only if its interrupt flag is not already set. The field
     * is then overwritten, so onCleared reaches only the newest worker.
     */
    public void getShowData() {
        if (mThread != null && !mThread.isInterrupted()) {
            mThread.interrupt();
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                //获取手表端置顶的数据
                String json = SharedUtils.getString("fixed_sport");
                List<FixedSportBean> sportObjList = null;
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    sportObjList = gson.fromJson(json, new TypeToken<List<FixedSportBean>>() {
                    }.getType());
                }
                //没有保存的置顶数据时使用默认的置顶运动
                if (sportObjList == null || sportObjList.isEmpty()) {
                    sportObjList = new ArrayList<>();
                    sportObjList.add(new FixedSportBean(2, false, 1));
                    sportObjList.add(new FixedSportBean(1, true, 1));
                    sportObjList.add(new FixedSportBean(6, true, 1));
                }
                // The map's keys are typeSort values when launch-screen sport is supported;
                // otherwise the map has the single key 1.
                Map<Integer, List<SportSortBean>> sportSortBeanMap = getAllNeedShowSport(0);
                //把列表中存在的置顶的数据给删除
                deleteRepeat(sportObjList, sportSortBeanMap);

                if (sLivedata == null) {
                    sLivedata = new MutableLiveData<>();
                }
                Log.e(TAG, "beenList:" + (sportSortBeanMap == null ? "不存在" : sportSortBeanMap.size()));
                SportSortUi sportSortUi = new SportSortUi();
                sportSortUi.sportSortBeanList = sportSortBeanMap;
                sportSortUi.fixedSportBeanList = sportObjList;
                // Uses the AppCommon.watchSupportSportType value set while
                // building the map.
                sportSortUi.watchSupportSportType = AppCommon.watchSupportSportType;
                // postValue from this worker delivers to observers on the main thread. If several
                // results are posted before it runs, only the latest SportSortUi is delivered.
                sLivedata.postValue(sportSortUi);
            }
        };
        mThread.start();
    }

    /**
     * Sorts in place by ascending sport id, so ids 5, 2, 9 become 2, 5, 9. A null element compares
     * as equal to anything, and a null or empty list is left as it is.
     */
    private void sortRemainList(List<SportSortBean> sList) {
        if (sList == null || sList.isEmpty()) {
            return;
        }
        //按运动ID升序排序
        Collections.sort(sList, new Comparator<SportSortBean>() {
            @Override
            public int compare(SportSortBean o1, SportSortBean o2) {
                int compare = 0;
                if (o1 != null && o2 != null) {
                    compare = o1.getSportId() - o2.getSportId();
                }
                return compare;
            }
        });
    }

    //支持投屏运动时从sport_sort.json读取并按typeSort分组,否则返回key为1的默认运动列表
    private Map<Integer, List<SportSortBean>> getAllNeedShowSport(int sort) {
        Map<Integer, List<SportSortBean>> hashMap = null;
        List<SportSortBean> beanList = null;
        // Reads the user's feature JSON to choose the list source and, as a side effect, sets
        // AppCommon.watchSupportSportType: 2 when launch-screen sport is 1, else 1 when
        // support_app_sport is 1, else 0. It also sets 0 when feature_info is empty. A null Person
        // or a null parse result leaves the static unchanged and falls through to the default
        // list.
        Person person = UIDataProvider.getUserInfo();
        if (person != null) {
            String feature_info = person.getFeature_info();
            if (!TextUtils.isEmpty(feature_info)) {
                Gson gson = new Gson();
                EABleFeatures eaBleFeatures = gson.fromJson(feature_info, new TypeToken<EABleFeatures>() {
                }.getType());
                if (eaBleFeatures != null) {
                    Log.e(TAG, "设备功能:" + "投屏" + eaBleFeatures.getApp_launch_screen_sport() + ",地图:" + eaBleFeatures.getSupport_app_sport());
                    //判断是否支持 投屏运动
                    if (eaBleFeatures.getApp_launch_screen_sport() == 1) {
                        List<SportSortBean> sortBeanList = JsonToEntity.jsonToEntity(getApplication(), "sport_sort.json", SportSortBean.class);
                        if (sortBeanList != null && !sortBeanList.isEmpty()) {
                            hashMap = new HashMap<>();
                            for (int i = 0; i < sortBeanList.size(); i++) {
                                SportSortBean bean = sortBeanList.get(i);
                                // Null entries and entries with a non-positive sport id are
                                // skipped. Each kept entry is copied into a fresh SportSortBean
                                // and appended to the list for its typeSort, which is created on
                                // first use, so file order is kept within each group.
                                if (bean != null && bean.getSportId() > 0) {
                                    SportSortBean sportModel = new SportSortBean(bean.getSportId(), bean.getTypeSort());
                                    List<SportSortBean> list = hashMap.get(bean.getTypeSort());
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        hashMap.put(bean.getTypeSort(), list);
                                    }
                                    list.add(sportModel);
                                }
                            }
                        }
                        // This returns at once even if the file yielded no entries, so the caller
                        // can get a null map. deleteRepeat then returns early, and the log reports
                        // the map as absent.
                        AppCommon.watchSupportSportType = 2;
                        return hashMap;
                    } else if (eaBleFeatures.getSupport_app_sport() == 1) {
                        AppCommon.watchSupportSportType = 1;
                    } else {
                        AppCommon.watchSupportSportType = 0;
                    }
                }
            } else {
                AppCommon.watchSupportSportType = 0;
            }
        }
        //默认的运动列表
        hashMap = new HashMap<>();
        beanList = new ArrayList<>();
        beanList.add(new SportSortBean(1, 1));
        beanList.add(new SportSortBean(2, 1));
        beanList.add(new SportSortBean(3, 1));
        beanList.add(new SportSortBean(4, 1));
        beanList.add(new SportSortBean(5, 1));
        beanList.add(new SportSortBean(6, 1));
        hashMap.put(1, beanList);
        return hashMap;
    }

    /**
     * For each pinned type, rebuilds every group list without the beans whose sport id equals that
     * type, and also drops null beans and non-positive ids. For example, pinned types 1 and 2
     * against the default map {1: [1,2,3,4,5,6]} leave key 1 as [3,4,5,6].
     */
    private void deleteRepeat(List<FixedSportBean> fixedSportBeanList, Map<Integer, List<SportSortBean>> sportSortBeanMap) {
        if (fixedSportBeanList == null
                || fixedSportBeanList.isEmpty() || sportSortBeanMap == null || sportSortBeanMap.isEmpty()) {
            LogUtils.i(TAG, "数据不存在");
            return;
        }
        for (int i = 0; i < fixedSportBeanList.size(); i++) {
            FixedSportBean fixedSportBean = fixedSportBeanList.get(i);
            int type = fixedSportBean.getType();
            // Only the values of existing keys are replaced, so the key set does not change while
            // it is being iterated.
            Set<Integer> keys = sportSortBeanMap.keySet();
            for (Integer key : keys) {
                List<SportSortBean> sportSortBeans = sportSortBeanMap.get(key);
                if (sportSortBeans == null || sportSortBeans.isEmpty()) {
                    continue;
                }
                List<SportSortBean> sList = new ArrayList<>();
                for (int j = 0; j < sportSortBeans.size(); j++) {
                    SportSortBean sportSortBean = sportSortBeans.get(j);
                    if (sportSortBean == null) {
                        continue;
                    }
                    if (sportSortBean.getSportId() == type || sportSortBean.getSportId() <= 0) {
                        continue;
                    }
                    LogUtils.i(TAG, "添加新的数据");
                    sList.add(sportSortBean);
                }
                // Each pass stores a new ArrayList, so the next pinned type filters the list that
                // has already been filtered.
                sportSortBeanMap.put(key, sList);
            }
        }
    }

    //过滤不支持的运动,返回的是支持的运动
    private List<SportSortBean> deleteUnsupportedSports(List<SportSortBean> sList) {
        List<SportSortBean> returnList = null;
        if (sList != null && !sList.isEmpty()) {
            for (int i = 0; i < sList.size(); i++) {
                if (!SportUtils.getInstance().isDelete(sList.get(i).getSportId())) {
                    if (returnList == null) {
                        returnList = new ArrayList<>();
                    }
                    returnList.add(sList.get(i));
                }
            }
        }
        return returnList;
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
        }
        super.onCleared();
    }
}
