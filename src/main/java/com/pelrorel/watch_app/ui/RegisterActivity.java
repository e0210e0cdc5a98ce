/*
 * Drives account registration: it collects an account, a password typed twice, a region and the
 * privacy-agreement choice, checks them locally, and sends the account, the upper-case MD5 of the
 * password and the account type to RegisterModel. A successful registration starts a chain through
 * the model's LiveData: log in with the same values, fetch the user info with the returned token,
 * save the user, then open PersonalSettingActivity in a fresh task. The country code cId is shared
 * by several paths that can each set it: the default locale, the SIM or network, the address
 * picker result and the saved instance state. It goes out with the registration request and is
 * passed to the picker as a recommendation. When login or user-info fetching fails, the register
 * button is hidden and the handler finishes the screen three seconds later.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.been.ParseCheckInfo;
import com.pelrorel.watch_app.been.ParseLoginInfo;
import com.pelrorel.watch_app.been.ParseRegisterInfo;
import com.pelrorel.watch_app.been.ParseUserInfo;
import com.pelrorel.watch_app.databinding.ActivityRegisterBinding;
import com.pelrorel.watch_app.model_view.RegisterModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.MD5Utils;
import com.pelrorel.watch_app.utils.MatchesUtils;
import com.net.HttpStatusParse;
import com.net.been.UserInfo;

import java.util.Calendar;
import java.util.Locale;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    private TextListener accountListener;
    private TextListener passwordListener;
    private TextListener codeListener;
    /**
     * Counts taps on the show/hide icon; an odd count means plain text is shown and an even count
     * means it is masked, so the state follows the parity and never needs to be read back from the
     * view.
     */
    int passCount;//显示或隐藏明文密码
    int confirmCount;//显示或隐藏明文密码
    RegisterModel registerModel;
    /**
     * Country code sent with the registration and offered to the address picker. It may stay empty
     * or null when the locale, telephony and picker all give nothing, and it is sent to the model
     * as it is.
     */
    String cId;
    /**
     * These four fields are filled only by startRegister once every check has passed, so the
     * register and login observers cache and reuse exactly the values that were submitted. pass
     * holds the upper-case MD5 hex of the password, not the typed text.
     */
    private String account;
    private String pass;
    private String password;
    private String accountType;
    private int remainderSecond = 60;
    /**
     * Runs on the main thread. Message -3 closes the screen and is posted 3000 ms after a failed
     * login or user-info step, which gives the toast time to be read first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == 1) {
                    remainderSecond--;
                    if (remainderSecond != 0) {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        remainderSecond = 60;
                    }
                } else if (msg.what == -3) {
                    finish();
                }
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(com.common.lib.R.mipmap.right_arrow, null);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(11f, this),//这两个参数决定改变他的xy轴大小
                (int) SizeTransform.dp2px(16f, this));
        if (accountListener == null) {
            accountListener = new TextListener();
        }
        dataBinding.registerAccount.addTextChangedListener(accountListener);
        if (passwordListener == null) {
            passwordListener = new TextListener();
        }
        dataBinding.registerPassword.addTextChangedListener(passwordListener);
        if (codeListener == null) {
            codeListener = new TextListener();
        }
        dataBinding.duplicateShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap makes confirmCount 1, which is odd, so the confirmation
                // text becomes readable; the second tap makes it 2, which is even, so it is masked
                // again.
                confirmCount += 1;
                Log.e(TAG,"开始切换图表:"+confirmCount);
                if ((confirmCount % 2) != 0) {
                    Glide.with(RegisterActivity.this).load(com.common.lib.R.mipmap.register_password_show).into(dataBinding.duplicateShow);
                    dataBinding.duplicatePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Glide.with(RegisterActivity.this).load(com.common.lib.R.mipmap.register_password_hidden).into(dataBinding.duplicateShow);
                    dataBinding.duplicatePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        dataBinding.passwordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passCount += 1;
                // The caret position is read before the transformation method is swapped and put
                // back afterwards, so toggling visibility leaves the cursor where the user had it.
                int index = dataBinding.registerPassword.getSelectionStart();
                if ((passCount % 2) != 0) {
                    Glide.with(RegisterActivity.this).load(com.common.lib.R.mipmap.register_password_show).into(dataBinding.passwordShow);
                    dataBinding.registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Glide.with(RegisterActivity.this).load(com.common.lib.R.mipmap.register_password_hidden).into(dataBinding.passwordShow);
                    dataBinding.registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                dataBinding.registerPassword.setSelection(index);
            }
        });
        dataBinding.startRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are dropped, so one press cannot send two
                // registrations.
                if (ButtonUtils.isFastDoubleClick()) return;
                // The selected state of the privacy icon serves as the agreement flag. Without
                // agreement, the agreement row shakes and no request is made.
                if (dataBinding.ivSafetyPrivacy.isSelected()) {
                    startRegister();
                } else {
                    startAnimation();
                }
            }
        });
        dataBinding.selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) return;
                startAddressPage();
            }
        });
        dataBinding.safetyPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) return;
                goSafetyPrivacyPage();
            }
        });
        dataBinding.ivSafetyPrivacy.setOnClickListener(view -> {
            // Flips the agreement choice and stores it under agree_user_privacy; onStart reads it
            // back, so the choice survives leaving the screen.
            dataBinding.ivSafetyPrivacy.setSelected(!dataBinding.ivSafetyPrivacy.isSelected());
            SharedUtils.cacheBoolean("agree_user_privacy", dataBinding.ivSafetyPrivacy.isSelected());
        });
        // The default locale's region can be empty. In that case the code falls back to telephony,
        // which needs READ_PHONE_STATE; if the permission is missing it is requested with code
        // 102, and onRequestPermissionsResult retries the lookup.
        cId = Locale.getDefault().getCountry();
        registerModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication()))
                .get(RegisterModel.class);
        // Shows the resolved country's name in the region field; a null result leaves the field
        // unchanged.
        registerModel.currentCodeLiveData.observe(this, new Observer<CountryData>() {
            @Override
            public void onChanged(CountryData countryData) {
                if (countryData != null) {
                    dataBinding.selectAddress.setText(countryData.getCountry());
                }
            }
        });
        if (TextUtils.isEmpty(cId)) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                otherMethodGetCountryId();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
            }
        } else {
            Log.e(TAG, "默认获取到的国家代码:" + cId);
            registerModel.getCurrentCountryInfo(cId);
        }
        // code 0 means the request itself went through, and the server status is then mapped by
        // HttpStatusParse to a string resource id, where 0 means nothing to report. A non-zero
        // code is used directly as a string resource id for the toast.
        registerModel.checkMutable.observe(this, new Observer<ParseCheckInfo>() {
            @Override
            public void onChanged(ParseCheckInfo checkInfo) {
                if (checkInfo != null) {
                    if (checkInfo.code == 0) {
                        if (checkInfo.checkInfo != null) {
                            HttpStatusParse parse = new HttpStatusParse();
                            int status = parse.parseHttpStatus(checkInfo.checkInfo.getStatus());
                            if (status != 0) {
                                String message = getString(status);
                                showToast(message);
                            }
                        }
                    } else {
                        String message = getString(checkInfo.code);
                        showToast(message);
                    }
                }
            }
        });
        // On full success the waiting dialog stays up and the chain continues straight into login
        // with the same account, hashed password and type. Every failure dismisses the dialog and
        // shows the mapped message, and the form stays usable for another try.
        registerModel.registerMutable.observe(this, new Observer<ParseRegisterInfo>() {
            @Override
            public void onChanged(ParseRegisterInfo registerInfo) {
                if (registerInfo != null) {
                    if (registerInfo.code == 0) {
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(registerInfo.registerInfo.getStatus());
                        if (status != 0) {
                            waitingDialog.dismiss();
                            String message = getString(status);
                            showToast(message);
                        } else {
                            SharedUtils.cacheString("user_name",account);
                            SharedUtils.cacheString("user_password",pass);
                            SharedUtils.clearPointData("ori_password");
                            SharedUtils.cacheString("login_type",accountType);
                            registerModel.login(account, pass, accountType);
                        }
                    } else {
                        waitingDialog.dismiss();
                        String message = getString(registerInfo.code);
                        showToast(message);
                    }
                }
            }
        });
        // When the login status is 0, the token is given to UIDataProvider and cached together
        // with a logged-in flag, the current time in milliseconds and the credentials, and then
        // the user info is requested with that token. Any other result ends the flow with a toast
        // and a delayed close.
        registerModel.loginMutable.observe(this, new Observer<ParseLoginInfo>() {
            @Override
            public void onChanged(ParseLoginInfo loginInfo) {
                if (loginInfo != null) {
                    if (loginInfo.code == 0) {
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(loginInfo.loginInfo.getStatus());
                        if (status == 0) {
                            UIDataProvider.setToken(loginInfo.loginInfo.getData());
                            SharedUtils.cacheString("token", loginInfo.loginInfo.getData());
                            SharedUtils.cacheBoolean("is_exit_login", false);
                            SharedUtils.cacheLong("login_time", Calendar.getInstance().getTimeInMillis());
                            SharedUtils.cacheString("user_name",account);
                            SharedUtils.cacheString("user_password",pass);
                            SharedUtils.clearPointData("ori_password");
                            SharedUtils.cacheString("login_type",accountType);
                            registerModel.getUserInfo(loginInfo.loginInfo.getData());
                        } else {
                            waitingDialog.dismiss();
                            showToast(getString(com.common.lib.R.string.Log_back_in));
                            // The register button is hidden so the account just created cannot be
                            // submitted again while the delayed finish is pending.
                            dataBinding.startRegister.setVisibility(View.GONE);
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(-3, 3000);
                            }
                        }
                    } else {
                        waitingDialog.dismiss();
                        showToast(getString(com.common.lib.R.string.Log_back_in));
                        dataBinding.startRegister.setVisibility(View.GONE);
                        // The mHandler null check matters because onDestroy clears the handler,
                        // and a late LiveData result must not post to it.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(-3, 3000);
                        }
                    }
                }
            }
        });
        // The dialog is dismissed before anything else on every result, since this is the last
        // network step. When data is null even though the status is 0, nothing more happens and
        // the screen stays open.
        registerModel.userMutable.observe(this, new Observer<ParseUserInfo>() {
            @Override
            public void onChanged(ParseUserInfo userInfo) {
                waitingDialog.dismiss();
                if (userInfo != null) {
                    if (userInfo.code == 0) {
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(userInfo.userInfo.getStatus());
                        if (status == 0) {
                            UserInfo.UserData data = userInfo.userInfo.getData();
                            if (data != null) {
                                UIDataProvider.setUserId(data.getId());
                                SharedUtils.cacheString("user_id", data.getId());
                                // Passes the server's country code and user id on to the model;
                                // its result arrives through saveUserMutable below.
                                registerModel.saveUserInfo(data.getCountryCode(), data.getId());
                            }
                        } else {
                            showToast(getString(com.common.lib.R.string.Log_back_in));
                            dataBinding.startRegister.setVisibility(View.GONE);
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(-3, 3000);
                            }
                        }
                    } else {
                        showToast(getString(com.common.lib.R.string.Log_back_in));
                        dataBinding.startRegister.setVisibility(View.GONE);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(-3, 3000);
                        }
                    }
                }
            }
        });
        // Any emission, even a null person, moves on. The new-task and clear-task flags remove
        // every earlier activity, so back navigation cannot return to registration or login.
        registerModel.saveUserMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                waitingDialog.dismiss();
                Intent intent = new Intent(RegisterActivity.this, PersonalSettingActivity.class);
                intent.putExtra("userId", UIDataProvider.getUserId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the agreement page shows the stored choice again.
        dataBinding.ivSafetyPrivacy.setSelected(SharedUtils.getBoolean("agree_user_privacy"));
    }

    /**
     * cId is passed as recommendFlag only when it is non-empty; the picked region comes back
     * through onActivityResult under REQUEST_ADDRESS.
     */
    public void startAddressPage() {
        Intent intent = new Intent(this, AddressActivity.class);
        if (!TextUtils.isEmpty(cId)) {
            intent.putExtra("recommendFlag", cId);
        }
        startActivityForResult(intent, AppCommon.REQUEST_ADDRESS);
    }

    /**
     * The row moves 25 px to the right for 100 ms and repeats 5 more times with REVERSE, so it
     * plays 6 times in about 600 ms. Runs 1, 3 and 5 move it out and runs 2, 4 and 6 bring it
     * back, so it ends where it started.
     */
    private void startAnimation() {
        // 从左到右移动25个像素
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 25, 0, 0);
        translateAnimation.setDuration(100);//设置动画持续时间
        translateAnimation.setRepeatCount(5);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        dataBinding.llSafetyPrivacy.startAnimation(translateAnimation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppCommon.REQUEST_ADDRESS) {
            if (data == null) {
                return;
            }
            String countryName = data.getStringExtra("flag");
            if (!TextUtils.isEmpty(countryName)) {
                dataBinding.selectAddress.setText(countryName);
                cId = data.getStringExtra("shortFlag");
                Log.e(TAG, "选中的国家代码:" + cId);
            }
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Register));
        setSupportActionBar(dataBinding.appTitle.tooBar);//将toolbar设为ActionBar
        getSupportActionBar().setTitle(null);//去掉默认的标题
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order: empty account, empty password, empty confirmation, empty
     * region, mismatched passwords, no network, account format, then the password rules. Each
     * failure shows one toast and returns before anything is stored or sent.
     */
    public void startRegister() {
        String account = dataBinding.registerAccount.getText().toString();
        String password = dataBinding.registerPassword.getText().toString();
        String confirmPassword = dataBinding.duplicatePassword.getText().toString();
        String address = dataBinding.selectAddress.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(com.common.lib.R.string.input_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(com.common.lib.R.string.Password));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(getString(com.common.lib.R.string.confirm_password_hint));
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast(getString(com.common.lib.R.string.SelectRegion));
            return;
        }
        if (!password.equals(confirmPassword)) {
            showToast(getString(com.common.lib.R.string.confirm_password));
            return;
        }
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            showToast(getString(com.common.lib.R.string.Network_unreachable));
            return;
        }
        // Spaces are removed only after the match check. For example, "ab c123" typed twice passes
        // the check and is then submitted as "abc123"; the account is stripped the same way before
        // its format is tested.
        account = account.replaceAll(" ", "");
        password = password.replaceAll(" ", "");
        // The type starts as email. Only a Chinese-language locale also accepts a phone number,
        // which switches the type to mobile; every other case, an empty language included, accepts
        // email alone.
        String type = "email";
        boolean isEmail = MatchesUtils.isEmail(account);
        //获取当前语言环境
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            if (language.equalsIgnoreCase("zh")) {
                //中文环境<注册支持手机和邮箱>
                if (!isEmail) {
                    boolean phone = MatchesUtils.isPhone(account);
                    if (phone) {
                        type = "mobile";
                    } else {
                        showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                        return;
                    }
                }
            } else {
                //非中文环境<只支持邮箱注册>
                if (!isEmail) {
                    showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                    return;
                }
            }
        } else {
            //语言未知时只支持邮箱注册
            if (!isEmail) {
                showToast(getString(com.common.lib.R.string.PhoneNumberOrEmail));
                return;
            }
        }
        //密码:数字加字母，长度6-16
        if (password.length() < 6 || !MatchesUtils.isContainsDigit(password) || !MatchesUtils.isContainsLetter(password) || password.length() > 16) {
            showToast(getString(com.common.lib.R.string.PasswordTips));
            return;
        }
        this.account = account;
        this.password = password;
        // The password is hashed once here, and this upper-case digest is what gets registered,
        // cached and later used for login.
        this.pass = MD5Utils.encryption(password).toUpperCase();
        this.accountType = type;
        // The waiting dialog stays visible across the whole chain until a failure or the user-info
        // step dismisses it.
        waitingDialog.show();
        registerModel.startRegisterNoCheck(account, pass, type, cId);
    }

    private void setRegisterButtonStatus() {
        String account = dataBinding.registerAccount.getText().toString();
        String password = dataBinding.registerPassword.getText().toString();
        String address = dataBinding.selectAddress.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(address)) {
            dataBinding.startRegister.setClickable(false);
        } else {
            dataBinding.startRegister.setClickable(true);
        }
    }


    private void checkLocationPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //定位权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 32);
        }
    }

    class TextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 31) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //定位权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 32);
            }
        } else if (requestCode == 102) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                otherMethodGetCountryId();
            }
        }
    }

    /**
     * Uses the SIM's country when the SIM is ready, falling back to the network's country when
     * that is empty, and uses the network's country alone otherwise. The region lookup runs only
     * for a non-empty code; any exception from telephony is logged and leaves cId as it was set
     * here.
     */
    private void otherMethodGetCountryId() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    cId = telephonyManager.getSimCountryIso();
                    Log.e(TAG, "SIM获取到的国家代码:" + cId);
                    if (TextUtils.isEmpty(cId)) {
                        cId = telephonyManager.getNetworkCountryIso();
                        Log.e(TAG, "Net获取到的国家代码:" + cId);
                    }
                } else {
                    cId = telephonyManager.getNetworkCountryIso();
                    Log.e(TAG, "NetWork获取到的国家代码:" + cId);
                }
                if (!TextUtils.isEmpty(cId)) {
                    if (registerModel != null) {
                        registerModel.getCurrentCountryInfo(cId);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "获取国家代码时出现异常:" + e.getMessage());
            }
        }
    }

    /**
     * Opens the agreement page in H5ShowActivity with a localized title. A Chinese-language locale
     * gets one agreement page, and any other or empty language gets the other.
     */
    public void goSafetyPrivacyPage(){
        String language = Locale.getDefault().getLanguage();
        Intent intent = new Intent(RegisterActivity.this, H5ShowActivity.class);
        intent.putExtra("h5Title",getString(com.common.lib.R.string.User_Agreement_and_Privacy_Policy));
        if (!TextUtils.isEmpty(language)) {
            //语言环境为中文时打开中文页面,其他为英文
            if (language.equalsIgnoreCase("zh")) {
                intent.putExtra("contentLink", "https://agreement.example/yszc");
            } else {
                intent.putExtra("contentLink", "https://agreement.example/privacy");
            }
        } else {
            intent.putExtra("contentLink", "https://agreement.example/privacy");
        }
        startActivity(intent);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            if (!TextUtils.isEmpty(cId)) {
                outState.putString("country_code", cId);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String country_code=savedInstanceState.getString("country_code",null);
            if(!TextUtils.isEmpty(country_code)){
                cId=country_code;
            }
        }
    }
}
