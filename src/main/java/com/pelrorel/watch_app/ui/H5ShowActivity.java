/*
 * Displays a web page in a WebView, taking its address from the "contentLink" intent extra, with a
 * progress bar that follows loading. initData applies the WebView settings first, then installs
 * the client callbacks, and loads the link only when it is non-empty. Back presses and the toolbar
 * navigation icon both step back through the WebView history and finish the activity only when no
 * history is left. onDestroy destroys the WebView before the base class teardown.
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
import com.pelrorel.watch_app.databinding.ActivityH5ShowBinding;

public class H5ShowActivity extends BaseActivity<ActivityH5ShowBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_h5_show;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // May be null or empty; the check before loadUrl then leaves the WebView blank rather than
        // loading anything.
        String h5Link =  getIntent().getStringExtra("contentLink");
        // Settings are applied before any load so that the first page already uses them.
        initWebView();
        dataBinding.h5Show.requestFocus();
        dataBinding.h5Show.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Every navigation restarts the bar at zero and shows it again; onProgressChanged
                // hides it at 100.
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
                // Dismisses the dialog held by the base activity when a load fails, so a spinner
                // does not outlive an error.
                waitingDialog.dismiss();
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Same handling for responses that arrive with an HTTP error status.
                waitingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets the WebView load every followed link itself, so navigation
                // stays inside this screen and builds the history used by back.
                return false;
            }
        });
        dataBinding.h5Show.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                dataBinding.progressBar.setProgress(newProgress);
                // The bar is hidden here and shown again when the next page starts loading.
                if (newProgress == 100) {
                    //加载完毕进度条消失
                    dataBinding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(h5Link)){
            dataBinding.h5Show.loadUrl(h5Link);
        }
        // Registered with this activity as lifecycle owner and created enabled, so it takes every
        // back press while the activity is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Goes one page back while history exists; e.g. after opening two links, two
                // presses return to the first page and a third finishes.
                if (dataBinding.h5Show.canGoBack()){
                    dataBinding.h5Show.goBack();
                }else {
                    H5ShowActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle(){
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
                // Same history-first rule as the back callback, so the icon and the system back
                // behave alike.
                if (dataBinding.h5Show.canGoBack()){
                    dataBinding.h5Show.goBack();
                }else {
                    H5ShowActivity.this.finish();
                }

            }
        });

    }

    private void initWebView(){
        // Wide viewport plus overview mode scales the page to fit the screen width, and
        // SINGLE_COLUMN lays text out to that width.
        android.webkit.WebSettings settings = dataBinding.h5Show.getSettings();
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkLoads(false);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript and DOM storage are enabled for pages that rely on scripts and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Text zoom fixed at 100 keeps page text at its authored size instead of following the
        // system font scale.
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Zoom is supported but both built-in and on-screen zoom controls are turned off.
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        dataBinding.h5Show.destroy();
        super.onDestroy();
    }
}
