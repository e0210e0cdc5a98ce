/*
 * Shows a paged three-column grid of online watch dials for the style name given in the launching
 * intent, fetching each page over HTTP on a worker thread. setTitle stores that name and initData
 * builds the grid and requests page 0. Pull-to-refresh resets paging and marks the next result to
 * replace the list, while load-more asks for the next page. getE03Dial gathers device and locale
 * parameters and starts loadData's thread, which posts either the parsed dials or a failure code
 * to mHandler. mHandler then updates dialList, the adapter and the refresh indicators on the main
 * thread, sharing dialSec, dialCount and isRefresh with the request side.
 */
package com.e03.bluetooth.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.R;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.databinding.ActivityE03StyleDialBinding;
import com.e03.bluetooth.ui.adapter.E03StyleDialAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.OnlineDialUtil;
import com.yc.pedometer.dial.PostUtil;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.utils.BLEVersionUtils;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class E03StyleDialActivity extends E03BaseActivity<ActivityE03StyleDialBinding> {

    private E03StyleDialAdapter e03StyleDialAdapter;
    private Thread dataThread;
    /**
     * Zero-based index of the next page to request; getE03Dial raises it once a request starts and
     * a failure message lowers it again.
     */
    private int dialSec = 0;
    /**
     * Total dial count from the last successful response; together with dialSec and dialSecCount
     * it decides when no pages are left.
     */
    private int dialCount = 0;
    /**
     * Page size sent with every request.
     */
    private int dialSecCount = 18;
    private List<UIFile> dialList;
    /**
     * Set by pull-to-refresh so the next successful page replaces dialList instead of being
     * appended.
     */
    private boolean isRefresh;
    /**
     * Only setTitle assigns this; initData closes the screen when it is empty.
     */
    String styleName;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_e03_style_dial;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(TextUtils.isEmpty(styleName)){
            finish();
        }
        dataBinding.styleName.setText(styleName);
        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableAutoLoadMore(false);//是否滑动到底自动加载更多
        dataBinding.refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        dataBinding.refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        dataBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 0 also skips the "no more" check in getE03Dial, so a refresh
                // always sends a request.
                dialSec = 0;
                isRefresh = true;
                getE03Dial();
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getE03Dial();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        dataBinding.styleList.setLayoutManager(layoutManager);
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Screen width minus 28dp of margin, split in three, minus 24dp per cell; at density 3 on
        // a 1080px screen that is (1080 - 84) / 3 - 72 = 260px.
        int dialWidth = (int) ((screenWidth - SizeTransform.dp2px(28, this)) / 3 - SizeTransform.dp2px(24, this));
        dialList = new ArrayList<>();
        e03StyleDialAdapter = new E03StyleDialAdapter(dialWidth, this, dialList,styleName);
        dataBinding.styleList.setAdapter(e03StyleDialAdapter);
        getE03Dial();
    }

    private void getE03Dial() {
        NetUtils netUtils = new NetUtils();
        if (netUtils.isActiveNet()) {
            // With two pages loaded dialSec is 2; if dialCount is 30, then 2 * 18 = 36 >= 30, so
            // no request is made and both indicators are stopped. When dialSec is 0 the check is
            // skipped, so page 0 is requested even if dialCount is stale.
            if (dialSec != 0 && dialSec * dialSecCount >= dialCount) {
                showToast(getString(R.string.No_more));
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();
                return;
            }
            String projectID = BLEVersionUtils.getInstance(this).getBleVersionName();
            String macID = BLEVersionUtils.getInstance(this).getBleMac();
            String dpiText = SPUtil.getInstance(this).getResolutionWidthHeight();
            String maxDataSize = SPUtil.getInstance(this).getDialMaxDataSize();
            String language = judgeLanguage();
            int screen = SPUtil.getInstance(this).getDialScreenType();
            int compatibleLevel = SPUtil.getInstance(this).getDialScreenCompatibleLevel();
            // toolsType is always 0 from this screen.
            loadData(dialSec, projectID, macID, dpiText, maxDataSize, 0, screen, language, compatibleLevel);
            // The page index advances as soon as the request is started, not when it succeeds; a
            // failed page steps it back so the next load-more retries that page.
            dialSec++;
        } else {
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
            showToast(getString(R.string.Network_unreachable));
        }
    }

    private void loadData(final int sec, final String projectID, final String macID, final String dpiText, final String maxDataSize, final int toolsType, final int screen, final String language, final int compatibleLevel) {
        dataThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String watchListUrl = "https://dials.example/ci-yc/index.php/api/client/getWatchs";
                    // Blocks this worker thread until the server answers; the page index and page
                    // size go out with the device parameters.
                    String watchResponse = new HttpRequestor().doPost(watchListUrl, PostUtil.getInstance(E03StyleDialActivity.this).getWatchHashMap(sec, dialSecCount, projectID, macID, dpiText, maxDataSize, toolsType, screen, language, compatibleLevel));
                    JSONObject watchObject = new JSONObject(watchResponse);
                    int flag = watchObject.getInt("flag");
                    OnlineDialUtil.LogI("flag: " + flag);
                    // A local copy is read because onDestroy can set mHandler to null at any time
                    // while this thread runs.
                    Handler failHandler = mHandler;
                    // A negative flag takes the same failure path as a parse error, and no count
                    // or list is read.
                    if (flag < 0 && failHandler != null) {
                        failHandler.sendEmptyMessage(58285);
                        return;
                    }
                    // Written from the worker thread before the success message is posted, so the
                    // main thread sees the new total by the time the page arrives.
                    dialCount = watchObject.getInt("count");
                    JSONArray jsonArray = watchObject.getJSONArray("list");
                    List<UIFile> files = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<UIFile>>() {
                    }.getType());
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message message = new Message();
                        message.what = 58284;
                        message.obj = files;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(58285);
                    }
                }
            }
        };
        dataThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 58284) {
                // The list is cleared only when fresh data arrives, so old dials stay visible
                // while a refresh is running.
                if (isRefresh) {
                    isRefresh = false;
                    dialList.clear();
                }
                List<UIFile> files = (List<UIFile>) msg.obj;
                // An empty or null page adds nothing but still stops the indicators.
                if (files != null && !files.isEmpty()) {
                    dialList.addAll(files);
                }
                dataBinding.refreshLayout.finishLoadMore();//结束加载更多
                dataBinding.refreshLayout.finishRefresh();
                e03StyleDialAdapter.notifyDataSetChanged();
            } else if (msg.what == 0) {
                Log.e(TAG, "导入网络数据");
                getE03Dial();
            }else if (msg.what == 58285) {
                // Undoes the increment made when the failed request started, so the next load-more
                // asks for the same page; the guard keeps the index from going below 0.
                if (dialSec > 0) {
                    dialSec--;
                }
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();
                e03StyleDialAdapter.notifyDataSetChanged();
                // The toast appears only when the grid is empty, so a failed load-more leaves the
                // existing dials in place without an error message.
                if(dialList==null||dialList.isEmpty()) {
                    showToast(getString(R.string.Get_data_fail));
                }
            }
        }
    };

    /**
     * Forwards only status 0, as message 0, to mHandler; any other status is ignored.
     */
    class E03OnlineDialListener implements OnlineDialListener {//获取在线表盘回调
        @Override
        public void onlineDialStatus(int status) {
            if (status == 0) {
                Log.e(TAG, "获取到手表信息回调");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(status);
                }
            }
        }
    }

    /**
     * Locale.toString gives forms like "zh_CN" or "zh_TW_#Hant", which both match; plain "zh",
     * other Chinese regions and every other language give "en".
     */
    public String judgeLanguage() {
        //手机的语言
        Locale l = Locale.getDefault();
        String language = l.toString();
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            return "cn";//中文
        } else {
            return "en";
        }
    }

    @Override
    protected void setTitle() {
        // The name is read here rather than in initData, and initData depends on it being set.
        styleName = getIntent().getStringExtra("styleName");
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(R.string.DialPlateSetting));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        getSupportActionBar().setTitle(null);
        //为左边的导航按钮设置点击事件
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Interrupting only sets the thread's flag, and run never checks it, so a running request
        // can still finish; clearing mHandler below is what keeps its result from being delivered.
        if (dataThread != null) {
            dataThread.interrupt();
            dataThread = null;
        }
        if (mHandler != null) {
            // Drops queued success or failure messages so none of them touches views after
            // teardown.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Detaching the adapter and layout manager releases the grid's links to this activity
        // before the adapter's own onDestroy runs.
        dataBinding.styleList.setAdapter(null);
        dataBinding.styleList.setLayoutManager(null);
        dataBinding.styleList.removeAllViews();
        if (e03StyleDialAdapter != null) {
            e03StyleDialAdapter.onDestroy();
            e03StyleDialAdapter = null;
        }
        // Listeners are removed first so stopping the indicators cannot trigger a new refresh or
        // load.
        dataBinding.refreshLayout.setOnLoadMoreListener(null);
        dataBinding.refreshLayout.setOnRefreshListener(null);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableRefresh(false);
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        dataBinding.refreshLayout.removeAllViews();
        dialList = null;
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }
}
