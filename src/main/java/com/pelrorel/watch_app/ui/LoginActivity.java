/*
 * Drives the sign-in screen. It reads an account and password, checks the account format against
 * the device language, posts a login request, and on success fetches the user profile and hands it
 * to LoginModel. LoginModel's LiveData feed three observers registered in initData. Those
 * observers fetch goal config, react to a saved daily goal or set up a guest identity. They then
 * route to MainActivity, AddWatchActivity or PersonalSettingActivity, depending on whether the
 * stored Person has a nickname and a device name. Password login and guest entry both need the
 * privacy checkbox selected, while onStart and onResume show the other-device notice, the
 * first-run privacy dialog and a notification permission prompt, with state kept under SharedUtils
 * keys such as token, user_id, isFirst and agree_user_privacy.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.WatchApplication;
import com.common.lib.base.dialog.WaitingDialog;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.been.LoginSaveUserInfo;
import com.pelrorel.watch_app.been.ThirdIcon;
import com.pelrorel.watch_app.dailog.OtherDeviceLoginDialog;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.PrivacyDialog;
import com.pelrorel.watch_app.dailog.TimeOutDialog;
import com.pelrorel.watch_app.databinding.ActivityLoginBinding;
import com.pelrorel.watch_app.model_view.LoginModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.blue_service.WatchService;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.MD5Utils;
import com.pelrorel.watch_app.utils.MatchesUtils;
import com.pelrorel.watch_app.utils.PermissionUtils;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.net.HttpStatusParse;
import com.net.been.ConfigInfo;
import com.net.been.LoginInfo;
import com.net.been.UserInfo;
import com.net.request_api.GetConfigRequest;
import com.net.request_api.GetUserInfoRequest;
import com.net.request_api.LoginRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Login screen whose layout comes from initContentView and whose views are reached through the
 * inherited dataBinding. Every EasyHttp request is tagged with this activity, so onDestroy can
 * cancel them all with one call.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private final String TAG = this.getClass().getSimpleName();
    //第三方登录显示icon
    private List<ThirdIcon> third_icon;

    /**
     * 账号
     * 密码
     */
    private TextListener accountListener, passwordListener;


    //是否显示密码
    private volatile boolean showPassword = false;

    /**
     * Created lazily on the first onResume where isFirst is true. Its submit listener is attached
     * only at creation, so later resumes reuse the same listener.
     */
    private PrivacyDialog privacyDialog;

    /**
     * Shown by loginApp and registerLogin and dismissed in the request error branches or in the
     * saveMutable observer. A successful login keeps it visible through the profile and config
     * requests, until one of those steps finishes.
     */
    protected WaitingDialog waitingDialog;

    /**
     * Released in onDestroy when non-null.
     */
    private TimeOutDialog timeOutDialog;

    /**
     * Scoped to this activity through ViewModelProvider with an AndroidViewModelFactory. Its
     * saveMutable, dailyMutable and touristMutable LiveData carry the results that decide where
     * the user goes after login.
     */
    LoginModel loginModel;

    /**
     * Shown by onStart when the launch intent carried other_device_login as true.
     */
    private OtherDeviceLoginDialog otherDeviceLoginDialog;

    /**
     * Read from the other_device_login extra in initData and set back to false on first use in
     * onStart. The notice therefore appears once per activity instance, not each time the screen
     * returns to the foreground.
     */
    boolean other_device;

    /**
     * Prompts for the notification permission after the privacy dialog on API 33 and above. It is
     * created once and reused.
     */
    PermissionDialog permissionDialog;

    /**
     * Returns the layout resource BaseActivity inflates into dataBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_login;
    }


    /**
     * Sets window flags, the waiting dialog, the three LoginModel observers, text listeners, click
     * handlers and the prefilled account. The observers are registered here, before any button can
     * start a login or guest request, so no result is posted without a receiver.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Caches add_device as true every time the login screen is set up.
        SharedUtils.cacheBoolean("add_device",true);
        // Keeps the screen on while this activity is visible, and turns it on when the activity is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        ImmersionBar.with(this).statusBarColor(com.common.lib.R.color.colorPrimaryDark).statusBarDarkFont(true).init();
        // Created before the observers and click handlers, so every callback that dismisses it
        // finds a dialog.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        loginModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginModel.class);
        // Receives the result of loginModel.saveUserInfo after a password login. A null value is
        // ignored. Otherwise the device fields are applied first, and hasNick then chooses between
        // fetching the goal config and sending the user to profile setup.
        loginModel.saveMutable.observe(this, new Observer<LoginSaveUserInfo>() {
            @Override
            public void onChanged(LoginSaveUserInfo loginSaveUserInfo) {
                if (loginSaveUserInfo != null) {
                    if (loginSaveUserInfo.person != null) {
                        // A stored device address means a watch was paired before, so a reconnect
                        // broadcast is sent right away.
                        if (!TextUtils.isEmpty(loginSaveUserInfo.person.uDeviceAddress) && !loginSaveUserInfo.person.uDeviceAddress.equalsIgnoreCase("")) {
                            UiSendBroadcast.sendReconnectBroadcast();
                        }
                        // Caches the device name under watch_name for later screens.
                        if (!TextUtils.isEmpty(loginSaveUserInfo.person.uDeviceName) && !"".equalsIgnoreCase(loginSaveUserInfo.person.uDeviceName)) {
                            SharedUtils.cacheString("watch_name", loginSaveUserInfo.person.uDeviceName);
                        }
                    }
                    if (loginSaveUserInfo.hasNick) {
                        // Weight sync is skipped for guest accounts, whose ids start with
                        // tourist_id as built in the touristMutable observer.
                        if (!UIDataProvider.getUserId().contains("tourist_id")) {
                            UIDataProvider.syncWeightFromService();
                        }

                        // The config request carries the token that registerLogin stored under the
                        // token key before the profile request ran.
                        GetConfigRequest configRequest = new GetConfigRequest();
                        configRequest.setSATOKEN(SharedUtils.getString("token"));
                        EasyHttp.get(LoginActivity.this).api(configRequest).tag(LoginActivity.this).request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                // The dialog is dismissed before any parsing, so it closes on
                                // every success response, including an empty body. An empty body
                                // does nothing else and leaves the user on this screen.
                                waitingDialog.dismiss();
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        ConfigInfo configInfo = new Gson().fromJson(result, new TypeToken<ConfigInfo>() {
                                        }.getType());
                                        if (configInfo != null) {
                                            // HttpStatusParse maps the server status to 0 on
                                            // success. Elsewhere in this class a non-zero result
                                            // is passed straight to getString as a string resource
                                            // id.
                                            int status = new HttpStatusParse().parseHttpStatus(configInfo.getStatus());
                                            if (status == 0) {
                                                //获取数据
                                                ConfigInfo.ConfigData data = configInfo.getData();
                                                if (data != null) {
                                                    if (loginSaveUserInfo != null) {
                                                        if (loginSaveUserInfo.person != null) {
                                                            // Server goals overwrite the Person's goal fields,
                                                            // and all five reach switches are set to 1, before
                                                            // the Person is handed to saveDailyGoal.
                                                            loginSaveUserInfo.person.uGoalSportTime = data.getTargetSportDuration();
                                                            loginSaveUserInfo.person.uGoalSleepTime = data.getTargetSleepDuration();
                                                            loginSaveUserInfo.person.uGoalDistance = data.getTargetDistance();
                                                            loginSaveUserInfo.person.uGoalCalories = data.getTargetCalorie();
                                                            loginSaveUserInfo.person.uGoalSteps = data.getTargetStep();
                                                            loginSaveUserInfo.person.uGoalWeight = data.getTargetWeight();
                                                            loginSaveUserInfo.person.step_reach_switch = 1;
                                                            loginSaveUserInfo.person.distance_reach_switch = 1;
                                                            loginSaveUserInfo.person.sleep_time_reach_switch = 1;
                                                            loginSaveUserInfo.person.sport_time_reach_switch = 1;
                                                            loginSaveUserInfo.person.calorie_reach_switch = 1;
                                                            loginModel.saveDailyGoal(loginSaveUserInfo.person);
                                                        }
                                                    }
                                                    // Returns without navigating. In this class the only
                                                    // route onward for this case is the dailyMutable
                                                    // observer, which receives a Person.
                                                    return;
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // Reached when the config has no data, the status is non-zero,
                                    // or parsing threw. Login still completes: a stored device
                                    // name leads to MainActivity, and no device name leads to
                                    // AddWatchActivity to pair a watch.
                                    if (loginSaveUserInfo.person != null && !TextUtils.isEmpty(loginSaveUserInfo.person.uDeviceName)) {
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        // NEW_TASK together with CLEAR_TASK discards the existing
                                        // back stack, so pressing Back on the next screen does not
                                        // return to login.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, AddWatchActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // A failed config request does not block login. Routing uses the
                                // same device-name rule, and the Person's goals are left as they
                                // were.
                                waitingDialog.dismiss();
                                if (loginSaveUserInfo.person != null && !TextUtils.isEmpty(loginSaveUserInfo.person.uDeviceName)) {
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, AddWatchActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // No nickname yet, so the user id is passed to PersonalSettingActivity to
                        // complete the profile. This intent sets no task flags, unlike the other
                        // routes out of this screen.
                        waitingDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, PersonalSettingActivity.class);
                        intent.putExtra("userId", SharedUtils.getString("user_id"));
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        // Routes after a daily goal is delivered, by the same device-name rule as the config
        // callbacks: a device name leads to MainActivity, otherwise to AddWatchActivity.
        loginModel.dailyMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (!TextUtils.isEmpty(person.uDeviceName)) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, AddWatchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Handles the guest path started by the tourist button. A null Person means no guest
        // exists yet, so one is created and saved with only its id set.
        loginModel.touristMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person == null) {
                    //游客创建一个id
                    long luong = Calendar.getInstance().getTimeInMillis();
                    String tourist_id = "tourist_id" + luong;
                    UIDataProvider.setUserId(tourist_id);
                    SharedUtils.cacheString("user_id", tourist_id);
                    Person touristPerson = new Person();
                    touristPerson.uId = tourist_id;
                    UIDataProvider.saveUserInfo(touristPerson);
                } else {
                    // An existing guest becomes the current user again, and triggers a reconnect
                    // broadcast when it has a paired device address.
                    UIDataProvider.setUserId(person.uId);
                    SharedUtils.cacheString("user_id", person.uId);
                    if (!TextUtils.isEmpty(person.uDeviceAddress) && !person.uDeviceAddress.equalsIgnoreCase("")) {
                        UiSendBroadcast.sendReconnectBroadcast();
                    }
                }
                // A newly created guest has only uId set, so it has no nickname and always goes to
                // PersonalSettingActivity. A returning guest with a nickname goes to MainActivity
                // or AddWatchActivity, depending on the device name.
                if (person != null && !TextUtils.isEmpty(person.uNick)) {
                    if (!TextUtils.isEmpty(person.uDeviceName)) {
                        SharedUtils.cacheString("watch_name", person.uDeviceName);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The button was disabled when tapped to stop repeated guest requests. It
                        // is re-enabled on each of the three routes out.
                        dataBinding.buttonTourist.setEnabled(true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, AddWatchActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        dataBinding.buttonTourist.setEnabled(true);
                        startActivity(intent);
                    }
                    // finish runs for both device-name branches after the chosen activity has
                    // started.
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, PersonalSettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    dataBinding.buttonTourist.setEnabled(true);

                    finish();
                }

            }
        });


        WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
        Intent intent = getIntent();
        // onStart checks this flag, which decides whether the other-device notice or the saved
        // privacy choice is shown.
        other_device = intent.getBooleanExtra("other_device_login", false);

        // Listener instances are created only when absent. onDestroy removes them from the fields
        // again.
        if (accountListener == null) {
            accountListener = new TextListener();
        }
        dataBinding.inputAccount.addTextChangedListener(accountListener);
        if (passwordListener == null) {
            passwordListener = new TextListener();
        }
        dataBinding.inputPassword.addTextChangedListener(passwordListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Four third-party login icons are built in a fixed order. Indexes 0 to 2 each get their
        // own drawable, and the last index falls to the else branch.
        third_icon = new ArrayList<>();
        /**
         * add icon
         */
        for (int i = 0; i < 4; i++) {
            ThirdIcon thirdIcon = new ThirdIcon();
            if (i == 0) {
                thirdIcon.setIcon(com.common.lib.R.drawable.wechat_login);
            } else if (i == 1) {
                thirdIcon.setIcon(com.common.lib.R.drawable.qq_login);
            } else if (i == 2) {
                thirdIcon.setIcon(com.common.lib.R.drawable.facebook_login);
            } else {
                thirdIcon.setIcon(com.common.lib.R.drawable.google_login);
            }
            third_icon.add(thirdIcon);
        }

        dataBinding.showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword();
            }
        });
        dataBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ButtonUtils.isFastDoubleClick drops a tap that comes too soon after the previous
                // one, so a screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                forgetPassword();
            }
        });
        dataBinding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring a fast second tap keeps two login requests from being posted for one
                // press.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // Login proceeds only when the privacy checkbox is selected. Otherwise the
                // checkbox row shakes to draw attention to it, and nothing is sent.
                if (dataBinding.ivSafetyPrivacy.isSelected()) {
                    loginApp();
                } else {
                    startAnimation();
                }
            }
        });
        dataBinding.buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                registerApp();
            }
        });

        dataBinding.safetyPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                goSafetyPrivacyPage();
            }
        });

        dataBinding.buttonTourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                if (dataBinding.ivSafetyPrivacy.isSelected()) {
                    // Disabled before the request so repeat taps cannot start a second guest
                    // lookup. The touristMutable observer enables it again on every route out.
                    dataBinding.buttonTourist.setEnabled(false);
                    loginModel.getTouristAccount();
                } else {
                    startAnimation();
                }
            }
        });

        dataBinding.ivSafetyPrivacy.setOnClickListener(view -> {
            // Flips the checkbox and saves the new state under agree_user_privacy. onStart
            // restores the view from that key, and the privacy dialog's accept path writes to it
            // as well.
            dataBinding.ivSafetyPrivacy.setSelected(!dataBinding.ivSafetyPrivacy.isSelected());
            SharedUtils.cacheBoolean("agree_user_privacy", dataBinding.ivSafetyPrivacy.isSelected());
        });

        // Prefills the account with the user_name that registerLogin stores after a successful
        // login. The password field is left empty.
        String lastAccount = SharedUtils.getString("user_name");
        SharedUtils.getString("ori_password");
        dataBinding.inputAccount.setText(lastAccount);


    }

    /**
     * Chains permission prompts. Once a handled request code is answered, the next permission is
     * requested through PermissionUtils, without checking grantResults. Codes 49 and 50 end the
     * chain, and unhandled codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 50) {

        } else if (requestCode == 49) {

        } else if (requestCode == 51) {
            PermissionUtils.requestReadContactsPermission(this);
        } else if (requestCode == 52) {
            PermissionUtils.requestCallLogPermission(this);
        } else if (requestCode == 55) {
            PermissionUtils.requestPhoneStatePermission(this);
        } else if (requestCode == 56) {
            PermissionUtils.requestCameraPermission(this);
        } else if (requestCode == 35) {
            PermissionUtils.requestCallPermission(this);
        } else if (requestCode == 33) {
            //android8.0 答案电话权限
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and above the answer-call permission is requested next.
                PermissionUtils.requestAnswerCallPermission(this);
            } else {
                if (Build.VERSION.SDK_INT >= 31) {
                    //扫描权限
                    PermissionUtils.requestBluetoothScanPermission(this);
                }
            }
        } else if (requestCode == 34) {
            // The Bluetooth scan and connect permissions exist only from API 31, so older versions
            // end the chain here.
            if (Build.VERSION.SDK_INT >= 31) {
                Log.e(TAG, "请求扫描权限");
                PermissionUtils.requestBluetoothScanPermission(this);
            }

        } else if (requestCode == 57) {
            if (Build.VERSION.SDK_INT >= 31) {
                Log.e(TAG, "请求连接权限");
                PermissionUtils.requestBluetoothConnectPermission(this);
            }
        }
    }


    /**
     * Makes the login button clickable only when both fields have text. If either field is empty,
     * the button becomes unclickable.
     */
    private void setLoginButtonClickStatus() {
        String account = dataBinding.inputAccount.getText().toString();
        String password = dataBinding.inputPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            dataBinding.buttonLogin.setClickable(false);
        } else {
            dataBinding.buttonLogin.setClickable(true);
        }
    }

    /**
     * Opens the password screen, and this screen stays on the back stack.
     */
    public void forgetPassword() {
        startActivity(new Intent(LoginActivity.this, PasswordActivity.class));
    }

    /**
     * Opens registration, and this screen stays below it.
     */
    public void registerApp() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    /**
     * Opens the in-app web page for the user agreement and privacy policy. The zh-language page is
     * chosen when the default locale language is zh, and the other page for any other or empty
     * language.
     */
    public void goSafetyPrivacyPage() {
        String lan = Locale.getDefault().getLanguage();
        Intent intent = new Intent(LoginActivity.this, H5ShowActivity.class);
        intent.putExtra("h5Title", getString(com.common.lib.R.string.User_Agreement_and_Privacy_Policy));
        if (!TextUtils.isEmpty(lan)) {
            if (lan.equalsIgnoreCase("zh")) {
                intent.putExtra("contentLink", "https://app.example/yszc");
            } else {
                intent.putExtra("contentLink", "https://app.example/privacy");
            }
        } else {
            intent.putExtra("contentLink", "https://app.example/privacy");
        }
        startActivity(intent);
    }

    /**
     * 检查手机厂商
     */
    public String checkPhoneFirm() {
        // Maps the lower-cased build brand to a marker made of "is" plus a brand name, with two
        // brands sharing one marker. Any other brand gets the empty string.
        String phoneBrand = Build.BRAND.toLowerCase();
        String sign = "";
        if (phoneBrand.equals("huawei") || phoneBrand.equals("honor")) {
            sign = "isHuawei";
            return sign;
        } else {
            if (phoneBrand.equals("xiaomi")) {
                if (Build.BRAND != null) sign = "isXiaomi";
                return sign;
            } else {
                if (phoneBrand.equals("oppo")) {
                    if (Build.BRAND != null) sign = "isOppo";
                    return sign;
                } else {
                    if (phoneBrand.equals("vivo")) {
                        if (Build.BRAND != null) sign = "isVivo";
                        return sign;
                    } else {
                        if (phoneBrand.equals("meizu")) {
                            if (Build.BRAND != null) sign = "isMeizu";
                            return sign;
                        } else {
                            if (phoneBrand.equals("samsung")) {
                                if (Build.BRAND != null) sign = "isSamsung";
                                return sign;
                            } else {
                                if (phoneBrand.equals("letv")) {
                                    if (Build.BRAND != null) sign = "isLetv";
                                    return sign;
                                } else {
                                    if (phoneBrand.equals("smartisan")) {
                                        if (Build.BRAND != null) sign = "isSmartisan";
                                        return sign;
                                    } else {
                                        return sign;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restarts the watch connection when WatchService is not running. It then either shows the
     * other-device notice or restores the privacy checkbox from storage.
     */
    @Override
    protected void onStart() {
        super.onStart();
        boolean isRunning = SystemRunningUtils.isServiceRunning(WatchService.class.getName(), this);
        if (!isRunning) {
            WatchApplication.getInstance().RestartConnect();
        }
        // When the notice is shown, isFirst is set to false so the following onResume does not
        // also show the privacy dialog. The checkbox is not restored on that start.
        if (other_device) {
            other_device = false;
            if (otherDeviceLoginDialog == null) {
                otherDeviceLoginDialog = new OtherDeviceLoginDialog(this);
            }
            if (!otherDeviceLoginDialog.isShowing()) {
                otherDeviceLoginDialog.show();
            }
            SharedUtils.cacheBoolean("isFirst", false);
        } else {
            boolean selected = SharedUtils.getBoolean("agree_user_privacy");
            dataBinding.ivSafetyPrivacy.setSelected(selected);
        }
    }

    /**
     * Shows the privacy dialog on each resume while isFirst is still true. isFirst becomes false
     * once the user answers the dialog, except in the decline case below, or when the other-device
     * path clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //询问用户同意隐私政策
        boolean isFirst = SharedUtils.getBoolean("isFirst");
        if (isFirst) {
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(this);
                privacyDialog.setSubmitListener(new PrivacyDialog.SubmitListener() {
                    @Override
                    public void submitButton(boolean isSubmit) {
                        //不同意渠道直接结束
                        String channelName = getChannelName();
                        if (!TextUtils.isEmpty(channelName)) {
                            if (channelName.equalsIgnoreCase("qq")) {
                                if (!isSubmit) {
                                    finish();
                                    return;
                                }
                            }
                        }
                        SharedUtils.cacheBoolean("isFirst", false);
                        if (isSubmit) {
                            dataBinding.ivSafetyPrivacy.setSelected(true);
                            SharedUtils.cacheBoolean("agree_user_privacy", dataBinding.ivSafetyPrivacy.isSelected());
                        }
                        // MobSDK.submitPolicyGrantResult is passed true after either answer, and
                        // neither callback acts on the outcome.
                        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                            @Override
                            public void onComplete(Void data) {

                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
                        //android13请求通知权限
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                                //通知权限
                                if (permissionDialog == null) {
                                    permissionDialog = new PermissionDialog(LoginActivity.this, 6);
                                }
                                // The listener is set again on each answer because the dialog
                                // instance is reused across resumes.
                                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                    @Override
                                    public void onSure() {
                                        // Request code 49 comes back to
                                        // onRequestPermissionsResult, where that code takes no
                                        // further step.
                                        LoginActivity.this.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 49);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Declining records consent_service as 1.
                                        SharedUtils.cacheInteger("consent_service",1);
                                    }
                                });
                                if (!permissionDialog.isShowing()) {
                                    permissionDialog.show();
                                }
                            }
                        }
                    }
                });
            }

            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }
        }
    }


    @Override
    protected void initViewObservable() {

    }

    /**
     * TextWatcher used for both input fields. All three of its callbacks have empty bodies.
     */
    class TextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Switches the password field between plain and masked text and swaps the eye icon. The cursor
     * position is read before the change and set again after, so the caret stays where the user
     * left it.
     */
    public void showPassword() {
        int index = dataBinding.inputPassword.getSelectionStart();
        if (!showPassword) {
            //从加密方式转成正常显示
            dataBinding.inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            dataBinding.showPassword.setImageResource(com.common.lib.R.drawable.eyes_on);
        } else {
            //隐藏成密文
            dataBinding.inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            dataBinding.showPassword.setImageResource(com.common.lib.R.drawable.eyes_off);
        }
        // The flag flips after the view has changed, so it always describes what is now on screen.
        showPassword = !showPassword;
        dataBinding.inputPassword.setSelection(index);
    }

    /**
     * Shakes the privacy row with a 25-pixel horizontal slide lasting 100 ms, repeated 5 times in
     * reverse mode. That gives 6 passes, about 600 ms in total, and with an even pass count the
     * row ends where it started.
     */
    private void startAnimation() {
        //使用动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 25, 0, 0);
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(5);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        dataBinding.llSafetyPrivacy.startAnimation(translateAnimation);
    }

    /**
     * 登录
     */
    public void loginApp() {
        // Checks the fields and the network before anything is sent. Each failed check shows a
        // toast and returns without showing the waiting dialog.
        String accountNumber = dataBinding.inputAccount.getText().toString();
        String password = dataBinding.inputPassword.getText().toString();
        if (TextUtils.isEmpty(accountNumber)) {
            showToast(getString(com.common.lib.R.string.input_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(com.common.lib.R.string.Password));
            return;
        }
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            showToast(getString(com.common.lib.R.string.Network_unreachable));
            return;
        }
        // The account type defaults to email. A phone number is accepted only when the default
        // language is zh, where a non-email that passes MatchesUtils.isPhone becomes mobile. For
        // example, with language en a phone number is rejected with the PhoneNumberOrEmail toast,
        // while with zh it is sent as type mobile.
        String type = "email";

        String lan = Locale.getDefault().getLanguage();
        // Spaces are removed before matching, and the same stripped account is the one sent and
        // later saved.
        boolean isEmain = MatchesUtils.isEmail(accountNumber.replaceAll(" ", ""));
        if (!TextUtils.isEmpty(lan)) {
            if (lan.equalsIgnoreCase("zh")) {
                if (!isEmain) {
                    if (MatchesUtils.isPhone(accountNumber.replaceAll(" ", ""))) {
                        type = "mobile";
                    } else {
                        showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                        return;
                    }
                }
            } else {
                if (!isEmain) {
                    showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                    return;
                }
            }
        } else {
            if (!isEmain) {
                showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                return;
            }
        }
        waitingDialog.show();
        // Spaces are stripped from the password as well, so a password typed with spaces is hashed
        // without them.
        registerLogin(accountNumber.replaceAll(" ", ""), type, password.replaceAll(" ", ""));
    }


    /**
     * 请求获取用户资料，判断是否需要完善资料
     */
    private void isPerfectWithInfo() {
        // Runs after a successful login. It fetches the profile with the new token, stores the
        // returned user id in SharedUtils and UIDataProvider, and passes the data to
        // loginModel.saveUserInfo, whose result arrives in the saveMutable observer.
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setSATOKEN(SharedUtils.getString("token"));
        EasyHttp.get(this).api(getUserInfoRequest).tag(this).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                //解析用户资料
                if (!TextUtils.isEmpty(result)) {
                    try {
                        UserInfo userInfo = new Gson().fromJson(result, new TypeToken<UserInfo>() {
                        }.getType());
                        if (userInfo != null) {
                            int status = new HttpStatusParse().parseHttpStatus(userInfo.getStatus());
                            // Status 0 means success. Any other mapped status is used directly as
                            // a string resource id for the toast.
                            if (status == 0) {
                                UserInfo.UserData data = userInfo.getData();
                                if (data != null) {
                                    data.getNickName();
                                    //存储id
                                    SharedUtils.cacheString("user_id", data.getId());
                                    UIDataProvider.setUserId(data.getId());
                                    loginModel.saveUserInfo(data);
                                }
                            } else {
                                waitingDialog.dismiss();
                                showToast(getString(status));
                            }
                        }
                    } catch (Exception e) {
                        // Parsing errors are turned into a message through
                        // HttpStatusParse.parseHttpException, whose result is also used as a
                        // string resource id.
                        waitingDialog.dismiss();
                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                    }
                } else {
                    // An empty profile body only closes the dialog and leaves the user on this
                    // screen without a message.
                    waitingDialog.dismiss();
                }

            }

            @Override
            public void onFail(Exception e) {
                waitingDialog.dismiss();
                // Network failures close the dialog and show the mapped message, so the user can
                // retry from the login form.
                showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
            }
        });
    }


    /**
     * Releases the dialogs, text listeners and thirdList state, then cancels outstanding EasyHttp
     * requests tagged with this activity before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        loginModel = null;
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }
        if (privacyDialog != null) {
            privacyDialog.destroyDialog();
            privacyDialog = null;
        }
        if (timeOutDialog != null) {
            timeOutDialog.destroyDialog();
            timeOutDialog = null;
        }
        dataBinding.inputAccount.removeTextChangedListener(accountListener);
        dataBinding.inputPassword.removeTextChangedListener(passwordListener);
        // Decorations are removed at index 0 until none remain, since each removal shifts the rest
        // down one place.
        while (dataBinding.thirdList.getItemDecorationCount() > 0) {
            dataBinding.thirdList.removeItemDecorationAt(0);
        }
        dataBinding.thirdList.setLayoutManager(null);
        dataBinding.thirdList.setAdapter(null);
        dataBinding.thirdList.removeAllViews();
        accountListener = null;
        passwordListener = null;
        third_icon = null;
        if (otherDeviceLoginDialog != null) {
            otherDeviceLoginDialog.destroyDialog();
            otherDeviceLoginDialog = null;
        }
        // Cancelling by tag reaches the login, profile and config requests, because each was
        // tagged with this activity.
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    @Override
    protected void showToast(String toast) {
        // Every message is logged before it is shown through ToastUtils.
        Log.e(TAG, "提示信息:" + toast);
        ToastUtils.showToast(toast);
    }

    /**
     * Reads the CHANNEL entry from the application's manifest meta-data. Returns null when there
     * is no meta-data or the lookup throws.
     */
    private String getChannelName() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                return applicationInfo.metaData.getString("CHANNEL");
            }

        } catch (Exception e) {
        }
        return null;
    }


    private void googleLogin() {


    }

    /**
     * 登录
     *
     * @param account  账号
     * @param type     登录类型
     * @param password 密码
     */
    private void registerLogin(String account, String type, String password) {
        // Shows the waiting dialog itself, so the dialog is up even when this method is reached
        // directly rather than through loginApp.
        waitingDialog.show();
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(type);
        loginRequest.setAccount(account);
        // The password is hashed with MD5Utils.encryption and upper-cased, and the same value is
        // saved under user_password on success.
        loginRequest.setPassword(MD5Utils.encryption(password).toUpperCase());
        // App type 0 is sent with every login from this screen.
        loginRequest.setAppType(0);
        EasyHttp.post(this).api(loginRequest).tag(this).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        LoginInfo loginInfo = new Gson().fromJson(result, new TypeToken<LoginInfo>() {
                        }.getType());
                        if (loginInfo != null) {
                            Log.e(TAG, "登录时返回的状态:" + loginInfo.getStatus());
                            int status = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                            Log.e(TAG, "当前返回状态:" + status);
                            // On success the token is stored in both UIDataProvider and
                            // SharedUtils before isPerfectWithInfo runs. That order matters
                            // because isPerfectWithInfo reads the token back from SharedUtils.
                            if (status == 0) {
                                //存储数据
                                UIDataProvider.setToken(loginInfo.getData());
                                SharedUtils.cacheString("token", loginInfo.getData());

                                // is_exit_login set to false and login_time set to now record this
                                // sign-in.
                                SharedUtils.cacheBoolean("is_exit_login", false);
                                //增加一个时间记录，记录登录成功时间
                                long time = Calendar.getInstance().getTimeInMillis();
                                SharedUtils.cacheLong("login_time", time);
                                // user_name is what initData prefills next time. The hashed
                                // password is stored, ori_password is cleared, and login_type
                                // keeps email or mobile.
                                SharedUtils.cacheString("user_name", account);
                                SharedUtils.cacheString("user_password", MD5Utils.encryption(password).toUpperCase());
                                SharedUtils.clearPointData("ori_password");
                                SharedUtils.cacheString("login_type", type);
                                // The waiting dialog stays up through the profile request that
                                // follows.
                                isPerfectWithInfo();
                            } else {
                                // A non-zero status closes the dialog and shows the message whose
                                // string resource id the status maps to.
                                waitingDialog.dismiss();
                                Log.e(TAG, "服务器返回的错误:" + getString(status));
                                showToast(getString(status));
                            }
                        } else {
                            // A null parse result only closes the dialog, with no message shown.
                            waitingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        waitingDialog.dismiss();
                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                    }
                } else {
                    waitingDialog.dismiss();
                }
            }

            @Override
            public void onFail(Exception e) {
                // Transport failures close the dialog, show the mapped message and log the
                // exception text.
                waitingDialog.dismiss();
                showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                Log.e(TAG, "登录异常信息:" + e.getMessage());
            }
        });
    }
}
