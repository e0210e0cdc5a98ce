/*
 * Saves and reloads the stored user for unit and profile screens. The three save methods persist
 * on the caller's thread and then post the same person to a LiveData for that flow (tourist,
 * registration, daily), so each screen observes only its own save. The two query methods read the
 * stored user on worker threads and differ only in which LiveData receives it.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class UnitModel extends ViewModel {

    public MutableLiveData<Person> saveTouristMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveRegisterMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveDailyMutable = new MutableLiveData<>();
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    public MutableLiveData<Person> registerPersonMutable = new MutableLiveData<>();
    Thread mThread, registerThread;
    /**
     * The post happens only after saveUserInfo returns, so observers see the person once it has
     * been written; an exception from the save skips the post.
     */
    public void saveTouristInfo(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveTouristMutable != null) {
            saveTouristMutable.postValue(person);
        }
    }
    public void saveRegisterInfo(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveRegisterMutable != null) {
            saveRegisterMutable.postValue(person);
        }
    }
    public void saveDaily(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveDailyMutable != null) {
            saveDailyMutable.postValue(person);
        }
    }
    /**
     * Interrupts and replaces any earlier query worker, then reads the stored user and posts it to
     * personMutable.
     */
    public void queryPerson() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (personMutable != null) {
                    personMutable.postValue(person);
                }
            }
        };
        mThread.start();
    }
    /**
     * Same read as queryPerson, kept on a separate thread and LiveData so registration screens
     * neither receive nor cancel the other query.
     */
    public void queryRegisterPerson() {
        if (registerThread != null) {
            registerThread.interrupt();
            registerThread = null;
        }
        registerThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (registerPersonMutable != null) {
                    registerPersonMutable.postValue(person);
                }
            }
        };
        registerThread.start();
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (registerThread != null) {
            registerThread.interrupt();
            registerThread = null;
        }
        super.onCleared();
    }
}
