/*
 * Backs weight entry. It reads the newest stored weight and the current user on worker threads,
 * saves a weight record through UIDataProvider, and uploads one weight reading to the server with
 * OkHttp. Each result is published through its own LiveData with postValue, because every producer
 * runs off the main thread. Before the user is published, the stored country code is rewritten to
 * an ISO code from CountryInfo when one matches. onCleared interrupts the worker threads and
 * passes the request's builder string to EasyHttp.cancel.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CountryInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.net.HttpStatusParse;
import com.net.been.WeightUploadData;
import com.net.been.WeightUploadInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeightInputModel extends AndroidViewModel {
    final String TAG = getClass().getSimpleName();
    Thread queryThread;
    /**
     * Holds whatever queryNearestWeight returns for the user, null included.
     */
    public MutableLiveData<WeightDataCache> liveData = new MutableLiveData<>();
    Thread saveThread;
    public MutableLiveData<Boolean> saveMutable = new MutableLiveData<>();
    /**
     * Holds the HttpStatusParse code for the last upload, taken either from the server status or
     * from the exception that ended the call.
     */
    public MutableLiveData<Integer> dataMutable = new MutableLiveData<>();
    Thread pThread;
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    public WeightInputModel(Application application) {
        super(application);
    }

    public void queryLastWeight(String userId) {
        if (null != queryThread) {
            queryThread.interrupt();
            queryThread = null;
        }
        queryThread = new Thread() {

            @Override
            public void run() {
                super.run();
                WeightDataCache weightDataCache = UIDataProvider.queryNearestWeight(userId);
                if (null != liveData) {
                    liveData.postValue(weightDataCache);
                }
            }
        };
        queryThread.start();
    }

    public void saveWeight(WeightDataCache weightDataCache) {
        // A null record fails at once on the caller's thread, without starting a worker.
        if (null == weightDataCache) {
            saveMutable.postValue(false);
        } else {
            if (null != saveThread) {
                saveThread.interrupt();
                saveThread = null;
            }
            saveThread = new Thread() {

                @Override
                public void run() {
                    super.run();
                    Log.e(TAG, "开始保存体重:" + new Gson().toJson(weightDataCache));
                    String resultRet = UIDataProvider.saveWeight(weightDataCache);
                    Log.e(TAG, "保存体重返回的结果:" + resultRet);
                    // The provider reports failure as the string "0"; any other result counts as
                    // saved.
                    if (resultRet.equalsIgnoreCase("0")) {
                        Log.e(TAG, "保存失败");
                        if (null != saveMutable) {
                            saveMutable.postValue(false);
                        }
                    } else {
                        Log.e(TAG, "保存成功");
                        if (null != saveMutable) {
                            saveMutable.postValue(true);
                        }
                    }
                }
            };
            saveThread.start();
        }
    }

    public void transData2Net(int height, float weight, String token, long reportTime) {
        // The body is a JSON array, so the single reading is wrapped in a one-element list. For
        // example, height 170 and weight 65.5 become an array holding one object with those values
        // and reportTime.
        List<WeightUploadData> weightUploadDataList = new ArrayList<>();
        WeightUploadData weightUploadData = new WeightUploadData();
        weightUploadData.setWeight(weight);
        weightUploadData.setHeight(height);
        weightUploadData.setReportDatetime(reportTime);
        weightUploadDataList.add(weightUploadData);
        // The token goes in the SATOKEN header. The "WeightInputModel" string passed here is the
        // same one onCleared hands to EasyHttp.cancel.
        Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                .createRequestBuilder("https://api.example/watch/client/dataWeight/add", "WeightInputModel")
                .addHeader("SATOKEN", token)
                .post(RequestBody.create(new Gson().toJson(weightUploadDataList), MediaType.parse("application/json; charset=utf-8"))).build();
        // The call is enqueued on the OkHttp client from EasyConfig, so both callbacks run on
        // OkHttp threads and have to use postValue.
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dataMutable.postValue(new HttpStatusParse().parseHttpException(e, getApplication()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response with a non-empty body posts a code. An unsuccessful
                // response is closed and posts nothing, and the same is true of an empty body or a
                // body that Gson reads as null.
                if (null != response && response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            WeightUploadInfo resultRet = new Gson().fromJson(result, new TypeToken<WeightUploadInfo>() {
                            }.getType());
                            if (null != resultRet) {
                                dataMutable.postValue(new HttpStatusParse().parseHttpStatus(resultRet.getStatus()));
                            }
                        } catch (Exception e) {
                            dataMutable.postValue(new HttpStatusParse().parseHttpException(e, getApplication()));
                        }
                    }
                } else if (null != response) {
                    response.close();
                }
            }
        });
    }

    public void queryPerson() {
        if (null != pThread) {
            pThread.interrupt();
            pThread = null;
        }
        pThread = new Thread() {

            @Override
            public void run() {
                super.run();
                Person mPerson = UIDataProvider.getUserInfo();
                if (null != mPerson) {
                    // If no CountryInfo entry matches, the stored code is kept as it was.
                    String isCode = getIsoCountryCode(mPerson.uCountryCode);
                    if (!TextUtils.isEmpty(isCode)) {
                        mPerson.setUCountryCode(isCode);
                    }
                }
                if (null != personMutable) {
                    personMutable.postValue(mPerson);
                }
            }
        };
        pThread.start();
    }

    private String getIsoCountryCode(String qmCode) {
        // The country table is loaded anew on every lookup.
        List<Country> mCountries = (new CountryInfo()).getCountryInfo(getApplication());
        if (null != mCountries && !mCountries.isEmpty()) {
            for (int m = 0; m < mCountries.size(); m++) {
                Country mCountry = mCountries.get(m);
                List<CountryData> mList = mCountry.getList();
                if (null != mList && !mList.isEmpty()) {
                    for (int n = 0; n < mList.size(); n++) {
                        CountryData mCountryData = mList.get(n);
                        // A code matches an entry by its ISO code or by its country field,
                        // ignoring case. For example, "cn" matches ISO "CN" and returns "CN". The
                        // first match in group order wins, and a null or empty code never matches,
                        // so the method returns null.
                        if (!TextUtils.isEmpty(qmCode) && (mCountryData.getISOcountryCode().equalsIgnoreCase(qmCode) || mCountryData.getCountry().equalsIgnoreCase(qmCode))) {
                            return mCountryData.getISOcountryCode();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onCleared() {
        if (null != queryThread) {
            queryThread.interrupt();
            queryThread = null;
        }
        if (null != saveThread) {
            saveThread.interrupt();
            saveThread = null;
        }
        if (null != pThread) {
            pThread.interrupt();
            pThread = null;
        }
        EasyHttp.cancel("WeightInputModel");
        super.onCleared();
    }
}
