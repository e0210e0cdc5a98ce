/*
 * Shows a privacy page in a WebView, choosing its address from the device's default language, with
 * a progress bar that follows loading. initData applies the WebView settings, installs the client
 * callbacks and always loads one of three fixed addresses: one for Chinese, one for French, and a
 * default for other languages. Back presses and the toolbar navigation icon step back through
 * WebView history and finish only when none is left, and onDestroy destroys the WebView before the
 * base class teardown.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityH5ShowBindingImpl;

import java.util.Locale;

/**
 * Reuses the activity_h5_show layout through its generated binding implementation class.
 */
public class HealthPrivacyActivity extends BaseActivity<ActivityH5ShowBindingImpl> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_h5_show;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Settings are applied before the page is loaded so that the first load uses them.
        initWebView();
        dataBinding.h5Show.requestFocus();
        dataBinding.h5Show.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Each navigation restarts the bar at zero and shows it again.
                dataBinding.progressBar.setProgress(0);
                dataBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Dismisses the base activity's dialog when a load fails.
                waitingDialog.dismiss();
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Same handling for responses carrying an HTTP error status.
                waitingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false keeps every followed link inside this WebView, which builds the
                // history used by back.
                return false;
            }
        });
        dataBinding.h5Show.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                dataBinding.progressBar.setProgress(newProgress);
                // Hidden at 100 and shown again by onPageStarted on the next navigation.
                if (newProgress == 100) {
                    //加载完毕进度条消失
                    dataBinding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Only the language code is compared, ignoring case, so every region shares a page: "zh"
        // matches both zh-CN and zh-TW, and "fr" matches fr-FR and fr-CA.
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        String h5Link = "https://privacy-test.example/privacy";
        // An empty language code, or any other language, keeps the default address.
        if (!TextUtils.isEmpty(lang)) {
            if (lang.equalsIgnoreCase("zh")) {
                //中文
                h5Link =  "https://privacy-test.example/yszc";
            }else if (lang.equalsIgnoreCase("fr")) {
                //法语
                h5Link =  "http://www.vendor.example/fr_yszc";
            }
        }
        // Loaded without a check because an address is always assigned above.
        dataBinding.h5Show.loadUrl(h5Link);
        // Registered with this activity as lifecycle owner and created enabled, so it takes every
        // back press while active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (dataBinding.h5Show.canGoBack()){
                    dataBinding.h5Show.goBack();
                }else {
                    HealthPrivacyActivity.this.finish();
                }
            }
        });
    }

    private void initWebView(){
        android.webkit.WebSettings settings = dataBinding.h5Show.getSettings();
        // Wide viewport plus overview mode fits the page to the screen width; SINGLE_COLUMN lays
        // text out to that width.
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkLoads(false);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Text zoom fixed at 100 keeps page text at its authored size regardless of the system
        // font scale.
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void setTitle() {
        // The base class title setup runs first, then the toolbar is replaced with this screen's
        // own.
        super.setTitle();
        getIntent().getStringExtra("h5Title");
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title text.
        getSupportActionBar().setTitle("");
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same history-first rule as the back callback, so the icon and system back behave
                // alike.
                if (dataBinding.h5Show.canGoBack()){
                    dataBinding.h5Show.goBack();
                }else {
                    HealthPrivacyActivity.this.finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        dataBinding.h5Show.destroy();
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }
}
