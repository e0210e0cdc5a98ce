/*
 * Saves and reloads the user profile for the personal settings screens through UIDataProvider, and
 * posts each saved or loaded Person to its own LiveData. Only the full registration save and the
 * profile load run on background threads. The tourist and daily-goal saves run on the caller's
 * thread.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class PersonalSettingModel extends ViewModel {
    public MutableLiveData<Person> saveTouristMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveRegisterMutable = new MutableLiveData<>();
    public MutableLiveData<Person> dailyMutable = new MutableLiveData<>();
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    /**
     * Saves on the caller's thread and posts the same Person it was given, whatever the save did.
     */
    public void saveTouristInfo(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveTouristMutable != null) {
            saveTouristMutable.postValue(person);
        }
    }

    /**
     * Starts from the stored profile so that fields not passed in keep their values. A new Person
     * is made only when none is stored.
     */
    public void saveUserInfo(String nick, float weight, int mUnit, int sex, String birth, float high, String imgUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (person == null) {
                    // With no stored profile, only the seven fields set below are filled; every
                    // other field keeps Person's defaults.
                    person = new Person();
                }
                person.uWeight = weight;
                person.uNick = nick;
                person.uUnit = mUnit;
                person.uSex = sex;
                person.uBirthday = birth;
                person.uHigh = high;
                person.uImage = imgUrl;
                UIDataProvider.saveUserInfo(person);
                if (saveRegisterMutable != null) {
                    saveRegisterMutable.postValue(person);
                }
            }
        }.start();
    }

    /**
     * Works like saveTouristInfo, but posts to dailyMutable so the goal screen is notified
     * separately.
     */
    public void saveDailyGoal(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (dailyMutable != null) {
            dailyMutable.postValue(person);
        }
    }

    /**
     * Reads the stored profile off the main thread and posts it, even when null.
     */
    public void getUserInfo() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(person);
                }
            }
        }.start();
    }
}
