/*
 * Lists the online watch faces of one dial style in a three-column grid, with pull-to-refresh and
 * paged load-more. The style id, a title string resource and an optional JSON list of dials arrive
 * through the intent. The user LiveData from MyDialModel supplies the device id and watch info,
 * and each delivery starts a load. getNetDial either copies the JSON list that was passed in or
 * fetches pages through EasyHttp, adding them to dialList, which the adapter shares by reference.
 * currentPage and totalPage are shared by the refresh and load-more listeners and the request
 * callbacks to choose the next page and to decide when to stop.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.adapter.StyleDialAdapter;
import com.pelrorel.watch_app.databinding.ActivityStyleDialBinding;
import com.pelrorel.watch_app.model_view.MyDialModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.OnlineDialInfo;
import com.net.been.StyleOnlineInfo;
import com.net.request_api.StyleOnlineDialRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleDialActivity extends BaseActivity<ActivityStyleDialBinding> {
    /**
     * Backing list handed to StyleDialAdapter by reference, so rows are added or cleared in place
     * and then notifyDataSetChanged is called, rather than the list being replaced.
     */
    private List<StyleOnlineInfo.DialInfo> dialList;
    private StyleDialAdapter dialAdapter;
    private long dialStyleId;
    String styleName;
    long uDeviceId;
    /**
     * currentPage is the last page requested or confirmed by the server, and totalPage is the page
     * count from the last reply; both being zero means nothing has loaded since start or since the
     * last refresh.
     */
    private int currentPage, totalPage;
    /**
     * Dials passed in as JSON through the intent; when this is non-null, getNetDial builds the
     * list from it and makes no network request.
     */
    private List<OnlineDialInfo.OnlineDial> mOnlineDials;
    private Map<String, String> signMap = new HashMap<>();
    MyDialModel myDialModel;
    /**
     * Messages 128 and 172 are handled the same way: end any running refresh or load-more
     * animation and redraw the grid.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 128) {
                dataBinding.refreshLayout.finishLoadMore();
                dataBinding.refreshLayout.finishRefresh();
                dialAdapter.notifyDataSetChanged();
            } else if (msg.what == 172) {
                dataBinding.refreshLayout.finishLoadMore();
                dataBinding.refreshLayout.finishRefresh();
                dialAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void setTitle() {
        // The extra holds a string resource id, not text; 0 means it is absent, which leaves
        // styleName null and makes initData finish the activity.
        int styleName = getIntent().getIntExtra("styleName", 0);
        if (styleName != 0) {
            this.styleName = getString(styleName);
        }

        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.DialPlateSetting));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the grid from one of two sources, chosen by whether an online dial list came in with
     * the intent.
     */
    private void getNetDial() {
        if (mOnlineDials != null) {
            // Clearing first means a repeated refresh rebuilds the same rows instead of
            // duplicating them.
            dialList.clear();
            for (int i = 0; i < mOnlineDials.size(); i++) {
                // Copies each field across because the adapter works with DialInfo, while the
                // intent carried OnlineDial objects.
                StyleOnlineInfo.DialInfo dialInfo = new StyleOnlineInfo.DialInfo();
                OnlineDialInfo.OnlineDial type_onlineDial = mOnlineDials.get(i);
                dialInfo.setId(type_onlineDial.getId());
                dialInfo.setImage(type_onlineDial.getImage());
                dialInfo.setDownloadNum(type_onlineDial.getDownloadNum());
                dialInfo.setFile(type_onlineDial.getFile());
                dialInfo.setDialStyleName(type_onlineDial.getDialStyleName());
                dialInfo.setDialStyleEnName(type_onlineDial.getDialStyleEnName());
                dialInfo.setDialStyleId(type_onlineDial.getDialStyleId());
                dialInfo.setName(type_onlineDial.getName());
                dialList.add(dialInfo);
            }
            dialAdapter.notifyDataSetChanged();
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
        } else {
            StyleOnlineDialRequest request = new StyleOnlineDialRequest();
            request.setDialStyleId(dialStyleId);
            request.setModelCustomerMappingId(uDeviceId);
            // The pre-increment picks the next page: after a refresh resets the counter to 0, the
            // request asks for page 1, and onFail undoes the step so a retry asks for the same
            // page.
            request.setPageNum(++currentPage);
            request.setPageSize(20);
            request.setSATOKEN(UIDataProvider.getToken());
            EasyHttp.get(this)
                    .tag(this)
                    .api(request)
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            // Both spinners are stopped first, so they end even when the body is
                            // empty or parsing throws.
                            dataBinding.refreshLayout.finishLoadMore();
                            dataBinding.refreshLayout.finishRefresh();
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    Gson gson = new Gson();
                                    StyleOnlineInfo dialInfo = gson.fromJson(result, new TypeToken<StyleOnlineInfo>() {
                                    }.getType());
                                    if (dialInfo != null) {
                                        // parseHttpStatus returns 0 for success, otherwise a
                                        // string resource id that is shown as a toast below.
                                        int info = new HttpStatusParse().parseHttpStatus(dialInfo.getStatus());
                                        if (info == 0) {
                                            StyleOnlineInfo.StyleInfo styleInfo = dialInfo.getData();
                                            if (styleInfo != null) {
                                                // Only the first page after a refresh or first start
                                                // replaces the list; later pages are appended.
                                                // Example: after a refresh the request asks for page
                                                // 1, so currentPage is 1 and totalPage is 0, and the
                                                // old rows are cleared before the new ones go in.
                                                if (currentPage == 1 && totalPage == 0) {
                                                    dialList.clear();
                                                }
                                                // Takes the page numbers from the server, so the
                                                // load-more check compares against what was actually
                                                // returned.
                                                currentPage = styleInfo.getCurPage();
                                                totalPage = styleInfo.getTotalPages();
                                                List<StyleOnlineInfo.DialInfo> info2 = styleInfo.getData();
                                                if (info2 != null && !info2.isEmpty()) {
                                                    dialList.addAll(info2);
                                                    dialAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            // Checked even when no page data came back, so an
                                            // empty first load still tells the user there is
                                            // nothing to show.
                                            if (dialList.isEmpty()) {
                                                showToast(getString(com.common.lib.R.string.NoData));
                                            }
                                        } else {
                                            currentPage--;
                                            showToast(getString(info));
                                        }
                                    } else {
                                        currentPage--;
                                    }
                                } catch (Exception e) {
                                    currentPage--;
                                    // A parsing or other error in this block is turned into a
                                    // message resource id and shown as a toast.
                                    int info = new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance());
                                    showToast(getString(info));
                                }
                            } else {
                                currentPage--;
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            dataBinding.refreshLayout.finishLoadMore();
                            dataBinding.refreshLayout.finishRefresh();
                            // Rolls back the pre-increment made when the request was built, so the
                            // next load-more asks for the same page again.
                            currentPage--;
                            // Timeouts, unknown hosts and other I/O errors each get a message; any
                            // other exception shows nothing.
                            if (e instanceof SocketTimeoutException) {
                                showToast(getString(com.net.lib.R.string.http_server_out_time));
                            } else if (e instanceof UnknownHostException) {
                                boolean active = new NetUtils().isActiveNet();
                                if (active) { // 表示有联网，但是服务器有问题
                                    showToast(getString(com.net.lib.R.string.http_server_error));
                                } else { // 表示网络异常，手机无法连接外网
                                    showToast(getString(com.net.lib.R.string.http_network_error));
                                }
                            } else if (e instanceof IOException) {
                                showToast(getString(com.net.lib.R.string.http_network_error));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so handleMessage cannot touch the views after the activity is
        // gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        signMap = null;
        // Detaching the adapter and layout manager releases the RecyclerView's hold on them before
        // the adapter runs its own cleanup.
        dataBinding.styleList.setAdapter(null);
        dataBinding.styleList.setLayoutManager(null);
        dataBinding.styleList.removeAllViews();
        if (dialAdapter != null) {
            dialAdapter.onDestroy();
            dialAdapter = null;
        }
        dataBinding.refreshLayout.setOnLoadMoreListener(null);
        dataBinding.refreshLayout.setOnRefreshListener(null);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableRefresh(false);
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        dataBinding.refreshLayout.removeAllViews();
        dialList = null;
        // Cancels the requests tagged with this activity, so onSucceed and onFail do not run later
        // against the dialList that was set to null above.
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_style_dial;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, which is still sent as the style id in the request.
        dialStyleId = getIntent().getLongExtra("styleId", 0);
        String onlineInfo = getIntent().getStringExtra("onlineDialList");
        myDialModel = new ViewModelProvider(this).get(MyDialModel.class);
        // Each time the user value changes, the device id and watch info are updated and the grid
        // is reloaded; getNetDial runs even when person is null, so uDeviceId keeps its previous
        // value, which starts at 0.
        myDialModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    uDeviceId = person.uDeviceId;
                    if (!TextUtils.isEmpty(person.watch_info)) {
                        Gson gson = new Gson();
                        EABleWatchInfo info = gson.fromJson(person.watch_info, new com.google.gson.reflect.TypeToken<EABleWatchInfo>() {
                        }.getType());//手表信息
                        // dialAdapter is built further down in this method, and this check keeps a
                        // null adapter from being used.
                        if (info != null && dialAdapter != null) {
                            dialAdapter.setWatchType(info.getLcd_pixel_type());
                            dialAdapter.setMaxNum(info.getEx_dial_num());
                        }
                    }
                }
                getNetDial();
            }
        });
        if (!TextUtils.isEmpty(onlineInfo)) {
            try {
                Gson gson = new Gson();
                // A malformed list is ignored and leaves mOnlineDials null, so the screen falls
                // back to the paged network request.
                mOnlineDials = gson.fromJson(onlineInfo, new TypeToken<List<OnlineDialInfo.OnlineDial>>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        // styleName is only filled in setTitle; without it the activity closes, but finish() only
        // schedules the close, so the rest of setup still runs.
        if (TextUtils.isEmpty(styleName)) {
            finish();
        }
        dataBinding.styleName.setText(styleName);
        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableAutoLoadMore(false);//自动加载更多
        dataBinding.refreshLayout.setDisableContentWhenRefresh(false);//刷新的时候是否干掉内容
        dataBinding.refreshLayout.setDisableContentWhenLoading(false);//加载更多
        dataBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both counters makes the next request ask for page 1 and lets onSucceed
                // clear the old rows.
                currentPage = 0;
                totalPage = 0;
                getNetDial();
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A totalPage of 0 means no reply has set it yet, so loading continues. Example:
                // with 3 pages and currentPage at 3, the layout is told there is no more data and
                // no request is made.
                if (totalPage > 0 && currentPage >= totalPage) {
                    Log.e(TAG, "没有更多数据");
                    dataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                getNetDial();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        dataBinding.styleList.setLayoutManager(layoutManager);
        // Item width in pixels is the screen width less a 28dp margin, divided by three, less 24dp
        // per cell. Example: with a 1080px screen and dp2px giving 84 and 72, (1080 - 84) / 3.0 =
        // 332, and 332 minus 72 gives 260.
        int dp = (int) ((getResources().getDisplayMetrics().widthPixels - SizeTransform.dp2px(28f, this)) / 3.0f - SizeTransform.dp2px(24f, this));
        // Created before the adapter, which keeps this same list instance.
        dialList = new ArrayList<>();

        dialAdapter = new StyleDialAdapter(dp, this, dialList);
        dataBinding.styleList.setAdapter(dialAdapter);
        // Called last because the user observer calls getNetDial, which needs dialList and
        // dialAdapter to exist already.
        myDialModel.getUserInfo();
    }

    @Override
    protected void initViewObservable() {

    }
}
