/*
 * Resets an account's password with a verification code sent to a phone number or email, then
 * restarts the app at the login screen. initData wires three buttons. getCheckCode validates the
 * account, starts a one-second Timer whose ticks mHandler turns into a 60-second countdown on the
 * request button, and posts the code request. changePassword validates account, code and password
 * and posts the hashed password. The countdown state (timer, remainderSecond, mHandler) is shared
 * by getCheckCode, its callbacks, the handler and onDestroy, and every failure path resets the
 * button to its initial label.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.databinding.ActivityPasswordBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.MD5Utils;
import com.pelrorel.watch_app.utils.MatchesUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.CheckInfo;
import com.net.been.ReplacePassword;
import com.net.request_api.GetCheckCodeRequest;
import com.net.request_api.ReplacePasswordRequest;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class PasswordActivity extends BaseActivity<ActivityPasswordBinding> {
    /**
     * Created lazily in initData; the account and code listeners are attached there and detached
     * again in onDestroy.
     */
    private TextListener accountListener, passwordListener, codeListener;
    //60s
    private int remainderSecond = 60;
    /**
     * Runs the countdown ticks on its own background thread; it is replaced on each code request
     * and set to null whenever cancelled, so a non-null value means a countdown is in progress.
     */
    Timer timer;

    /**
     * Click counter for the show-password icon: an odd value shows the password as plain text, an
     * even value masks it again.
     */
    int count;
    //正则
    private Pattern pattern;

    /**
     * Set from the "account" intent extra in initData; when non-empty, both requests reject a
     * typed account that differs from it, ignoring case.
     */
    private String selfAccount;//本机用户账号

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout id from the app module's R, unlike the strings and images, which come from the
        // common library's R.
        return com.pelrorel.watch_app.R.layout.activity_password;
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(R.string.ChangePassword));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.tooBar.setBackground(getDrawable(R.color.colorPrimaryDark));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so only titleTxt shows text in the toolbar.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon simply closes this screen without passing any result back.
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Matches any single character that is not an ASCII letter or digit.
        pattern = Pattern.compile("[^0-9A-Za-z]");
        Intent intent = getIntent();
        selfAccount = intent.getStringExtra("account");
        // A passed-in account is shown and made non-focusable, so the user cannot edit the account
        // this screen is bound to.
        if (!TextUtils.isEmpty(selfAccount)) {
            dataBinding.registerAccount.setText(selfAccount);
            dataBinding.registerAccount.setFocusable(false);
            dataBinding.registerAccount.setFocusableInTouchMode(false);
        }
        if (accountListener == null) {
            accountListener = new TextListener();
        }
        dataBinding.registerAccount.addTextChangedListener(accountListener);
        if (codeListener == null) {
            codeListener = new TextListener();
        }
        dataBinding.checkCode.addTextChangedListener(codeListener);
        if (passwordListener == null) {
            passwordListener = new TextListener();
        }
        //获取验证码
        dataBinding.requestCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckCode();
            }
        });
        //修改密码
        dataBinding.startRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        //显示密码
        dataBinding.passwordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                // Saves the cursor position so it can be restored after the transformation method
                // is swapped below.
                int pos = dataBinding.registerPassword.getSelectionStart();
                // Parity trace: the first click makes count 1 (odd) and shows the text; the second
                // makes it 2 and masks it again.
                if ((count % 2) == 0) {
                    //隐藏密码
                    Glide.with(PasswordActivity.this).load(R.mipmap.register_password_hidden).into(dataBinding.passwordShow);
                    dataBinding.registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    Glide.with(PasswordActivity.this).load(R.mipmap.register_password_show).into(dataBinding.passwordShow);
                    dataBinding.registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                dataBinding.registerPassword.setSelection(pos);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCheckCode() {
        // Checks run in a fixed order: non-empty, same as selfAccount, network active, then
        // account type. The first failing check shows a toast and returns before the countdown or
        // the request starts.
        String account = dataBinding.registerAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.PhoneNumberOrEmail));
            return;
        }
        if (!TextUtils.isEmpty(selfAccount)) {
            if (!selfAccount.equalsIgnoreCase(account)) {
                showToast(getString(R.string.accountError));
                return;
            }
        }
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            showToast(getString(R.string.Network_unreachable));
            return;
        }
        //校验账号
        boolean isEmail = MatchesUtils.isEmail(account.replaceAll(" ", ""));
        String verifyType = "";
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            if (language.equalsIgnoreCase("zh")) {
                //中文环境：手机或者email
                if (isEmail) {
                    //邮箱
                    verifyType = "email";
                } else {
                    boolean isPhone = MatchesUtils.isPhone(account.replaceAll(" ", ""));
                    if (!isPhone) {
                        showToast(getString(R.string.PhoneNumberOrEmail));
                        return;
                    }
                    //只能是手机
                    verifyType = "mobile";
                }
            } else {
                //非中文环境：只能email
                if (isEmail) {
                    //邮箱
                    verifyType = "email";
                } else {
                    showToast(getString(R.string.PhoneNumberOrEmail));
                    return;
                }
            }
        } else {
            //email
            if (isEmail) {
                //邮箱
                verifyType = "email";
            } else {
                showToast(getString(R.string.PhoneNumberOrEmail));
                return;
            }
        }

        //验证码倒计时
        dataBinding.requestCheck.setClickable(false);
        // The label shows "60 S" at once because the first timer tick only arrives after one
        // second.
        dataBinding.requestCheck.setText(remainderSecond + " S");
        // Cancels any earlier timer so two timers never decrement remainderSecond together.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The TimerTask runs on the Timer thread, so it only posts message 1, and mHandler changes
        // the view on its own thread. Trace: the tick at 1 s takes 60 to 59, and the tick at 2 s
        // takes it to 58.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //执行发送子线程去执行
                if (mHandler != null) {
                    // The null check skips posting once onDestroy has cleared mHandler.
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 1 * 1000, 1 * 1000);//延迟1秒后每隔1秒执行一次，单位毫秒

        GetCheckCodeRequest checkCode = new GetCheckCodeRequest();
        checkCode.setVerifyType(verifyType);
        // The same space-stripped account that passed the type check is sent as the target.
        checkCode.setTargetNo(account.replaceAll(" ", ""));
        checkCode.setBizType(2);
        checkCode.setAppType(0);
        EasyHttp.post(this)
                .tag(this)
                .api(checkCode)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // An empty body changes nothing, so the countdown keeps running as if the
                        // send had succeeded.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                //数据转换
                                Gson gson = new Gson();
                                Type jsonType = new TypeToken<CheckInfo>() {
                                }.getType();
                                CheckInfo checkInfo = gson.fromJson(result, jsonType);
                                if (checkInfo != null) {
                                    HttpStatusParse statusParse = new HttpStatusParse();
                                    // parseHttpStatus returns 0 for success, and otherwise a
                                    // string resource id that is shown through getString.
                                    int code = statusParse.parseHttpStatus(checkInfo.getStatus());
                                    // Only a non-zero status stops the countdown. On success the
                                    // button stays disabled until the countdown reaches zero.
                                    if (code != 0) {
                                        //停止发送请求
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        if (mHandler != null) {
                                            // Dropping the queued ticks keeps a late "n S" message
                                            // from overwriting the restored label.
                                            mHandler.removeCallbacksAndMessages(null);
                                        }
                                        dataBinding.requestCheck.setClickable(true);
                                        dataBinding.requestCheck.setText(getString(R.string.GetConfirmationCode));
                                        // Restoring 60 makes the next request start a full
                                        // countdown.
                                        remainderSecond = 60;
                                        showToast(getString(code));
                                    }
                                }
                            } catch (Exception ex) {
                                //验证码发送失败
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                if (mHandler != null) {
                                    mHandler.removeCallbacksAndMessages(null);
                                }
                                dataBinding.requestCheck.setClickable(true);
                                dataBinding.requestCheck.setText(getString(R.string.GetConfirmationCode));
                                remainderSecond = 60;
                                HttpStatusParse statusParse = new HttpStatusParse();
                                // A body that fails to parse gets the same reset as a network
                                // failure, and parseHttpException picks the message resource.
                                int code = statusParse.parseHttpException(ex, WatchApplication.getInstance());
                                showToast(getResources().getString(code));
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        //停止发送请求
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        dataBinding.requestCheck.setClickable(true);
                        dataBinding.requestCheck.setText(getString(R.string.GetConfirmationCode));
                        remainderSecond = 60;
                        HttpStatusParse statusParse = new HttpStatusParse();
                        int code = statusParse.parseHttpException(exception, WatchApplication.getInstance());
                        showToast(getResources().getString(code));
                    }
                });

    }

    /**
     * 修改密码
     */
    public void changePassword() {
        String account = dataBinding.registerAccount.getText().toString();
        String checkCode = dataBinding.checkCode.getText().toString();
        String password = dataBinding.registerPassword.getText().toString();
        // When any of the three fields is empty the method does nothing at all, not even a toast.
        if (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(checkCode)
                && !TextUtils.isEmpty(password)) {
            if (!TextUtils.isEmpty(selfAccount)) {
                if (!selfAccount.equalsIgnoreCase(account)) {
                    showToast(getString(R.string.accountError));
                    return;
                }
            }
            NetUtils netUtils = new NetUtils();
            if (!netUtils.isActiveNet()) {
                showToast(getString(R.string.Network_unreachable));
                return;
            }
            // The account type follows the same locale rules as getCheckCode, so the loginType
            // sent matches the channel the code was requested on.
            String verifyType = "";
            //校验号码
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();

            //校验账号
            boolean isEmail = MatchesUtils.isEmail(account.replaceAll(" ", ""));
            if (!TextUtils.isEmpty(language)) {
                if (language.equalsIgnoreCase("zh")) {
                    //中文环境：手机或者email
                    if (isEmail) {
                        //邮箱
                        verifyType = "email";
                    } else {
                        boolean isPhone = MatchesUtils.isPhone(account.replaceAll(" ", ""));
                        if (!isPhone) {
                            showToast(getString(R.string.PhoneNumberOrEmail));
                            return;
                        }
                        //只能是手机
                        verifyType = "mobile";
                    }
                } else {
                    //非中文环境：只能email
                    if (isEmail) {
                        //邮箱
                        verifyType = "email";
                    } else {
                        showToast(getString(R.string.PhoneNumberOrEmail));
                        return;
                    }
                }
            } else {
                //email
                if (isEmail) {
                    //邮箱
                    verifyType = "email";
                } else {
                    showToast(getString(R.string.PhoneNumberOrEmail));
                    return;
                }
            }
            //校验密码格式
            if (!MatchesUtils.isContainsLetter(password.replaceAll(" ", ""))
                    || !MatchesUtils.isContainsDigit(password.replaceAll(" ", ""))
                    || (password.replaceAll(" ", "").length() < 6)
                    || (password.replaceAll(" ", "").length() > 16)) {
                //格式不正确
                showToast(getString(R.string.PasswordTips));
                return;
            }
            // The dialog is dismissed at the start of both callbacks, so it closes on every
            // response path.
            waitingDialog.show();
            ReplacePasswordRequest replacePasswordRequest = new ReplacePasswordRequest();
            // Both password fields get the same value: the uppercased result of
            // MD5Utils.encryption on the stripped password.
            replacePasswordRequest.setPassword(MD5Utils.encryption(password.replaceAll(" ", "")).toUpperCase());
            replacePasswordRequest.setConfirmPassword(MD5Utils.encryption(password.replaceAll(" ", "")).toUpperCase());
            /**
             * 登录账号
             */
            replacePasswordRequest.setAccount(account.replaceAll(" ", ""));
            /**
             * 可选值：mobile email
             */
            replacePasswordRequest.setLoginType(verifyType);
            /**
             * 验证码
             */
            replacePasswordRequest.setVerifyCode(checkCode);
            replacePasswordRequest.setAppType(0);
            //定义用户最终登录的类型
            String finalVerifyType = verifyType;
            EasyHttp.post(this)
                    .tag(this)
                    .api(replacePasswordRequest)
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            waitingDialog.dismiss();
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    //数据转换
                                    Gson gson = new Gson();
                                    Type jsonType = new TypeToken<ReplacePassword>() {
                                    }.getType();
                                    ReplacePassword info = gson.fromJson(result, jsonType);
                                    if (info != null) {
                                        HttpStatusParse statusParse = new HttpStatusParse();
                                        int code = statusParse.parseHttpStatus(info.getStatus());
                                        // On success the token is cleared, the hashed password is
                                        // cached, "ori_password" is cleared and the login type is
                                        // stored. LoginActivity then opens with the account, type
                                        // and password.
                                        if (code == 0) {
                                            //成功，跳转登陆
                                            UIDataProvider.setToken(null);

                                            Intent intent = new Intent(PasswordActivity.this, LoginActivity.class);
                                            SharedUtils.cacheString("user_password", MD5Utils.encryption(password.replaceAll(" ", "")).toUpperCase());
                                            SharedUtils.clearPointData("ori_password");
                                            SharedUtils.cacheString("login_type", finalVerifyType);
                                            intent.putExtra("accountType", finalVerifyType);
                                            intent.putExtra("userAccount", account.replaceAll(" ", ""));
                                            intent.putExtra("userPass", password.replaceAll(" ", ""));
                                            // NEW_TASK with CLEAR_TASK empties the task, so Back
                                            // from the login screen cannot return to this one.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            PasswordActivity.this.startActivity(intent);
                                            finish();
                                        } else {
                                            // On a non-zero status the user stays here with the
                                            // fields intact and can try again.
                                            showToast(getString(code));
                                        }
                                    }
                                } catch (Exception ex) {
                                    // A parse failure of the response is reported through the same
                                    // exception-to-message mapping as a failed request.
                                    HttpStatusParse statusParse = new HttpStatusParse();
                                    int code = statusParse.parseHttpException(ex, WatchApplication.getInstance());
                                    showToast(getResources().getString(code));
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception exception) {
                            waitingDialog.dismiss();
                            HttpStatusParse statusParse = new HttpStatusParse();
                            int code = statusParse.parseHttpException(exception, WatchApplication.getInstance());
                            showToast(getResources().getString(code));
                        }
                    });

        }
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it handles messages
     * on the main thread's Looper and may safely touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 1) {
                remainderSecond--;
                // Trace: 60 ticks take remainderSecond from 60 to 0. The timer is then cancelled,
                // the value goes back to 60 and the button is enabled with its original label.
                if (remainderSecond == 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    remainderSecond = 60;
                    dataBinding.requestCheck.setText(getString(R.string.GetConfirmationCode));
                    dataBinding.requestCheck.setClickable(true);
                } else {
                    dataBinding.requestCheck.setText(remainderSecond + " S");
                }
            } else if (msg.what == 102) {
                // For message 102, an arg1 of -1 shows the network message; otherwise obj is cast
                // to String and shown.
                if (msg.arg1 == -1) {
                    showToast(getString(R.string.Network_unreachable));
                } else {
                    String result = (String) msg.obj;
                    showToast(result);
                }
            }
        }
    };

    /**
     * 設置按鈕狀態
     */
    private void setRegisterButtonStatus() {
        // Makes the change button clickable only when account, password and code are all
        // non-empty.
        String account = dataBinding.registerAccount.getText().toString();
        String password = dataBinding.registerPassword.getText().toString();
        String code = dataBinding.checkCode.getText().toString();
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(code)) {
            dataBinding.startRegister.setClickable(false);
        } else {
            dataBinding.startRegister.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        //可以在此处回收
        dataBinding.registerAccount.removeTextChangedListener(accountListener);
        dataBinding.checkCode.removeTextChangedListener(codeListener);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Nulling the handler makes the TimerTask's null check skip any tick still in flight
            // on the timer thread.
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 文本輸入監聽
     */
    class TextListener implements TextWatcher {
        /**
         * All three TextWatcher callbacks have empty bodies, so typing in the watched fields
         * triggers no work through these listeners.
         */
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
}
