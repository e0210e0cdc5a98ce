/*
 * Sends daily goal settings to the device and reports results through LiveData fields that a view
 * observes. The five set...Goal methods each copy every sub-goal of an EABleDailyGoal, both target
 * and switch, into a GoalData, turn it into JSON with Gson, and pass it to one UiSendDeviceOrder
 * command. So each call carries all five goals, not only the one in its name. The four setE03
 * methods send an E03DailyGoal through the E03Manager singleton and post true or false to their
 * own LiveData when the callback reports success or failure. User data is saved and read through
 * UIDataProvider, and the read runs on a new thread.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.watch_app.been.GoalData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03DailyGoal;
import com.google.gson.Gson;

public class SetGoalModel extends ViewModel {

    /**
     * Of these, the four e03 fields get true on success or false on failure from the matching
     * setE03 method, and each method writes only its own field.
     */
    public MutableLiveData<Boolean> sleepMutable = new MutableLiveData<>(), calorieMutable = new MutableLiveData<>(),
    stepMutable = new MutableLiveData<>(), timeMutable = new MutableLiveData<>(), distanceMutable = new MutableLiveData<>(),
    e03CalorieMutable = new MutableLiveData<>(), e03StepMutable = new MutableLiveData<>(),
    e03SportTimeMutable = new MutableLiveData<>(), e03DistanceMutable = new MutableLiveData<>();

    /**
     * Gets the same Person object that was passed to saveUserInfo.
     */
    public MutableLiveData<Person> saveUserMutable = new MutableLiveData<>();
    /**
     * Gets the Person read by queryPerson on its background thread.
     */
    public MutableLiveData<Person> queryPersonMutable = new MutableLiveData<>();
    /**
     * Builds a full snapshot of all five goals. A sub-goal the EABleDailyGoal returns as null is
     * skipped, so that GoalData field keeps the value GoalData gives it itself. For example, with
     * only distance and step set, just distanceGoal, distanceOn, stepGoal and stepOn are copied.
     */
    public void setSleepGoal(EABleDailyGoal bleDaily) {
        GoalData goalData = new GoalData();
        EABleDaily distanceGoal = bleDaily.getS_distance();
        if (distanceGoal != null) {
            goalData.distanceGoal = distanceGoal.getGoal();
            goalData.distanceOn = distanceGoal.getSw();
        }
        // The single variable d_time is reused in turn for the duration, calorie, sleep and step
        // sub-goals, and each one is null-checked before it is read.
        EABleDaily d_time = bleDaily.getS_duration();
        if (d_time != null) {
            goalData.durationGoal = d_time.getGoal();
            goalData.durationOn = d_time.getSw();
        }
        d_time = bleDaily.getS_calorie();
        if (d_time != null) {
            goalData.calorieGoal = d_time.getGoal();
            goalData.calorieOn = d_time.getSw();
        }
        d_time = bleDaily.getS_sleep();
        if (d_time != null) {
            goalData.sleepGoal = d_time.getGoal();
            goalData.sleepOn = d_time.getSw();
        }
        d_time = bleDaily.getS_step();
        if (d_time != null) {
            goalData.stepGoal = d_time.getGoal();
            goalData.stepOn = d_time.getSw();
        }
        // Gson writes the fields of the GoalData, and the JSON text is the only thing the command
        // receives.
        String json = new Gson().toJson(goalData);
        UiSendDeviceOrder.setSleepTimeGoal(json);
    }

    /**
     * Builds the same five-goal GoalData as setSleepGoal and differs only in sending it with
     * setCalorieGoal.
     */
    public void setCalorieGoal(EABleDailyGoal dailyGoal) {
        GoalData goalData = new GoalData();
        EABleDaily distanceGoal = dailyGoal.getS_distance();
        if (distanceGoal != null) {
            goalData.distanceGoal = distanceGoal.getGoal();
            goalData.distanceOn = distanceGoal.getSw();
        }
        EABleDaily d_time = dailyGoal.getS_duration();
        if (d_time != null) {
            goalData.durationGoal = d_time.getGoal();
            goalData.durationOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_calorie();
        if (d_time != null) {
            goalData.calorieGoal = d_time.getGoal();
            goalData.calorieOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_sleep();
        if (d_time != null) {
            goalData.sleepGoal = d_time.getGoal();
            goalData.sleepOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_step();
        if (d_time != null) {
            goalData.stepGoal = d_time.getGoal();
            goalData.stepOn = d_time.getSw();
        }
        String json = new Gson().toJson(goalData);
        UiSendDeviceOrder.setCalorieGoal(json);
    }

    /**
     * Builds the same five-goal GoalData as setSleepGoal and differs only in sending it with
     * setStepGoal.
     */
    public void setStepGoal(EABleDailyGoal goal) {
        GoalData goalData = new GoalData();
        EABleDaily distanceGoal = goal.getS_distance();
        if (distanceGoal != null) {
            goalData.distanceGoal = distanceGoal.getGoal();
            goalData.distanceOn = distanceGoal.getSw();
        }
        EABleDaily d_time = goal.getS_duration();
        if (d_time != null) {
            goalData.durationGoal = d_time.getGoal();
            goalData.durationOn = d_time.getSw();
        }
        d_time = goal.getS_calorie();
        if (d_time != null) {
            goalData.calorieGoal = d_time.getGoal();
            goalData.calorieOn = d_time.getSw();
        }
        d_time = goal.getS_sleep();
        if (d_time != null) {
            goalData.sleepGoal = d_time.getGoal();
            goalData.sleepOn = d_time.getSw();
        }
        d_time = goal.getS_step();
        if (d_time != null) {
            goalData.stepGoal = d_time.getGoal();
            goalData.stepOn = d_time.getSw();
        }
        String json = new Gson().toJson(goalData);
        UiSendDeviceOrder.setStepGoal(json);
    }
    /**
     * Builds the same five-goal GoalData as setSleepGoal and differs only in sending it with
     * setSportGoal.
     */
    public void setSportTimeGoal(EABleDailyGoal dailyGoal) {
        GoalData goalData = new GoalData();
        EABleDaily distanceGoal = dailyGoal.getS_distance();
        if (distanceGoal != null) {
            goalData.distanceGoal = distanceGoal.getGoal();
            goalData.distanceOn = distanceGoal.getSw();
        }
        EABleDaily d_time = dailyGoal.getS_duration();
        if (d_time != null) {
            goalData.durationGoal = d_time.getGoal();
            goalData.durationOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_calorie();
        if (d_time != null) {
            goalData.calorieGoal = d_time.getGoal();
            goalData.calorieOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_sleep();
        if (d_time != null) {
            goalData.sleepGoal = d_time.getGoal();
            goalData.sleepOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_step();
        if (d_time != null) {
            goalData.stepGoal = d_time.getGoal();
            goalData.stepOn = d_time.getSw();
        }
        String json = new Gson().toJson(goalData);
        UiSendDeviceOrder.setSportGoal(json);
    }
    /**
     * Builds the same five-goal GoalData as setSleepGoal and differs only in sending it with
     * setDistanceGoal.
     */
    public void setDistanceGoal(EABleDailyGoal dailyGoal) {
        GoalData goalData = new GoalData();
        EABleDaily distanceGoal = dailyGoal.getS_distance();
        if (distanceGoal != null) {
            goalData.distanceGoal = distanceGoal.getGoal();
            goalData.distanceOn = distanceGoal.getSw();
        }
        EABleDaily d_time = dailyGoal.getS_duration();
        if (d_time != null) {
            goalData.durationGoal = d_time.getGoal();
            goalData.durationOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_calorie();
        if (d_time != null) {
            goalData.calorieGoal = d_time.getGoal();
            goalData.calorieOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_sleep();
        if (d_time != null) {
            goalData.sleepGoal = d_time.getGoal();
            goalData.sleepOn = d_time.getSw();
        }
        d_time = dailyGoal.getS_step();
        if (d_time != null) {
            goalData.stepGoal = d_time.getGoal();
            goalData.stepOn = d_time.getSw();
        }
        String json = new Gson().toJson(goalData);
        UiSendDeviceOrder.setDistanceGoal(json);
    }

    /**
     * Sends the goal through E03Manager and reports the outcome only through e03CalorieMutable.
     * The failure code and description are not passed on, so an observer sees only false.
     */
    public void setE03Calorie(E03DailyGoal goal) {
        E03Manager.getE03Manager().setDailyGoal(goal, new GeneralCallback() {
            @Override
            public void mutualFail(int code, String errorDesc) {
                // The LiveData fields are public and not final, so callers can replace them with
                // null. The check keeps a late callback from throwing in that case.
                if (e03CalorieMutable != null) {
                    // postValue hands the value to the main thread, so the callback may run on any
                    // thread. If several posts arrive before the main thread runs, observers see
                    // only the last one.
                    e03CalorieMutable.postValue(false);
                }
            }

            @Override
            public void success() {
                if (e03CalorieMutable != null) {
                    e03CalorieMutable.postValue(true);
                }
            }

            // Nothing is posted when the command is merely sent, so observers learn only the final
            // success or failure.
            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * Same call as setE03Calorie, and its result goes to e03StepMutable.
     */
    public void setE03Step(E03DailyGoal goal) {
        E03Manager.getE03Manager().setDailyGoal(goal, new GeneralCallback() {
            @Override
            public void mutualFail(int code, String errorDesc) {
                if (e03StepMutable != null) {
                    e03StepMutable.postValue(false);
                }
            }

            @Override
            public void success() {
                if (e03StepMutable != null) {
                    e03StepMutable.postValue(true);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }
    /**
     * Same call as setE03Calorie, and its result goes to e03SportTimeMutable.
     */
    public void setE03SportTime(E03DailyGoal goal) {
        E03Manager.getE03Manager().setDailyGoal(goal, new GeneralCallback() {
            @Override
            public void mutualFail(int code, String errorDesc) {
                if (e03SportTimeMutable != null) {
                    e03SportTimeMutable.postValue(false);
                }
            }

            @Override
            public void success() {
                if (e03SportTimeMutable != null) {
                    e03SportTimeMutable.postValue(true);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }
    /**
     * Same call as setE03Calorie, and its result goes to e03DistanceMutable.
     */
    public void setE03Distance(E03DailyGoal goal) {
        E03Manager.getE03Manager().setDailyGoal(goal, new GeneralCallback() {
            @Override
            public void mutualFail(int code, String errorDesc) {
                if (e03DistanceMutable != null) {
                    e03DistanceMutable.postValue(false);
                }
            }

            @Override
            public void success() {
                if (e03DistanceMutable != null) {
                    e03DistanceMutable.postValue(true);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * Runs on the caller's thread. The person is posted after UIDataProvider.saveUserInfo returns,
     * with no check of what the save did, so observers get back the object they passed in.
     */
    public void saveUserInfo(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveUserMutable != null) {
            saveUserMutable.postValue(person);
        }
    }

    /**
     * Keeps a reference only to the newest thread started by queryPerson.
     */
    Thread mThread = null;
    public void queryPerson() {

        // interrupt only sets the older thread's flag. Its run method does not check that flag, so
        // an older query still finishes and posts its Person to queryPersonMutable.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The read happens off the calling thread, and its result reaches observers only
                // through postValue.
                Person person = UIDataProvider.getUserInfo();
                if (queryPersonMutable != null) {
                    queryPersonMutable.postValue(person);
                }
            }
        };
        mThread.start();
    }
}
