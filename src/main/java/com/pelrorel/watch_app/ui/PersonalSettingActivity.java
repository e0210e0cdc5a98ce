/*
 * Collects a nickname and an optional avatar during account setup, then routes the user either to
 * the next setup step or, on skip, through default profile and goal saving. Photos are cropped to
 * a square of 200 or less by uCrop or the system crop action, and the resulting file travels
 * through the shared file field to mHandler. For tourist ids the avatar stays a local path; for
 * other ids it is uploaded and the server's file value is kept. On skip, LiveData observers on
 * PersonalSettingModel and WeightInputModel chain network and local saves before finishing into
 * MainActivity or AddWatchActivity.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.base.dialog.TakePhotoDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityPersonalSettingBinding;
import com.pelrorel.watch_app.model_view.PersonalSettingModel;
import com.pelrorel.watch_app.model_view.WeightInputModel;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.net.HttpStatusParse;
import com.net.been.FileUploadInfo;
import com.net.been.SetConfigInfo;
import com.net.been.UserInfoEdit;
import com.net.request_api.FileUploadRequest;
import com.net.request_api.SetConfigRequest;
import com.net.request_api.UserInfoRequest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * Setup screen for nickname and avatar. Most work is started in initData, and the results come
 * back through LiveData observers, permission callbacks and activity results.
 */
public class PersonalSettingActivity extends BaseActivity<ActivityPersonalSettingBinding> {

    /**
     * Built in initData with an AndroidViewModelFactory; syncWeight uses it for local and network
     * weight saves, and its dataMutable reports the network result.
     */
    private WeightInputModel weightInputModel;
    /**
     * Its saveTouristMutable, saveRegisterMutable, dailyMutable and userMutable each drive a step
     * of the skip flow; onDestroy sets it to null.
     */
    PersonalSettingModel personalSettingModel;
    /**
     * Request code for the camera permission request; onRequestPermissionsResult tells it apart
     * from the storage request, which uses 31.
     */
    private final int CAMERA_REQUEST_CODE = 17;
    /**
     * Image file shared by openCrop, onActivityResult and mHandler: each crop path writes it
     * before posting message -1, which loads or uploads it.
     */
    private File file;
    /**
     * Output target given to the system crop intent; on API levels above Q it is the MediaStore
     * row whose DATA column is read back under request code 129.
     */
    private Uri mUri;
    /**
     * Kept so onDestroy can detach the same TextListener instance from the nickname field.
     */
    TextListener textListener;
    /**
     * Created once in initData and unregistered in onDestroy; the null check before creation keeps
     * it from being registered twice.
     */
    ClosePageReceiver closePageReceiver;
    /**
     * Taken from the "userId" extra, or from the stored "user_id" if that extra is empty; the
     * substring "tourist_id" chooses between the local-only and the networked paths.
     */
    private String userId;
    /**
     * Written by syncWeight and read later by the dataMutable observer, so syncWeight must have
     * run before that observer fires.
     */
    private WeightDataCache mWeightDataCache;
    /**
     * The no-argument Handler runs on the thread that creates the activity, the main thread, so
     * the view and Glide calls below happen on the UI thread. Message -1 means the file field
     * holds a finished avatar; message -2 means it should be cropped again with the system
     * cropper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The tourist test reads the stored "user_id", not the userId field, so it can differ
            // from the branch chosen in saveData when the intent supplied another id.
            if (msg.what == -1) {
                // Tourists get no upload: the local file is shown and its absolute path becomes
                // imageUrl, which is later stored in the tourist Person by saveData.
                if (SharedUtils.getString("user_id").contains("tourist_id")) {
                    Glide.with(PersonalSettingActivity.this).load(file).into(dataBinding.personIcon);
                    imageUrl = file.getAbsolutePath();
                } else {
                    // The waiting dialog stays up until one of the two upload callbacks dismisses
                    // it.
                    waitingDialog.show();
                    // The request carries the stored token; the .tag below ties it to this
                    // activity so the EasyHttp.cancel(this) call in onDestroy can stop it.
                    FileUploadRequest fileUploadRequest = new FileUploadRequest();
                    fileUploadRequest.setFile(file);
                    fileUploadRequest.setSATOKEN(SharedUtils.getString("token"));
                    EasyHttp.post(PersonalSettingActivity.this)
                            .tag(PersonalSettingActivity.this)
                            .api(fileUploadRequest)
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    waitingDialog.dismiss();
                                    // An empty body leaves imageUrl unchanged, so the avatar keeps
                                    // its earlier value without any message.
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            Gson gson = new Gson();
                                            FileUploadInfo fileUploadInfo = gson.fromJson(result, new TypeToken<FileUploadInfo>() {
                                            }.getType());
                                            if (fileUploadInfo != null) {
                                                // A parsed status of 0 is success; any other value
                                                // is used as a string resource id for the toast.
                                                int status = new HttpStatusParse().parseHttpStatus(fileUploadInfo.getStatus());
                                                if (status == 0) {
                                                    FileUploadInfo.FileInfo fileInfo = fileUploadInfo.getData();
                                                    if (fileInfo != null) {
                                                        imageUrl = fileInfo.getFile();
                                                        Glide.with(PersonalSettingActivity.this).load(file).into(dataBinding.personIcon);
                                                    }
                                                } else {
                                                    // Only the server's file value is stored in
                                                    // imageUrl; the picture shown is still the local
                                                    // file, so the preview does not depend on
                                                    // downloading it.
                                                    showToast(getString(status));
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Parse failures, such as JSON that does not fit
                                            // FileUploadInfo, are shown through the same exception
                                            // mapping as network failures.
                                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                        }

                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Dismiss comes first so the dialog never stays up after a
                                    // failed upload.
                                    waitingDialog.dismiss();
                                    showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                }

                            });
                }
            } else if (msg.what == -2) {
                // A FileProvider content URI is built because the external crop activity cannot
                // read a plain file path; the authority must match the one declared for the
                // provider.
                if (file != null) {
                    openCrop(FileProvider.getUriForFile(PersonalSettingActivity.this, "com.pelrorel.watch_app.fileprovider", file));
                }
            }
        }
    };

    /**
     * Avatar reference: a local absolute path for tourists, the server file value otherwise. It
     * stays null until an image is processed, and every user checks it for emptiness before use.
     */
    private String imageUrl;
    /**
     * Created lazily at each place that shows it and destroyed in onDestroy; its getUri() supplies
     * the image for result code 80.
     */
    private TakePhotoDialog takePhotoDialog;

    /**
     * Supplies the layout id that BaseActivity inflates into dataBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_personal_setting;
    }

    /**
     * Registers all observers before any action can set their LiveData, then registers the close
     * receiver, fills a default nickname and wires the buttons. Observers are tied to this
     * activity's lifecycle, so they stop with it.
     */
    @Override
    protected void initData(Bundle bundle) {
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = SharedUtils.getString("user_id");
        }
        weightInputModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WeightInputModel.class);
        personalSettingModel = new ViewModelProvider(this).get(PersonalSettingModel.class);


        // End of the tourist skip path: once saveTouristInfo reports the saved Person, a non-empty
        // device name goes to MainActivity, any other case to AddWatchActivity, and this page
        // finishes.
        personalSettingModel.saveTouristMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (!TextUtils.isEmpty(person.uDeviceName)) {
                    Intent intent = new Intent(PersonalSettingActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalSettingActivity.this, AddWatchActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Registered-user path after the profile save: the weight is synced first, then a default
        // goal configuration is posted to the server.
        personalSettingModel.saveRegisterMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person == null) {
                    waitingDialog.dismiss();
                    return;
                }
                syncWeight(person);


                    // Default goals sent to the server; the success branch below writes the same
                    // numbers into nPerson so local and remote values agree.
                    SetConfigRequest setConfigRequest = new SetConfigRequest();

                    setConfigRequest.setTargetWeight(60000F);
                    setConfigRequest.setTargetSleepDuration(28800);
                    setConfigRequest.setTargetDistance(5000.0f);
                    setConfigRequest.setTargetStep(7000);
                    setConfigRequest.setTargetCalorie(500000);
                    setConfigRequest.setTargetSportDuration(1800);
                    setConfigRequest.setSATOKEN(SharedUtils.getString("token"));
                    // Copies every field of the saved Person into a new instance, which the
                    // callbacks below change and pass on in place of the observed object.
                    Person nPerson = new Person();
                    nPerson.setUCountryCode(person.uCountryCode);
                    nPerson.setUId(person.uId);
                    nPerson.setSportSetting(person.sportSetting);
                    nPerson.setFeature_info(person.feature_info);
                    nPerson.setCalorie_reach_switch(person.calorie_reach_switch);
                    nPerson.setDistance_reach_switch(person.distance_reach_switch);
                    nPerson.setSleep_time_reach_switch(person.sleep_time_reach_switch);
                    nPerson.setSport_time_reach_switch(person.sport_time_reach_switch);
                    nPerson.setStep_reach_switch(person.step_reach_switch);
                    nPerson.setUBirthday(person.uBirthday);
                    nPerson.setUDeviceAddress(person.uDeviceAddress);
                    nPerson.setUDeviceCode(person.uDeviceCode);
                    nPerson.setUDeviceIcon(person.uDeviceIcon);
                    nPerson.setUDeviceId(person.uDeviceId);
                    nPerson.setUDeviceName(person.uDeviceName);
                    nPerson.setUDialLimitSize(person.uDialLimitSize);
                    nPerson.setUGoalCalories(person.uGoalCalories);
                    nPerson.setUGoalDistance(person.uGoalDistance);
                    nPerson.setUGoalSleepTime(person.uGoalSleepTime);
                    nPerson.setUGoalSportTime(person.uGoalSportTime);
                    nPerson.setUGoalSteps(person.uGoalSteps);
                    nPerson.setUGoalWeight(person.uGoalWeight);
                    nPerson.setUHigh(person.uHigh);
                    nPerson.setUImage(person.uImage);
                    nPerson.setUNick(person.uNick);
                    nPerson.setUPeriod(person.uPeriod);
                    nPerson.setUSex(person.uSex);
                    nPerson.setUSnNo(person.uSnNo);
                    nPerson.setUTEMPERATURE(person.uTEMPERATURE);
                    nPerson.setUUnit(person.uUnit);
                    nPerson.setUWeight(person.uWeight);
                    nPerson.setWatch_info(person.watch_info);
                    nPerson.setWearMode(person.wearMode);
                    // Each outcome ends in navigation: only a success status goes through
                    // saveDailyGoal and the dailyMutable observer; an empty body, a parse error, a
                    // non-zero status or a network failure all fall through to the navigation
                    // directly below.
                    EasyHttp.post(PersonalSettingActivity.this)
                            .tag(PersonalSettingActivity.this)
                            .api(setConfigRequest)
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    waitingDialog.dismiss();
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            Gson gson = new Gson();
                                            SetConfigInfo setConfigInfo = gson.fromJson(result, new TypeToken<SetConfigInfo>() {
                                            }.getType());
                                            if (setConfigInfo != null) {
                                                int status = new HttpStatusParse().parseHttpStatus(setConfigInfo.getStatus());
                                                // On success the goals match the request and all
                                                // five reach switches are set to 1 before saving;
                                                // the return skips the fallback navigation because
                                                // dailyMutable will navigate.
                                                if (status == 0) {
                                                    nPerson.uGoalSportTime = 1800;
                                                    nPerson.uGoalSleepTime = 28800;
                                                    nPerson.uGoalDistance = 5000f;
                                                    nPerson.uGoalCalories = 500000;
                                                    nPerson.uGoalSteps = 7000;
                                                    nPerson.uGoalWeight = 60000F;
                                                    nPerson.sport_time_reach_switch = 1;
                                                    nPerson.distance_reach_switch = 1;
                                                    nPerson.calorie_reach_switch = 1;
                                                    nPerson.step_reach_switch = 1;
                                                    nPerson.sleep_time_reach_switch = 1;
                                                    personalSettingModel.saveDailyGoal(nPerson);
                                                    return;
                                                }
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                    // Fallback when the goal config could not be confirmed: the
                                    // user still leaves this page, using the same device-name rule
                                    // as the other observers.
                                    if (!TextUtils.isEmpty(nPerson.uDeviceName)) {
                                        Intent intent = new Intent(PersonalSettingActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PersonalSettingActivity.this, AddWatchActivity.class);
                                        startActivity(intent);
                                    }
                                    finish();
                                }

                                // A failed goal request is not shown to the user; the dialog is
                                // closed and the flow moves on the same way.
                                @Override
                                public void onFail(Exception e) {
                                    waitingDialog.dismiss();
                                    if (!TextUtils.isEmpty(nPerson.uDeviceName)) {
                                        Intent intent = new Intent(PersonalSettingActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PersonalSettingActivity.this, AddWatchActivity.class);
                                        startActivity(intent);
                                    }
                                    finish();
                                }


                            });

            }
        });

        // Last step after saveDailyGoal: same routing rule, MainActivity when the device name is
        // set, AddWatchActivity otherwise.
        personalSettingModel.dailyMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (!TextUtils.isEmpty(person.uDeviceName)) {
                    Intent intent = new Intent(PersonalSettingActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalSettingActivity.this, AddWatchActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Fires after getUserInfo from saveData for a registered user. The nickname comes from the
        // field at this moment, not from the moment skip was pressed.
        personalSettingModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {


                // Fixed default profile values are sent with the current nickname; saveUserInfo on
                // success is called with the same unit, gender, birthday, height and weight, so
                // the local profile matches the request.
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.setSATOKEN(SharedUtils.getString("token"));
                // The avatar is only sent if one was processed; otherwise the request has no
                // avatar set.
                if (!TextUtils.isEmpty(imageUrl)) {
                    userInfoRequest.setAvatar(imageUrl);
                }
                String name = dataBinding.nick.getText().toString();
                userInfoRequest.setNickName(name);
                userInfoRequest.setUnit(0);
                userInfoRequest.setGender(0);
                userInfoRequest.setBirthday("1996-08-27");
                userInfoRequest.setHeight(170f);
                userInfoRequest.setWeight(60000f);

                // The country code comes from the fetched Person and is left unset when that
                // Person is null or has no code.
                if (person != null && !TextUtils.isEmpty(person.uCountryCode)) {
                    userInfoRequest.setCountryCode(person.uCountryCode);
                }
                EasyHttp.post(PersonalSettingActivity.this)
                        .tag(PersonalSettingActivity.this)
                        .api(userInfoRequest)
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        Gson gson = new Gson();
                                        UserInfoEdit userInfoEdit = gson.fromJson(result, new TypeToken<UserInfoEdit>() {
                                        }.getType());
                                        if (userInfoEdit != null) {
                                            int status = new HttpStatusParse().parseHttpStatus(userInfoEdit.getStatus());
                                            // On success the waiting dialog is not dismissed here;
                                            // it stays up through the following save steps.
                                            if (status == 0) {
                                                personalSettingModel.saveUserInfo(name, 60000F, 0, 0, "1996-08-27", 170F, imageUrl);
                                            } else {
                                                // A non-zero status ends the skip flow on this page
                                                // with a toast, and the user can press skip again.
                                                waitingDialog.dismiss();
                                                showToast(getString(status));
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

        // The close receiver listens for this action string; ClosePageReceiver checks the same
        // string before finishing.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.shut.default.set.page");
        if (closePageReceiver == null) {
            closePageReceiver = new ClosePageReceiver();
            // From API 34 a context-registered receiver must declare whether it is exported, so
            // the three-argument overload with RECEIVER_EXPORTED is used; older levels use the
            // plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(closePageReceiver, intentFilter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(closePageReceiver, intentFilter);
            }
        }


        // Default nickname suffix: characters 6 to 9 of the millisecond clock. For a value of
        // 1234567890123 the substring is "7890".
        String currentTime = Calendar.getInstance().getTimeInMillis() + "";

        String nickName = "";
        if (!TextUtils.isEmpty(userId)) {
            if (!userId.contains("tourist_id")) {

                // Non-tourist and empty ids get the same prefix; only ids containing "tourist_id"
                // get the "Visitor_" prefix.
                nickName = "ApexWear_" + currentTime.substring(6, 10);
            } else {
                nickName = "Visitor_" + currentTime.substring(6, 10);
            }
        } else {
            nickName = "ApexWear_" + currentTime.substring(6, 10);
        }


        // Same 24-byte limit as TextListener, applied here because setText below happens before
        // the listener is added. A generated name of prefix plus four ASCII digits stays well
        // under 24 bytes, so the else branch is the usual one.
        byte[] bytes = nickName.getBytes(Charset.defaultCharset());
        if (bytes.length > 24) {//如果大于24个字节
            String tmpPhoneNum = nickName.substring(0, Character.isHighSurrogate(nickName.charAt(7)) ? 7 : 8);//截取前八位
            dataBinding.nick.setText(tmpPhoneNum);
            dataBinding.nick.setSelection(dataBinding.nick.getText().length());
            Log.e(TAG, "修改数据 " + tmpPhoneNum);
        } else {
            dataBinding.nick.setText(nickName);
        }
        // Avatar tap: camera permission first, then, below API 33, write-storage permission, then
        // the TakePhotoDialog. The same sequence continues in onRequestPermissionsResult after
        // each grant.
        dataBinding.personIcon.setOnClickListener(v -> {
            // A quick second tap is dropped so that only one permission or photo dialog is opened.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // From API 33 on, no storage permission is requested; the dialog is shown as soon
                // as the camera is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();

                } else if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //请求获取存储读写权限

                    // The explanation dialog requests storage with code 31 only when confirmed;
                    // cancel does nothing, so the user stays on this page.
                    PermissionDialog permissionDialog = new PermissionDialog(PersonalSettingActivity.this, 4);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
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

            } else {
                // Without camera permission the explanation dialog requests it with
                // CAMERA_REQUEST_CODE, and onRequestPermissionsResult takes the flow from there.
                PermissionDialog permissionDialog = new PermissionDialog(PersonalSettingActivity.this, 1);
                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                    @Override
                    public void onSure() {
                        ActivityCompat.requestPermissions(PersonalSettingActivity.this, new String[]{android.Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                permissionDialog.show();
            }

        });
        // Returning false from onCreateActionMode stops the text-selection action mode, so no
        // copy, cut or paste menu appears for the nickname.
        dataBinding.nick.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Added after the default nickname is set, so that setText does not go through the
        // listener.
        textListener = new TextListener();
        dataBinding.nick.addTextChangedListener(textListener);
        // Next passes the trimmed nickname, imageUrl, which may be null, and userId to
        // GenderActivity, and does not finish this page.
        dataBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                String nick = dataBinding.nick.getText().toString();
                if (TextUtils.isEmpty(nick)) {
                    showToast(getString(com.common.lib.R.string.NicknameTips));
                    return;
                }
                Intent intent = new Intent(PersonalSettingActivity.this, GenderActivity.class);
                intent.putExtra("nick", nick.trim());
                intent.putExtra("imageUri", imageUrl);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        // Skip saves defaults at once instead of walking through the remaining setup pages; the
        // double-click guard keeps saveData from starting twice.
        dataBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                saveData();
            }
        });


        // 注册监听
        weightInputModel.dataMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Result of transData2Net from syncWeight: 0 stores the weight locally marked
                // unsynced; any other value only marks the cached object as synced without saving
                // it here.
                if (integer == 0) {
                    mWeightDataCache.setIsSync(false);
                    Log.e(TAG, "保存本地的体重数据:" + new Gson().toJson(mWeightDataCache));
                    weightInputModel.saveWeight(mWeightDataCache);
                } else {
                    mWeightDataCache.setIsSync(true);
                }
            }
        });
        // Back leaves setup entirely: it sends the unbind broadcast and opens LoginActivity. The
        // toolbar navigation in setTitle does the same.
        getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        UiSendBroadcast.sendUnbindBroadcast();
                        Intent intent = new Intent(PersonalSettingActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }


    /**
     * Continues the avatar permission sequence: 17 is the camera request and 31 the storage
     * request, each ending in TakePhotoDialog when granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied camera result stops the flow. When no rationale should be shown, the system
        // no longer asks, so a toast points the user to settings instead.
        if (requestCode == CAMERA_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showToast(getString(com.common.lib.R.string.Setting_Privacy_Camera));
                    }
                    return;
                }
            }
            // After the camera grant the storage step is repeated exactly as in the avatar click
            // handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();

            } else if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //请求获取存储读写权限

                PermissionDialog permissionDialog = new PermissionDialog(PersonalSettingActivity.this, 4);
                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                    @Override
                    public void onSure() {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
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


        } else if (requestCode == 31) {
            // Any denied storage result shows a toast and no dialog; an empty grant array passes
            // the loop and the dialog is shown.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(com.common.lib.R.string.File_save_permission));
                    return;
                }
            }
            if (takePhotoDialog == null) {
                takePhotoDialog = new TakePhotoDialog(this);
            }
            takePhotoDialog.show();


        }
    }


    /**
     * Routes finished picker and crop results. RESULT_CANCELED is ignored, so backing out of any
     * step leaves the file and avatar unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            // Code 80 takes the image URI kept by TakePhotoDialog; code 81 takes it from the
            // returned intent data. Both feed uCrop.
            if (requestCode == AppCommon.REQUEST_TAKE) {
                if (takePhotoDialog != null) {
                    Uri uri = takePhotoDialog.getUri();
                    if (uri != null && mHandler != null) {
                        // Posting runs startCropImage on a later turn of the main message loop,
                        // after this callback returns; the mHandler null check skips it once
                        // onDestroy has cleared the handler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                startCropImage(uri);
                            }
                        });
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
                // On API levels above Q the crop output went to a MediaStore row, so its file path
                // is read back from the DATA column into the file field; on Q and below openCrop
                // already set file to the output.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(mUri, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String columnIndex = cursor.getString(cursor.getColumnIndex(proj[0]));
                                file = new File(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }

                }
                // Message -1 loads or uploads whatever file now points to.
                mHandler.sendEmptyMessage(-1);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    file = new File(resultUri.getPath());
                    mHandler.sendEmptyMessage(-1);
                }
            }
        }

    }

    /**
     * Sends the image to the system crop action with a 1:1 ratio and 200 by 200 output, and picks
     * a timestamp-named destination file. The result returns under code 129, where
     * onActivityResult reads mUri or file.
     */
    private void openCrop(Uri uri) {
        // When the external cache dir is available the file is placed in a subfolder of DCIM in
        // the app's external files dir; otherwise in a subfolder of the internal files dir.
        if (WatchApplication.getmContext().getExternalCacheDir() != null) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM + "/ApexWear"),
                    System.currentTimeMillis() + ".jpg");
        } else {
            file = new File(getFilesDir().getPath() + "/ApexWear",
                    System.currentTimeMillis() + ".jpg");
        }

        // FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION let the crop activity
        // read the content URI that comes from FileProvider.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        } else {
            //通过MediaStore 创建file
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }

        intent.putExtra("outputFormat", "JPG");
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", false); // 是否将数据保留在Bitmap中返回
        // Request code 129 matches the branch in onActivityResult that posts message -1.
        startActivityForResult(intent, AppCommon.REQUEST_CROP);
    }

    /**
     * Releases everything that could call back into a destroyed activity: text listener, receiver,
     * pending handler messages, photo dialog and tagged HTTP requests.
     */
    @Override
    protected void onDestroy() {
        dataBinding.nick.removeTextChangedListener(textListener);
        textListener = null;
        if (closePageReceiver != null) {
            unregisterReceiver(closePageReceiver);
            closePageReceiver = null;
        }
        // Clearing messages before nulling drops any pending -1 or -2 or any posted crop launch;
        // the null checks in onActivityResult depend on this.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (takePhotoDialog != null) {
            takePhotoDialog.destroyDialog();
            takePhotoDialog = null;
        }
        file = null;
        mUri = null;
        // Cancels the requests tagged with this activity, so none of their listeners run after
        // destruction.
        EasyHttp.cancel(this);
        personalSettingModel = null;
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Toolbar with an exit icon and no title; its navigation click does the same as the back
     * callback in initData.
     */
    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiSendBroadcast.sendUnbindBroadcast();
                Intent intent = new Intent(PersonalSettingActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Skip handler. Tourists get a full default Person saved locally; registered users first fetch
     * user info, and the userMutable observer continues. With an empty userId nothing happens
     * after the nickname check.
     */
    private void saveData() {
        String nickName = dataBinding.nick.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast(getString(com.common.lib.R.string.NicknameTips));
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            // The tourist Person uses the same default goals and reach switches that the
            // registered path sends to the server, plus the current nickname and avatar path.
            if (userId.contains("tourist_id")) {
                Person person = new Person();
                person.uGoalSteps = 7000;
                person.uGoalWeight = 60000f;
                person.uGoalCalories = 500000;
                person.uGoalDistance = 5000f;
                person.uGoalSleepTime = 28800;
                person.uGoalSportTime = 1800;
                person.uSex = 0;
                person.uHigh = 170f;
                person.uNick = nickName;
                person.uBirthday = "1996-08-27";
                person.uUnit = 0;
                person.calorie_reach_switch = 1;
                person.sport_time_reach_switch = 1;
                person.sleep_time_reach_switch = 1;
                person.distance_reach_switch = 1;
                person.step_reach_switch = 1;
                person.uImage = imageUrl;
                person.uWeight = 60000f;
                // The weight record is saved before the tourist profile; saveTouristMutable then
                // finishes the page.
                syncWeight(person);
                personalSettingModel.saveTouristInfo(person);
            } else {
                // The dialog shown here is only dismissed in later callbacks, or after an error.
                waitingDialog.show();
                personalSettingModel.getUserInfo();
            }
        }

    }

    /**
     * Builds mWeightDataCache from the Person's weight and height, with time_stamp set to now and
     * dayStampTime set to local midnight of today. Tourists save it locally; registered users send
     * it to the server first.
     */
    private void syncWeight(Person person) {
        mWeightDataCache = new WeightDataCache();
        mWeightDataCache.setWeight(person.uWeight);
        mWeightDataCache.setUnit(0);
        mWeightDataCache.setHeight(person.uHigh);
        mWeightDataCache.setUserId(userId);
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        Log.e(TAG, "当前修改时间:" + currentTime);
        mWeightDataCache.setTime_stamp(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: a change at 14:35 keeps the full current millis in time_stamp, while
        // dayStampTime holds the same day at 00:00:00.000 local time.
        mWeightDataCache.setDayStampTime(calendar.getTimeInMillis());
        if (!TextUtils.isEmpty(userId)) {
            // Tourist records are always saved unsynced, since there is no account to sync to.
            if (userId.contains("tourist_id")) {
                mWeightDataCache.setIsSync(false);
                weightInputModel.saveWeight(mWeightDataCache);
            } else {
                Log.e(TAG, "开始设置的体重");
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.MILLISECOND, 0);
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MINUTE, 0);
                calendar1.set(Calendar.HOUR_OF_DAY, 0);
                // The server call takes local midnight in seconds, not milliseconds, and the
                // height is rounded to an int: 170.4 becomes 170 and 170.5 becomes 171.
                long time = calendar1.getTimeInMillis() / 1000;
                weightInputModel.transData2Net(Math.round(person.uHigh), person.uWeight, SharedUtils.getString("token"), time);
            }
        }

    }

    // 设置裁剪参数
    private void startCropImage(Uri sourceUri) {
        // Crops into a new file from FileUtils.createImageFile; uCrop returns to onActivityResult
        // under UCrop.REQUEST_CROP.
        advancedConfig(basisConfig(UCrop.of(sourceUri, Uri.fromFile(FileUtils.createImageFile(this))))).start(this);
    }

    // 基本配置
    private UCrop basisConfig(UCrop uCrop) {
        // 设置宽高比例
        uCrop = uCrop.withAspectRatio(1, 1);
        // 设置最大的大小，如果原图大小小于次值，则保持原图大小
        uCrop = uCrop.withMaxResultSize(200, 200);
        // Each with-call returns a UCrop, which is reassigned so the settings carry into
        // advancedConfig.
        return uCrop;
    }

    // 高级配置
    private UCrop advancedConfig(UCrop uCrop) {
        // The circle dimmed layer only changes the overlay shown while cropping; the saved image
        // is still the 1:1 square.
        UCrop.Options options = new UCrop.Options();
        // 设置图片格式 JPEG PNG WEBP
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // 设置质量
        options.setCompressionQuality(100);
        // 是否隐藏底部控制按钮
        options.setHideBottomControls(true);
        // 是否显示圆形裁剪
        options.setCircleDimmedLayer(true);
        // 是否显示裁剪网格
        options.setShowCropGrid(false);
        // 是否显示裁剪边框
        options.setShowCropFrame(false);
        // The options object is attached last, after all its setters have run.
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }


    /**
     * Limits the nickname to 24 bytes in the default charset (UTF-8 on Android) by cutting to the
     * first 8 chars when over.
     */
    class TextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text returns early; that also ends the re-entry caused by setText(null) below.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String nick = s.toString();
            if (TextUtils.isEmpty(nick)) {
                return;
            }
            // Trimming is only used for the checks: text with spaces at the edges is left in the
            // field unless it is all whitespace.
            nick = nick.trim();
            if (TextUtils.isEmpty(nick)) {
                // Whitespace-only input is cleared. setText calls this listener again with empty
                // text, which returns at once.
                dataBinding.nick.setText(null);
                dataBinding.nick.setSelection(0);
                return;
            }
            // Example: nine Chinese characters take 27 UTF-8 bytes, which is more than 24, so the
            // field becomes the first 8 characters (24 bytes). setText runs this method again with
            // the shorter text, which passes the check.
            byte[] bytes = nick.getBytes(Charset.defaultCharset());
            if (bytes.length > 24) {//如果大于24个字节
                String tmpPhoneNum = nick.substring(0, Character.isHighSurrogate(nick.charAt(7)) ? 7 : 8);//截取前八位
                dataBinding.nick.setText(tmpPhoneNum);
                dataBinding.nick.setSelection(dataBinding.nick.getText().length());
                Log.e(TAG, "修改数据 " + tmpPhoneNum);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Finishes this page when the close action is received. It is registered in initData and
     * unregistered in onDestroy.
     */
    class ClosePageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // The action is compared ignoring case, although the filter itself only delivers
                // the exact action string.
                if (action.equalsIgnoreCase("com.east.apex.shut.default.set.page")) {
                    finish();
                }
            }
        }
    }

}
