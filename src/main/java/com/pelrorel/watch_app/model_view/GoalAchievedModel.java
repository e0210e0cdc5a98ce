/*
 * Builds device commands for daily goals. Each set…Goal method copies the goal value and switch
 * for all five kinds (step, calorie, distance, duration, sleep) from an EABleDailyGoal into a
 * DailyGoal, serialises it with Gson and passes the JSON to its own UiSendDeviceOrder call. Every
 * method sends the whole goal set, not just the kind in its name, so the caller must fill the
 * unchanged kinds with current values or they go out with DailyGoal's defaults. queryDialyGoal
 * only issues the query through UiSendDeviceOrder. queryPerson loads the user's Person off the
 * main thread.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.watch_app.been.DailyGoal;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

public class GoalAchievedModel extends ViewModel {

    final String TAG = getClass().getSimpleName();

    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    public void queryDialyGoal(){
        // Returns at once; nothing is posted to personMutable by this call.
        UiSendDeviceOrder.queryGoalAchieved();
    }

    /**
     * eaBleDailyGoal must not be null, because its getters are called without a check; the result
     * goes out through setSleepGoalAchieved.
     */
    public void setSleepGoal(EABleDailyGoal eaBleDailyGoal){
        DailyGoal goal = new DailyGoal();
        EABleDaily stepDaily = eaBleDailyGoal.getS_step();
        // Each kind is copied only when present, so a missing kind keeps DailyGoal's default value
        // in the JSON.
        if(stepDaily != null){
            goal.stepGoal = stepDaily.getGoal();
            goal.stepSwitch = stepDaily.getSw();
        }
        EABleDaily calorieDaily = eaBleDailyGoal.getS_calorie();
        if(calorieDaily != null){
            goal.calorieGoal = calorieDaily.getGoal();
            goal.calorieSwitch = calorieDaily.getSw();
        }

        EABleDaily distanceDaily = eaBleDailyGoal.getS_distance();
        if(distanceDaily != null){
            goal.distanceGoal = distanceDaily.getGoal();
            goal.distanceSwitch = distanceDaily.getSw();
        }

        EABleDaily durationDaily = eaBleDailyGoal.getS_duration();
        if(durationDaily != null){
            goal.durationGoal = durationDaily.getGoal();
            goal.durationSwitch = durationDaily.getSw();
        }

        EABleDaily sleepDaily = eaBleDailyGoal.getS_sleep();
        if(sleepDaily != null){
            goal.sleepGoal = sleepDaily.getGoal();
            goal.sleepSwitch = sleepDaily.getSw();
        }
        // DailyGoal's field names become the JSON keys.
        String json = new Gson().toJson(goal);
        UiSendDeviceOrder.setSleepGoalAchieved(json);
    }

    /**
     * Same copy as setSleepGoal, sent through setSportAchieved; all five goals travel, not only
     * duration.
     */
    public void setSportTimeGoal(EABleDailyGoal eaBleDailyGoal){
        DailyGoal goal = new DailyGoal();
        EABleDaily stepDaily = eaBleDailyGoal.getS_step();
        if(stepDaily != null){
            goal.stepGoal = stepDaily.getGoal();
            goal.stepSwitch = stepDaily.getSw();
        }
        EABleDaily calorieDaily = eaBleDailyGoal.getS_calorie();
        if(calorieDaily != null){
            goal.calorieGoal = calorieDaily.getGoal();
            goal.calorieSwitch = calorieDaily.getSw();
        }

        EABleDaily distanceDaily = eaBleDailyGoal.getS_distance();
        if(distanceDaily != null){
            goal.distanceGoal = distanceDaily.getGoal();
            goal.distanceSwitch = distanceDaily.getSw();
        }

        EABleDaily durationDaily = eaBleDailyGoal.getS_duration();
        if(durationDaily != null){
            goal.durationGoal = durationDaily.getGoal();
            goal.durationSwitch = durationDaily.getSw();
        }

        EABleDaily sleepDaily = eaBleDailyGoal.getS_sleep();
        if(sleepDaily != null){
            goal.sleepGoal = sleepDaily.getGoal();
            goal.sleepSwitch = sleepDaily.getSw();
        }
        String json = new Gson().toJson(goal);
        UiSendDeviceOrder.setSportAchieved(json);
    }

    /**
     * Same copy as setSleepGoal, sent through setDistanceAchieved; all five goals travel, not only
     * distance.
     */
    public void setDistanceGoal(EABleDailyGoal eaBleDailyGoal){
        DailyGoal goal = new DailyGoal();
        EABleDaily stepDaily = eaBleDailyGoal.getS_step();
        if(stepDaily != null){
            goal.stepGoal = stepDaily.getGoal();
            goal.stepSwitch = stepDaily.getSw();
        }
        EABleDaily calorieDaily = eaBleDailyGoal.getS_calorie();
        if(calorieDaily != null){
            goal.calorieGoal = calorieDaily.getGoal();
            goal.calorieSwitch = calorieDaily.getSw();
        }

        EABleDaily distanceDaily = eaBleDailyGoal.getS_distance();
        if(distanceDaily != null){
            goal.distanceGoal = distanceDaily.getGoal();
            goal.distanceSwitch = distanceDaily.getSw();
        }

        EABleDaily durationDaily = eaBleDailyGoal.getS_duration();
        if(durationDaily != null){
            goal.durationGoal = durationDaily.getGoal();
            goal.durationSwitch = durationDaily.getSw();
        }

        EABleDaily sleepDaily = eaBleDailyGoal.getS_sleep();
        if(sleepDaily != null){
            goal.sleepGoal = sleepDaily.getGoal();
            goal.sleepSwitch = sleepDaily.getSw();
        }
        String json = new Gson().toJson(goal);
        UiSendDeviceOrder.setDistanceAchieved(json);
    }

    /**
     * Same copy as setSleepGoal, sent through setCalorieAchieved; all five goals travel, not only
     * calories.
     */
    public void setCalorieGoal(EABleDailyGoal eaBleDailyGoal){
        DailyGoal goal = new DailyGoal();
        EABleDaily stepDaily = eaBleDailyGoal.getS_step();
        if(stepDaily != null){
            goal.stepGoal = stepDaily.getGoal();
            goal.stepSwitch = stepDaily.getSw();
        }
        EABleDaily calorieDaily = eaBleDailyGoal.getS_calorie();
        if(calorieDaily != null){
            goal.calorieGoal = calorieDaily.getGoal();
            goal.calorieSwitch = calorieDaily.getSw();
        }

        EABleDaily distanceDaily = eaBleDailyGoal.getS_distance();
        if(distanceDaily != null){
            goal.distanceGoal = distanceDaily.getGoal();
            goal.distanceSwitch = distanceDaily.getSw();
        }

        EABleDaily durationDaily = eaBleDailyGoal.getS_duration();
        if(durationDaily != null){
            goal.durationGoal = durationDaily.getGoal();
            goal.durationSwitch = durationDaily.getSw();
        }

        EABleDaily sleepDaily = eaBleDailyGoal.getS_sleep();
        if(sleepDaily != null){
            goal.sleepGoal = sleepDaily.getGoal();
            goal.sleepSwitch = sleepDaily.getSw();
        }
        String json = new Gson().toJson(goal);
        UiSendDeviceOrder.setCalorieAchieved(json);
    }

    /**
     * Same copy as setSleepGoal, sent through setStepAchieved; all five goals travel, not only
     * steps.
     */
    public void setStepGoal(EABleDailyGoal eaBleDailyGoal){
        DailyGoal goal = new DailyGoal();
        EABleDaily stepDaily = eaBleDailyGoal.getS_step();
        if(stepDaily != null){
            goal.stepGoal = stepDaily.getGoal();
            goal.stepSwitch = stepDaily.getSw();
        }
        EABleDaily calorieDaily = eaBleDailyGoal.getS_calorie();
        if(calorieDaily != null){
            goal.calorieGoal = calorieDaily.getGoal();
            goal.calorieSwitch = calorieDaily.getSw();
        }

        EABleDaily distanceDaily = eaBleDailyGoal.getS_distance();
        if(distanceDaily != null){
            goal.distanceGoal = distanceDaily.getGoal();
            goal.distanceSwitch = distanceDaily.getSw();
        }

        EABleDaily durationDaily = eaBleDailyGoal.getS_duration();
        if(durationDaily != null){
            goal.durationGoal = durationDaily.getGoal();
            goal.durationSwitch = durationDaily.getSw();
        }

        EABleDaily sleepDaily = eaBleDailyGoal.getS_sleep();
        if(sleepDaily != null){
            goal.sleepGoal = sleepDaily.getGoal();
            goal.sleepSwitch = sleepDaily.getSw();
        }
        String json = new Gson().toJson(goal);
        UiSendDeviceOrder.setStepAchieved(json);
    }

    /**
     * Reads the stored profile on a new thread and posts it, so observers receive it on the main
     * thread.
     */
    public void queryPerson(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                Person p = UIDataProvider.getUserInfo();
                if(personMutable != null){
                    personMutable.postValue(p);
                }
            }
        }.start();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
