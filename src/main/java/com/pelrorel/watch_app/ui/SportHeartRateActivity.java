/*
 * Heart-rate settings screen: it asks SportHeartRateModel for the user's info, observes
 * personMutableLiveData, and sets up the toolbar title and back navigation.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.databinding.ActivitySportHeartRateBinding;
import com.pelrorel.watch_app.model_view.SportHeartRateModel;

public class SportHeartRateActivity extends BaseActivity<ActivitySportHeartRateBinding> {
    private SportSetting.SportHeartRate mSportHeartRate;
    private SportSetting mSportSetting;
    SportHeartRateModel sportHeartRateModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_heart_rate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default provider scopes the model to this activity, so it survives configuration
        // changes.
        sportHeartRateModel = new ViewModelProvider(this).get(SportHeartRateModel.class);
        sportHeartRateModel.personMutableLiveData.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
            }
        });
        sportHeartRateModel.getUserInfo();

    }

    /**
     * The switch writes its checked state to mSportHeartRate's max-heart flag and then calls
     * saveUserInfo. mSportHeartRate must be set before the switch is toggled.
     */
    void addViewChangeListener() {
        dataBinding.swHeart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSportHeartRate.setMaxHeart(isChecked);
            saveUserInfo();
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // Views are looked up by id here, not through dataBinding; the back arrow finishes the
        // screen.
        TextView textView = (TextView) findViewById(R.id.title_txt);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.tooBar);
        textView.setText(getString(com.common.lib.R.string.sport_heart_rate_set));
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    private void saveUserInfo() {
    }
}
