/*
 * Loads the stored user profile on a background thread and publishes it for the period screen to
 * observe.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class PeriodModel extends ViewModel {
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    public void queryPerson() {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                // The null check only matters if the field is nulled elsewhere, since onCleared
                // here leaves it set.
                if (personMutable != null) {
                    personMutable.postValue(person);
                }
            }
        };
        t.start();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
