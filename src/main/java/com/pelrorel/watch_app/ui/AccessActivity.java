/*
 * Lets the user link or unlink a Strava account through OAuth. initData reads the accessType
 * extra, observes the model's rLive flag to show either the link or the unlink button, and asks
 * the model for the current sharing state; both buttons first open an AccessDialog. Confirming a
 * link opens Strava's authorize page with a fresh random state value. The redirect comes back as
 * an ACTION_VIEW intent, either at launch or through onNewIntent, and handleIntent exchanges its
 * code through the model only when the state matches. Confirming an unlink resets the buttons and
 * calls the model's cancel method.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.DialogSubmitListener;
import com.pelrorel.watch_app.dailog.AccessDialog;
import com.pelrorel.watch_app.databinding.ActivityAccessBinding;
import com.pelrorel.watch_app.model_view.AccessActivityModel;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.security.SecureRandom;

public class AccessActivity extends BaseActivity<ActivityAccessBinding> {
    /**
     * Shared by all instances; supplies the random bytes for each OAuth state value.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    /**
     * Static, so the state sent with the authorize request is still held when a new instance or a
     * later onNewIntent handles the redirect in the same process; null means no request is
     * pending.
     */
    private static String oauthState;
    AccessActivityModel accessActivityModel;
    final String STRAVA_ID = "YOUR_STRAVA_CLIENT_ID";
    /**
     * 0 selects Strava; the title, logo and token exchange act only on that value.
     */
    int accessType;
    AccessDialog accessDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_access;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This guard makes the extra read, model lookup, observer and listeners run only on the
        // first call, while handleIntent below runs on every call.
        if (accessActivityModel == null) {
            accessType = getIntent().getIntExtra("accessType", 0);
            accessActivityModel = new ViewModelProvider(AccessActivity.this).get(AccessActivityModel.class);
            // true means an account is linked, so only the unlink button is shown; false shows
            // only the link button.
            accessActivityModel.rLive.observe(AccessActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        dataBinding.cancelAccess.setVisibility(View.VISIBLE);
                        dataBinding.access.setVisibility(View.GONE);
                    } else {
                        dataBinding.access.setVisibility(View.VISIBLE);
                        dataBinding.cancelAccess.setVisibility(View.GONE);
                    }
                }
            });

            dataBinding.access.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    showAccessHintDialog(0);
                }
            });
            dataBinding.cancelAccess.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    showAccessHintDialog(1);
                }
            });
            // Fetches the linked state for this service and the stored user id; the result arrives
            // through rLive.
            accessActivityModel.getSharedInfo(accessType, SharedUtils.getString("user_id"));
            dataBinding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    finish();
                }
            });
            if (accessType == 0) {
                dataBinding.name.setText(String.format(getString(com.common.lib.R.string.shared_describe), getString(com.common.lib.R.string.strava)));
                Glide.with(AccessActivity.this).load(com.common.lib.R.drawable.strava_log).into(dataBinding.logo);
            }
        }
        // Runs after the model is created, so a code arriving in the launch intent is exchanged.
        handleIntent(getIntent());
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        if (accessActivityModel != null)
            accessActivityModel.rLive.removeObservers(AccessActivity.this);
        super.onDestroy();
    }

    /**
     * 拦截授权回调
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleIntent(newIntent);
    }

    /**
     * 获取Code
     */
    public void handleIntent(Intent intent) {
        Log.i(TAG, "handleIntent");
        if (null == intent) {
            LogUtils.e(TAG, "拦截 intent == null");
        } else {
            String action = intent.getAction();
            Uri uri = intent.getData();
            if (Intent.ACTION_VIEW.equals(action) && uri != null) {
                String code = uri.getQueryParameter("code");
                String state = uri.getQueryParameter("state");
                // The state must equal the value saved when the authorize page was opened; a null
                // saved state rejects every callback.
                boolean stateMatches = oauthState != null && oauthState.equals(state);
                if (!TextUtils.isEmpty(code) && accessType == 0 && stateMatches) {
                    if (accessActivityModel != null) {
                        // Clearing the state before the exchange makes a repeated redirect with
                        // the same state fail the check.
                        oauthState = null;
                        accessActivityModel.getStravaToken(code, SharedUtils.getString("user_id"));
                    }
                }
                Log.i(TAG, String.valueOf(code));
            }
        }
    }

    /**
     * 24 random bytes encode to 32 URL-safe Base64 characters; 24 is a multiple of 3, so there
     * would be no padding anyway.
     */
    private static String newOAuthState() {
        byte[] bytes = new byte[24];
        STATE_RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void showAccessHintDialog(int type) {
        // Dismisses any earlier dialog so only one is attached at a time.
        if (accessDialog != null && accessDialog.isAdded()) {
            accessDialog.dismissAllowingStateLoss();
        }
        // type 0 confirms linking, and any other value confirms unlinking.
        accessDialog = new AccessDialog(type, new DialogSubmitListener() {
            @Override
            public void submit() {
                if (type == 0) {
                    if (!new NetUtils().isActiveNet()) {
                        showToast(getString(com.common.lib.R.string.Network_unreachable));
                        return;
                    }
                    String oauthUrl = "https://www.strava.com/oauth/mobile/authorize";
                    // A new state replaces any pending one, so only the redirect from the latest
                    // authorize request passes handleIntent.
                    oauthState = newOAuthState();
                    // Strava returns the code and state to the redirect_uri as query parameters,
                    // which handleIntent reads.
                    Uri uri = Uri.parse(oauthUrl)
                            .buildUpon()
                            .appendQueryParameter("client_id", STRAVA_ID)
                            .appendQueryParameter("redirect_uri", "watchapp://developers.strava.com")
                            .appendQueryParameter("response_type", "code")
                            .appendQueryParameter("approval_prompt", "auto")
                            .appendQueryParameter("scope", "activity:write,read")
                            .appendQueryParameter("state", oauthState)
                            .build();
                    Intent web = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(web);
                } else {
                    // The buttons switch to the unlinked look at once, before the model call
                    // returns.
                    dataBinding.access.setVisibility(View.VISIBLE);
                    dataBinding.cancelAccess.setVisibility(View.GONE);
                    if (accessActivityModel != null) {
                        accessActivityModel.cancelStrava(SharedUtils.getString("user_id"));
                    }
                }
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(accessDialog, null).commitAllowingStateLoss();
    }
}
