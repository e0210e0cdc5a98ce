/*
 * Loads the current user's Person record off the main thread and hands it to observers through
 * userMutable.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class MyDialModel extends ViewModel {

    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    /**
     * Each call starts a new thread and posts whatever UIDataProvider.getUserInfo returns, null
     * included.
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

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
