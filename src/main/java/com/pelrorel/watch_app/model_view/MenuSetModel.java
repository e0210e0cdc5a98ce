/*
 * Converts the watch's home-page menu between the device form and an editable row list for the
 * screen. processingData turns stored integer codes into MenuInfo rows. Shown pages come first as
 * type-1 rows, then a type-2 divider titled Hided, then supported pages that are not shown. The
 * rows are posted to dataMutable from a worker thread. changeData reads such a list back up to the
 * first divider, maps each row's icon to a MenuType and hands the page to setMenuPage, which turns
 * the types into integers, serializes them with Gson and sends them to the device. queryMenuPage
 * and queryPerson only trigger reads.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.R;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.enumeration.MenuType;
import com.pelrorel.watch_app.been.HomePage;
import com.pelrorel.watch_app.been.MenuInfo;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * MenuSetModel
 */
public class MenuSetModel extends ViewModel {
    final String TAG = this.getClass().getSimpleName();
    /**
     * Receives the stored user from queryPerson; the value may be null.
     */
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    /**
     * Receives the rows from processingData; the list can be null or lack a divider, as noted at
     * the end of that method.
     */
    public MutableLiveData<List<MenuInfo>> dataMutable = new MutableLiveData<>();

    /**
     * 发送查询菜单
     */
    public void queryMenuPage() {
        // Only sends the query order; any reply is not handled in this class.
        UiSendDeviceOrder.queryMenu();
    }

    /**
     * 设置菜单
     */
    public void setMenuPage(EABleHomePage homePage) {
        // A null or empty list is left unset on the HomePage instead of being sent as an empty
        // list.
        HomePage homePage1 = new HomePage();
        List<MenuType> menuTypes = homePage.getTypeList();
        if(menuTypes!=null&&!menuTypes.isEmpty()){
            List<Integer>list = new ArrayList<>();
            for(int i = 0;i<menuTypes.size();i++){
                // getValue supplies the integer code that goes into the JSON sent to the device.
                list.add( menuTypes.get(i).getValue());
            }
            homePage1.typeList = list;
        }
        List<MenuType> allSupportTypeList = homePage.getAllSupportTypeList();
        if(allSupportTypeList!=null&&!allSupportTypeList.isEmpty()){
            List<Integer>list = new ArrayList<>();
            for(int i = 0;i<allSupportTypeList.size();i++){
                list.add( allSupportTypeList.get(i).getValue());
            }
            homePage1.allSupportTypeList = list;
        }
        UiSendDeviceOrder.setMenu(new Gson().toJson(homePage1));
    }

    /**
     * 查询人员
     */
    public void queryPerson() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Posts whatever is stored, including null, so observers must allow for a missing
                // user.
                Person person = UIDataProvider.getUserInfo();
                if (personMutable != null) personMutable.postValue(person);
            }
        }.start();
    }

    /**
     * 处理数据
     */
    public void processingData(HomePage data, int sex) {
        // A null page returns before any thread starts, so dataMutable keeps its previous value.
        // The sex value 1 keeps menstrual-cycle rows, and any other value removes them.
        if (data == null) return;
        // The conversion and row building run on a new thread, which reads data's lists after this
        // method has returned.
        new Thread() {
            @Override
            public void run() {
                super.run();
                EABleHomePage homePage = new EABleHomePage();
                if (data.allSupportTypeList != null && !data.allSupportTypeList.isEmpty()) {
                    List<MenuType> menuTypes = new ArrayList<>();
                    for (int i = 0; i < data.allSupportTypeList.size(); i++) {
                        // Code 0 is dropped from the supported list. The shown list below keeps it
                        // as page_null, which matches no row branch and adds nothing.
                        if (data.allSupportTypeList.get(i) != 0) {
                            // getMenuType maps any code outside 0 to 8 to page_workout.
                            MenuType type = getMenuType(data.allSupportTypeList.get(i));
                            menuTypes.add(type);
                        }
                    }
                    homePage.setAllSupportTypeList(menuTypes);
                }
                if (data.typeList != null && !data.typeList.isEmpty()) {
                    List<MenuType> menuTypes = new ArrayList<>();
                    for (int i = 0; i < data.typeList.size(); i++) {
                        MenuType type = getMenuType(data.typeList.get(i));
                        menuTypes.add(type);
                    }
                    homePage.setTypeList(menuTypes);
                }

                List<MenuType> typeList = homePage.getTypeList();
                List<MenuType> allSupportTypeList = homePage.getAllSupportTypeList();
                List<MenuInfo> infoList = null;
                // Each known page in typeList becomes a draggable type-1 row with its icon and
                // title; page_null and types outside the nine branches add no row.
                if (typeList != null && !typeList.isEmpty()) {
                    infoList = new ArrayList<>();
                    Log.e(TAG, "有数据");
                    for (int i = 0; i < typeList.size(); i++) {
                        MenuType menuType = typeList.get(i);
                        MenuInfo menuInfo = new MenuInfo();
                        menuInfo.setType(1);
                        // The order is the index in typeList, so a skipped entry leaves a gap:
                        // codes [1,0,6] give HeartRate order 0 and Sleep order 2.
                        menuInfo.setOrder(i);
                        menuInfo.setDrag(true);
                        if (menuType == MenuType.page_heart_rate) {
                            menuInfo.setMenuIcon(R.mipmap.heart_rate_icon);
                            menuInfo.setMenuTitle(R.string.HeartRate);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_pressure) {
                            menuInfo.setMenuIcon(R.mipmap.pressure_icon);
                            menuInfo.setMenuTitle(R.string.Stress);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_weather) {
                            menuInfo.setMenuIcon(R.mipmap.menu_weather_icon);
                            menuInfo.setMenuTitle(R.string.Weather);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_music) {
                            menuInfo.setMenuIcon(R.mipmap.menu_music_icon);
                            menuInfo.setMenuTitle(R.string.Music);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_breath) {
                            menuInfo.setMenuIcon(R.mipmap.menu_breathing_icon);
                            menuInfo.setMenuTitle(R.string.Breathe);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_sleep) {
                            menuInfo.setMenuIcon(R.mipmap.sleep_icon);
                            menuInfo.setMenuTitle(R.string.Sleep);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_menstrual_cycle) {
                            menuInfo.setMenuIcon(R.mipmap.menu_physiology_icon);
                            menuInfo.setMenuTitle(R.string.MenstrualCycle);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_camera) {
                            menuInfo.setMenuIcon(R.drawable.take_icon);
                            menuInfo.setMenuTitle(R.string.takePicture);
                            infoList.add(menuInfo);
                        } else if (menuType == MenuType.page_workout) {
                            menuInfo.setMenuIcon(R.mipmap.menu_sport_icon);
                            menuInfo.setMenuTitle(R.string.Select_sport_mode);
                            infoList.add(menuInfo);
                        }
                    }
                }
                // When the data has no supported list, all nine known pages are assumed.
                if (allSupportTypeList == null || allSupportTypeList.isEmpty()) {
                    allSupportTypeList = new ArrayList<>();
                    allSupportTypeList.add(MenuType.page_heart_rate);
                    allSupportTypeList.add(MenuType.page_pressure);
                    allSupportTypeList.add(MenuType.page_weather);
                    allSupportTypeList.add(MenuType.page_music);
                    allSupportTypeList.add(MenuType.page_breath);
                    allSupportTypeList.add(MenuType.page_sleep);
                    allSupportTypeList.add(MenuType.page_menstrual_cycle);
                    allSupportTypeList.add(MenuType.page_camera);
                    allSupportTypeList.add(MenuType.page_workout);
                }
                //如果不是女
                if (sex != 1 && allSupportTypeList != null) {
                    // Only the first page_menstrual_cycle entry is removed; a duplicate would stay
                    // in the list.
                    int s = -1;
                    for (int i = 0; i < allSupportTypeList.size(); i++) {
                        if (allSupportTypeList.get(i) == MenuType.page_menstrual_cycle) {
                            s = i;
                            break;
                        }
                    }
                    if (s != -1) allSupportTypeList.remove(s);
                }

                if (allSupportTypeList != null && !allSupportTypeList.isEmpty()) {
                    //如果已选择数据没有,就全部默认
                    if (infoList == null || infoList.isEmpty()) {
                        infoList = new ArrayList<>();
                        for (int i = 0; i < allSupportTypeList.size(); i++) {
                            MenuInfo info = new MenuInfo();
                            info.setType(1);
                            info.setOrder(i);
                            info.setDrag(true);
                            infoList.add(info);
                            MenuType type = allSupportTypeList.get(i);
                            if (type == MenuType.page_heart_rate) {
                                info.setMenuIcon(R.mipmap.heart_rate_icon);
                                info.setMenuTitle(R.string.HeartRate);
                            } else if (type == MenuType.page_pressure) {
                                info.setMenuIcon(R.mipmap.pressure_icon);
                                info.setMenuTitle(R.string.Stress);
                            } else if (type == MenuType.page_weather) {
                                info.setMenuIcon(R.mipmap.menu_weather_icon);
                                info.setMenuTitle(R.string.Weather);
                            } else if (type == MenuType.page_music) {
                                info.setMenuIcon(R.mipmap.menu_music_icon);
                                info.setMenuTitle(R.string.Music);
                            } else if (type == MenuType.page_breath) {
                                info.setMenuIcon(R.mipmap.menu_breathing_icon);
                                info.setMenuTitle(R.string.Breathe);
                            } else if (type == MenuType.page_sleep) {
                                info.setMenuIcon(R.mipmap.sleep_icon);
                                info.setMenuTitle(R.string.Sleep);
                            } else if (type == MenuType.page_menstrual_cycle) {
                                info.setMenuIcon(R.mipmap.menu_physiology_icon);
                                info.setMenuTitle(R.string.MenstrualCycle);
                            } else if (type == MenuType.page_camera) {
                                info.setMenuIcon(R.drawable.take_icon);
                                info.setMenuTitle(R.string.takePicture);
                            } else if (type == MenuType.page_workout) {
                                info.setMenuIcon(R.mipmap.menu_sport_icon);
                                info.setMenuTitle(R.string.Select_sport_mode);
                            }
                            // The divider is added once, on the last pass, at the front. Its order
                            // 0 repeats the first row's order 0, and unlike the other dividers it
                            // is draggable.
                            if (i == allSupportTypeList.size() - 1) {
                                MenuInfo info1 = new MenuInfo();
                                info1.setType(2);
                                info1.setOrder(0);
                                info1.setDrag(true);
                                info1.setMenuTitle(R.string.Hided);
                                infoList.add(0, info1);
                            }
                        }
                    } else {
                        //如果已选择数据等于所有数据,就把隐藏栏放在最后
                        int shownCount = infoList.size();
                        if (sex != 1) {
                            for (MenuInfo shownInfo : infoList) {
                                if (shownInfo.getMenuTitle() == R.string.MenstrualCycle) {
                                    shownCount--;
                                    break;
                                }
                            }
                        }
                        // Only the counts are compared: when they match, the menstrual-cycle row
                        // is dropped and the divider goes last.
                        if (shownCount == allSupportTypeList.size()) {
                            //如果不是女
                            if (sex != 1) {
                                for (int i = 0; i < infoList.size(); i++) {
                                    int menuTitle = infoList.get(i).getMenuTitle();
                                    if (R.string.MenstrualCycle == menuTitle) {
                                        infoList.remove(i);
                                        break;
                                    }
                                }
                            }
                            MenuInfo info1 = new MenuInfo();
                            info1.setType(2);
                            // The order equals the row count after removal, so the divider follows
                            // the last row; it cannot be dragged.
                            info1.setOrder(infoList.size());
                            info1.setDrag(false);
                            info1.setMenuTitle(R.string.Hided);
                            infoList.add(infoList.size(), info1);
                            Log.e(TAG, "表示全部显示");
                        } else {
                            //如果不是女
                            if (sex != 1) {
                                // This runs before the scan below, so a menstrual-cycle row is
                                // gone even though that page is no longer in the supported list.
                                for (int i = 0; i < infoList.size(); i++) {
                                    int menuTitle = infoList.get(i).getMenuTitle();
                                    if (R.string.MenstrualCycle == menuTitle) {
                                        infoList.remove(i);
                                        break;
                                    }
                                }
                            }
                            //遍历所有数据
                            for (int i = 0; i < allSupportTypeList.size(); i++) {
                                MenuType type = allSupportTypeList.get(i);
                                int s = -1;
                                // j runs one past the end so that reaching the size means not
                                // found. The append is followed by break, so rows added during
                                // this scan do not extend it.
                                for (int j = 0; j <= infoList.size(); j++) {
                                    //如果未找到就追加到最后
                                    if (j == infoList.size()) {
                                        for (int k = 0; k < infoList.size(); k++) {
                                            MenuInfo info = infoList.get(k);
                                            // Rows are matched by title resource here, while
                                            // changeData identifies them by icon.
                                            if (info.getMenuTitle() == R.string.Hided) {
                                                s = k;
                                                break;
                                            }
                                        }
                                        //没有隐藏栏就先添加
                                        if (s == -1) {
                                            // Created only on the first miss; later misses find it
                                            // in the loop above.
                                            MenuInfo info = new MenuInfo();
                                            info.setType(2);
                                            info.setOrder(infoList.size());
                                            info.setDrag(false);
                                            info.setMenuTitle(R.string.Hided);
                                            infoList.add(info);
                                        }

                                        MenuInfo info = new MenuInfo();
                                        info.setType(1);
                                        // The order is the list size before adding, so appended
                                        // rows number on from the divider.
                                        info.setOrder(infoList.size());
                                        info.setDrag(true);
                                        if (type == MenuType.page_heart_rate) {
                                            info.setMenuTitle(R.string.HeartRate);
                                            info.setMenuIcon(R.mipmap.heart_rate_icon);
                                        } else if (type == MenuType.page_pressure) {
                                            info.setMenuTitle(R.string.Stress);
                                            info.setMenuIcon(R.mipmap.pressure_icon);
                                        } else if (type == MenuType.page_weather) {
                                            info.setMenuTitle(R.string.Weather);
                                            info.setMenuIcon(R.mipmap.menu_weather_icon);
                                        } else if (type == MenuType.page_music) {
                                            info.setMenuTitle(R.string.Music);
                                            info.setMenuIcon(R.mipmap.menu_music_icon);
                                        } else if (type == MenuType.page_breath) {
                                            info.setMenuTitle(R.string.Breathe);
                                            info.setMenuIcon(R.mipmap.menu_breathing_icon);
                                        } else if (type == MenuType.page_sleep) {
                                            info.setMenuTitle(R.string.Sleep);
                                            info.setMenuIcon(R.mipmap.sleep_icon);
                                        } else if (type == MenuType.page_menstrual_cycle) {
                                            info.setMenuTitle(R.string.MenstrualCycle);
                                            info.setMenuIcon(R.mipmap.menu_physiology_icon);
                                        } else if (type == MenuType.page_camera) {
                                            info.setMenuTitle(R.string.takePicture);
                                            info.setMenuIcon(R.drawable.take_icon);
                                        } else if (type == MenuType.page_workout) {
                                            info.setMenuTitle(R.string.Select_sport_mode);
                                            info.setMenuIcon(R.mipmap.menu_sport_icon);
                                        }
                                        infoList.add(info);
                                        break;
                                    }
                                    //如果是女性并且已选择包含生理周期就跳出循环
                                    else if (type == MenuType.page_menstrual_cycle && infoList.get(j).getMenuTitle() == R.string.MenstrualCycle)
                                        break;
                                        //如果是已选择包含睡眠,就跳出循环
                                    else if (type == MenuType.page_sleep && infoList.get(j).getMenuTitle() == R.string.Sleep)
                                        break;
                                        //如果是已选择包含呼吸,就跳出循环
                                    else if (type == MenuType.page_breath && infoList.get(j).getMenuTitle() == R.string.Breathe)
                                        break;
                                        //如果是已选择包含音乐,就跳出循环
                                    else if (type == MenuType.page_music && infoList.get(j).getMenuTitle() == R.string.Music)
                                        break;
                                        //如果是已选择包含天气,就跳出循环
                                    else if (type == MenuType.page_weather && infoList.get(j).getMenuTitle() == R.string.Weather)
                                        break;
                                        //如果是已选择包含压力,就跳出循环
                                    else if (type == MenuType.page_pressure && infoList.get(j).getMenuTitle() == R.string.Stress)
                                        break;
                                        //如果是已选择包含心率,就跳出循环
                                    else if (type == MenuType.page_heart_rate && infoList.get(j).getMenuTitle() == R.string.HeartRate)
                                        break;
                                        //如果是已选择包含拍照,就跳出循环
                                    else if (type == MenuType.page_camera && infoList.get(j).getMenuTitle() == R.string.takePicture)
                                        break;
                                        //如果是已选择包含运动,就跳出循环
                                    else if (type == MenuType.page_workout && infoList.get(j).getMenuTitle() == R.string.Select_sport_mode)
                                        break;
                                }
                            }
                        }

                    }
                }
                LogUtils.i(TAG, new Gson().toJson(infoList));
                // If the supported list ended empty (for example, it held only
                // page_menstrual_cycle and sex is not 1), the shown rows are posted without a
                // divider, or null if no row was shown.
                if(dataMutable!=null)dataMutable.postValue(infoList);
            }
        }.start();
    }

    /**
     * 根据菜单列表设置菜单
     */
    public void changeData(List<MenuInfo> data) {
        // Only rows before the first type-2 divider count as shown, and their list order becomes
        // the order sent to the device.
        EABleHomePage homePage = new EABleHomePage();
        List<MenuType> types = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                MenuInfo info = data.get(i);
                // The divider ends the scan, so rows after it are not sent.
                if (info.getType() == 2) break;
                // Pages are recognised by icon resource; a row whose icon matches none of these is
                // skipped.
                int menuIcon = info.getMenuIcon();
                if (menuIcon == R.mipmap.menu_breathing_icon) {
                    types.add(MenuType.page_breath);
                } else if (menuIcon == R.mipmap.heart_rate_icon) {
                    types.add(MenuType.page_heart_rate);
                } else if (menuIcon == R.mipmap.pressure_icon) {
                    types.add(MenuType.page_pressure);
                } else if (menuIcon == R.mipmap.menu_weather_icon) {
                    types.add(MenuType.page_weather);
                } else if (menuIcon == R.mipmap.menu_music_icon) {
                    types.add(MenuType.page_music);
                } else if (menuIcon == R.mipmap.sleep_icon) {
                    types.add(MenuType.page_sleep);
                } else if (menuIcon == R.mipmap.menu_physiology_icon) {
                    types.add(MenuType.page_menstrual_cycle);
                } else if (menuIcon == R.drawable.take_icon) {
                    types.add(MenuType.page_camera);
                } else if (menuIcon == R.mipmap.menu_sport_icon) {
                    types.add(MenuType.page_workout);
                }
            }
        }
        // An empty selection, including one with the divider at index 0, is sent as a single
        // page_null entry.
        if (types.isEmpty()) types.add(MenuType.page_null);
        homePage.setTypeList(types);
        // Only the shown list is set on this page before it goes to setMenuPage.
        setMenuPage(homePage);

    }


    /**
     * 获取菜单type
     */
    private MenuType getMenuType(int type) {
        // Codes 0 to 8 map one-to-one; any other int, negative or larger, falls through to
        // page_workout, so 9 gives page_workout while 8 gives page_camera.
        if (type == 0) return MenuType.page_null;
        if (type == 1) return MenuType.page_heart_rate;
        if (type == 2) return MenuType.page_pressure;
        if (type == 3) return MenuType.page_weather;
        if (type == 4) return MenuType.page_music;
        if (type == 5) return MenuType.page_breath;
        if (type == 6) return MenuType.page_sleep;
        if (type == 7) return MenuType.page_menstrual_cycle;
        if (type == 8) return MenuType.page_camera;
        return MenuType.page_workout;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
