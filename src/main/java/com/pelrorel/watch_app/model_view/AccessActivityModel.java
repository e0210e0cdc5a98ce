/*
 * Manages the Strava link for a user on background threads and reports the outcomes through rLive.
 * One method checks whether a stored Strava token is usable. A second exchanges an authorization
 * code for a token, saves it and starts a data sync. The third removes the stored token. All three
 * share mThread, so starting any one interrupts the worker left by the previous call.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.StravaManager;
import com.google.gson.Gson;

public class AccessActivityModel extends ViewModel {
    /**
     * true means a usable or newly saved Strava token; false comes only from getSharedInfo.
     */
    public MutableLiveData<Boolean> rLive = new MutableLiveData<>();
    Thread mThread;

    public void getSharedInfo(int sharedType, String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SharedToken sharedToken = UIDataProvider.getSharedInfo(userId);
                if (sharedToken != null) {
                    // Only type 0 is examined; any other type posts false.
                    if (sharedType == 0) {
                        AppToken stravaInfo = sharedToken.getStravaInfo();
                        // Treated as linked only with a non-empty access token and fewer than 3
                        // recorded failures.
                        if (stravaInfo != null && !TextUtils.isEmpty(stravaInfo.access_token) && stravaInfo.failNum < 3) {
                            if (rLive != null) {
                                rLive.postValue(true);
                            }
                            return;
                        }
                    }
                }
                if (rLive != null) {
                    rLive.postValue(false);
                }
            }
        };
        mThread.start();
    }

    public void getStravaToken(String mCode, String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // When no token comes back, nothing is posted, so observers see no result for a
                // failed exchange.
                AppToken appToken = new StravaManager().getStravaTokenByCode(mCode, userId);
                if (appToken != null) {
                    long curTime = System.currentTimeMillis();
                    // expires_at is overwritten with the current time in seconds, not a future
                    // expiry.
                    appToken.expires_at = curTime / 1000L;
                    SharedToken sharedToken = UIDataProvider.getSharedInfo(userId);
                    // With no stored record, a new one is created, using the current millisecond
                    // time as its shared id.
                    if (sharedToken == null) {
                        sharedToken = new SharedToken();
                        sharedToken.setSharedId(curTime);
                        sharedToken.setUserId(userId);
                    }
                    sharedToken.setStravaInfo(appToken);
                    // The whole record, including any other stored fields, is saved as JSON before
                    // the sync starts.
                    UIDataProvider.saveSharedToken(new Gson().toJson(sharedToken));
                    UiSendDeviceOrder.startStravaDataSync();
                    if (rLive != null) {
                        rLive.postValue(true);
                    }
                }
            }
        };
        mThread.start();
    }

    public void cancelStrava(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SharedToken sharedInfo = UIDataProvider.getSharedInfo(userId);
                if (sharedInfo == null) {
                    return;
                }
                // Nothing is saved when no Strava info is stored, and this method never posts to
                // rLive.
                if (sharedInfo.getStravaInfo() == null) {
                    return;
                }
                sharedInfo.setStravaInfo(null);
                UIDataProvider.saveSharedToken(new Gson().toJson(sharedInfo));
            }
        };
        mThread.start();
    }
}
