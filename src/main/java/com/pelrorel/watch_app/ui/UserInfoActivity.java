/*
 * Shows and edits the current user's profile (nickname, sex, birthday, unit system, height,
 * weight, region and avatar) and lets the user delete the account. Nickname, sex, birthday, unit,
 * height and weight edits first park the choice in a temp field. When the id does not contain
 * "tourist_id", they post the whole profile to the server and commit only on success; otherwise
 * they commit locally at once. After a committed sex, birthday, unit, height or weight edit, a
 * connected watch is updated in one of two ways. The EABle path replies on LiveEventBus keys and
 * is guarded by a ten-second timeout; the E03 path replies on UserModel LiveData. Avatar changes
 * go from camera or album through a square UCrop crop to mHandler message -1, which uploads the
 * file and then posts its URL in the profile.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.TakePhotoDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.ToastUtils;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.dailog.CancellationDialog;
import com.pelrorel.watch_app.dailog.NickDialog;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.SexDialog;
import com.pelrorel.watch_app.dailog.UIYearMonthDayDialog;
import com.pelrorel.watch_app.dailog.UnbindDialog;
import com.pelrorel.watch_app.dailog.UnitDialog;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.databinding.ActivityUserInfoBinding;
import com.pelrorel.watch_app.model_view.UserModel;
import com.pelrorel.watch_app.model_view.WeightInputModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.BitmapUtils;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.CreateE03Param;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.MD5Utils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.e03.bluetooth.model.E03WatchParam;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.net.HttpStatusParse;
import com.net.been.DeleteAccountInfo;
import com.net.been.FileUploadInfo;
import com.net.been.UserInfoEdit;
import com.net.request_api.DeleteAccountRequest;
import com.net.request_api.FileUploadRequest;
import com.net.request_api.UserInfoRequest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;

/**
 * Keeps the loaded Person in mPerson and mirrors its height in centimetres and weight in grams
 * into the height and weight fields, which every label is built from. The unit field picks the
 * display: 0 shows centimetres and kilograms, while the dialogs set 1 for inches and pounds. The
 * waitingDialog and showToast come from BaseActivity and are shared by every edit, so only one
 * edit is expected to be pending at a time.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    /**
     * ViewModel that loads and saves the Person, looks up the region name and forwards settings to
     * the watch; its LiveData fields carry the results back to the observers registered in
     * initData, and it is set to null in onDestroy.
     */
    UserModel userModel;
    /**
     * Timeout for EABle watch writes. setSex2Watch, setAge2Watch, setUnit2Watch, setHigh2Watch and
     * setWeight2Watch post it ten seconds ahead under HANDLER_BLUETOOTH_TAG. The set_*
     * LiveEventBus observers remove it when the watch answers. If it runs first, the write counts
     * as failed: the waiting dialog closes and a failure toast appears, but the temp value is
     * never committed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            showToast(getString(R.string.ChangeFail));
            // Removing by runnable also drops any other queued copy of this same runnable, so two
            // overlapping watch writes cannot produce two failure toasts; after onDestroy mHandler
            // is null and this is skipped.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
        }
    };
    /**
     * Name handed to starTakeImage when the avatar is tapped.
     */
    private final String FileName = "icon.png";//头像名字
    /**
     * Confirmation dialog for deleting a server account; built anew on each tap of the delete row
     * and destroyed in onDestroy.
     */
    private CancellationDialog cancellationDialog;//注销账户弹框
    /**
     * Confirmation dialog for wiping a tourist account locally; built once and reused.
     */
    private UnbindDialog unbindDialog;
    /**
     * Output Uri of the system crop started by openCrop: a plain file Uri up to API 29, otherwise
     * a MediaStore row whose DATA column is read back in onActivityResult to find the file.
     */
    private Uri mUri;//裁剪输出图片Uri
    /**
     * Sex last committed on screen, 0 for male and 1 for female, copied from tempSex after a
     * successful change.
     */
    int userSex;//性别
    /**
     * Avatar reference: the server URL for server accounts or an absolute local path for tourist
     * ids. When empty, the header shows the default male or female picture, and a sex change swaps
     * that default. It is sent as the avatar in every profile update, so other edits keep the
     * current picture.
     */
    private String currentImage;//当前头像
    /**
     * URL returned by the file upload; held here until the follow-up profile update that carries
     * it succeeds, and only then copied into currentImage.
     */
    private String imageUrl;
    /**
     * Nickname typed in the dialog, copied into mPerson only once the server accepts it or at once
     * for tourist ids.
     */
    private String tempNick;
    private NickDialog nickDialog;
    private TakePhotoDialog takePhotoDialog;
    private SexDialog sexDialog;
    /**
     * Pending sex from the dialog: 0 when the choice equals the localized Man string, otherwise 1.
     */
    private int tempSex;
    /**
     * Pending unit system from the dialog: 0 when the choice equals the localized International
     * string, otherwise 1.
     */
    private int tempUnit;
    private UnitDialog unitDialog;
    /**
     * Committed unit system that decides how height and weight labels are formatted and how new
     * height and weight input is converted.
     */
    private int unit = 0;
    /**
     * Weight record last built by syncWeight or found by syncHeight; the dataMutable observer
     * marks it synced, or unsynced and saved locally, according to the reported status.
     */
    private WeightDataCache mWeightDataCache;
    private WeightInputModel weightInputModel;
    /**
     * Token that tags each timeout post, so removeCallbacksAndMessages with this token cancels
     * only the timeout and leaves other queued work such as crops and delayed sign-outs in place.
     */
    private final String HANDLER_BLUETOOTH_TAG = "handler_bluetooth_tag";
    /**
     * Committed height in centimetres and weight in grams; the labels convert them, e.g. 178 cm
     * shows as 70 inches and 69916 g as 154 pounds.
     */
    private int height, weight;//身高体重
    private final int CROP_CODE = -20;
    /**
     * Birthday picker; rebuilt on every tap after the previous one is dismissed and destroyed.
     */
    private UIYearMonthDayDialog yearMonthDialog;//选择日期弹框
    /**
     * Pending birthday exactly as the picker returns it, year first and split by '-'; it is
     * reordered for display and its year and month give the age sent to the watch.
     */
    private String tempBirthday;
    /**
     * Profile delivered by userMutable; null until the first load, which is why nearly every write
     * path checks it.
     */
    Person mPerson;
    /**
     * Pending height in centimetres; inch input is converted before it is stored here.
     */
    private int tempHigh;
    /**
     * Image file to upload when message -1 is handled; the crop paths set it before sending that
     * message.
     */
    File file;
    private int infoPush;
    /**
     * Pending weight in grams; kilogram input is multiplied by 1000 and pound input by 454.
     */
    private int tempWeight;
    /**
     * Person info for the EABle watch, built from the loaded profile in the userMutable observer
     * and then changed in place by the weight input and the *2Watch setters; null until the
     * profile arrives.
     */
    private EABlePersonInfo eaBlePersonInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by BaseActivity into dataBinding.
        return com.pelrorel.watch_app.R.layout.activity_user_info;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Plain ViewModelProvider for the user model; the weight model below needs the
        // application, so it goes through AndroidViewModelFactory.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        weightInputModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WeightInputModel.class);
        // Also wires the delete-account row, so it must run before the user can tap anything.
        setCustomTitle();
        // A single right-arrow drawable is shared by six rows; its bounds are set to 10 by 14 dp
        // first because setCompoundDrawablesRelative draws a drawable at the bounds it already
        // has.
        Drawable nav_up = getDrawable(R.mipmap.right_arrow);
        nav_up.setBounds(0, 0, (int) SizeTransform.dp2px(10, this), (int) SizeTransform.dp2px(14, this));
        dataBinding.userNick.setCompoundDrawablesRelative(null, null, nav_up, null);
        dataBinding.userSex.setCompoundDrawablesRelative(null, null, nav_up, null);
        dataBinding.userBirthday.setCompoundDrawablesRelative(null, null, nav_up, null);
        dataBinding.userHeight.setCompoundDrawablesRelative(null, null, nav_up, null);
        dataBinding.userWeight.setCompoundDrawablesRelative(null, null, nav_up, null);
        dataBinding.userUnit.setCompoundDrawablesRelative(null, null, nav_up, null);

        // Reply from the watch to setAge2Watch. The tagged timeout is cancelled first so it cannot
        // toast after a success; resultCode 0 means the watch accepted the age. The label is
        // rewritten from tempBirthday, while mPerson was already updated before the watch was
        // asked.
        LiveEventBus.get("set_age", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(HANDLER_BLUETOOTH_TAG);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    // Outside Chinese locales the date is shown day first: '1990-05-17' becomes
                    // 17-05-1990 and a two-part '1990-05' becomes 05-1990; Chinese locales show
                    // the stored text unchanged.
                    String[] split = tempBirthday.split("-");
                    if (LanguageUtils.isChinese()) {
                        dataBinding.userBirthday.setText(tempBirthday);
                    } else {
                        if (split.length < 3) {
                            dataBinding.userBirthday.setText(split[1] + "-" + split[0]);
                        } else {
                            dataBinding.userBirthday.setText(split[2] + "-" + split[1] + "-" + split[0]);
                        }
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the watch to setUnit2Watch; on success the committed unit flips and both
        // measurement labels are rebuilt in the new system from the unchanged centimetre and gram
        // values.
        LiveEventBus.get("set_unit", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(HANDLER_BLUETOOTH_TAG);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    unit = tempUnit;
                    dataBinding.userUnit.setText(tempUnit == 0 ? getString(R.string.International) : getString(R.string.British));
                    if (tempUnit == 0) {
                        //国际制,Kg,cm
                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                        // Integer division truncates, so 69916 g shows as 69 kg in this label.
                        dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                    } else {
                        //英制,lb,英寸
                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the watch to setHigh2Watch; height is committed here, and the label uses
        // centimetres only when unit is exactly 0.
        LiveEventBus.get("set_high", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(HANDLER_BLUETOOTH_TAG);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    height = tempHigh;
                    if (unit == 0) {
                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                    } else {
                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the watch to setWeight2Watch; weight is committed from tempWeight, and the
        // label shows kilograms only when unit is exactly 0.
        LiveEventBus.get("set_weight", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(HANDLER_BLUETOOTH_TAG);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    weight = tempWeight;
                    if (unit == 0) {
                        dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                    } else {
                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Fired by the ViewModel when the account is deleted; the Boolean value is not read. It
        // broadcasts an unbind and restarts at the login screen in a fresh task, so the back stack
        // holding this screen is cleared.
        userModel.deleteMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                UiSendBroadcast.sendUnbindBroadcast();
                Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Reply from the watch to setSex2Watch; when no custom avatar is set, the default picture
        // follows the new sex so the header matches the label.
        LiveEventBus.get("set_sex", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(HANDLER_BLUETOOTH_TAG);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    if (TextUtils.isEmpty(currentImage)) {
                        if (tempSex == 0) {
                            Glide.with(UserInfoActivity.this).load(R.drawable.default_male_icon).into(dataBinding.headImage);
                        } else {
                            Glide.with(UserInfoActivity.this).load(R.drawable.default_female_icon).into(dataBinding.headImage);
                        }
                    }
                    dataBinding.userSex.setText(tempSex == 1 ? getString(R.string.Female) : getString(R.string.Man));
                    userSex = tempSex;
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the E03 path. No timeout was posted for it, so nothing is cancelled, and
        // unlike the EABle observers it also persists the sex through UIDataProvider.saveUserInfo.
        userModel.e03SexMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                // On false the label and userSex keep their old values, although mPerson may
                // already hold the new sex from the edit that started this write.
                if (!aBoolean) {
                    showToast(getString(R.string.ChangeFail));
                    return;
                }
                if (TextUtils.isEmpty(currentImage)) {
                    if (tempSex == 0) {
                        Glide.with(UserInfoActivity.this).load(R.drawable.default_male_icon).into(dataBinding.headImage);
                    } else {
                        Glide.with(UserInfoActivity.this).load(R.drawable.default_female_icon).into(dataBinding.headImage);
                    }
                }
                dataBinding.userSex.setText(tempSex == 1 ? getString(R.string.Female) : getString(R.string.Man));
                userSex = tempSex;
                if (mPerson != null) {
                    mPerson.uSex = tempSex;
                    UIDataProvider.saveUserInfo(mPerson);
                }
            }
        });
        // Reply from the E03 path to setAge2E03; on success the birthday label is rewritten and
        // the birthday saved through UIDataProvider.
        userModel.e03AgeMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                if (aBoolean) {
                    String[] split = tempBirthday.split("-");
                    if (LanguageUtils.isChinese()) {
                        dataBinding.userBirthday.setText(tempBirthday);
                    } else {
                        // This branch always reads three parts, so it expects a full
                        // year-month-day string such as '1990-05-17', shown as 17-05-1990.
                        dataBinding.userBirthday.setText(split[2] + "-" + split[1] + "-" + split[0]);
                    }
                    if (mPerson != null) {
                        mPerson.uBirthday = tempBirthday;
                        UIDataProvider.saveUserInfo(mPerson);
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the E03 path to setUnit2E03; on success the unit is committed, saved and both
        // measurement labels are rebuilt.
        userModel.e03UnitMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                if (aBoolean) {
                    unit = tempUnit;
                    if (mPerson != null) {
                        mPerson.uUnit = tempUnit;
                        UIDataProvider.saveUserInfo(mPerson);
                    }
                    dataBinding.userUnit.setText(tempUnit == 0 ? getString(R.string.International) : getString(R.string.British));
                    if (tempUnit == 0) {
                        //国际制,Kg,cm
                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                        dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                    } else {
                        //英制,lb,英寸
                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the E03 path to setHigh2E03; here any unit above 0 selects inches.
        userModel.e03HighMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                if (aBoolean) {
                    height = tempHigh;
                    if (mPerson != null) {
                        mPerson.uHigh = tempHigh;
                        UIDataProvider.saveUserInfo(mPerson);
                    }
                    if (unit > 0) {
                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                    } else {
                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Reply from the E03 path to setWeight2E03; any unit above 0 selects pounds, otherwise
        // whole kilograms by integer division.
        userModel.e03WightMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                waitingDialog.dismiss();
                if (aBoolean) {
                    weight = tempWeight;
                    if (mPerson != null) {
                        mPerson.uWeight = tempWeight;
                        UIDataProvider.saveUserInfo(mPerson);
                    }
                    if (unit > 0) {
                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                    } else {
                        dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Answer to userModel.getArea; the code is saved back only when it differs ignoring case,
        // so 'us' against a stored 'US' causes no write.
        userModel.areaMutable.observe(this, new Observer<CountryData>() {
            @Override
            public void onChanged(CountryData countryData) {
                if (countryData != null) {
                    dataBinding.userRegion.setText(countryData.getCountry());
                    if (mPerson != null && !countryData.getISOcountryCode().equalsIgnoreCase(mPerson.uCountryCode)) {
                        mPerson.uCountryCode = countryData.getISOcountryCode();
                        UIDataProvider.saveUserInfo(mPerson);
                    }
                }
            }
        });
        // Fired by getUserInfo at the end of initData, and again whenever the ViewModel posts a
        // new Person; it fills every row and builds eaBlePersonInfo, so no watch write can be
        // correct before it has run once.
        userModel.userMutable.observe(this, person->{
            // No profile means no valid account: it shows an error, opens login in a new cleared
            // task and closes this screen, so nothing below runs.
            if (person == null) {
                ToastUtils.showToast(getString(com.common.lib.R.string.accountError));
                Intent intent = new Intent(WatchApplication.getmContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            mPerson = person;
            dataBinding.userNick.setText(person.uNick);
            // Any sex value of 0 or below is shown as male, anything above as female.
            dataBinding.userSex.setText(person.uSex <= 0 ? getString(R.string.Man) : getString(R.string.Female));
            // Region lookup starts only when a country code is stored; otherwise the region row
            // keeps its layout text.
            if (!TextUtils.isEmpty(person.uCountryCode)) {
                Log.e(TAG, "国家编码:" + person.uCountryCode);
                userModel.getArea(person.uCountryCode);
            }
            unit = person.uUnit;
            // The stored values are rounded to whole centimetres and grams before they drive the
            // labels and the watch info.
            height = Math.round(person.uHigh);
            weight = Math.round(person.uWeight);
            // A fresh EABle info object is built on each load, so watch writes always start from
            // the latest stored profile.
            eaBlePersonInfo = new EABlePersonInfo();
            eaBlePersonInfo.setE_sex_info(person.uSex <= 0 ? PersonSex.male : PersonSex.female);
            eaBlePersonInfo.setHeight(height);
            eaBlePersonInfo.setWeight(weight);
            // Units of 0 or below take the metric labels here.
            if (unit <= 0) {
                //国际制,Kg,cm
                dataBinding.userUnit.setText(getString(R.string.International));
                dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
            } else {
                //英制,lb,英寸
                dataBinding.userUnit.setText(getString(R.string.British));
                dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
            }
            if (LanguageUtils.isChinese()) {
                dataBinding.userBirthday.setText(person.uBirthday);
            } else {
                // Same day-first reordering as the birthday observers; a two-part month-year value
                // shows as month-year.
                String[] split = person.uBirthday.split("-");
                if (split.length < 3) {
                    dataBinding.userBirthday.setText(split[1] + "-" + split[0]);
                } else {
                    dataBinding.userBirthday.setText(split[2] + "-" + split[1] + "-" + split[0]);
                }
            }
            // Age counts the birthday as passed once the current month reaches the birth month.
            // Born 1990-05 gives 34 in 2025-04 and 35 in 2025-05. The day of birth is
            // ignored.
            try {
                String[] split = person.uBirthday.split("-");
                int alterYear = Integer.valueOf(split[0]);
                int alterMonth = Integer.valueOf(split[1]);
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                int age = nowYear - alterYear;
                if (nowMonth < alterMonth) {
                    age = age - 1;
                }
                eaBlePersonInfo.setAge(age);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // With no stored avatar, the default male or female picture is loaded and currentImage
            // stays empty, which later lets a sex change swap the default.
            if (TextUtils.isEmpty(person.uImage)) {
                if (person.uSex <= 0) {
                    Glide.with(this).load(R.drawable.default_male_icon).into(dataBinding.headImage);
                } else {
                    Glide.with(this).load(R.drawable.default_female_icon).into(dataBinding.headImage);
                }
            } else {
                currentImage = person.uImage;
                Glide.with(this).load(currentImage).into(dataBinding.headImage);
            }
        });
        // Starts the permission check that leads to the photo dialog, then cropping, then upload.
        dataBinding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starTakeImage(FileName);
            }
        });
        // The nickname dialog and its listener are created once and reused, so the listener always
        // works on the current mPerson and tempNick fields.
        dataBinding.userNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nickDialog == null) {
                    nickDialog = new NickDialog(UserInfoActivity.this, "nick");
                    nickDialog.setSubmitListener(new NickDialog.SubmitListener() {
                        @Override
                        public void submitNick(String nick) {
                            // The label changes at once, before any server reply; mPerson takes
                            // the new nickname only after the server accepts it or, for tourist
                            // ids, immediately.
                            dataBinding.userNick.setText(nick);
                            tempNick = nick;
                            waitingDialog.show();
                            // Only a loaded profile whose id is non-empty and lacks "tourist_id"
                            // goes to the server; a null profile, an empty id or a tourist id
                            // takes the local branch.
                            if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                                // The server request carries the full profile: only the nickname
                                // is new, while the other fields come from mPerson and the avatar
                                // from currentImage, so it always restates the whole record.
                                UserInfoRequest userInfoRequest = new UserInfoRequest();
                                userInfoRequest.setNickName(tempNick);
                                userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                                userInfoRequest.setCountryCode(mPerson.uCountryCode);
                                userInfoRequest.setBirthday(mPerson.uBirthday);
                                userInfoRequest.setGender(mPerson.uSex);
                                userInfoRequest.setUnit(mPerson.uUnit);
                                userInfoRequest.setAvatar(currentImage);
                                userInfoRequest.setHeight(mPerson.uHigh);
                                userInfoRequest.setWeight(mPerson.uWeight);
                                EasyHttp.post(UserInfoActivity.this)
                                        .tag(UserInfoActivity.this)
                                        .api(userInfoRequest)
                                        .request(new OnHttpListener<String>() {
                                            @Override
                                            public void onSucceed(String result) {
                                                // The dialog closes on any reply, before parsing, so
                                                // the later dismiss calls in this callback have no
                                                // further effect.
                                                waitingDialog.dismiss();
                                                if (!TextUtils.isEmpty(result)) {
                                                    try {
                                                        UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                        }.getType());
                                                        if (loginInfo != null) {
                                                            // parseHttpStatus yields 0 for success; any other
                                                            // value is a string resource id, used directly as
                                                            // the toast text and compared with the 403 resource.
                                                            int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                            if (code == 0) {
                                                                if (mPerson != null) {
                                                                    mPerson.uNick = tempNick;
                                                                    // Persists through the ViewModel; the nickname edit
                                                                    // has no watch step.
                                                                    userModel.saveUserInfo(mPerson);
                                                                }
                                                            } else {
                                                                waitingDialog.dismiss();
                                                                showToast(UserInfoActivity.this.getString(code));
                                                                // On the 403 code the toast is given three seconds
                                                                // to show before the local account is cleared and
                                                                // login opens; the delay is posted on mHandler, so
                                                                // onDestroy cancels it.
                                                                if (code == com.net.lib.R.string.http_code_403) {
                                                                    if (mHandler != null) {
                                                                        mHandler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                UIDataProvider.exitAccount();
                                                                                UserExitAccount userExitAccount = new UserExitAccount();
                                                                                userExitAccount.uiExitAccount(LoginActivity.class);
                                                                            }
                                                                        }, 3000);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // A parse failure is reported through
                                                        // parseHttpException, which turns the exception into
                                                        // a string resource for the toast.
                                                        waitingDialog.dismiss();
                                                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                waitingDialog.dismiss();
                                                showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        });
                            } else {
                                // Local accounts: nothing to wait for, so the dialog closes and
                                // the nickname is saved straight away.
                                waitingDialog.dismiss();
                                if (mPerson != null) {
                                    mPerson.uNick = tempNick;
                                    userModel.saveUserInfo(mPerson);
                                }
                            }
                        }
                    });
                }
                // Prefills the dialog with the stored nickname on every tap, not only the first.
                if (mPerson != null && !TextUtils.isEmpty(mPerson.uNick)) {
                    nickDialog.setContext(mPerson.uNick);
                }
                nickDialog.showNickDialog();
            }
        });
        // The sex dialog and listener are built once; each choice starts the server, local, then
        // watch sequence.
        dataBinding.userSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexDialog == null) {
                    sexDialog = new SexDialog(UserInfoActivity.this);
                    sexDialog.setSelectListener(new SexDialog.SelectListener() {
                        @Override
                        public void selectData(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                waitingDialog.show();
                                // Any choice other than the localized Man string, compared
                                // ignoring case, is taken as female.
                                if (s.equalsIgnoreCase(getString(R.string.Man))) {
                                    //男
                                    tempSex = 0;
                                } else {
                                    //女
                                    tempSex = 1;
                                }
                                // Same account split as the nickname edit: server update first for
                                // real ids, direct local save otherwise.
                                if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                                    //登录的账户
                                    UserInfoRequest userInfoRequest = new UserInfoRequest();
                                    userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                                    userInfoRequest.setGender(tempSex);
                                    userInfoRequest.setCountryCode(mPerson.uCountryCode);
                                    userInfoRequest.setWeight(mPerson.uWeight);
                                    userInfoRequest.setHeight(mPerson.uHigh);
                                    userInfoRequest.setAvatar(currentImage);
                                    userInfoRequest.setUnit(mPerson.uUnit);
                                    userInfoRequest.setBirthday(mPerson.uBirthday);
                                    userInfoRequest.setNickName(mPerson.uNick);
                                    EasyHttp.post(UserInfoActivity.this)
                                            .tag(UserInfoActivity.this)
                                            .api(userInfoRequest)
                                            .request(new OnHttpListener<String>() {
                                                @Override
                                                public void onSucceed(String result) {
                                                    if (!TextUtils.isEmpty(result)) {
                                                        try {
                                                            UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                            }.getType());
                                                            if (loginInfo != null) {
                                                                int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                                if (code == 0) {
                                                                    // On success the order is: persist, label, default
                                                                    // avatar, then the watch. The waiting dialog stays
                                                                    // up when a watch write is started, and the watch
                                                                    // reply observer closes it.
                                                                    if (mPerson != null) {
                                                                        mPerson.uSex = tempSex;
                                                                        userModel.saveUserInfo(mPerson);
                                                                    }
                                                                    dataBinding.userSex.setText(tempSex == 1 ? getString(R.string.Female) : getString(R.string.Man));
                                                                    userSex = tempSex;
                                                                    if (TextUtils.isEmpty(currentImage)) {
                                                                        if (tempSex == 0) {
                                                                            Glide.with(UserInfoActivity.this).load(R.drawable.default_male_icon).into(dataBinding.headImage);
                                                                        } else {
                                                                            Glide.with(UserInfoActivity.this).load(R.drawable.default_female_icon).into(dataBinding.headImage);
                                                                        }
                                                                    }
                                                                    //设置手表信息
                                                                    if (UIDataProvider.getConnectState()) {
                                                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                                                            setSex2Watch();
                                                                            //其他旧的手表固件
                                                                        } else {
                                                                            setSex2E03();
                                                                            //E03
                                                                        }
                                                                    } else {
                                                                        waitingDialog.dismiss();
                                                                    }
                                                                } else {
                                                                    waitingDialog.dismiss();
                                                                    showToast(UserInfoActivity.this.getString(code));
                                                                    if (code == com.net.lib.R.string.http_code_403) {
                                                                        if (mHandler != null) {
                                                                            mHandler.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    UIDataProvider.exitAccount();
                                                                                    UserExitAccount userExitAccount = new UserExitAccount();
                                                                                    userExitAccount.uiExitAccount(LoginActivity.class);
                                                                                }
                                                                            }, 3000);
                                                                        }
                                                                    }
                                                                }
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
                                                    waitingDialog.dismiss();
                                                    showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                }
                                            });
                                } else {
                                    //未登录账户
                                    if (mPerson != null) {
                                        mPerson.uSex = tempSex;
                                        userModel.saveUserInfo(mPerson);
                                    }
                                    dataBinding.userSex.setText(tempSex == 1 ? getString(R.string.Female) : getString(R.string.Man));
                                    userSex = tempSex;
                                    if (TextUtils.isEmpty(currentImage)) {
                                        if (tempSex == 0) {
                                            Glide.with(UserInfoActivity.this).load(R.drawable.default_male_icon).into(dataBinding.headImage);
                                        } else {
                                            Glide.with(UserInfoActivity.this).load(R.drawable.default_female_icon).into(dataBinding.headImage);
                                        }
                                    }
                                    //设置手表信息
                                    if (UIDataProvider.getConnectState()) {
                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                            setSex2Watch();
                                            //其他旧的手表固件
                                        } else {
                                            setSex2E03();
                                            //E03
                                        }
                                    } else {
                                        waitingDialog.dismiss();
                                    }
                                }
                            }
                        }
                    });
                }
                // Passes the current label text to the dialog each time it opens.
                sexDialog.showDialog(dataBinding.userSex.getText().toString());
            }
        });
        // Birthday edits follow the same server, local, then watch sequence, with the age derived
        // from the chosen year and month.
        dataBinding.userBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that follow each other too closely are ignored so two pickers are not
                // stacked.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // The old picker is dismissed and destroyed before a new one is made, so only one
                // listener exists and it captures this tap's state.
                if (yearMonthDialog != null) {
                    yearMonthDialog.dismiss();
                    yearMonthDialog.destroyDialog();
                }
                yearMonthDialog = new UIYearMonthDayDialog(UserInfoActivity.this);
                yearMonthDialog.setBirthdayTimeListener(new UIYearMonthDayDialog.BirthdayTimeListener() {
                    @Override
                    public void birthdayTime(String time) {
                        // Any exception inside the listener is swallowed; the waiting dialog may
                        // already be showing at that point.
                        try {
                            if (!TextUtils.isEmpty(time)) {
                                // Kept in tempBirthday because the server callback, the watch age
                                // helpers and the set_age observers all read it later.
                                tempBirthday = time;
                                waitingDialog.show();
                                // Server accounts send the full profile with only the birthday
                                // new.
                                if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                                    UserInfoRequest userInfoRequest = new UserInfoRequest();
                                    userInfoRequest.setBirthday(tempBirthday);
                                    userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                                    userInfoRequest.setCountryCode(mPerson.uCountryCode);
                                    userInfoRequest.setNickName(mPerson.uNick);
                                    userInfoRequest.setHeight(mPerson.uHigh);
                                    userInfoRequest.setWeight(mPerson.uWeight);
                                    userInfoRequest.setUnit(mPerson.uUnit);
                                    userInfoRequest.setAvatar(currentImage);
                                    userInfoRequest.setGender(mPerson.uSex);
                                    EasyHttp.post(UserInfoActivity.this)
                                            .tag(UserInfoActivity.this)
                                            .api(userInfoRequest)
                                            .request(new OnHttpListener<String>() {
                                                @Override
                                                public void onSucceed(String result) {
                                                    if (!TextUtils.isEmpty(result)) {
                                                        try {
                                                            UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                            }.getType());
                                                            if (loginInfo != null) {
                                                                int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                                if (code == 0) {
                                                                    Log.e(TAG, "选中的时间:" + tempBirthday);
                                                                    if (mPerson != null) {
                                                                        mPerson.uBirthday = tempBirthday;
                                                                        userModel.saveUserInfo(mPerson);
                                                                    }
                                                                    // After success the label is rebuilt day first
                                                                    // outside Chinese locales, e.g. '1990-05-17' shows
                                                                    // as 17-05-1990.
                                                                    String[] split = tempBirthday.split("-");
                                                                    if (LanguageUtils.isChinese()) {
                                                                        dataBinding.userBirthday.setText(tempBirthday);
                                                                    } else {
                                                                        dataBinding.userBirthday.setText(split[2] + "-" + split[1] + "-" + split[0]);
                                                                    }
                                                                    // When connected, the age is computed from
                                                                    // tempBirthday by setAge2Watch or setAge2E03, and
                                                                    // their replies close the dialog.
                                                                    if (UIDataProvider.getConnectState()) {
                                                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                                                            setAge2Watch();
                                                                        } else {
                                                                            setAge2E03();
                                                                        }
                                                                    } else {
                                                                        waitingDialog.dismiss();
                                                                    }
                                                                } else {
                                                                    waitingDialog.dismiss();
                                                                    showToast(UserInfoActivity.this.getString(code));
                                                                    if (code == com.net.lib.R.string.http_code_403) {
                                                                        if (mHandler != null) {
                                                                            mHandler.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    UIDataProvider.exitAccount();
                                                                                    UserExitAccount userExitAccount = new UserExitAccount();
                                                                                    userExitAccount.uiExitAccount(LoginActivity.class);
                                                                                }
                                                                            }, 3000);
                                                                        }
                                                                    }
                                                                }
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
                                                    waitingDialog.dismiss();
                                                    showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                }
                                            });
                                } else {
                                    if (mPerson != null) {
                                        mPerson.uBirthday = tempBirthday;
                                        userModel.saveUserInfo(mPerson);
                                    }
                                    String[] split = tempBirthday.split("-");
                                    if (LanguageUtils.isChinese()) {
                                        dataBinding.userBirthday.setText(tempBirthday);
                                    } else {
                                        dataBinding.userBirthday.setText(split[2] + "-" + split[1] + "-" + split[0]);
                                    }
                                    if (UIDataProvider.getConnectState()) {
                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                            setAge2Watch();
                                        } else {
                                            setAge2E03();
                                        }
                                    } else {
                                        waitingDialog.dismiss();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Seeds the picker from the label, undoing the display order. In Chinese
                // '1990-05-17' gives (1990, 5, 17); otherwise the label '17-05-1990' gives (1990,
                // 5, 17). A two-part label passes day 0, and a label without '-' opens no picker.
                String s = dataBinding.userBirthday.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    if (s.contains("-")) {
                        String[] split = s.split("-");
                        if (split.length < 3) {
                            if (LanguageUtils.isChinese()) {
                                yearMonthDialog.showDialog(Integer.valueOf(split[0]), Integer.valueOf(split[1]), 0);
                            } else {
                                yearMonthDialog.showDialog(Integer.valueOf(split[1]), Integer.valueOf(split[0]), 0);
                            }

                        } else {
                            if (LanguageUtils.isChinese()) {
                                yearMonthDialog.showDialog(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
                            } else {
                                yearMonthDialog.showDialog(Integer.valueOf(split[2]), Integer.valueOf(split[1]), Integer.valueOf(split[0]));
                            }
                        }
                    }
                } else {
                    // An empty label opens the picker on a fixed default date.
                    yearMonthDialog.showDialog(2000, 6, 27);
                }
            }
        });
        // Unit edits change only how height and weight are shown and which unit the watch uses;
        // the stored centimetre and gram values stay the same.
        dataBinding.userUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitDialog == null) {
                    unitDialog = new UnitDialog(UserInfoActivity.this);
                    unitDialog.setSelectListener(new UnitDialog.SelectListener() {
                        @Override
                        public void selectData(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                // Only the localized International string, compared ignoring case,
                                // means metric; any other choice means imperial.
                                if (s.equalsIgnoreCase(getString(R.string.International))) {
                                    tempUnit = 0;
                                } else {
                                    tempUnit = 1;
                                }
                                waitingDialog.show();
                                // Server accounts send the full profile with only the unit new.
                                if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                                    UserInfoRequest userInfoRequest = new UserInfoRequest();
                                    userInfoRequest.setUnit(tempUnit);
                                    userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                                    userInfoRequest.setCountryCode(mPerson.uCountryCode);
                                    userInfoRequest.setAvatar(currentImage);
                                    userInfoRequest.setGender(mPerson.uSex);
                                    userInfoRequest.setWeight(mPerson.uWeight);
                                    userInfoRequest.setHeight(mPerson.uHigh);
                                    userInfoRequest.setNickName(mPerson.uNick);
                                    userInfoRequest.setBirthday(mPerson.uBirthday);
                                    EasyHttp.post(UserInfoActivity.this)
                                            .tag(UserInfoActivity.this)
                                            .api(userInfoRequest)
                                            .request(new OnHttpListener<String>() {
                                                @Override
                                                public void onSucceed(String result) {
                                                    if (!TextUtils.isEmpty(result)) {
                                                        try {
                                                            UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                            }.getType());
                                                            if (loginInfo != null) {
                                                                int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                                // On success the unit is saved, committed and both
                                                                // labels rebuilt before the watch is told.
                                                                if (code == 0) {
                                                                    if (mPerson != null) {
                                                                        mPerson.uUnit = tempUnit;
                                                                        userModel.saveUserInfo(mPerson);
                                                                    }
                                                                    unit = tempUnit;
                                                                    dataBinding.userUnit.setText(tempUnit == 0 ? getString(R.string.International) : getString(R.string.British));
                                                                    if (tempUnit == 0) {
                                                                        //国际制,Kg,cm
                                                                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                                                                        // Rounded rather than truncated here: 69916 g shows
                                                                        // as round(69.916) = 70 kg.
                                                                        dataBinding.userWeight.setText(Math.round(weight / 1000f) + " " + getString(R.string.Kg));
                                                                    } else {
                                                                        //英制,lb,英寸
                                                                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                                                                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                                                                    }
                                                                    // When connected, the method returns so the dismiss
                                                                    // at its end is skipped; the dialog stays until the
                                                                    // watch reply observer closes it.
                                                                    if (UIDataProvider.getConnectState()) {
                                                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                                                            setUnit2Watch();
                                                                        } else {
                                                                            setUnit2E03();
                                                                        }
                                                                        // Every other outcome falls through to the dismiss
                                                                        // below: no connection, a non-zero code, a parse
                                                                        // exception or an empty body.
                                                                        return;
                                                                    }
                                                                } else {
                                                                    showToast(UserInfoActivity.this.getString(code));
                                                                    if (code == com.net.lib.R.string.http_code_403) {
                                                                        if (mHandler != null) {
                                                                            mHandler.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    UIDataProvider.exitAccount();
                                                                                    UserExitAccount userExitAccount = new UserExitAccount();
                                                                                    userExitAccount.uiExitAccount(LoginActivity.class);
                                                                                }
                                                                            }, 3000);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                        }
                                                    }
                                                    // Single dismiss shared by all outcomes that did not
                                                    // start a watch write.
                                                    waitingDialog.dismiss();
                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    waitingDialog.dismiss();
                                                    showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                }
                                            });
                                } else {
                                    // Local accounts commit and rebuild the labels at once, then
                                    // go to the watch or close the dialog.
                                    if (mPerson != null) {
                                        mPerson.uUnit = tempUnit;
                                        userModel.saveUserInfo(mPerson);
                                    }
                                    unit = tempUnit;
                                    dataBinding.userUnit.setText(tempUnit == 0 ? getString(R.string.International) : getString(R.string.British));
                                    if (tempUnit == 0) {
                                        //国际制,Kg,cm
                                        dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                                        dataBinding.userWeight.setText(Math.round(weight / 1000f) + " " + getString(R.string.Kg));
                                    } else {
                                        //英制,lb,英寸
                                        dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                                        dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                                    }
                                    if (UIDataProvider.getConnectState()) {
                                        if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                            setUnit2Watch();
                                        } else {
                                            setUnit2E03();
                                        }
                                    } else {
                                        waitingDialog.dismiss();
                                    }
                                }
                            }
                        }
                    });
                }
                unitDialog.showDialog(dataBinding.userUnit.getText().toString());
            }
        });
        // A new setting dialog is built on every tap; its listener receives the number the user
        // entered, in the current display unit.
        dataBinding.userHeight.setOnClickListener(mView -> {
            UserSettingDialog userSettingDialog = new UserSettingDialog(UserInfoActivity.this, -1, "height", getResources().getString(R.string.Height), 1);
            userSettingDialog.setSelectListener(mHeight -> {
                // A height of 0 or less is ignored and nothing is sent.
                if (mHeight <= 0) {
                    return;
                }
                try {
                    // Converts to centimetres: 70 inches gives round(70 / 0.39370078) =
                    // round(177.8) = 178 cm, which shows again as 70 inches.
                    if (unit <= 0) {
                        //cm
                        tempHigh = mHeight;
                    } else {
                        //inch
                        tempHigh = Math.round(mHeight / 0.39370078f);
                    }
                    waitingDialog.show();
                    if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                        UserInfoRequest userInfoRequest = new UserInfoRequest();
                        userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                        // Server accounts send the full profile with only the height new, always
                        // in centimetres.
                        userInfoRequest.setHeight(tempHigh);
                        userInfoRequest.setCountryCode(mPerson.uCountryCode);
                        userInfoRequest.setAvatar(currentImage);
                        userInfoRequest.setNickName(mPerson.uNick);
                        userInfoRequest.setBirthday(mPerson.uBirthday);
                        userInfoRequest.setUnit(mPerson.uUnit);
                        userInfoRequest.setWeight(mPerson.uWeight);
                        userInfoRequest.setGender(mPerson.uSex);
                        EasyHttp.post(UserInfoActivity.this)
                                .tag(UserInfoActivity.this)
                                .api(userInfoRequest)
                                .request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                }.getType());
                                                if (loginInfo != null) {
                                                    int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                    if (code == 0) {
                                                        // Committed only after the server accepts it; the
                                                        // label uses the same formatting rule as the input
                                                        // conversion, units of 0 or below being centimetres.
                                                        height = tempHigh;
                                                        if (unit <= 0) {
                                                            //cm
                                                            dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                                                        } else {
                                                            //inch
                                                            dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                                                        }
                                                        // uHigh is set before syncHeight because syncHeight
                                                        // reads mPerson.uHigh to update the latest weight
                                                        // record.
                                                        if (mPerson != null) {
                                                            mPerson.uHigh = tempHigh;
                                                            userModel.saveUserInfo(mPerson);
                                                            syncHeight();
                                                        }
                                                        // When connected, the watch writer is chosen and the
                                                        // dialog stays until its reply.
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                                                setHigh2Watch();
                                                            } else {
                                                                setHigh2E03();
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                        }
                                                    } else {
                                                        waitingDialog.dismiss();
                                                        showToast(UserInfoActivity.this.getString(code));
                                                        if (code == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        UserExitAccount userExitAccount = new UserExitAccount();
                                                                        userExitAccount.uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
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
                                        waitingDialog.dismiss();
                                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                    } else {
                        // Local accounts update the stored height and the latest weight record,
                        // then commit the label.
                        if (mPerson != null) {
                            mPerson.uHigh = tempHigh;
                            syncHeight();
                            userModel.saveUserInfo(mPerson);
                        }
                        height = tempHigh;
                        if (unit <= 0) {
                            //cm
                            dataBinding.userHeight.setText(height + " " + getString(R.string.Cm));
                        } else {
                            //inch
                            dataBinding.userHeight.setText(Math.round(height * 0.39370078f) + " " + getString(R.string.Inch));
                        }
                        if (UIDataProvider.getConnectState()) {
                            if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                setHigh2Watch();
                            } else {
                                setHigh2E03();
                            }
                        } else {
                            waitingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            });
            userSettingDialog.show();
        });
        // Weight edits follow the same server, local, then watch sequence, with the input
        // converted to grams.
        dataBinding.userWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettingDialog userSettingDialog = new UserSettingDialog(UserInfoActivity.this, -1, "weight", getResources().getString(R.string.Weight), 1);
                userSettingDialog.setSelectListener(mWeight->{
                    try {
                        // Converts to grams: 70 kg gives 70000 g, and 154 lb gives (int)(154 *
                        // 454f) = 69916 g.
                        if (unit <= 0) {
                            //kg
                            tempWeight = mWeight * 1000;
                        } else {
                            //lb
                            tempWeight = (int) (mWeight * 454f);//英制返回给手表，单位:g
                        }
                        // eaBlePersonInfo takes the new weight before any server answer, because
                        // setWeight2Watch sends the object as it stands.
                        eaBlePersonInfo.setWeight(tempWeight);
                        waitingDialog.show();
                        if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                            UserInfoRequest userInfoRequest = new UserInfoRequest();
                            userInfoRequest.setWeight(tempWeight);
                            userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                            userInfoRequest.setCountryCode(mPerson.uCountryCode);
                            userInfoRequest.setAvatar(currentImage);
                            userInfoRequest.setNickName(mPerson.uNick);
                            userInfoRequest.setGender(mPerson.uSex);
                            userInfoRequest.setHeight(mPerson.uHigh);
                            userInfoRequest.setUnit(mPerson.uUnit);
                            userInfoRequest.setBirthday(mPerson.uBirthday);
                            EasyHttp.post(UserInfoActivity.this)
                                    .tag(UserInfoActivity.this)
                                    .api(userInfoRequest)
                                    .request(new OnHttpListener<String>() {
                                        @Override
                                        public void onSucceed(String result) {
                                            if (!TextUtils.isEmpty(result)) {
                                                try {
                                                    UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                    }.getType());
                                                    if (loginInfo != null) {
                                                        int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                        if (code == 0) {
                                                            // Committed only after the server accepts it; the
                                                            // label uses whole kilograms by integer division or
                                                            // rounded pounds.
                                                            weight = tempWeight;
                                                            if (unit <= 0) {
                                                                //kg
                                                                dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                                                            } else {
                                                                //lb
                                                                dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                                                            }
                                                            // uWeight is set before syncWeight, which builds
                                                            // today's weight record from mPerson.uWeight and
                                                            // mPerson.uHigh.
                                                            if (mPerson != null) {
                                                                mPerson.uWeight = tempWeight;
                                                                userModel.saveUserInfo(mPerson);
                                                                syncWeight();
                                                            }
                                                            if (UIDataProvider.getConnectState()) {
                                                                if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                                                    setWeight2Watch();
                                                                } else {
                                                                    setWeight2E03();
                                                                }
                                                            } else {
                                                                waitingDialog.dismiss();
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            showToast(UserInfoActivity.this.getString(code));
                                                            if (code == com.net.lib.R.string.http_code_403) {
                                                                if (mHandler != null) {
                                                                    mHandler.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            UIDataProvider.exitAccount();
                                                                            UserExitAccount userExitAccount = new UserExitAccount();
                                                                            userExitAccount.uiExitAccount(LoginActivity.class);
                                                                        }
                                                                    }, 3000);
                                                                }
                                                            }
                                                        }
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
                                            waitingDialog.dismiss();
                                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                        }
                                    });
                        } else {
                            // Local accounts commit the weight and label, save it, then record it
                            // for today.
                            weight = tempWeight;
                            if (unit <= 0) {
                                //kg
                                dataBinding.userWeight.setText(weight / 1000 + " " + getString(R.string.Kg));
                            } else {
                                //lb
                                dataBinding.userWeight.setText(Math.round(weight / 454f) + " " + getString(R.string.Pound));
                            }
                            if (mPerson != null) {
                                mPerson.uWeight = tempWeight;
                                userModel.saveUserInfo(mPerson);
                                syncWeight();
                            }
                            if (UIDataProvider.getConnectState()) {
                                if (mPerson != null && !new BlueToothInfoUtils().isE03Watch(mPerson.uDeviceName)) {
                                    setWeight2Watch();
                                } else {
                                    setWeight2E03();
                                }
                            } else {
                                waitingDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                });
                userSettingDialog.show();
            }
        });
        // Status for the weight record last sent by syncHeight or syncWeight. Status 0 marks
        // mWeightDataCache unsynced and saves it locally; any other status only marks it synced in
        // memory. It reads mWeightDataCache, which one of those two methods has set.
        weightInputModel.dataMutable.observe(UserInfoActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 0) {
                    //未同步
                    mWeightDataCache.setIsSync(false);
                    Log.e(TAG, "保存本地的体重数据:" + new Gson().toJson(mWeightDataCache));
                    weightInputModel.saveWeight(mWeightDataCache);
                } else {
                    mWeightDataCache.setIsSync(true);
                }
            }
        });
        // Starts the profile load; its result arrives in the userMutable observer registered
        // above.
        userModel.getUserInfo();
    }

    /**
     * Copies the new height into the most recent weight record for this user. When no record
     * exists, nothing is changed or sent. Tourist ids save the record locally; other ids send
     * height, weight and the record's day to the server through transData2Net, whose outcome
     * arrives on dataMutable.
     */
    private void syncHeight() {
        WeightDataCache weightDataCache = UIDataProvider.queryNearestWeight(mPerson.uId);
        if (weightDataCache != null) {
            weightDataCache.setHeight(mPerson.uHigh);
            mWeightDataCache = weightDataCache;
            if (mPerson.uId.contains("tourist_id")) {
                weightInputModel.saveWeight(mWeightDataCache);
            } else {
                //改变体重,身高数据
                Log.e(TAG, "开始设置的体重");
                // The record's day stamp is in milliseconds and is divided by 1000 to pass
                // seconds.
                weightInputModel.transData2Net(Math.round(mPerson.uHigh), mPerson.uWeight, UIDataProvider.getToken(), weightDataCache.getDayStampTime() / 1000);
            }
        }
    }

    /**
     * Records the new weight as today's weight entry: the exact change time plus the local
     * midnight that starts the day. Tourist ids save it locally as unsynced. Other ids send it to
     * the server, and the dataMutable observer then marks it synced or saves it locally.
     */
    private void syncWeight() {
        mWeightDataCache = new WeightDataCache();
        mWeightDataCache.setWeight(mPerson.uWeight);
        // Weight is stored in grams whatever the display unit, and the record's unit field is
        // always set to 0.
        mWeightDataCache.setUnit(0);
        mWeightDataCache.setHeight(mPerson.uHigh);
        mWeightDataCache.setUserId(mPerson.uId);
        Calendar calendar = Calendar.getInstance();
        long timeStamp = calendar.getTimeInMillis();//毫秒时间戳
        Log.e(TAG, "当前修改时间:" + timeStamp);
        mWeightDataCache.setTime_stamp(timeStamp);
        // Truncates the same calendar to local midnight, which becomes the day stamp that groups
        // entries by day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);//把小时设置为0
        calendar.set(Calendar.MINUTE, 0);//把分钟设置为0
        calendar.set(Calendar.SECOND, 0);//把秒数置为0
        calendar.set(Calendar.MILLISECOND, 0);//把毫秒置为0
        long dayStampTime = calendar.getTimeInMillis();
        mWeightDataCache.setDayStampTime(dayStampTime);
        if (mPerson.uId.contains("tourist_id")) {
            mWeightDataCache.setIsSync(false);
            weightInputModel.saveWeight(mWeightDataCache);
        } else {
            //改变体重,身高数据
            Log.e(TAG, "开始设置的体重");
            // Recomputes today's local midnight and divides by 1000, so the server gets the day
            // start in seconds.
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.MILLISECOND, 0);
            currentTime.set(Calendar.MINUTE, 0);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.HOUR_OF_DAY, 0);
            long minTimeStamp = currentTime.getTimeInMillis() / 1000;
            weightInputModel.transData2Net(Math.round(mPerson.uHigh), mPerson.uWeight, UIDataProvider.getToken(), minTimeStamp);
        }
    }

    /**
     * Sends the age to an E03 watch. The age is the year difference, minus one while the current
     * month is before the birth month; no range is applied and no timeout is posted, so the
     * e03AgeMutable reply alone closes the dialog. A tempBirthday without '-' sends nothing.
     */
    private void setAge2E03() {
        CreateE03Param createE03Param = new CreateE03Param();
        E03WatchParam e03Param = createE03Param.getE03Param(this);
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        if (tempBirthday.contains("-")) {
            String[] split = tempBirthday.split("-");
            int alterYear = Integer.valueOf(split[0]);
            int alterMonth = Integer.valueOf(split[1]);
            int age = nowYear - alterYear;
            if (nowMonth < alterMonth) {
                // The birthday month has not been reached yet this year.
                age = age - 1;
            } else {
                age = age + 0;
            }
            e03Param.setAge(age);
            userModel.setE03Age(e03Param);
        }
    }

    /**
     * Sets the page title and the toolbar back arrow, which simply finishes, and wires the
     * delete-account row.
     */
    private void setCustomTitle() {
        dataBinding.titleTxt.setText(getString(R.string.PersonalInfoTitle));
        dataBinding.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Deletion splits by account: server accounts confirm with a password and call the server,
        // while tourist ids confirm and wipe local data only.
        dataBinding.userDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "删除账户");
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Built anew on each tap, so the listener always sees the current mPerson.
                if (mPerson != null && !TextUtils.isEmpty(mPerson.uId) && !mPerson.uId.contains("tourist_id")) {
                    cancellationDialog = new CancellationDialog(UserInfoActivity.this);
                    cancellationDialog.setCancellationInterface(new CancellationDialog.CancellationInterface() {
                        @Override
                        public void cancellationAccount(String pwd) {
                            waitingDialog.show();
                            DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest();
                            deleteAccountRequest.setSATOKEN(UIDataProvider.getToken());
                            // The password is never sent as typed: it goes through MD5Utils and is
                            // upper-cased before it is attached to the request.
                            deleteAccountRequest.setPassword(MD5Utils.encryption(pwd).toUpperCase());
                            EasyHttp.post(UserInfoActivity.this)
                                    .tag(UserInfoActivity.this)
                                    .api(deleteAccountRequest)
                                    .request(new OnHttpListener<String>() {
                                        @Override
                                        public void onSucceed(String result) {
                                            if (!TextUtils.isEmpty(result)) {
                                                try {
                                                    DeleteAccountInfo deleteInfo = new Gson().fromJson(result, new TypeToken<DeleteAccountInfo>() {
                                                    }.getType());
                                                    if (deleteInfo != null) {
                                                        int code = new HttpStatusParse().parseHttpStatus(deleteInfo.getStatus());
                                                        if (code == 0) {
                                                            // The device list and consent flag are read before
                                                            // clearAllData, because they must survive the wipe
                                                            // and would be lost otherwise.
                                                            String deviceList = SharedUtils.getString("device_list");
                                                            int consentService = SharedUtils.getInteger("consent_service");
                                                            // After the wipe, the first-run and privacy flags
                                                            // are written back, so login opens without the
                                                            // first-launch flow.
                                                            SharedUtils.clearAllData();
                                                            SharedUtils.cacheBoolean("isFirst", false);
                                                            SharedUtils.cacheBoolean("agree_user_privacy", true);
                                                            SharedUtils.cacheInteger("consent_service", consentService);
                                                            if (!TextUtils.isEmpty(deviceList)) {
                                                                SharedUtils.cacheString("device_list", deviceList);
                                                                // Drops the deleted user's entry from the saved
                                                                // device list; the rest of the list is restored
                                                                // unchanged.
                                                                DeviceListUtils.deleteUserDeviceList(mPerson.uId);
                                                            }
                                                            UIDataProvider.deleteAccount();
                                                            // Resets the static sport-type flag so a later login
                                                            // starts without the old watch's value.
                                                            AppCommon.watchSupportSportType = 0;
                                                            // A one-second delay on a new Handler, not mHandler,
                                                            // so onDestroy does not cancel it; it then opens
                                                            // login in a new cleared task.
                                                            new Handler().postDelayed(()->{
                                                                if (waitingDialog != null && waitingDialog.isShowing()) {
                                                                    waitingDialog.dismiss();
                                                                }
                                                                Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                startActivity(intent);
                                                            }, 1000);
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            showToast(UserInfoActivity.this.getString(code));
                                                            if (code == com.net.lib.R.string.http_code_403) {
                                                                if (mHandler != null) {
                                                                    mHandler.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            UIDataProvider.exitAccount();
                                                                            UserExitAccount userExitAccount = new UserExitAccount();
                                                                            userExitAccount.uiExitAccount(LoginActivity.class);
                                                                        }
                                                                    }, 3000);
                                                                }
                                                            }
                                                        }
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
                                            waitingDialog.dismiss();
                                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                        }
                                    });
                        }
                    });
                    cancellationDialog.showDialog();
                } else {
                    // Tourist ids have no server record: after confirmation the same local wipe
                    // runs, then login opens.
                    if (unbindDialog == null) {
                        unbindDialog = new UnbindDialog(UserInfoActivity.this, "flag_delete_tourist");
                        unbindDialog.setSubmitInterface(new UnbindDialog.SubmitInterface() {
                            @Override
                            public void submit() {
                                if (waitingDialog != null && !waitingDialog.isShowing()) {
                                    waitingDialog.show();
                                }
                                String deviceList = SharedUtils.getString("device_list");
                                int consentService = SharedUtils.getInteger("consent_service");
                                SharedUtils.clearAllData();
                                SharedUtils.cacheBoolean("isFirst", false);
                                SharedUtils.cacheBoolean("agree_user_privacy", true);
                                SharedUtils.cacheInteger("consent_service", consentService);
                                if (!TextUtils.isEmpty(deviceList)) {
                                    SharedUtils.cacheString("device_list", deviceList);
                                    DeviceListUtils.deleteUserDeviceList(mPerson.uId);
                                }
                                UIDataProvider.deleteAccount();
                                AppCommon.watchSupportSportType = 0;
                                new Handler().postDelayed(()->{
                                    if (waitingDialog != null && waitingDialog.isShowing()) {
                                        waitingDialog.dismiss();
                                    }
                                    Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }, 1000);
                            }
                        });
                    }
                    unbindDialog.show();
                }
            }
        });
    }

    /**
     * Routes the picture and address results. Camera and album pictures go to UCrop, both crop
     * kinds end in message -1 (upload or local save), and the address screen fills the region row.
     * Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "返回");
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == AppCommon.REQUEST_TAKE) {
                if (takePhotoDialog != null) {
                    Uri uri = takePhotoDialog.getUri();
                    if (uri != null) {
                        if (mHandler != null) {
                            // Cropping is posted to mHandler rather than started inside this
                            // callback; the camera Uri comes from the photo dialog, not from the
                            // result Intent.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    startCropImage(uri);
                                }
                            });
                        }
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_ALBUM) {
                if (data != null && data.getData() != null) {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startCropImage(data.getData());
                            }
                        });
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_CROP) {
                //第二个参数是想要的列名称，传递null表示获取所有列
                if (Build.VERSION.SDK_INT > 29) {
                    // moveToFirst guards an empty cursor, and finally closes the cursor on every
                    // path.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(mUri, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            // 获取路径列的索引
                            int column_index = cursor.getColumnIndex(proj[0]);
                            // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                            if (cursor.moveToFirst()) {
                                // 最后根据索引值获取图片路径
                                String path = cursor.getString(column_index);
                                file = new File(path);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
                // Sends the upload message; this call does not check mHandler for null.
                mHandler.sendEmptyMessage(-1);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Log.e(TAG, "剪切回调");
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    file = new File(resultUri.getPath());
                    Log.e(TAG, "返回的图像地址:" + file.getAbsolutePath());
                    mHandler.sendEmptyMessage(-1);
                }
            } else if (requestCode == AppCommon.REQUEST_ADDRESS) {
                if (data != null) {
                    String flag = data.getStringExtra("flag");
                    if (!TextUtils.isEmpty(flag)) {
                        dataBinding.userRegion.setText(flag);
                        waitingDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Scales and rewrites the image on a background thread through BitmapUtils, then posts message
     * -1 so the upload runs on mHandler's thread; a null file does nothing.
     */
    private void updateIconFile(final File file1) {
        if (file1 != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    BitmapUtils bitmapUtils = new BitmapUtils();
                    bitmapUtils.scaleAndSave(file1);
                    mHandler.sendEmptyMessage(-1);
                }
            }.start();
        }
    }

    /**
     * Message -1 uploads or locally saves file as the avatar; message -2 crops file via the
     * FileProvider. It also carries the timeouts, posted crops and delayed sign-outs. The
     * no-argument Handler binds to the looper of the thread that builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                //将图片放在服务器上
                if (mPerson == null || TextUtils.isEmpty(mPerson.uId) || !mPerson.uId.contains("tourist_id")) {
                    waitingDialog.show();
                    FileUploadRequest fileUploadRequest = new FileUploadRequest();
                    // The file set by the crop paths is uploaded with the session token.
                    fileUploadRequest.setFile(file);
                    fileUploadRequest.setSATOKEN(UIDataProvider.getToken());
                    EasyHttp.post(UserInfoActivity.this).tag(UserInfoActivity.this).api(fileUploadRequest).request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    FileUploadInfo fileUploadInfo = new Gson().fromJson(result, new TypeToken<FileUploadInfo>() {
                                    }.getType());
                                    // A loaded profile is needed here because the follow-up update
                                    // is filled from mPerson; without it the reply is ignored and
                                    // the dialog stays up.
                                    if (fileUploadInfo != null && mPerson != null) {
                                        int code = new HttpStatusParse().parseHttpStatus(fileUploadInfo.getStatus());
                                        if (code == 0) {
                                            //成功
                                            FileUploadInfo.FileInfo data = fileUploadInfo.getData();
                                            if (data != null) {
                                                // Two steps: the upload returns the file URL, and a
                                                // profile update then carries that URL as the avatar
                                                // along with the rest of the stored profile.
                                                imageUrl = data.getFile();
                                                //成功获取到图片地址，可以上传给服务器了
                                                UserInfoRequest infoRequest = new UserInfoRequest();
                                                infoRequest.setAvatar(imageUrl);
                                                infoRequest.setSATOKEN(UIDataProvider.getToken());
                                                infoRequest.setGender(mPerson.uSex);
                                                infoRequest.setUnit(mPerson.uUnit);
                                                infoRequest.setBirthday(mPerson.uBirthday);
                                                infoRequest.setHeight(mPerson.uHigh);
                                                infoRequest.setNickName(mPerson.uNick);
                                                infoRequest.setWeight(mPerson.uWeight);
                                                infoRequest.setCountryCode(mPerson.uCountryCode);
                                                EasyHttp.post(UserInfoActivity.this).tag(UserInfoActivity.this).api(infoRequest).request(new OnHttpListener<String>() {
                                                    @Override
                                                    public void onSucceed(String result) {
                                                        // Closes the dialog on any reply to the second
                                                        // request.
                                                        waitingDialog.dismiss();
                                                        if (!TextUtils.isEmpty(result)) {
                                                            try {
                                                                UserInfoEdit loginInfo = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {
                                                                }.getType());
                                                                if (loginInfo != null) {
                                                                    int code = new HttpStatusParse().parseHttpStatus(loginInfo.getStatus());
                                                                    if (code == 0) {
                                                                        // Only now does the new URL become currentImage and
                                                                        // the stored avatar, so a failed second step leaves
                                                                        // the old picture in place.
                                                                        currentImage = imageUrl;
                                                                        Glide.with(UserInfoActivity.this).load(imageUrl).into(dataBinding.headImage);
                                                                        if (mPerson != null) {
                                                                            mPerson.uImage = imageUrl;
                                                                            userModel.saveUserInfo(mPerson);
                                                                        }
                                                                    } else {
                                                                        showToast(UserInfoActivity.this.getString(code));
                                                                        if (code == com.net.lib.R.string.http_code_403) {
                                                                            if (mHandler != null) {
                                                                                mHandler.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        UIDataProvider.exitAccount();
                                                                                        UserExitAccount userExitAccount = new UserExitAccount();
                                                                                        userExitAccount.uiExitAccount(LoginActivity.class);
                                                                                    }
                                                                                }, 3000);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(Exception e) {
                                                        waitingDialog.dismiss();
                                                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                    }
                                                });
                                            }
                                        } else {
                                            // The upload itself was refused: its status resource
                                            // is toasted, and a 403 signs out after three seconds.
                                            waitingDialog.dismiss();
                                            showToast(UserInfoActivity.this.getString(code));
                                            if (code == com.net.lib.R.string.http_code_403) {
                                                if (mHandler != null) {
                                                    mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            UIDataProvider.exitAccount();
                                                            UserExitAccount userExitAccount = new UserExitAccount();
                                                            userExitAccount.uiExitAccount(LoginActivity.class);
                                                        }
                                                    }, 3000);
                                                }
                                            }
                                        }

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
                            waitingDialog.dismiss();
                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                        }
                    });
                } else {
                    //未登录的账户
                    currentImage = file.getAbsolutePath();
                    Log.e(TAG, "将图片显示在界面上:" + currentImage);
                    Glide.with(UserInfoActivity.this).load(file).into(dataBinding.headImage);
                    if (mPerson != null) {
                        mPerson.uImage = file.getAbsolutePath();
                        userModel.saveUserInfo(mPerson);
                    }
                }
            } else if (msg.what == -2) {
                if (file != null) {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //裁剪图片
                                startCropImage(FileProvider.getUriForFile(UserInfoActivity.this, "com.pelrorel.watch_app.fileprovider", file));
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Tears down in a fixed order: queued work first, then every dialog, then the ViewModel, and
     * super last.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes everything queued: watch timeouts, posted crops and delayed 403
            // sign-outs.
            mHandler.removeCallbacksAndMessages(null);
            // Null from here on, so async callbacks that check mHandler skip posting.
            mHandler = null;
        }
        mRunnable = null;
        file = null;
        if (takePhotoDialog != null) {
            takePhotoDialog.destroyDialog();
            takePhotoDialog = null;
        }
        if (nickDialog != null) {
            nickDialog.destroyDialog();
            nickDialog = null;
        }
        if (sexDialog != null) {
            sexDialog.destroyDialog();
            sexDialog = null;
        }
        if (unitDialog != null) {
            unitDialog.destroyDialog();
            unitDialog = null;
        }
        mUri = null;
        if (yearMonthDialog != null) {
            yearMonthDialog.destroyDialog();
            yearMonthDialog = null;
        }
        if (cancellationDialog != null) {
            cancellationDialog.destroyDialog();
            cancellationDialog = null;
        }
        if (unbindDialog != null) {
            unbindDialog.destroyDialog();
            unbindDialog = null;
        }
        userModel = null;
        super.onDestroy();
    }

    /**
     * Camera permission comes first. From API 33 the photo dialog opens with the camera alone;
     * below that, write storage must also be granted. Missing permissions are explained in a
     * PermissionDialog whose confirm button makes the request, and the answers come back in
     * onRequestPermissionsResult.
     */
    private void starTakeImage(String photoName) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //已经有权限
            if (Build.VERSION.SDK_INT >= 33) {
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //没有该权限
                    PermissionDialog permissionDialog = new PermissionDialog(this, 4);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            // Request code 31 marks the storage request in
                            // onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionDialog.show();
                } else {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();
                }
            }
        } else {
            //请求权限
            PermissionDialog permissionDialog = new PermissionDialog(this, 1);
            permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                @Override
                public void onSure() {
                    // Request code 30 marks the camera request in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionDialog.show();
        }
    }

    /**
     * Starts the platform crop intent for a square 200 by 200 JPEG. The output target is prepared
     * first, and the result comes back under AppCommon.REQUEST_CROP.
     */
    private void openCrop(Uri uri) {
        // The output file, named by the current time in milliseconds, is placed under the app's
        // external DCIM files directory and set only when the external cache directory exists.
        if (WatchApplication.getmContext().getExternalCacheDir() != null) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM + "/ApexWear"), System.currentTimeMillis() + ".jpg");
        }
        Intent intent22 = new Intent("com.android.camera.action.CROP");
        intent22.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent22.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri
        intent22.putExtra("crop", "true");
        intent22.putExtra("aspectX", 1);// 裁剪框比例
        intent22.putExtra("aspectY", 1);
        intent22.putExtra("outputX", 200);// 输出图片大小
        intent22.putExtra("outputY", 200);
        // Up to API 29 the crop writes straight to a file Uri. Later versions get a MediaStore row
        // whose DATA column holds the same path, read back in onActivityResult.
        if (Build.VERSION.SDK_INT <= 29) {
            mUri = Uri.fromFile(file);// 将uri固定
            intent22.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // 加入uri
            mUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent22.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        intent22.putExtra("outputFormat", "JPG");
        intent22.putExtra("noFaceDetection", true);
        // no face detection return-data 表示是否将数据保存在 Bitmap 中返回
        intent22.putExtra("return-data", false);
        startActivityForResult(intent22, AppCommon.REQUEST_CROP);
    }

    /**
     * Puts tempSex on the shared EABle info, arms the ten-second timeout and asks the ViewModel to
     * write it; the set_sex observer handles the reply.
     */
    private void setSex2Watch() {
        if (tempSex == 1) {
            eaBlePersonInfo.setE_sex_info(PersonSex.female);
        } else {
            eaBlePersonInfo.setE_sex_info(PersonSex.male);
        }
        if (mHandler != null) {
            // The tag lets the set_* observers cancel exactly this timeout when the watch answers.
            HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_BLUETOOTH_TAG, 10000);
        }
        userModel.setGender(eaBlePersonInfo);
    }

    /**
     * Continues the flow of starTakeImage once the user answers. Camera approval below API 33 may
     * chain into the storage request, and storage approval opens the photo dialog. A denial only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 30) {
            // An empty result array, such as after an interrupted request, counts as not granted.
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "走了这里!!!!!");
                    showToast(getString(R.string.Please_turn_on_camera_permissions));
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // Same API 33 split as starTakeImage: from API 33 the camera grant alone opens the
                // photo dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();
                } else {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //没有该权限
                        PermissionDialog permissionDialog = new PermissionDialog(this, 4);
                        permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                            @Override
                            public void onSure() {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        permissionDialog.show();
                    } else {
                        if (takePhotoDialog == null) {
                            takePhotoDialog = new TakePhotoDialog(this);
                        }
                        takePhotoDialog.show();
                    }
                }
            }
        } else if (requestCode == 31) {
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResults1 : grantResults) {
                if (grantResults1 != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(R.string.File_save_permission));
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();
            }
        }
    }

    /**
     * Maps tempSex to the E03 flag: 0 is male, any other value female. The parameter set is built
     * fresh by CreateE03Param, and the reply arrives on e03SexMutable.
     */
    private void setSex2E03() {
        CreateE03Param createE03Param = new CreateE03Param();
        E03WatchParam e03Param = createE03Param.getE03Param(this);
        if (tempSex == 0) {
            e03Param.setMale(true);
        } else {
            e03Param.setMale(false);
        }
        userModel.setE03Gender(e03Param);
    }

    /**
     * Age for the EABle watch: the year difference, minus one while the current month is before
     * the birth month, then held within 10 to 100. A computed 8 is sent as 10 and 104 as 100. A
     * tempBirthday without '-' sends nothing and arms no timeout.
     */
    private void setAge2Watch() {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        if (tempBirthday.contains("-")) {
            String[] split = tempBirthday.split("-");
            int alterYear = Integer.valueOf(split[0]);
            int alterMonth = Integer.valueOf(split[1]);
            int age = nowYear - alterYear;
            if (nowMonth < alterMonth) {
                age = age - 1;
            } else {
                age = age + 0;
            }
            if (age < 10) {
                age = 10;
            }
            if (age > 100) {
                age = 100;
            }
            eaBlePersonInfo.setAge(age);
            if (mHandler != null) {
                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_BLUETOOTH_TAG, 10000);
            }
            userModel.setBirthday(eaBlePersonInfo);
        }
    }

    /**
     * Maps tempUnit 0 to metric and anything else to british, arms the timeout and sends the unit;
     * the set_unit observer handles the reply.
     */
    private void setUnit2Watch() {
        EABleDevUnit bleDevUnit = new EABleDevUnit();
        if (tempUnit == 0) {
            bleDevUnit.setE_format(UnitFormat.metric);
        } else {
            bleDevUnit.setE_format(UnitFormat.british);
        }
        if (mHandler != null) {
            HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_BLUETOOTH_TAG, 10000);
        }
        userModel.setUnit(bleDevUnit);
    }

    /**
     * The E03 unit codes are 1 for metric and 2 for imperial; the local variable shadows the unit
     * field, which stays unchanged until e03UnitMutable reports success.
     */
    private void setUnit2E03() {
        int unit = 0;
        if (tempUnit == 0) {
            unit = 1;
        } else {
            unit = 2;
        }
        userModel.setE03Unit(unit);
    }

    /**
     * Both branches send tempHigh, so the watch always receives centimetres whatever the display
     * unit; the set_high observer handles the reply.
     */
    private void setHigh2Watch() {
        if (unit <= 0) {
            //cm
            eaBlePersonInfo.setHeight(tempHigh);
        } else {
            //inch
            eaBlePersonInfo.setHeight(tempHigh);
        }
        if (mHandler != null) {
            HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_BLUETOOTH_TAG, 10000);
        }
        userModel.setHigh(eaBlePersonInfo);
    }

    /**
     * Sends the pending height in centimetres on a fresh E03 parameter set; the reply arrives on
     * e03HighMutable.
     */
    private void setHigh2E03() {
        CreateE03Param createE03Param = new CreateE03Param();
        E03WatchParam e03Param = createE03Param.getE03Param(this);
        e03Param.setHeight(tempHigh);
        userModel.setE03High(e03Param);
    }

    /**
     * Weight was already put on eaBlePersonInfo in grams when it was entered, so this only arms
     * the timeout and sends the object.
     */
    private void setWeight2Watch() {
        if (mHandler != null) {
            HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_BLUETOOTH_TAG, 10000);
        }
        userModel.setWeight(eaBlePersonInfo);
    }

    /**
     * E03 weight is sent in whole kilograms by integer division: 69916 g becomes 69. The reply
     * arrives on e03WightMutable.
     */
    private void setWeight2E03() {
        CreateE03Param createE03Param = new CreateE03Param();
        E03WatchParam e03Param = createE03Param.getE03Param(this);
        e03Param.setWeight(tempWeight / 1000);
        userModel.setE03Weight(e03Param);
    }


    /**
     * Crops the given image with UCrop into a new cache file from FileUtils; the result returns
     * under UCrop.REQUEST_CROP with that file as output.
     */
    final void startCropImage(Uri uri) {
        File cacheFile = FileUtils.createImageFile(this);
        advancedConfig(basisConfig(UCrop.of(uri, Uri.fromFile(cacheFile)))).start(this);
    }

    /**
     * Square crop, with the output capped at 200 by 200 pixels.
     */
    private UCrop basisConfig(UCrop uCrop) {
        return uCrop.withAspectRatio(1, 1)
                .withMaxResultSize(200, 200);
    }

    /**
     * JPEG at quality 100. The bottom controls are hidden, the dimmed area is circular, and the
     * grid and frame are not drawn.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        return uCrop.withOptions(options);
    }
}
