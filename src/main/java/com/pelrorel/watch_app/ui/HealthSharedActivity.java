/*
 * Asks Health Connect for permission to write distance and exercise records, and swaps the access
 * button for a cancel button once both are granted. onStart rebuilds permissionList, logs the
 * activities that handle the permissions-rationale action, and creates the Health Connect client
 * where the SDK is available. The access button relaunches the request through the launcher that
 * is registered when the object is built. The launcher's callback compares the granted set with
 * permissionList, so that field is state shared between onStart, the click handler and the
 * callback. A clickable line opens the privacy policy in H5ShowActivity, with the page chosen by
 * the device language.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.AccessDialog;
import com.pelrorel.watch_app.dailog.DownAppDialog;
import com.pelrorel.watch_app.databinding.ActivityHealthAccessBinding;
import com.pelrorel.watch_app.model_view.HealthSharedModel;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 健康授权
 */
public class HealthSharedActivity extends BaseActivity<ActivityHealthAccessBinding> {
    HealthSharedModel healthSharedModel;
    AccessDialog accessDialog;
    DownAppDialog downAppDialog;
    HealthConnectClient healthConnectClient;
    int accessType;
    Set<String> permissionList;
    ActivityResultContract<Set<String>, Set<String>> activityResultContract = PermissionController.createRequestPermissionResultContract();
    /**
     * Registered in a field initializer, so it is in place before the activity reaches STARTED, as
     * AndroidX requires of registerForActivityResult.
     */
    ActivityResultLauncher<Set<String>> activityResultLauncher = registerForActivityResult(activityResultContract, new ActivityResultCallback<Set<String>>() {
        @Override
        public void onActivityResult(Set<String> result) {
            // A null or empty result means no permission was granted, for example when the dialog
            // is dismissed, so the buttons stay as they are.
            if (result == null || result.isEmpty()) {
                Log.i(TAG, "未授权");
            } else {
                // The grant counts only when it covers every permission in permissionList;
                // granting only WRITE_DISTANCE leaves the access button showing and just logs.
                if (result.containsAll(permissionList)) {
                    Log.i(TAG, "已全部授权");
                    dataBinding.access.setVisibility(View.GONE);
                    dataBinding.cancelAccess.setVisibility(View.VISIBLE);
                } else {
                    Log.i(TAG, "未全部授权");
                }
            }
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_health_access;
    }

    @Override
    protected void initViewObservable() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        healthSharedModel = new ViewModelProvider(HealthSharedActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(HealthSharedModel.class);

        dataBinding.access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once when ButtonUtils.isFastDoubleClick reports true, so the tap
                // launches nothing.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Log.i(TAG, "开始授权:" + new Gson().toJson(permissionList));
                // The set is rebuilt right before launch, so the callback checks against exactly
                // the two permissions that were requested.
                permissionList = new HashSet<>();
                permissionList.add("android.permission.health.WRITE_DISTANCE");
                permissionList.add("android.permission.health.WRITE_EXERCISE");
                activityResultLauncher.launch(permissionList);

            }
        });
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan set
        // below.
        dataBinding.linkPermission.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(getString(com.common.lib.R.string.health_link_describe));
        // The span runs from 0 to the string's length, so the whole text is one link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击出现协议界面
                Intent intent = new Intent(HealthSharedActivity.this, H5ShowActivity.class);
                intent.putExtra("h5Title", getString(com.common.lib.R.string.PrivacyPolicy));
                // Only the language code is checked: a zh_CN or zh_TW locale gives "zh" and the
                // Chinese page; "en" and any other code, or an empty one, get the default page.
                String language = Locale.getDefault().getLanguage();
                if (TextUtils.isEmpty(language)) {
                    intent.putExtra("contentLink", "https://app.example/privacy");
                } else if (language.equalsIgnoreCase("zh")) {
                    intent.putExtra("contentLink", "https://app.example/yszc");
                } else {
                    intent.putExtra("contentLink", "https://app.example/privacy");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Applied after super, so the whole line keeps the link colour from super and is
                // always underlined.
                ds.setUnderlineText(true);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.linkPermission.setText(spannableString);

        dataBinding.cancelAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Only the two buttons swap places; no permission is revoked here.
                dataBinding.cancelAccess.setVisibility(View.GONE);
                dataBinding.access.setVisibility(View.VISIBLE);
            }
        });

        dataBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });


        // Loads the drawable resource through Glide into the logo view.
        Glide.with(HealthSharedActivity.this)
                .load(com.common.lib.R.drawable.share_google_fit_back)
                .into(dataBinding.logo);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, so the set is fresh before any tap or
        // result callback reads it.
        permissionList = new HashSet<>();
        permissionList.add("android.permission.health.WRITE_DISTANCE");
        permissionList.add("android.permission.health.WRITE_EXERCISE");

        Log.i(TAG, "开始导入health connect");
        Intent intent = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE");

        // 查询能处理该 action 的所有 activity
        List<ResolveInfo> res;
        // API 33 added the ResolveInfoFlags overload; older versions need the int-flag form of
        // queryIntentActivities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PackageManager.ResolveInfoFlags resolveInfoFlags =
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
            res = getPackageManager().queryIntentActivities(intent, resolveInfoFlags);
        } else {
            res = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        }
        // The list is only logged; nothing below reads res.
        Log.i(TAG, "获取到的app信息:" + new Gson().toJson(res));


        // The returned client is not stored, so the healthConnectClient field stays null. It is made
        // only where Health Connect is available, as getOrCreate throws elsewhere.
        if (HealthConnectClient.getSdkStatus(HealthSharedActivity.this) == HealthConnectClient.SDK_AVAILABLE) {
            HealthConnectClient.getOrCreate(HealthSharedActivity.this);
        }
        registerForActivityResult(PermissionController.createRequestPermissionResultContract(), new ActivityResultCallback<Set<String>>() {
            @Override
            public void onActivityResult(Set<String> result) {

            }
        });


    }

}
