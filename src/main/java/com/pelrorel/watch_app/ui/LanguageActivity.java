/*
 * Lists the languages reported for selection and sends the chosen one through LanguageModel.
 * initData registers three observers and only then calls getLanguageInfo. The "get_language_info"
 * event carries JSON in mess, which is parsed into UiLanguage and handed to parseLanguage. The
 * languageLive observer builds the list from the resulting ParseLanguage. Tapping an item calls
 * setLanguage, and the "set_language" event reports the outcome as a toast. On missing data or a
 * failed fetch the screen shows a toast and closes after three seconds.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.adapter.LanguageAdapter;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.ParseLanguage;
import com.pelrorel.watch_app.been.UiLanguage;
import com.pelrorel.watch_app.databinding.ActivityLanguageBinding;
import com.pelrorel.watch_app.model_view.LanguageModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语言界面
 */
public class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {
    LanguageModel languageModel;
    LanguageAdapter languageAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_language;
    }

    @Override
    protected void initViewObservable() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the default factory, scoped to this activity.
        languageModel = new ViewModelProvider(LanguageActivity.this).get(LanguageModel.class);

        languageModel.languageLive.observe(LanguageActivity.this, new Observer<ParseLanguage>() {
            @Override
            public void onChanged(ParseLanguage parseLanguage) {
                // A null ParseLanguage, a null list or an empty list all count as no data.
                if (parseLanguage == null || parseLanguage.supportLanguage == null || parseLanguage.supportLanguage.isEmpty()) {
                    showToast(getString(com.common.lib.R.string.NoData));
                    // The task cancels its own Timer after finish so the timer thread ends; the
                    // 3000 ms delay leaves the toast on screen.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 3000);
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LanguageActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    dataBinding.languageList.setLayoutManager(linearLayoutManager);
                    // Each emission builds a new adapter over the new list.
                    languageAdapter = new LanguageAdapter(parseLanguage.supportLanguage, LanguageActivity.this);
                    dataBinding.languageList.setAdapter(languageAdapter);

                    languageAdapter.setAdapterItemClickListener(new AdapterItemClickListener<String>() {
                        @Override
                        public void itemClick(int position, String bean) {
                            // The list position, not the string in bean, is what reaches the
                            // model.
                            languageModel.setLanguage(position);
                        }
                    });
                }
            }
        });
        LiveEventBus.get("get_language_info", UiOrderInfo.class).observe(LanguageActivity.this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // A nonzero resultCode or empty mess counts as a failure, which closes the screen
                // after the toast.
                if (uiOrderInfo == null || uiOrderInfo.resultCode != 0 || TextUtils.isEmpty(uiOrderInfo.mess)) {
                    showToast(getString(com.common.lib.R.string.Get_data_fail));
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 3000);
                } else {
                    // The TypeToken yields the UiLanguage type for Gson to parse mess into.
                    UiLanguage uiLanguage = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<UiLanguage>() {
                    }.getType());
                    languageModel.parseLanguage(uiLanguage);
                }
            }
        });

        LiveEventBus.get("set_language", UiOrderInfo.class).observe(LanguageActivity.this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // Only resultCode 0 counts as success; a null event counts as a failure. The list
                // is not reloaded either way.
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    showToast(getString(com.common.lib.R.string.Sync_success));
                } else {
                    showToast(getString(com.common.lib.R.string.Sync_failed));
                }
            }
        });

        // Called last, so all observers are in place before the request goes out.
        languageModel.getLanguageInfo();
    }

    @Override
    protected void setTitle() {
        // The included app title layout supplies the title text and toolbar; the toolbar's own
        // title is cleared so only titleTxt shows.
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.language));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
