/*
 * Exposes the signed-in user's profile and two on/off states, one for the Strava link and one for
 * health access, as LiveData for a screen to observe. Each query reads from UIDataProvider on a
 * fresh background thread and publishes with postValue. The publishing code checks each field for
 * null first, so a value that arrives after onCleared is dropped.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class MySelfModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    /**
     * 用户信息
     */
    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();

    /**
     * strava是否打开
     */
    public MutableLiveData<Boolean> stravaLive = new MutableLiveData<>();

    /**
     * 健康是否打开
     */
    public MutableLiveData<Boolean> healthLive = new MutableLiveData<>();

    /**
     * 查询用户信息
     */
    public void getUserInfo() {
        // Each call starts its own unnamed-purpose worker named after the class; concurrent calls
        // are not coalesced, so observers may receive several posts.
        Thread t = new Thread(TAG) {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                // Guards against onCleared having nulled the field while the lookup was still
                // running.
                MutableLiveData<Person> live = personMutableLiveData;
                if (live != null) {
                    live.postValue(person);
                }
            }
        };
        t.start();

    }

    Thread mThread;

    /**
     * 查询strava的token信息
     */
    public void getSharedInfo(String userId) {
        // Interruption is requested on any earlier query thread and its reference dropped, so
        // mThread always names the latest query.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SharedToken sharedToken = UIDataProvider.getSharedInfo(userId);
                // With no stored token record at all, both switches are reported off.
                if (sharedToken == null) {
                    if (stravaLive != null) {
                        stravaLive.postValue(false);
                    }
                    if (healthLive != null) {
                        healthLive.postValue(false);
                    }
                    return;
                }
                AppToken token = sharedToken.getStravaInfo();
                if (token == null) {
                    if (stravaLive != null) {
                        stravaLive.postValue(false);
                    }
                } else {
                    // Strava counts as linked only when both tokens are non-empty; for example, an
                    // access token with an empty refresh token posts false.
                    if (!TextUtils.isEmpty(token.access_token) && !TextUtils.isEmpty(token.refresh_token)) {
                        stravaLive.postValue(true);
                    } else {
                        if (stravaLive != null) {
                            stravaLive.postValue(false);
                        }
                    }
                }
                if (healthLive != null) {
                    // The health switch takes the stored value as is, independent of the Strava
                    // result.
                    healthLive.postValue(sharedToken.getHealthAccess());
                }
            }
        };
        mThread.start();
    }


    @Override
    protected void onCleared() {
        // Only the profile field is nulled here; stravaLive and healthLive stay set, so their
        // posts still go through after clearing.
        personMutableLiveData = null;
        super.onCleared();
    }
}
