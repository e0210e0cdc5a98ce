/*
 * Lets the user set a menstrual start date, period length and cycle length, then turns them into a
 * day-by-day plan for one cycle and sends it to the watch or stores it. initData wires up dialogs
 * that fill startTime, keepTime and cycleTime. It then asks the view model for the person, whose
 * stored uPeriod JSON pre-fills those fields. Submitting moves the start date onto the current
 * cycle's first day and classifies each day of that cycle. It then calls E03Manager, calls the
 * view model, or saves locally when no watch is connected. Every completing path writes a
 * PeriodInfo JSON into person.uPeriod, saves it, opens PeriodActivity and finishes this screen.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.dailog.PeriodCycleDialog;
import com.pelrorel.watch_app.dailog.PeriodKeepDialog;
import com.pelrorel.watch_app.dailog.PeriodStartDialog;
import com.pelrorel.watch_app.databinding.ActivityPeriodSetBinding;
import com.pelrorel.watch_app.model_view.PeriodSetModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03Period;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PeriodSetActivity extends BaseActivity<ActivityPeriodSetBinding> {

    PeriodSetModel periodSetModel;

    /**
     * Start date of the saved or last submitted setting, in epoch milliseconds. It is -1 until one
     * is loaded or submitted. It seeds the start dialog and is the stamp that the sync_period
     * observer saves.
     */
    private long oriPeriodStartTime = -1;
    /**
     * Chosen start date as yyyy-MM-dd text, the same pattern the submit handler parses; while it
     * is null or empty, submission is blocked.
     */
    private String startTime;
    private int mYear, mMonth, mDay;
    /**
     * Period length and cycle length in days; 0 means not chosen yet, and the dialog listeners
     * keep the period strictly shorter than the cycle.
     */
    private int keepTime, cycleTime;
    /**
     * Working value of the submit handler: it first holds the parsed start date, then the start of
     * the cycle being generated.
     */
    private long periodStartTime;

    /**
     * Filled by the personMutable observer; while it is still null, submitting saves nothing to
     * the user record.
     */
    Person person;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_period_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        periodSetModel = new ViewModelProvider(this).get(PeriodSetModel.class);
        // Icons are given dp sizes through getFitDrawable: the titles get a leading icon and the
        // value rows get a trailing arrow.
        dataBinding.startTitle.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_physiology_icon, 16, 16), null, null, null);
        dataBinding.keepTitle.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.cycle_icon, 16, 17), null, null, null);
        dataBinding.cycleTitle.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.period_cycle_icon, 16, 17), null, null, null);

        dataBinding.periodStart.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.periodKeep.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.periodCycle.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);

        dataBinding.periodStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the stored start time, or at -1 when there is none. A picked
                // date only updates startTime and the label; nothing is saved until submit.
                PeriodStartDialog periodStartDialog = new PeriodStartDialog(PeriodSetActivity.this, oriPeriodStartTime);
                periodStartDialog.setTimeListener(new PeriodStartDialog.TimeListener() {
                    @Override
                    public void listenerTime(String time) {
                        startTime = time;
                        dataBinding.periodStart.setText(time);
                    }
                });
                if (PeriodStartDialog.isCanShow()) {
                    periodStartDialog.show();
                }
            }
        });
        dataBinding.periodKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 5-day default is assigned to keepTime itself, not just to the dialog. It
                // stays set even if the dialog closes without a choice, so a later submit treats
                // it as chosen.
                if (keepTime == 0) {
                    keepTime = 5;
                }

                PeriodKeepDialog periodKeepDialog = new PeriodKeepDialog(PeriodSetActivity.this, keepTime);
                periodKeepDialog.setSelectListener(new PeriodKeepDialog.SelectListener() {
                    @Override
                    public void selectData(int data) {
                        Log.e(TAG, "选中的天数:" + data);
                        // A period length is rejected when a cycle is set and the length is not
                        // shorter than it. For example, with a 28-day cycle, 28 is refused and the
                        // old value is kept.
                        if (cycleTime > 0 && cycleTime <= data) {
                            showToast(getString(R.string.PeriodHint));
                        } else {
                            keepTime = data;
                            dataBinding.periodKeep.setText(data + getString(R.string.Day));
                        }
                    }
                });
                periodKeepDialog.show();
            }
        });
        dataBinding.periodCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 28-day default is assigned to cycleTime itself, so it remains set after the
                // dialog closes without a selection.
                if (cycleTime == 0) {
                    cycleTime = 28;
                }
                PeriodCycleDialog periodCycleDialog = new PeriodCycleDialog(PeriodSetActivity.this, cycleTime);
                periodCycleDialog.setSelectListener(new PeriodCycleDialog.SelectListener() {
                    @Override
                    public void selectData(int data) {
                        // Mirror of the period-length check: with keepTime 5, any cycle of 5 days
                        // or less is refused with a toast.
                        if (keepTime > 0 && data <= keepTime) {
                            showToast(getString(R.string.PeriodCycleHint));
                        } else {
                            cycleTime = data;
                            dataBinding.periodCycle.setText(data + getString(R.string.Day));
                        }
                    }
                });
                periodCycleDialog.show();
            }
        });
        dataBinding.setSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ButtonUtils treats as a rapid repeat, so one burst of taps does
                // not start two submissions.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                if (TextUtils.isEmpty(startTime) || keepTime <= 0 || cycleTime <= 0) {
                    //没有设置生理期参数
                    ToastUtils.showToast(getString(R.string.no_parameter_set));
                    return;
                }
                try {
                    //生理期开始时间
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                    // Parsed in the default time zone at local midnight. Every saved PeriodInfo
                    // keeps this typed date, while periodStartTime is moved below.
                    periodStartTime = startDate.getTime();

                    oriPeriodStartTime = periodStartTime;
                    //取得第1个周期的时间
                    Calendar calendar = Calendar.getInstance();
                    // Today at local midnight, so the difference below is close to a whole number
                    // of days and is rounded to one.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long month_millisecond = calendar.getTimeInMillis() - periodStartTime;
                    // Days since the start date, modulo the cycle length. With a start 30 days ago
                    // and a 28-day cycle the result is 2, so the date moves back 2 days to the
                    // current cycle's first day. A future start date gives a negative remainder,
                    // e.g. -3, which moves the date forward 3 days onto the start date itself.
                    int mod_value = (int) ((Math.round(month_millisecond / (1000.0 * 60 * 60 * 24)) % cycleTime));
                    if (mod_value != 0) {
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - mod_value);
                    }
                    //第1个周期
                    periodStartTime = calendar.getTimeInMillis();

                    calendar.clear();
                    calendar.setTimeInMillis(periodStartTime);
                    // The period ends keepTime days after the cycle start; menses_time is the
                    // first day after it.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + keepTime);
                    long menses_time = calendar.getTimeInMillis();

                    calendar.clear();
                    calendar.setTimeInMillis(periodStartTime);
                    // Ovulation is placed 14 days before the next cycle start, which is offset 14
                    // in a 28-day cycle.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + cycleTime - 14);
                    long ovulation = calendar.getTimeInMillis();

                    // safe_1 becomes ovulation minus 5 days and safe_2 ovulation plus 5. This
                    // makes the fertile window offsets 9 through 18 of a 28-day cycle.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 5);
                    long safe_1 = calendar.getTimeInMillis();

                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 10);
                    long safe_2 = calendar.getTimeInMillis();

                    // ePeriod holds this same list instance, so the days added in the loop are
                    // what setPeriod receives.
                    List<EABlePeriodData> periodDataList = new ArrayList<>();
                    EABlePeriod ePeriod = new EABlePeriod();
                    ePeriod.setDataList(periodDataList);
                    // One entry per day of the cycle, each at local midnight, i days after the
                    // cycle start.
                    for (int i = 0; i < cycleTime; i++) {
                        EABlePeriodData pData = new EABlePeriodData();
                        calendar.clear();
                        calendar.setTimeInMillis(periodStartTime);
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + i);
                        long curDay = calendar.getTimeInMillis();
                        // Menstrual days count up from 1. Raising safe_1 to the period end keeps
                        // the fertile window from overlapping the period. With a 20-day cycle,
                        // ovulation is offset 6 and safe_1 offset 1, which becomes offset 5 when
                        // keepTime is 5.
                        if (curDay < menses_time) {
                            pData.setPeriodType(PeriodType.menstrual);
                            pData.setDays(i + 1);
                            //重新赋值安全期1的开始时间
                            safe_1 = safe_1 > menses_time ? safe_1 : menses_time;
                        } else if (curDay >= menses_time && curDay < safe_1) {
                            pData.setPeriodType(PeriodType.safety_period_1);
                            // Days left before the fertile window: with a 28-day cycle and a 5-day
                            // period, offsets 5 to 8 get 4, 3, 2 and 1.
                            pData.setDays((int) Math.round((safe_1 - curDay) / (1000.0 * 60 * 60 * 24)));
                        } else if (curDay >= safe_1 && curDay < safe_2) {
                            // Fertile days count up from 1, so in a 28-day cycle offset 9 is day 1
                            // and offset 18 is day 10.
                            long day = Math.round((curDay - safe_1) / (1000.0 * 60 * 60 * 24));
                            pData.setDays((int) day + 1);

                            Log.e(TAG, "排卵期:" + ovulation + "当前日期:" + curDay + ",易孕期,第:" + pData.getDays() + "天");

                            // The exact ovulation day gets its own type only when the person's
                            // feature_info JSON has support_ovulation_day equal to 1. A missing
                            // record, unparsable JSON or any other value falls back to the plain
                            // ovulation type.
                            if (person != null && !TextUtils.isEmpty(person.feature_info)) {
                                try {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<EABleFeatures>() {
                                    }.getType();
                                    EABleFeatures features = gson.fromJson(person.feature_info, type);
                                    if (features != null) {
                                        if (features.getSupport_ovulation_day() == 1) {
                                            // Both values are midnight timestamps built by the
                                            // same calendar steps, so this equality matches
                                            // exactly one day.
                                            if (ovulation == curDay) {
                                                pData.setPeriodType(PeriodType.ovulation_day);
                                            } else {
                                                pData.setPeriodType(PeriodType.ovulation);
                                            }
                                        } else {
                                            pData.setPeriodType(PeriodType.ovulation);
                                        }
                                    } else {
                                        pData.setPeriodType(PeriodType.ovulation);
                                    }
                                } catch (Exception e) {
                                    pData.setPeriodType(PeriodType.ovulation);
                                }
                            } else {
                                pData.setPeriodType(PeriodType.ovulation);
                            }
                        } else if (curDay >= safe_2) {
                            pData.setPeriodType(PeriodType.safety_period_2);

                            calendar.clear();
                            calendar.setTimeInMillis(periodStartTime);
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + cycleTime);

                            // Days left until the next cycle start: offset 19 of a 28-day cycle
                            // gives 9, and the last day gives 1.
                            long day = Math.round((calendar.getTimeInMillis() - curDay) / (1000.0 * 60 * 60 * 24));
                            pData.setDays((int) day);
                        }
                        // The stored timestamp is in seconds, not milliseconds.
                        pData.setTime_stamp(curDay / 1000);
                        periodDataList.add(pData);
                    }

                    if (!periodDataList.isEmpty()) {
                        // With a watch connected, the plan is sent; otherwise the settings are
                        // only stored on the person record with sync false.
                        if (UIDataProvider.getConnectState()) {
                            // Watches recognised as E03 from the stored watch_name receive only
                            // the cycle, the duration and a start string, not the per-day list.
                            if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                                E03Period e03Period = new E03Period();
                                e03Period.setOpen(true);
                                e03Period.setCycle(cycleTime);
                                e03Period.setDuration(keepTime);
                                calendar.clear();
                                calendar.setTimeInMillis(periodStartTime);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DATE);
                                String monthStr = month < 10 ? ("0" + month) : (month + "");
                                String dayStr = day < 10 ? ("0" + day) : (day + "");
                                // Built from the moved cycle start, not the typed date. Month and
                                // day are zero-padded, so month 3 and day 7 give the year followed
                                // by 0307.
                                String calendarStr = year + monthStr + dayStr;
                                e03Period.setCalendar(calendarStr);
                                E03Manager.getE03Manager().setPeriodInfo(e03Period, new GeneralCallback() {
                                    @Override
                                    public void success() {
                                        // Saved only after the watch reports success. The stored
                                        // stamp is the typed start date, so reopening the screen
                                        // shows what the user entered.
                                        PeriodInfo periodInfo = new PeriodInfo();
                                        periodInfo.setPeriodKeepTime(keepTime);
                                        periodInfo.setPeriodCycle(cycleTime);
                                        periodInfo.setStampTime(startDate.getTime());
                                        periodInfo.setSync(false);
                                        if (person != null) {
                                            person.uPeriod = new Gson().toJson(periodInfo);
                                            UIDataProvider.saveUserInfo(person);
                                        }
                                        //跳转页面
                                        Intent intent = new Intent(PeriodSetActivity.this, PeriodActivity.class);
                                        startActivity(intent);
                                        PeriodSetActivity.this.finish();
                                    }

                                    @Override
                                    public void mutualFail(int mutual, String message) {
                                        // On failure the user stays on this screen with the chosen
                                        // values kept and can submit again.
                                        showToast(getString(R.string.SubmitFail));
                                    }

                                    @Override
                                    public void sendSuccess() {

                                    }
                                });
                            } else {
                                // This branch neither saves nor navigates. That is done by the
                                // sync_period observer when an event with resultCode 0 arrives.
                                periodSetModel.setPeriod(ePeriod);
                            }
                        } else {
                            Log.e(TAG, getString(R.string.DisconnectedAgain));

                            // Offline, the settings are kept on the person record and the user
                            // moves on without any device write.
                            PeriodInfo periodInfo = new PeriodInfo();
                            periodInfo.setPeriodKeepTime(keepTime);
                            periodInfo.setPeriodCycle(cycleTime);
                            periodInfo.setStampTime(startDate.getTime());
                            periodInfo.setSync(false);
                            if (person != null) {
                                person.uPeriod = new Gson().toJson(periodInfo);
                                UIDataProvider.saveUserInfo(person);
                            }
                            //跳转页面
                            Intent intent = new Intent(PeriodSetActivity.this, PeriodActivity.class);
                            startActivity(intent);
                            PeriodSetActivity.this.finish();
                        }
                    } else {
                        PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setPeriodKeepTime(keepTime);
                        periodInfo.setPeriodCycle(cycleTime);
                        periodInfo.setStampTime(startDate.getTime());
                        periodInfo.setSync(false);
                        if (person != null) {
                            person.uPeriod = new Gson().toJson(periodInfo);
                            UIDataProvider.saveUserInfo(person);
                        }
                        //跳转页面
                        Intent intent = new Intent(PeriodSetActivity.this, PeriodActivity.class);
                        startActivity(intent);
                        PeriodSetActivity.this.finish();
                    }
                } catch (ParseException e) {
                    // A start text that does not match yyyy-MM-dd only prints a stack trace; no
                    // toast is shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        });

        // Completes the view-model path: only a non-null event with resultCode 0 saves and leaves,
        // and other codes are ignored. It stamps oriPeriodStartTime, which submit set to the typed
        // start date.
        LiveEventBus.get("sync_period", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo data) {
                if (data != null && data.resultCode == 0) {
                    //同步成功
                    PeriodInfo periodInfo = new PeriodInfo();
                    periodInfo.setPeriodKeepTime(keepTime);
                    periodInfo.setPeriodCycle(cycleTime);
                    periodInfo.setStampTime(oriPeriodStartTime);
                    periodInfo.setSync(false);
                    if (person != null) {
                        person.uPeriod = new Gson().toJson(periodInfo);
                        UIDataProvider.saveUserInfo(person);
                    }
                    //跳转页面
                    Intent intent = new Intent(PeriodSetActivity.this, PeriodActivity.class);
                    startActivity(intent);
                    PeriodSetActivity.this.finish();
                }
            }
        });
        // Runs when queryPerson delivers. A null person is ignored, leaving the fields unset and
        // person null.
        periodSetModel.personMutable.observe(PeriodSetActivity.this, new Observer<Person>() {
            @Override
            public void onChanged(Person data) {
                if (data != null) {
                    Log.e(TAG, "获取到个人信息");
                    person = data;
                    if (!TextUtils.isEmpty(person.uPeriod)) {
                        //取出生理期信息:
                        //1获取出生理期开始时间取出，转化成年号-月-日
                        //2 keepTime:月经期时常
                        //3 cycleTine:生理周期时长
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<PeriodInfo>() {
                            }.getType();
                            // Any parse failure is swallowed, leaving the fields and labels at
                            // their previous values.
                            PeriodInfo periodInfo = gson.fromJson(person.uPeriod, type);
                            if (periodInfo != null) {
                                //获取生理期开始时间
                                oriPeriodStartTime = periodInfo.getStampTime();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(oriPeriodStartTime);
                                mYear = calendar.get(Calendar.YEAR);
                                mMonth = calendar.get(Calendar.MONTH) + 1;
                                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                                // Rebuilt in the same zero-padded yyyy-MM-dd form that the submit
                                // handler parses, so an unchanged start date submits without a
                                // parse error.
                                startTime = mYear + "-" + (mMonth < 10 ? ("0" + mMonth) : mMonth) + "-" + (mDay < 10 ? ("0" + mDay) : mDay);
                                //获取设置的月经期天数Day
                                keepTime = periodInfo.getPeriodKeepTime();
                                //获取设置的周期长度
                                cycleTime = periodInfo.getPeriodCycle();

                                dataBinding.periodStart.setText(startTime);
                                dataBinding.periodKeep.setText(keepTime + getString(R.string.Day));
                                dataBinding.periodCycle.setText(cycleTime + getString(R.string.Day));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // Called after the observer is registered; the result arrives through personMutable.
        periodSetModel.queryPerson();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(R.string.PhysiologicalCycleSettings));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clearing the action bar title means the toolbar shows no title of its own beside
        // titleTxt.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns the drawable with bounds set to the given dp width and height, converted to pixels
     * for this context. Width and height are separate, so non-square icons such as the 8 by 14
     * arrow keep their proportions.
     */
    private Drawable getFitDrawable(int drawable, int dp_w, int dp_h) {
        Drawable drawable1 = getResources().getDrawable(drawable, null);
        drawable1.setBounds(0, 0, (int) SizeTransform.dp2px(dp_w, this), (int) SizeTransform.dp2px(dp_h, this));
        return drawable1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
