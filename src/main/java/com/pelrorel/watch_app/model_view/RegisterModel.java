/*
 * Sends the account requests (verification code, registration with or without a code, login and
 * user info) and reads the country list. Each network method builds a request and posts it through
 * EasyHttp under the shared tag "RegisterModel". It parses the JSON reply with Gson and publishes
 * a wrapper whose code is 0 on success or a value from HttpStatusParse on failure. Country lookups
 * and the local user save run on plain threads and publish through postValue, so observers receive
 * results on the main thread. onCleared cancels every request carrying that tag, interrupts the
 * country threads and drops the recommended-country state.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.R;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.been.ParseCheckInfo;
import com.pelrorel.watch_app.been.ParseLoginInfo;
import com.pelrorel.watch_app.been.ParseRegisterInfo;
import com.pelrorel.watch_app.been.ParseUserInfo;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CountryInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.CheckInfo;
import com.net.been.LoginInfo;
import com.net.been.RegisterInfo;
import com.net.been.UserInfo;
import com.net.request_api.GetCheckCodeRequest;
import com.net.request_api.GetUserInfoRequest;
import com.net.request_api.LoginRequest;
import com.net.request_api.NoCheckCodeRegisterRequest;
import com.net.request_api.RegisterRequest;

import java.util.ArrayList;
import java.util.List;

public class RegisterModel extends AndroidViewModel {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Handles of the background workers: mThread builds the full country list, codeThread looks up
     * one country and savaThread writes the local user. Each starter interrupts its previous
     * handle before replacing it.
     */
    Thread mThread, codeThread, savaThread;
    /**
     * Result of getCheckCode: on success code is 0 and checkInfo holds the parsed reply; on
     * failure only code is set.
     */
    public MutableLiveData<ParseCheckInfo> checkMutable = new MutableLiveData<>();
    /**
     * Shared by startRegister and startRegisterNoCheck, so an observer cannot tell which of the
     * two produced a value.
     */
    public MutableLiveData<ParseRegisterInfo> registerMutable = new MutableLiveData<>();
    /**
     * Result of login, with the same code convention as checkMutable.
     */
    public MutableLiveData<ParseLoginInfo> loginMutable = new MutableLiveData<>();
    /**
     * Result of getUserInfo, with the same code convention as checkMutable.
     */
    public MutableLiveData<ParseUserInfo> userMutable = new MutableLiveData<>();
    /**
     * Receives the Person after saveUserInfo has stored it.
     */
    public MutableLiveData<Person> saveUserMutable = new MutableLiveData<>();
    /**
     * Flattened country list from CustomThread, or null when no country data could be loaded.
     */
    public MutableLiveData<List<CountryData>> mutableLiveData = new MutableLiveData<>();
    /**
     * Single-country match from getCurrentCountryInfo. onCleared sets it to null, and the lookup
     * thread creates a new one if it finishes afterwards.
     */
    public MutableLiveData<CountryData> currentCodeLiveData = new MutableLiveData<>();
    /**
     * Copy of the country matching the ISO code given to getAllCountryInfo, grouped under the
     * Recommend label. It is written on CustomThread and cleared in onCleared; a search with no
     * match keeps the earlier value.
     */
    CountryData recommendCountryData;

    public RegisterModel(Application application) {
        super(application);
    }

    //获取验证码
    public void getCheckCode(String targetNo, String verifyType) {
        // bizType and appType are fixed at 1 and 0; only the target and the verify type come from
        // the caller.
        GetCheckCodeRequest codeRequest = new GetCheckCodeRequest();
        codeRequest.setBizType(1);
        codeRequest.setTargetNo(targetNo);
        codeRequest.setVerifyType(verifyType);
        codeRequest.setAppType(0);
        // The tag lets onCleared cancel this call together with every other request of this model.
        EasyHttp.post(ApplicationLifecycle.getInstance()).tag("RegisterModel").api(codeRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Log.e(TAG, "返回结果:" + result);
                        try {
                            // An empty reply posts nothing, so the observer gets no value at all
                            // for that call.
                            if (!TextUtils.isEmpty(result)) {
                                // A reply Gson cannot parse throws here and falls into the catch
                                // below, which reports it the same way as a network failure.
                                CheckInfo checkInfo = new Gson().fromJson(result, new TypeToken<CheckInfo>() {
                                }.getType());
                                if (checkMutable != null) {
                                    ParseCheckInfo parseCheckInfo = new ParseCheckInfo();
                                    parseCheckInfo.checkInfo = checkInfo;
                                    parseCheckInfo.code = 0;
                                    checkMutable.postValue(parseCheckInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (checkMutable != null) {
                                ParseCheckInfo parseCheckInfo = new ParseCheckInfo();
                                HttpStatusParse statusParse = new HttpStatusParse();
                                // HttpStatusParse turns the exception into a numeric code;
                                // checkInfo stays null in this wrapper.
                                parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                                checkMutable.postValue(parseCheckInfo);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (checkMutable != null) {
                            ParseCheckInfo parseCheckInfo = new ParseCheckInfo();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                            checkMutable.postValue(parseCheckInfo);
                        }
                        Log.e(TAG, "获取验证码出现异常:" + e.getMessage());
                    }
                });
    }

    //获取完成开始注册
    public void startRegister(String account, String confirmPassword, String loginType, String verifyCode, String countryCode) {
        // The password and confirmPassword fields are both filled from the confirmPassword
        // argument, so the request always carries matching values.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAccount(account);
        registerRequest.setConfirmPassword(confirmPassword);
        registerRequest.setCountryCode(countryCode);
        registerRequest.setLoginType(loginType);
        registerRequest.setPassword(confirmPassword);
        registerRequest.setVerifyCode(verifyCode);
        registerRequest.setAppType(0);
        EasyHttp.post(ApplicationLifecycle.getInstance()).tag("RegisterModel").api(registerRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Log.e(TAG, "注册时返回结果:" + result);
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                // Same parse path as getCheckCode: a parse error and a transport
                                // failure both end as a ParseRegisterInfo with only code set and
                                // no registerInfo.
                                RegisterInfo registerInfo = new Gson().fromJson(result, new TypeToken<RegisterInfo>() {
                                }.getType());
                                if (registerMutable != null) {
                                    ParseRegisterInfo parseRegisterInfo = new ParseRegisterInfo();
                                    parseRegisterInfo.registerInfo = registerInfo;
                                    parseRegisterInfo.code = 0;
                                    registerMutable.postValue(parseRegisterInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (registerMutable != null) {
                                ParseRegisterInfo parseCheckInfo = new ParseRegisterInfo();
                                HttpStatusParse statusParse = new HttpStatusParse();
                                parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                                registerMutable.postValue(parseCheckInfo);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (registerMutable != null) {
                            ParseRegisterInfo parseCheckInfo = new ParseRegisterInfo();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                            registerMutable.postValue(parseCheckInfo);
                        }
                    }
                });
    }

    //注册，不需要验证码
    public void startRegisterNoCheck(String account, String confirmPassword, String loginType, String countryCode) {
        // Same request as startRegister without a verification code; its results go to the same
        // registerMutable.
        NoCheckCodeRegisterRequest registerRequest = new NoCheckCodeRegisterRequest();
        registerRequest.setAccount(account);
        registerRequest.setConfirmPassword(confirmPassword);
        registerRequest.setCountryCode(countryCode);
        registerRequest.setLoginType(loginType);
        registerRequest.setPassword(confirmPassword);
        registerRequest.setAppType(0);
        EasyHttp.post(ApplicationLifecycle.getInstance()).tag("RegisterModel").api(registerRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Log.e(TAG, "注册时返回结果:" + result);
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                RegisterInfo registerInfo = new Gson().fromJson(result, new TypeToken<RegisterInfo>() {
                                }.getType());
                                if (registerMutable != null) {
                                    ParseRegisterInfo parseRegisterInfo = new ParseRegisterInfo();
                                    parseRegisterInfo.registerInfo = registerInfo;
                                    parseRegisterInfo.code = 0;
                                    registerMutable.postValue(parseRegisterInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (registerMutable != null) {
                                ParseRegisterInfo parseCheckInfo = new ParseRegisterInfo();
                                HttpStatusParse statusParse = new HttpStatusParse();
                                parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                                registerMutable.postValue(parseCheckInfo);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (registerMutable != null) {
                            ParseRegisterInfo parseCheckInfo = new ParseRegisterInfo();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            parseCheckInfo.code = statusParse.parseHttpException(e, getApplication());
                            registerMutable.postValue(parseCheckInfo);
                        }
                    }
                });
    }

    //登录
    public void login(String account, String confirmPassword, String loginType) {
        // Carries account, password and login type; the reply is parsed into LoginInfo and
        // published on loginMutable.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(loginType);
        loginRequest.setAccount(account);
        loginRequest.setPassword(confirmPassword);
        loginRequest.setAppType(0);
        EasyHttp.post(ApplicationLifecycle.getInstance()).tag("RegisterModel").api(loginRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                LoginInfo loginInfo = new Gson().fromJson(result, new TypeToken<LoginInfo>() {
                                }.getType());
                                if (loginMutable != null) {
                                    ParseLoginInfo parseLoginInfo = new ParseLoginInfo();
                                    parseLoginInfo.code = 0;
                                    parseLoginInfo.loginInfo = loginInfo;
                                    loginMutable.postValue(parseLoginInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (loginMutable != null) {
                                ParseLoginInfo parseLoginInfo = new ParseLoginInfo();
                                HttpStatusParse statusParse = new HttpStatusParse();
                                parseLoginInfo.code = statusParse.parseHttpException(e, getApplication());
                                loginMutable.postValue(parseLoginInfo);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (loginMutable != null) {
                            ParseLoginInfo parseLoginInfo = new ParseLoginInfo();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            parseLoginInfo.code = statusParse.parseHttpException(e, getApplication());
                            loginMutable.postValue(parseLoginInfo);
                        }
                    }
                });
    }

    public void getUserInfo(String SATOKEN) {
        // Unlike the other requests this one is a GET, and the token is set on the request exactly
        // as passed in.
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest();
        userInfoRequest.setSATOKEN(SATOKEN);
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(userInfoRequest).tag("RegisterModel").request(
                new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                UserInfo userInfo = new Gson().fromJson(result, new TypeToken<UserInfo>() {
                                }.getType());
                                if (userMutable != null) {
                                    ParseUserInfo parseLoginInfo = new ParseUserInfo();
                                    parseLoginInfo.userInfo = userInfo;
                                    parseLoginInfo.code = 0;
                                    userMutable.postValue(parseLoginInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (userMutable != null) {
                                ParseUserInfo parseUserInfo = new ParseUserInfo();
                                HttpStatusParse statusParse = new HttpStatusParse();
                                parseUserInfo.code = statusParse.parseHttpException(e, getApplication());
                                userMutable.postValue(parseUserInfo);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (userMutable != null) {
                            ParseUserInfo parseUserInfo = new ParseUserInfo();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            parseUserInfo.code = statusParse.parseHttpException(e, getApplication());
                            userMutable.postValue(parseUserInfo);
                        }
                    }
                });
    }

    /**
     * Updates the locally stored user with the country code and user id on a background thread,
     * then publishes it on saveUserMutable.
     */
    public void saveUserInfo(String countryCode, String userId) {
        if (savaThread != null) {
            savaThread.interrupt();
        }
        savaThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Starting from the stored Person keeps its other fields, so only the country code
                // and id change; a new Person is used when nothing is stored yet.
                Person person = UIDataProvider.getUserInfo();
                if (person == null) {
                    person = new Person();
                }
                person.setUCountryCode(countryCode);
                person.setUId(userId);
                UIDataProvider.saveUserInfo(person);
                if (saveUserMutable != null) {
                    saveUserMutable.postValue(person);
                }
            }
        };
        savaThread.start();
    }

    /**
     * isoCountryCode picks the entry copied into recommendCountryData; an empty value picks none
     * but the full list is still built.
     */
    public void getAllCountryInfo(String isoCountryCode) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new CustomThread(isoCountryCode);
        mThread.start();
    }

    /**
     * CustomThread assigns this before it posts the list, so reading it in the list observer gives
     * the latest match found, or null before any match.
     */
    public CountryData getRecommendCountryData() {
        return recommendCountryData;
    }

    /**
     * Looks up one country by ISO code without building the list. It posts a copy holding only the
     * country and its ISO code to currentCodeLiveData; no match, or an empty code, posts nothing.
     */
    public void getCurrentCountryInfo(String isoCountryCode) {
        if (codeThread != null) {
            codeThread.interrupt();
        }
        codeThread = new Thread("RegisterModelCode") {
            @Override
            public void run() {
                super.run();
                CountryInfo countryInfo = new CountryInfo();
                List<Country> countryList = countryInfo.getCountryInfo(getApplication());
                if (countryList != null && !countryList.isEmpty()) {
                    for (int groupIndex = 0; groupIndex < countryList.size(); groupIndex++) {
                        Country country = countryList.get(groupIndex);
                        List<CountryData> countryData = country.getList();
                        if (countryData != null && !countryData.isEmpty()) {
                            for (int countryIndex = 0; countryIndex < countryData.size(); countryIndex++) {
                                CountryData data = countryData.get(countryIndex);
                                if (!TextUtils.isEmpty(isoCountryCode)) {
                                    String dataCode = data.getISOcountryCode();
                                    // The compare ignores case, so an argument "us" matches an
                                    // entry stored as "US".
                                    if (dataCode.equalsIgnoreCase(isoCountryCode)) {
                                        // This local shadows the field, so this lookup never
                                        // changes what getRecommendCountryData returns.
                                        CountryData recommendCountryData = new CountryData();
                                        recommendCountryData.setCountry(data.getCountry());
                                        recommendCountryData.setISOcountryCode(data.getISOcountryCode());
                                        // Read into a local because onCleared may null the field
                                        // in the meantime; a new LiveData is put in its place so
                                        // the post still has a target, though observers of the old
                                        // instance receive nothing.
                                        MutableLiveData<CountryData> codeLiveData = currentCodeLiveData;
                                        if (codeLiveData == null) {
                                            codeLiveData = new MutableLiveData<>();
                                            currentCodeLiveData = codeLiveData;
                                        }
                                        codeLiveData.postValue(recommendCountryData);
                                        // Returning ends both loops at the first match across all
                                        // groups.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        codeThread.start();
    }

    /**
     * Worker for getAllCountryInfo: flattens the grouped country data into one list in group order
     * and records the recommended entry.
     */
    class CustomThread extends Thread {
        String shortName;

        public CustomThread(String iso) {
            super();
            this.shortName = iso;
        }

        @Override
        public void run() {
            super.run();
            CountryInfo countryInfo = new CountryInfo();
            List<Country> countryList = countryInfo.getCountryInfo(getApplication());
            if (countryList != null && !countryList.isEmpty()) {
                List<CountryData> totalData = new ArrayList<>();
                for (int groupIndex = 0; groupIndex < countryList.size(); groupIndex++) {
                    Country country = countryList.get(groupIndex);
                    List<CountryData> countryData = country.getList();
                    if (countryData != null && !countryData.isEmpty()) {
                        for (int countryIndex = 0; countryIndex < countryData.size(); countryIndex++) {
                            CountryData data = countryData.get(countryIndex);
                            // Each entry is labelled with its group's title before it is added, so
                            // the flat list still shows which group it came from.
                            data.setGroupName(country.getTitle());
                            if (!TextUtils.isEmpty(shortName)) {
                                String dataCode = data.getISOcountryCode();
                                // Each match overwrites the field, so if a code occurs more than
                                // once the last one wins; the matching entry is still added under
                                // its own group as well.
                                if (dataCode.equalsIgnoreCase(shortName)) {
                                    //这个添加到推荐下面去;
                                    recommendCountryData = new CountryData();
                                    recommendCountryData.setCountry(data.getCountry());
                                    recommendCountryData.setISOcountryCode(data.getISOcountryCode());
                                    recommendCountryData.setGroupName(getApplication().getString(R.string.Recommend));
                                    recommendCountryData.setSelect(false);
                                }
                            }
                            // Example: groups holding 3 and 2 entries produce a list of 5, whether
                            // or not a match was found.
                            totalData.add(data);
                        }
                    }
                }
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(totalData);
                }
            } else {
                // With no country data at all, null is posted rather than an empty list.
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(null);
                }
            }
        }
    }

    /**
     * Runs when the owner discards this model: drops the recommended country, interrupts the
     * country-list and lookup threads, nulls currentCodeLiveData and cancels all requests tagged
     * "RegisterModel".
     */
    @Override
    protected void onCleared() {
        recommendCountryData = null;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (codeThread != null) {
            codeThread.interrupt();
        }
        currentCodeLiveData = null;
        EasyHttp.cancel("RegisterModel");
        super.onCleared();
    }
}
