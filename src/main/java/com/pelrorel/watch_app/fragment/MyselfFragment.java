/*
 * Shows the user's profile page. It fills the header from a view model, routes menu rows to other
 * screens, shows the user's step count and ranking, and logs the user out. initView registers
 * LiveData observers and click listeners, sets row visibility for the stored watch, and then calls
 * setData. setData asks MySelfModel to load the user and the sharing state, and the results reach
 * the views through those observers, not through return values. The step ranking comes from an
 * HTTP request whose reply is matched against the user id read when the fragment was created.
 * Logout clears stored preferences except a few kept keys and restarts at LoginActivity.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.health.connect.client.HealthConnectClient;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.DialogSubmitListener;
import com.pelrorel.watch_app.dailog.DownAppDialog;
import com.pelrorel.watch_app.dailog.ShareGoogleFitDialog;
import com.pelrorel.watch_app.databinding.FragmentMyselfBinding;
import com.pelrorel.watch_app.model_view.MySelfModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.AboutActivity;
import com.pelrorel.watch_app.ui.AccessActivity;
import com.pelrorel.watch_app.ui.FeedbackActivity;
import com.pelrorel.watch_app.ui.H5ShowActivity;
import com.pelrorel.watch_app.ui.HealthActivity;
import com.pelrorel.watch_app.ui.LoginActivity;
import com.pelrorel.watch_app.ui.MyFriendsActivity;
import com.pelrorel.watch_app.ui.RankingListActivity;
import com.pelrorel.watch_app.ui.SafetyPrivacyActivity;
import com.pelrorel.watch_app.ui.SetGoalActivity;
import com.pelrorel.watch_app.ui.SharedOtherAppActivity;
import com.pelrorel.watch_app.ui.SpotifyActivity;
import com.pelrorel.watch_app.ui.UserInfoActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.ExitAccountInfo;
import com.net.been.RankInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * View access goes through layoutDataBinding, which is inherited from BaseFragment. It is only
 * valid while a view exists, which is why the public refresh methods check getView first.
 */
public class MyselfFragment extends BaseFragment<FragmentMyselfBinding> {
    /**
     * Created in initView and scoped to this fragment. setData null-checks it, so calling setData
     * before initView does nothing.
     */
    MySelfModel mySelfModel;
    /**
     * Time in milliseconds of the last logout attempt that passed the throttle in exitApp. It
     * starts at 0, so the first attempt always passes.
     */
    private long exitTime;
    final String BACK_CALL = "http://www.developers.strava.com";
    boolean isDestroyView;//页面是否销毁
    private final int GOOGLE_SIGN_IN = 33;
    private ShareGoogleFitDialog shareGoogleFitDialog;
    /**
     * Step value from the user's entry in the last successful rank reply. It is 0 until such a
     * reply arrives, and the join handler treats 0 as no data.
     */
    private int steps;
    /**
     * Rank from the same entry. The join handler treats 0 as not fetched yet and requests it.
     */
    private int rankNum;
    private int infoPush;
    private static final int REQUEST_OAUTH_REQUEST_CODE = 0x1001;
    /**
     * Kept so a repeated tap can dismiss the previous install dialog before a new one is added.
     */
    DownAppDialog downAppDialog;

    @Override
    public int layoutId() {
        return R.layout.fragment_myself;
    }

    /**
     * Read once, when the fragment instance is constructed, not on each request. getStepsInfo
     * matches rank entries against it and exitApp uses it to tell guests from registered users, so
     * a change of account is only seen by a new instance.
     */
    String userId = SharedUtils.getString("user_id");

    @Override
    public void initView() {
        // Reset here as well as in onStart, because onDestroyView sets it to true.
        isDestroyView = false;
        // Both rows start hidden, and nothing in this class shows them again.
        layoutDataBinding.spotify.setVisibility(View.GONE);
        layoutDataBinding.relativesFriends.setVisibility(View.GONE);
        mySelfModel = new ViewModelProvider(this).get(MySelfModel.class);
        // Runs on every new value. The first value makes the row visible, and the label then
        // toggles between the cancel and access strings.
        mySelfModel.stravaLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                layoutDataBinding.stravaLayout.setVisibility(View.VISIBLE);
                if (aBoolean) {
                    layoutDataBinding.stravaAccess.setText(getString(com.common.lib.R.string.CancelFit));
                }else {
                    layoutDataBinding.stravaAccess.setText(getString(com.common.lib.R.string.AccessFit));
                }

            }
        });
        // Same label toggle for the health row. Unlike the row above, its visibility is not
        // changed here.
        mySelfModel.healthLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                Log.i(TAG, "health授权");
                if (aBoolean) {
                    layoutDataBinding.healthAccess.setText(getString(com.common.lib.R.string.CancelFit));
                }else {
                    layoutDataBinding.healthAccess.setText(getString(com.common.lib.R.string.AccessFit));
                }

            }
        });
        layoutDataBinding.healthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that ButtonUtils reports as too close to the previous one.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // If Health Connect reports that its provider must be installed or updated, a
                // download dialog is shown instead. Every other status, including available, opens
                // HealthActivity directly.
                if (HealthConnectClient.getSdkStatus(WatchApplication.getmContext()) == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED)//跳转应用商店给用户安装
                {
                    // Dismisses a dialog left from an earlier tap so that two are never stacked.
                    if (downAppDialog != null && downAppDialog.isAdded()) {
                        downAppDialog.dismiss();
                    }
                    downAppDialog = new DownAppDialog(new DialogSubmitListener() {
                        @Override
                        public void submit() {
                            try {
                                // Builds a store details URI for the provider package with an
                                // onboarding deep link. The intent is pinned to the Play Store
                                // package, so other market handlers are not offered.
                                final String providerPackageName = "com.google.android.apps.healthdata";
                                final String uriString =
                                        "market://details?id=" + providerPackageName + "&url=healthconnect%3A%2F%2Fonboarding";
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("com.android.vending");
                                intent.putExtra("overlay", true);
                                intent.putExtra("callerId", WatchApplication.getmContext().getPackageName());
                                WatchApplication.getmContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // commitAllowingStateLoss lets the dialog be added even after the host has
                    // saved its state, where a plain commit would throw.
                    getChildFragmentManager().beginTransaction().add(downAppDialog, null).commitAllowingStateLoss();

                }else {
                    Intent intent = new Intent(WatchApplication.getmContext(), HealthActivity.class);
                    startActivity(intent);
                }

            }
        });
        layoutDataBinding.stravaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(WatchApplication.getmContext(), AccessActivity.class);
                startActivity(intent);
            }
        });
        // A null person is ignored, so the header keeps its previous content. For the avatar, a
        // non-empty image URL is loaded. Otherwise uSex above 0 picks the female default and 0 or
        // below picks the male one.
        mySelfModel.personMutableLiveData.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    layoutDataBinding.nickName.setText(person.uNick);
                    layoutDataBinding.userId.setText(SharedUtils.getString("user_name"));
                    if (!TextUtils.isEmpty(person.uImage)) {
                        // Falls back to the application context when the fragment has no activity,
                        // so Glide always gets a context.
                        Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(person.uImage).into(layoutDataBinding.userIcon);
                    } else {
                        if (person.uSex > 0) {
                            Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(com.common.lib.R.drawable.default_female_icon).into(layoutDataBinding.userIcon);
                        } else {
                            Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(com.common.lib.R.drawable.default_male_icon).into(layoutDataBinding.userIcon);
                        }
                    }
                }
            }
        });
        // One arrow Drawable instance, d_step, is passed to every menu row below as its end icon.
        Drawable d_steps = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.ranking_icon);
        Drawable d_step = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.right_arrow);
        d_steps.setBounds(0, 0, (int) SizeTransform.dp2px(16, (getActivity() == null ? WatchApplication.getmContext() : getActivity())), (int) SizeTransform.dp2px(15, (getActivity() == null ? WatchApplication.getmContext() : getActivity())));
        d_step.setBounds(0, 0, (int) SizeTransform.dp2px(9, (getActivity() == null ? WatchApplication.getmContext() : getActivity())), (int) SizeTransform.dp2px(14, (getActivity() == null ? WatchApplication.getmContext() : getActivity())));
        layoutDataBinding.seeSteps.setCompoundDrawablesRelative(d_steps, null, d_step, null);
        setIcon(layoutDataBinding.setTarget, com.common.lib.R.mipmap.goal_icon, d_step);
        setIcon(layoutDataBinding.safetyPrivacy, com.common.lib.R.mipmap.safety_icon, d_step);
        setIcon(layoutDataBinding.feedBack, com.common.lib.R.mipmap.feed_icon, d_step);
        setIcon(layoutDataBinding.instructions, com.common.lib.R.mipmap.instructions_icon, d_step);
        setIcon(layoutDataBinding.about, com.common.lib.R.mipmap.about_icon, d_step);
        setIcon(layoutDataBinding.perimissionSetting, com.common.lib.R.mipmap.perimission_icon, d_step);
        setIcon(layoutDataBinding.faqs,com.common.lib.R.mipmap.instructions_icon, d_step);
        setIcon(layoutDataBinding.eManual,com.common.lib.R.mipmap.e_manual, d_step);
        setIcon(layoutDataBinding.relativesFriends, com.common.lib.R.mipmap.ic_mine_family, d_step);
        String watch_name = SharedUtils.getString("watch_name");
        // Guests are recognised by "tourist_id" inside their stored id. Their privacy and feedback
        // rows are hidden.
        if (!TextUtils.isEmpty(userId) && userId.contains("tourist_id") ) {
            layoutDataBinding.safetyPrivacy.setVisibility(View.GONE);
            layoutDataBinding.feedBack.setVisibility(View.GONE);
        }
        // FAQ and manual rows are hidden by default and shown only for three stored watch names,
        // compared case-insensitively. onHiddenChanged repeats this check, so a different stored
        // watch takes effect when the page is shown again.
        layoutDataBinding.faqs.setVisibility(View.GONE);
        layoutDataBinding.eManual.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(watch_name)) {
            if (watch_name.equalsIgnoreCase("Apex Fit Plus Smart Watch")) {
                layoutDataBinding.faqs.setVisibility(View.VISIBLE);
                layoutDataBinding.eManual.setVisibility(View.VISIBLE);
            }
            if (watch_name.equalsIgnoreCase("APEX_G16") || watch_name.equalsIgnoreCase("Apex Fit GPS Smart Watch")) {
                layoutDataBinding.faqs.setVisibility(View.VISIBLE);
                layoutDataBinding.eManual.setVisibility(View.VISIBLE);
            }
        }
        layoutDataBinding.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in preferences so the joined state persists. getStepsInfo reads it to
                // choose between showing the join button and the ranking.
                SharedUtils.cacheBoolean("join_rank", true);
                layoutDataBinding.join.setVisibility(View.GONE);
                layoutDataBinding.ranking.setVisibility(View.VISIBLE);
                // With steps at 0 and a nonzero rankNum the ranking shows "- -". Otherwise a nonzero cached rankNum is
                // shown without a request, and only a zero rank triggers getStepsInfo. For
                // example, steps 5000 with rankNum 12 shows "12" at once.
                if (steps == 0 && rankNum != 0) {
                    setRanking("- -");
                } else {
                    if (rankNum != 0) {
                        setRanking(rankNum + "");
                    } else {
                        getStepsInfo();
                    }
                }
            }
        });
        layoutDataBinding.faqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goFaqs();
            }
        });
        layoutDataBinding.eManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goeManual();
            }
        });
        layoutDataBinding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goAboutPage();
            }
        });
        layoutDataBinding.safetyPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSafetyPrivacyPage();
            }
        });
        layoutDataBinding.feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goFeedbackPage();
            }
        });
        layoutDataBinding.setTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSetGoalPage();
            }
        });
        layoutDataBinding.seeSteps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goRankingListPage();
            }
        });
        layoutDataBinding.userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goUserInfoPage();
            }
        });
        layoutDataBinding.perimissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPerimission();
            }
        });
        layoutDataBinding.exitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLogin();
            }
        });
        layoutDataBinding.instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instructions();
            }
        });
        layoutDataBinding.spotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SpotifyActivity.class));
            }
        });
        layoutDataBinding.relativesFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyFriendsActivity.class));
            }
        });
        // Starts the first load after all observers are registered, so the results reach the
        // views.
        setData();
    }


    /**
     * Puts the first FAQ link in as a default, then replaces it for the listed watch names.
     * putExtra with the same key overwrites, so the last matching branch wins and any other name
     * keeps the default.
     */
    public void goFaqs(){
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), H5ShowActivity.class);
        intent.putExtra("h5Title",getString(com.common.lib.R.string.faqs));
        String watch_name = SharedUtils.getString("watch_name");
        intent.putExtra("contentLink", "http://www.watch-maker.example/fitplussmartwatchfaqs");
        if (!TextUtils.isEmpty(watch_name)) {
            if (watch_name.equalsIgnoreCase("Apex Fit Plus Smart Watch")) {
                intent.putExtra("contentLink", "http://www.watch-maker.example/fitplussmartwatchfaqs");
            }
            if (watch_name.equalsIgnoreCase("APEX_G16") || watch_name.equalsIgnoreCase("Apex Fit GPS Smart Watch")) {
                intent.putExtra("contentLink", "http://www.watch-maker.example/fitgpssmartwatchfaqs");
            }
        }

        startActivity(intent);
    }

    public void goeManual(){
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), H5ShowActivity.class);
        intent.putExtra("h5Title", getString(com.common.lib.R.string.e_manual));
        // getLanguage gives a lowercase ISO code, so every French locale, such as fr-CA, selects
        // the French document.
        String language = Locale.getDefault().getLanguage();
        String watch_name = SharedUtils.getString("watch_name");
        // Names in the second watch group get one pair of manuals, and every other name, including
        // an empty one, gets the other pair. Within each pair, only "fr" switches the link away
        // from English.
        if (!TextUtils.isEmpty(watch_name) && (watch_name.equalsIgnoreCase("APEX_G16") || watch_name.equalsIgnoreCase("Apex Fit GPS Smart Watch"))) {
            intent.putExtra("contentLink", "http://www.watch-maker.example/g16englishmanual");
            if (!TextUtils.isEmpty(language) && language.equalsIgnoreCase("fr")) {
                intent.putExtra("contentLink", "http://www.watch-maker.example/g16frenchmanual");
            }
            Log.e(TAG, "G16说明书地址:" + intent.getStringExtra("contentLink"));
            startActivity(intent);
        } else {
            intent.putExtra("contentLink", "http://www.watch-maker.example/g06b_manual_en");
            if (!TextUtils.isEmpty(language) && language.equalsIgnoreCase("fr")) {
                intent.putExtra("contentLink", "http://www.watch-maker.example/g06b_manual_fn");
            }
            Log.e(TAG, "G06说明书地址:" + intent.getStringExtra("contentLink"));
            startActivity(intent);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        isDestroyView = false;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is missing. That leaves
     * packageInfo null, so the method returns false.
     */
    private boolean isInstallGoogleFit() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getPackageManager().getPackageInfo("com.google.android.apps.fitness", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 63, the logout flow runs only when every requested permission came back
        // granted. The first denied entry returns early.
        if (requestCode == 63) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            Log.e(TAG, "权限以全部授予");
            exitApp();
        }
    }

    /**
     * Refresh hook for outside callers. It skips when the fragment is detached, being removed or
     * has no view, because setData's results update the binding. While hidden, the refresh is
     * logged and dropped, and onHiddenChanged does not reload it.
     */
    public void updateUserInfo() {
        if (!isDetached() && !isRemoving() && getView() != null) {
            if (isHidden()) {
                Log.e(TAG, "myself fragment 处于非显示状态");
                EABleFileUtils.getEaBleFileUtils().saveLog("myself fragment 处于非显示状态");
                return;
            }
            setData();
        }
    }

    private void setData() {
        // Reads user_id fresh from preferences, unlike the userId field.
        if (mySelfModel != null) {
            mySelfModel.getUserInfo();
            mySelfModel.getSharedInfo(SharedUtils.getString("user_id"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the share dialog together with the view and clears the reference, so a later
        // view does not reuse it.
        if (shareGoogleFitDialog != null) {
            shareGoogleFitDialog.destroyDialog();
            shareGoogleFitDialog = null;
        }
        isDestroyView = true;
    }

    /**
     * Fetches the step ranking and updates the join button, ranking and steps views. Each rank's
     * user id is turned into a string and compared case-insensitively with userId; for example, id
     * 1024 matches "1024". The first match stores steps and rankNum and returns. An empty reply, a
     * null parse, a nonzero status, an empty list or no match all reach the fallback that shows "-
     * -" for both values.
     */
    private void getStepsInfo() {
        Log.e(TAG, "开始请求步数排名");
        // Sets the join button from the stored choice before the request, so it is correct even if
        // the reply never arrives.
        if (SharedUtils.getBoolean("join_rank")) {//加入排名
            layoutDataBinding.join.setVisibility(View.GONE);
        } else {
            layoutDataBinding.join.setVisibility(View.VISIBLE);
            layoutDataBinding.ranking.setVisibility(View.GONE);
        }
        com.net.request_api.StepRankRequest stepRankRequest = new com.net.request_api.StepRankRequest();
        stepRankRequest.setSATOKEN(SharedUtils.getString("token"));
        EasyHttp.get(this).tag(this).api(stepRankRequest).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RankInfo rankInfo = JSONObject.parseObject(result, RankInfo.class);
                    if (rankInfo != null) {
                        HttpStatusParse statusParse = new HttpStatusParse();
                        // Only a parsed status of 0 is treated as success here.
                        if (statusParse.parseHttpStatus(rankInfo.getStatus()) == 0) {
                            List<RankInfo.Rank> ranks = rankInfo.getData();
                            if (ranks != null && !ranks.isEmpty()) {
                                for (RankInfo.Rank rank : ranks) {
                                    if ((rank.getUserId() + "").equalsIgnoreCase(userId)) {
                                        steps = rank.getValue();
                                        rankNum = rank.getRank();
                                        if (SharedUtils.getBoolean("join_rank")) {//加入排名
                                            layoutDataBinding.join.setVisibility(View.GONE);
                                            // A matched entry with 0 steps shows "- -" as the
                                            // rank, while setSteps below still shows "0".
                                            if (steps == 0) {
                                                setRanking("- -");
                                            } else {
                                                setRanking(rank.getRank() + "");
                                            }
                                        } else {
                                            layoutDataBinding.join.setVisibility(View.VISIBLE);
                                            layoutDataBinding.ranking.setVisibility(View.GONE);
                                        }
                                        setSteps(rank.getValue() + "");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // setRanking always makes the ranking view visible, including on this fallback
                // path.
                setRanking("- -");
                setSteps("- -");
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Appends a newline and the localized label, then sizes the text before the label at 38sp and
     * the label at 12sp. For "12" with label "Rankings", the text is "12\nRankings" and index is
     * 3, so "12\n" gets 38sp. indexOf takes the first occurrence, so the value must not contain
     * the label text.
     */
    private void setRanking(String s) {
        s += "\n" + getString(com.common.lib.R.string.Rankings);
        SpannableString value = new SpannableString(s);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(38, true); //前面的数字大小
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(12, true); //文本
        int index = s.indexOf(getString(com.common.lib.R.string.Rankings));
        value.setSpan(sizeSpan2, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体的样式
        value.setSpan(sizeSpan1, index, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体大小
        layoutDataBinding.ranking.setText(value);
        layoutDataBinding.ranking.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as setRanking, except that the steps view's visibility is left unchanged.
     */
    private void setSteps(String s) {
        s += "\n" + getString(com.common.lib.R.string.Steps);
        SpannableString value = new SpannableString(s);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(38, true); //前面的数字大小
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(12, true); //文本
        int index = s.indexOf(getString(com.common.lib.R.string.Steps));
        value.setSpan(sizeSpan2, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体的样式
        value.setSpan(sizeSpan1, index, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体大小
        layoutDataBinding.steps.setText(value);
    }

    // Puts a 16dp icon at the start of the text view and the given drawable at its end.
    private void setIcon(TextView textView, int resId, Drawable drawable) {
        // Falls back to the application context when there is no activity.
        Drawable d_msg = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(resId);
        d_msg.setBounds(0, 0, (int) SizeTransform.dp2px(16, (getActivity() == null ? WatchApplication.getmContext() : getActivity())), (int) SizeTransform.dp2px(16, (getActivity() == null ? WatchApplication.getmContext() : getActivity())));
        textView.setCompoundDrawablesRelative(d_msg, null, drawable, null);
    }

    /**
     * Each navigation method from here on first drops taps that ButtonUtils reports as double
     * clicks. It then starts its activity, building the intent with the host activity, or with the
     * application context when detached.
     */
    public void goAboutPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), AboutActivity.class);
        startActivity(intent);
    }

    public void goSafetyPrivacyPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), SafetyPrivacyActivity.class);
        startActivity(intent);
    }

    public void goFeedbackPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), FeedbackActivity.class);
        startActivity(intent);
    }

    public void goSetGoalPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), SetGoalActivity.class);
        startActivity(intent);
    }

    public void goSharedOtherAppPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), SharedOtherAppActivity.class);
        startActivity(intent);
    }

    public void goRankingListPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), RankingListActivity.class);
        startActivity(intent);
    }

    public void goUserInfoPage() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), UserInfoActivity.class);
        startActivity(intent);
    }

    public void goPerimission() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), com.pelrorel.watch_app.ui.PermissionSetActivity.class);
        startActivity(intent);
    }


    /**
     * Logs the user out. Attempts within 2000 ms of the last one that passed are ignored: with
     * exitTime at 0 the first call passes, a call 1500 ms later returns, and one 2500 ms later
     * runs. Registered users get a server logout request first. Guests, meaning an empty id or one
     * containing "tourist_id", are logged out locally.
     */
    private void exitApp() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if ((currentTime - exitTime) < 2000) {
            return;
        }
        exitTime = currentTime;
        Log.e(TAG, "退出账号");
        if (!TextUtils.isEmpty(userId)&&!userId.contains("tourist_id")) {
            // Shown for the duration of the request and dismissed first in each callback path.
            waitingDialog.show();
            com.net.request_api.ExitAccountRequest exitAccountRequest = new com.net.request_api.ExitAccountRequest();
            exitAccountRequest.setSATOKEN(SharedUtils.getString("token"));
            EasyHttp.post(this).tag(this).api(exitAccountRequest).request(new OnHttpListener<String>() {
                @Override
                public void onSucceed(String result) {
                    try {
                        waitingDialog.dismiss();
                        if (!TextUtils.isEmpty(result)) {
                            ExitAccountInfo exitAccountInfo = JSONObject.parseObject(result, ExitAccountInfo.class);
                            if (exitAccountInfo != null) {
                                HttpStatusParse statusParse = new HttpStatusParse();
                                if (statusParse.parseHttpStatus(exitAccountInfo.getStatus()) == 0) {
                                    // These values are read before clearAllData, which would
                                    // otherwise erase them. After clearing, the first-run flag is
                                    // set to false, privacy agreement to true, consent is
                                    // restored, and the device list is restored only when
                                    // non-empty.
                                    String record = SharedUtils.getString("device_list");
                                    int  consent_service = SharedUtils.getInteger("consent_service");
                                    SharedUtils.clearAllData();
                                    SharedUtils.cacheBoolean("isFirst", false);
                                    SharedUtils.cacheBoolean("agree_user_privacy", true);
                                    SharedUtils.cacheInteger("consent_service", consent_service);
                                    if (!TextUtils.isEmpty(record)) {
                                        SharedUtils.cacheString("device_list", record);
                                    }
                                    // Resets static sport-type state so the next account does not
                                    // inherit the previous watch's value.
                                    AppCommon.watchSupportSportType = 0;
                                    UIDataProvider.exitAccount();
                                    Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), LoginActivity.class);
                                    // NEW_TASK with CLEAR_TASK starts the login screen in a fresh
                                    // task and removes the existing activities from the back
                                    // stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
                                } else {
                                    // A nonzero server status still runs the full local logout, so
                                    // the user always ends at login once a reply parses.
                                    String record = SharedUtils.getString("device_list");
                                    int  consent_service = SharedUtils.getInteger("consent_service");
                                    SharedUtils.clearAllData();
                                    SharedUtils.cacheBoolean("isFirst", false);
                                    SharedUtils.cacheBoolean("agree_user_privacy", true);
                                    SharedUtils.cacheInteger("consent_service", consent_service);
                                    if (!TextUtils.isEmpty(record)) {
                                        SharedUtils.cacheString("device_list", record);
                                    }
                                    AppCommon.watchSupportSportType = 0;
                                    UIDataProvider.exitAccount();
                                    Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
                                }
                                return;
                            }
                        }
                    }catch (Exception e){
                        // Any exception thrown while parsing or cleaning up falls back to the same
                        // local cleanup and navigation.
                        waitingDialog.dismiss();
                        String record = SharedUtils.getString("device_list");
                        int  consent_service = SharedUtils.getInteger("consent_service");
                        SharedUtils.clearAllData();
                        SharedUtils.cacheBoolean("isFirst", false);
                        SharedUtils.cacheBoolean("agree_user_privacy", true);
                        SharedUtils.cacheInteger("consent_service", consent_service);
                        if (!TextUtils.isEmpty(record)) {
                            SharedUtils.cacheString("device_list", record);
                        }
                        AppCommon.watchSupportSportType = 0;
                        UIDataProvider.exitAccount();
                        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // On network failure, the same local logout runs without server confirmation.
                    waitingDialog.dismiss();
                    String record = SharedUtils.getString("device_list");
                    int  consent_service = SharedUtils.getInteger("consent_service");
                    SharedUtils.clearAllData();
                    AppCommon.watchSupportSportType = 0;
                    SharedUtils.cacheBoolean("isFirst", false);
                    SharedUtils.cacheBoolean("agree_user_privacy", true);
                    SharedUtils.cacheInteger("consent_service", consent_service);
                    if (!TextUtils.isEmpty(record)) {
                        SharedUtils.cacheString("device_list", record);
                    }
                    UIDataProvider.exitAccount();
                    Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
                }
            });
        }else{
            // The guest path clears the UI provider's account first, then does the same preference
            // cleanup with no request and no waiting dialog.
            UIDataProvider.exitAccount();
            Log.e(TAG, "游客退出账号");
            String record = SharedUtils.getString("device_list");
            int  consent_service = SharedUtils.getInteger("consent_service");
            SharedUtils.clearAllData();
            SharedUtils.cacheBoolean("isFirst", false);
            SharedUtils.cacheBoolean("agree_user_privacy", true);
            SharedUtils.cacheInteger("consent_service", consent_service);
            if (!TextUtils.isEmpty(record)) {
                SharedUtils.cacheString("device_list", record);
            }
            // Two statements share this line: the sport type is reset, then the login intent is
            // built.
            AppCommon.watchSupportSportType = 0;          Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            WatchApplication.getInstance().removeActivityNotContain(LoginActivity.class);
        }
    }

    /**
     * Entry point for the logout row. It goes through the same 2000 ms throttle as the permission
     * path.
     */
    public void exitLogin() {
        exitApp();
    }

    public void instructions(){
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Only "zh" selects the first page. Any other language, or an empty one, gets the default
        // page.
        String language = Locale.getDefault().getLanguage();
        Intent intent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), H5ShowActivity.class);
        intent.putExtra("h5Title", getString(com.common.lib.R.string.Instructions));
        if (!TextUtils.isEmpty(language)) {
            if (language.equalsIgnoreCase("zh")) {
                intent.putExtra("contentLink", "http://www.watch-maker.example/bz");
            } else {
                intent.putExtra("contentLink", "http://www.watch-maker.example/bz_1197");
            }
        } else {
            intent.putExtra("contentLink", "http://www.watch-maker.example/bz_1197");
        }
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible with a live view. It re-applies FAQ and
        // manual visibility because the stored watch name may have changed while hidden. User data
        // is not reloaded here.
        if (isDetached() || isRemoving() || getView() == null || hidden) {
            return;
        }
        Log.e(TAG, "显示");
        String watch_name = SharedUtils.getString("watch_name");
        layoutDataBinding.faqs.setVisibility(View.GONE);
        layoutDataBinding.eManual.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(watch_name)) {
            if (watch_name.equalsIgnoreCase("Apex Fit Plus Smart Watch")) {
                layoutDataBinding.faqs.setVisibility(View.VISIBLE);
                layoutDataBinding.eManual.setVisibility(View.VISIBLE);
            }
            if (watch_name.equalsIgnoreCase("APEX_G16") || watch_name.equalsIgnoreCase("Apex Fit GPS Smart Watch")) {
                layoutDataBinding.faqs.setVisibility(View.VISIBLE);
                layoutDataBinding.eManual.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this fragment, which both requests here use, so their
        // callbacks do not touch views after destruction.
        EasyHttp.cancel(this);
        super.onDestroy();
    }
}
