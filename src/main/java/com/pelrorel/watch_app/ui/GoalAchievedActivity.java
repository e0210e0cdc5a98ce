/*
 * Keeps one shared EABleDailyGoal that two sources fill: the stored profile, delivered through the
 * view model's person LiveData, and the watch's reply on the "query_goal_achieved" bus key. The
 * profile fills it only while it is still null, but each parsed watch reply replaces it, so the
 * watch's state stands whichever source arrives first. A switch click edits the matching entry of
 * that object in place and hands the whole object to the view model. The outcome comes back on one
 * of five set keys, and a failure triggers a fresh read from the watch.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.watch_app.databinding.ActivityGoalAchievedBinding;
import com.pelrorel.watch_app.model_view.GoalAchievedModel;
import com.pelrorel.watch_app.provider.UIDataProvider;

/**
 * Goal-achieved reminders: one switch per daily goal (steps, calories, distance, sport time,
 * sleep) telling whether the watch reminds when that goal is reached. The switches start from
 * the stored profile and then follow the watch's answer; each change sends the whole goal set.
 */
public class GoalAchievedActivity extends BaseActivity<ActivityGoalAchievedBinding> {

    private GoalAchievedModel goalAchievedModel;

    /**
     * The goal set last read or sent; null until the profile or the watch has answered.
     */
    private EABleDailyGoal dailyGoal;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_goal_achieved;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        goalAchievedModel = new ViewModelProvider(this).get(GoalAchievedModel.class);
        goalAchievedModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // The watch's answer wins over the stored profile.
                if (person == null || dailyGoal != null) {
                    return;
                }
                EABleDailyGoal goal = new EABleDailyGoal();
                // Each entry pairs the profile's goal value with its reminder switch value; a
                // switch value above zero later shows as on.
                goal.setS_step(daily(person.uGoalSteps, person.step_reach_switch));
                goal.setS_calorie(daily(person.uGoalCalories, person.calorie_reach_switch));
                // The distance goal is rounded to the nearest whole number before it is stored,
                // e.g. 5.6 becomes 6 and 5.4 becomes 5.
                goal.setS_distance(daily(Math.round(person.uGoalDistance), person.distance_reach_switch));
                goal.setS_duration(daily(person.uGoalSportTime, person.sport_time_reach_switch));
                goal.setS_sleep(daily(person.uGoalSleepTime, person.sleep_time_reach_switch));
                dailyGoal = goal;
                updateSwitches();
            }
        });
        LiveEventBus.get("query_goal_achieved", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // Only a successful reply with a non-empty body is parsed; any other reply is
                // ignored, and the switches keep their current state.
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        EABleDailyGoal goal = new Gson().fromJson(uiOrderInfo.mess, EABleDailyGoal.class);
                        if (goal != null) {
                            // Replaces any goal set built from the profile, and from then on the
                            // profile observer returns without applying its values.
                            dailyGoal = goal;
                            updateSwitches();
                        }
                    } catch (Exception e) {
                        // A reply that does not parse leaves the switches as they are.
                    }
                }
            }
        });
        observeSetResult("set_step_goal_achieved");
        observeSetResult("set_calorie_goal_achieved");
        observeSetResult("set_distance_goal_achieved");
        observeSetResult("set_sport_goal_achieved");
        observeSetResult("set_sleep_goal_achieved");

        // Click listeners react to the user only, so setChecked from a reply sends nothing.
        dataBinding.stepSwitch.setOnClickListener(v -> {
            // When dailyGoal is null the entry passed is null, but switchDaily then returns null,
            // so dailyGoal is never dereferenced below. The other four listeners follow the same
            // pattern with their own entry and setter.
            EABleDaily daily = switchDaily(dataBinding.stepSwitch, dailyGoal == null ? null : dailyGoal.getS_step());
            if (daily != null) {
                dailyGoal.setS_step(daily);
                // The whole goal set is sent, not only the changed entry, so the watch also
                // receives the other four switches as they are.
                goalAchievedModel.setStepGoal(dailyGoal);
            }
        });
        dataBinding.calorieSwitch.setOnClickListener(v -> {
            EABleDaily daily = switchDaily(dataBinding.calorieSwitch, dailyGoal == null ? null : dailyGoal.getS_calorie());
            if (daily != null) {
                dailyGoal.setS_calorie(daily);
                goalAchievedModel.setCalorieGoal(dailyGoal);
            }
        });
        dataBinding.distanceSwitch.setOnClickListener(v -> {
            EABleDaily daily = switchDaily(dataBinding.distanceSwitch, dailyGoal == null ? null : dailyGoal.getS_distance());
            if (daily != null) {
                dailyGoal.setS_distance(daily);
                goalAchievedModel.setDistanceGoal(dailyGoal);
            }
        });
        dataBinding.sportSwitch.setOnClickListener(v -> {
            EABleDaily daily = switchDaily(dataBinding.sportSwitch, dailyGoal == null ? null : dailyGoal.getS_duration());
            if (daily != null) {
                dailyGoal.setS_duration(daily);
                goalAchievedModel.setSportTimeGoal(dailyGoal);
            }
        });
        dataBinding.sleepSwitch.setOnClickListener(v -> {
            EABleDaily daily = switchDaily(dataBinding.sleepSwitch, dailyGoal == null ? null : dailyGoal.getS_sleep());
            if (daily != null) {
                dailyGoal.setS_sleep(daily);
                goalAchievedModel.setSleepGoal(dailyGoal);
            }
        });

        // Both reads start only after every observer above is registered. The profile is read even
        // when disconnected, so the switches can still show stored values, but the watch is asked
        // only when connected.
        goalAchievedModel.queryPerson();
        if (UIDataProvider.getConnectState()) {
            goalAchievedModel.queryDialyGoal();
        }
    }

    /**
     * Builds one goal entry from a target value and a switch value, e.g. daily(8000, 1) is an 8000
     * goal with its reminder on.
     */
    private static EABleDaily daily(int goal, int sw) {
        EABleDaily daily = new EABleDaily();
        daily.setGoal(goal);
        daily.setSw(sw);
        return daily;
    }

    /**
     * The goal entry with the switch's new state, or null (and the switch put back) when nothing
     * can be sent: no goal set known yet, or no watch connected.
     */
    private EABleDaily switchDaily(Switch view, EABleDaily current) {
        // setChecked reverses the flip that the click has already made, so the switch goes back to
        // its last known state.
        if (dailyGoal == null || !UIDataProvider.getConnectState()) {
            view.setChecked(!view.isChecked());
            showToast(getString(R.string.DisconnectedAgain));
            return null;
        }
        // The existing entry is changed in place and keeps its goal value; a missing entry is
        // replaced by a new one whose goal keeps its default.
        EABleDaily daily = current == null ? new EABleDaily() : current;
        daily.setSw(view.isChecked() ? 1 : 0);
        return daily;
    }

    private void updateSwitches() {
        // There is nothing to show until one of the two sources has filled dailyGoal.
        if (dailyGoal == null) {
            return;
        }
        dataBinding.stepSwitch.setChecked(isOn(dailyGoal.getS_step()));
        dataBinding.calorieSwitch.setChecked(isOn(dailyGoal.getS_calorie()));
        dataBinding.distanceSwitch.setChecked(isOn(dailyGoal.getS_distance()));
        dataBinding.sportSwitch.setChecked(isOn(dailyGoal.getS_duration()));
        dataBinding.sleepSwitch.setChecked(isOn(dailyGoal.getS_sleep()));
    }

    private static boolean isOn(EABleDaily daily) {
        // A missing entry counts as off, and any switch value above zero counts as on.
        return daily != null && daily.getSw() > 0;
    }

    private void observeSetResult(String key) {
        LiveEventBus.get(key, UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // A null result or any non-zero result code counts as a failure.
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    showToast(getString(R.string.ChangeFail));
                    // Reads the watch again so the switches show its real state.
                    goalAchievedModel.queryDialyGoal();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // The toolbar is made the action bar with its own title cleared, so only the custom title
        // text shows.
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.GoalAchievedReminder));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The fields are released before super.onDestroy. The observers are tied to this
        // activity's lifecycle, so they need no manual removal.
        goalAchievedModel = null;
        dailyGoal = null;
        super.onDestroy();
    }
}
