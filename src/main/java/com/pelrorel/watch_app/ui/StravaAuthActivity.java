/*
 * Loads a Strava authorization page in a WebView and watches its navigations for an authorization
 * code. The start address comes from the "urlPath" intent extra, and initWebView sets up the
 * settings before the clients are attached and the page loads. When a navigation carries a code
 * and a scope containing activity:write, the code is posted on the "strava_auth" LiveEventBus
 * channel with resultCode 0 and the activity closes. A progress bar tracks each page load.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityStravaAuthBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class StravaAuthActivity extends BaseActivity<ActivityStravaAuthBinding> {
    final String TAG = this.getClass().getSimpleName();
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_strava_auth;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initWebView();
        dataBinding.webNet.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page resets the bar to 0 and shows it again; it is hidden at 100.
                dataBinding.progressBar.setProgress(0);
                dataBinding.progressBar.setVisibility(View.VISIBLE);
            }

            // These overrides, through onReceivedHttpError, only call the default behaviour.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            // Runs for each navigation; "code" and "scope" are first matched anywhere in the full
            // URL string before the query parameters are read. Returning false on every path lets
            // the WebView load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (uri!=null) {
                    Log.e(TAG,"资源:" +uri);
                    if (uri.toString().contains("code") && uri.toString().contains("scope")){
                        String scope = uri.getQueryParameter("scope");
                        // Requires write access: for example, a scope of read,activity:write with
                        // a non-empty code passes, while read alone only logs and leaves the page
                        // open.
                        if (!TextUtils.isEmpty(scope) && scope.contains("activity:write")
                                && !TextUtils.isEmpty(uri.getQueryParameter("code"))) {
                            String codeStr = uri.getQueryParameter("code");
                            // The posted UiOrderInfo carries the code in mess and 0 in resultCode
                            // for whoever observes "strava_auth".
                            if (LiveEventBus.get("strava_auth")!=null) {
                                UiOrderInfo orderInfo = new UiOrderInfo();
                                orderInfo.resultCode = 0;
                                orderInfo.mess = codeStr;
                                LiveEventBus.get("strava_auth").post(orderInfo);
                            }
                            // finish runs after the post, whether or not the bus returned a
                            // channel.
                            finish();
                        }else {
                            Log.e(TAG,"未授权上传权限" );
                        }
                    }
                }
                return false;
            }
        });
        dataBinding.webNet.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                dataBinding.progressBar.setProgress(newProgress);
                if (newProgress==100){
                    dataBinding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        String urlPath = getIntent().getStringExtra("urlPath");

        dataBinding.webNet.loadUrl(urlPath);
    }

    /**
     * Turns on JavaScript and DOM storage, skips the cache so each load comes from the network,
     * turns off file and universal file-URL access, and allows mixed HTTP and HTTPS content.
     */
    private void initWebView() {
        WebSettings webSetting = dataBinding.webNet.getSettings();
        //设置是否使用WideViewPort
        //设置展示方式
        webSetting.setUseWideViewPort(true);
        //设置缓存模式。
        //LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Network loads must stay allowed, or the authorization page cannot load at all.
        webSetting.setBlockNetworkLoads(false);
        //设置是否允许webview使用content url访问content provider的内容。
        webSetting.setAllowContentAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // Fixed at 100 so the system font scale does not resize the page text.
        webSetting.setTextZoom(100);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSetting.setBuiltInZoomControls(false);//隐藏webview缩放按钮
        webSetting.setAllowFileAccess(false); // 不允许访问文件数据
        webSetting.setSupportMultipleWindows(true);
        // 定位权限
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal resources; the view must not be used after this call.
        dataBinding.webNet.destroy();
        super.onDestroy();
    }


}
