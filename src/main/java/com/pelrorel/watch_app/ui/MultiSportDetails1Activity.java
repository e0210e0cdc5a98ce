/*
 * Shows the details of one recorded multi-sport session: the summary figures, heart-rate zone
 * times, a heart-rate line chart, a step-frequency scatter chart, a per-unit pace list and, for
 * location-capable sport types, the route on a Google map. setTitle reads the sport type, the time
 * range and the GPS flag from the intent. initData then sets up the charts and layout and observes
 * MultiDetailsModel LiveData in a chain: the user result starts the session query, and the session
 * result starts the heart, pace, step-frequency and GPS queries, whose observers fill the views.
 * Sharing runs apart from that chain: a tapped share item renders the screen into shareBitMap on a
 * worker or snapshot callback, and mHandler then hands it to ShareSDK or saves it to storage.
 */
package com.pelrorel.watch_app.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.adapter.PaceAdapter;
import com.pelrorel.watch_app.adapter.ShareAdapter;
import com.pelrorel.watch_app.adapter.SportDataAdapter;
import com.pelrorel.watch_app.been.LocateInfo;
import com.pelrorel.watch_app.been.PaceBeen;
import com.pelrorel.watch_app.been.ShareApp;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.been.SportDetails;
import com.pelrorel.watch_app.dailog.GooglePlayServiceDialog;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityMultiSportDetails1Binding;
import com.pelrorel.watch_app.model_view.MultiDetailsModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.BitmapUtils;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.GpsUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.SportUtils;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.UserInfo;
import com.net.request_api.GetUserInfoRequest;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MultiSportDetails1Activity extends BaseActivity<ActivityMultiSportDetails1Binding> {
    /**
     * Summary rows for SportDataAdapter, built once in the session observer; each row pairs a
     * numeric kind code (1, 3, 4, 5, 6, 9, 10, 11 or 12) with a value from the session record.
     */
    private List<SportDetails> mSportDetails;
    private SportDataAdapter mSportDataAdapter;
    /**
     * Sport type code from the "Sport_type" intent extra, default 0; getSportType reduces it
     * modulo 1000 to a 1-based index into mShowSportData.
     */
    private int type;
    /**
     * Per-sport display flags from SportUtils, indexed by getSportType(type) - 1; every lookup
     * first checks that the index lies in 1..size.
     */
    private List<ShowSportData> mShowSportData;
    /**
     * Session bounds in epoch milliseconds from the intent; 0 means absent, and then the no-data
     * view is shown. Chart x values are whole seconds measured from startTime.
     */
    private long startTime, endTime;
    /**
     * Set true only by the map's OnMapLoadedCallback; the share flow captures the map only after
     * this is true.
     */
    boolean mapHasLoad;
    MultiDetailsModel multiDetailsModel;
    /**
     * Step-frequency points split into three bands (below 100, 100 to 184, 185 and above), drawn
     * as three coloured scatter sets in the same order.
     */
    private List<Entry> step1FreqList, step2FreqList, step3FreqList;
    List<Entry> heartList;
    /**
     * Pace rows from the latest pace result, sorted and handed to PaceAdapter by shoPace.
     */
    private List<PaceBeen> paceDataList;
    /**
     * Share targets shown in the share list; the adapter's item id is an index into this list.
     */
    private List<ShareApp> appList;
    private ShareAdapter shareAdapter;
    /**
     * Null until onMapReady fires in showMap; getShareBit and the share click treat null as "no
     * map to capture".
     */
    private GoogleMap gMap;
    /**
     * Index into appList of the tapped share item, stored on click and read later by mHandler to
     * pick the target.
     */
    private int resId;
    private PaceAdapter paceAdapter;
    /**
     * Composed share image, written by mapUnload, mapLoad, noMap or the snapshot callback and read
     * by mHandler; it is set back to null after a share completes, fails or is cancelled, and
     * after a save.
     */
    private Bitmap shareBitMap;
    PermissionDialog permissionDialog;
    /**
     * Distance unit from the user profile: 0 or less means kilometres, anything else means miles.
     * It stays 0 until the first user result arrives.
     */
    int mUnit;
    /**
     * Created lazily when Google Play services are unavailable and reused on later calls; released
     * in onDestroy.
     */
    private GooglePlayServiceDialog googlePlayServiceDialog;
    /**
     * The "supportGps" intent extra; a value of 1 turns on the map, step, distance and GPS paths
     * whatever the type code is.
     */
    private int supportGps;
    /**
     * The session record for startTime..endTime. It is assigned before the pace, step-frequency
     * and GPS queries start, because those queries read its getSnNo().
     */
    private MultiDataCache multiDataCache;

    /**
     * Created on the thread that constructs the activity, which on Android is the main thread, so
     * the share and toast work runs there. Message 0x1a means shareBitMap is ready and 0x2a means
     * building it failed; the image builders post these from worker threads or snapshot callbacks.
     */
    @SuppressLint("LongLogTag")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A ready image with no bitmap can occur if a share callback has already cleared
            // shareBitMap, so this returns early.
            if (msg.what == 0x1a) {
                if (shareBitMap == null) {
                    Log.e(TAG, "分享的图片不存在");
                    return;
                }
                // The icon of the selected entry picks the action, so the order of appList decides
                // nothing here; only the icon resource matters.
                int shareIcon = appList.get(resId).getShareIcon();
                if (shareIcon == R.drawable.wechat_login) {
                    shareImage(Wechat.NAME, shareBitMap);
                } else if (shareIcon == R.drawable.moments_login) {
                    shareImage(WechatMoments.NAME, shareBitMap);
                } else if (shareIcon == R.drawable.qq_login) {
                    shareImage(QQ.NAME, shareBitMap);
                } else if (shareIcon == R.drawable.facebook_login) {
                    shareImage(Facebook.NAME, shareBitMap);
                } else if (shareIcon == R.drawable.twitter_login) {
                    shareImage(Twitter.NAME, shareBitMap);
                } else if (shareIcon == R.drawable.save_icon) {
                    //保存到本地
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Writing the file can block, so it runs on a new thread; toasts
                                // go back to the UI thread. shareBitMap is cleared on success and
                                // on IOException alike, so the next share starts from a fresh
                                // capture.
                                saveBitmap(shareBitMap);
                                shareBitMap = null;
                                runOnUiThread(() -> showToast(getString(R.string.Saved_successfully)));
                            } catch (IOException e) {
                                e.printStackTrace();
                                shareBitMap = null;
                                runOnUiThread(() -> showToast(getString(R.string.Save_failed)));
                            }
                        }
                    }.start();
                }
            } else if (msg.what == 0x2a) {
                //图片生成失败
                showToast(getString(R.string.Share_image_faild));
            }
        }
    };
    /**
     * Running total of the zone percentages as shown by setTime, in percent. setHeartRateRatio
     * resets it and gives the remainder (100 minus this total) to the warm-up row.
     */
    private double mWarmTime;


    /**
     * Layout id that the base class inflates into dataBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_multi_sport_details1;
    }

    /**
     * initData reads type, supportGps, startTime and endTime, which only setTitle assigns, so
     * setTitle has to run before it. It sets up charts, layout listeners and observers, and then
     * asks the model for the user; the data chain starts from that user result.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void initData(Bundle savedInstanceState) {
        multiDetailsModel = new ViewModelProvider(this).get(MultiDetailsModel.class);
        // Each user emission updates the unit labels and avatar and starts a new session query.
        // The session observer adds rows to mSportDetails and does not clear them, so a second
        // emission adds the rows again.
        multiDetailsModel.userMutable.observe(this, person -> {
            if (person != null) {
                mUnit = person.uUnit;
            }
            // mUnit stays at its default of 0 when person is null, so a missing profile falls back
            // to kilometres.
            if (mUnit <= 0) {
                dataBinding.paceUnit.setText(getString(R.string.Kilometer));
                dataBinding.paceTitle.setText(getString(R.string.Pace_unit_explain1));
            } else {
                dataBinding.paceUnit.setText(getString(R.string.Mile));
                dataBinding.paceTitle.setText(getString(R.string.Pace_unit_explain2));
            }
            // For a guest id (one containing "tourist_id"), the nickname and avatar come from the
            // server using the stored token instead of from the local person. Parse errors and
            // network failures are swallowed, and the views keep their layout defaults.
            if (person != null && !TextUtils.isEmpty(person.uId) && person.uId.contains("tourist_id")) {
                GetUserInfoRequest request = new GetUserInfoRequest();
                request.setSATOKEN(UIDataProvider.getToken());
                EasyHttp.get(this)
                        .tag(this)
                        .api(request)
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        UserInfo userInfo = new Gson().fromJson(result, new TypeToken<UserInfo>() {
                                        }.getType());
                                        if (userInfo != null) {
                                            HttpStatusParse parse = new HttpStatusParse();
                                            // Only a parsed status of 0 fills the views; any other
                                            // status leaves them unchanged.
                                            int status = parse.parseHttpStatus(userInfo.getStatus());
                                            if (status == 0) {
                                                UserInfo.UserData data = userInfo.getData();
                                                if (data != null) {
                                                    dataBinding.userNick.setText(data.getNickName());
                                                    if (!TextUtils.isEmpty(data.getAvatar())) {
                                                        Glide.with(MultiSportDetails1Activity.this).load(data.getAvatar()).into(dataBinding.userIcon);
                                                    } else {
                                                        // With no avatar URL, gender 0 selects the male
                                                        // default icon and any other value selects the
                                                        // female one.
                                                        if (data.getGender() == 0) {
                                                            Glide.with(MultiSportDetails1Activity.this).load(R.drawable.default_male_icon).into(dataBinding.userIcon);
                                                        } else {
                                                            Glide.with(MultiSportDetails1Activity.this).load(R.drawable.default_female_icon).into(dataBinding.userIcon);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });

            } else {
                // A local profile fills the views directly. A null person gives an empty nick and
                // the male default icon, because the uSex check below also accepts a null person.
                dataBinding.userNick.setText(person != null ? person.uNick : "");
                String image = person != null ? person.uImage : null;
                if (TextUtils.isEmpty(image)) {
                    if (person == null || person.uSex <= 0) {
                        Glide.with(MultiSportDetails1Activity.this).load(R.drawable.default_male_icon).into(dataBinding.userIcon);
                    } else {
                        Glide.with(MultiSportDetails1Activity.this).load(R.drawable.default_female_icon).into(dataBinding.userIcon);
                    }
                } else {
                    Glide.with(MultiSportDetails1Activity.this).load(person.uImage).into(dataBinding.userIcon);
                }
            }
            // Both bounds must be non-zero to query. The user id comes from the person when there
            // is one, otherwise from UIDataProvider. The result arrives through
            // queryAppointMutable.
            if (startTime != 0 && endTime != 0) {
                multiDetailsModel.queryAppointMultiSport(person != null ? person.uId : UIDataProvider.getUserId(), startTime, endTime);
            } else {
                dataBinding.infoLayout.setVisibility(View.GONE);
                dataBinding.noData.setVisibility(View.VISIBLE);
            }
        });
        dataBinding.trAltitude.setVisibility(View.GONE);
        // Needs type and supportGps already set, since the flags list depends on both.
        mShowSportData = SportUtils.getInstance().getShowSportData(this, type, supportGps);
        // Starts the MapView lifecycle forwarding; onStart, onResume, onPause, onStop and
        // onDestroy below forward the matching calls, which MapView requires.
        dataBinding.gMap.onCreate(savedInstanceState);
        //调节布局高度
        dataBinding.llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    dataBinding.llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = dataBinding.llContent.getLayoutParams();
                    dataBinding.pullView.setChildView(((RelativeLayout.LayoutParams) layoutParams).topMargin);
                }
            }
        });
        mSportDetails = new ArrayList<>();
        mSportDataAdapter = new SportDataAdapter(this);
        // The adapter starts empty; the session observer fills it through setSportDetails.
        dataBinding.recyclerView.setAdapter(mSportDataAdapter);
        //判断是否需要上谷歌地图
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 40 || type == 128 ||
                type == 32769 || type == 32770 || type == 32771 || type == 32772 || type == 32773 || type == 32774
                || type > 5000 || supportGps == 1) {
            // Reached for the listed type codes, for any type above 5000, or when supportGps is 1.
            // The map is shown here before any GPS data exists; the gpsMutable observer hides it
            // again if no points arrive.
            Log.e(TAG, "谷歌地图");
            dataBinding.gMap.setVisibility(View.VISIBLE);
            dataBinding.rlHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        dataBinding.rlHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The content starts below the map: its top margin is the pullView height
                        // minus the header height minus 50dp. For example, with pullView 1800px,
                        // rlHead 300px and density 3 (50dp = 150px), the margin is 1350px, and the
                        // map height is set to the same 1350px.
                        ViewGroup.LayoutParams layoutParams = dataBinding.llContent.getLayoutParams();
                        ((RelativeLayout.LayoutParams) layoutParams).topMargin = dataBinding.pullView.getHeight() - dataBinding.rlHead.getHeight() - (int) SizeTransform.dp2px(50, MultiSportDetails1Activity.this);
                        dataBinding.llContent.setLayoutParams(layoutParams);
                        //调整地图的高度
                        ViewGroup.LayoutParams mapLayoutParams = dataBinding.gMap.getLayoutParams();
                        mapLayoutParams.height = ((RelativeLayout.LayoutParams) layoutParams).topMargin;
                        dataBinding.gMap.setLayoutParams(mapLayoutParams);
                        dataBinding.pullView.setChildView(((RelativeLayout.LayoutParams) layoutParams).topMargin);
                    }
                }
            });
        } else {
            dataBinding.rlHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        dataBinding.rlHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Without a map the content sits at the top of pullView, with a margin of
                        // 0.
                        ViewGroup.LayoutParams layoutParams = dataBinding.llContent.getLayoutParams();
                        ((RelativeLayout.LayoutParams) layoutParams).topMargin = 0;
                        dataBinding.llContent.setLayoutParams(layoutParams);
                        dataBinding.pullView.setChildView(((RelativeLayout.LayoutParams) layoutParams).topMargin);
                    }
                }
            });
        }
        //设置步频散点图
        dataBinding.freqScatter.setNoDataText(null);
        // The scatter chart supports drag and pinch zoom, but double-tap zoom is off. Empty sets
        // draw nothing because the no-data text is null.
        dataBinding.freqScatter.setDrawBorders(false);
        dataBinding.freqScatter.setDrawGridBackground(false);
        dataBinding.freqScatter.setBackgroundColor(Color.WHITE);
        dataBinding.freqScatter.setDragEnabled(true);
        dataBinding.freqScatter.setScaleEnabled(true);
        dataBinding.freqScatter.getDescription().setEnabled(false);
        dataBinding.freqScatter.setNoDataText(null);
        dataBinding.freqScatter.setDoubleTapToZoomEnabled(false); // 禁止双击缩放
        dataBinding.freqScatter.setPinchZoom(true); // 支持两根手指缩放
        //X轴样式
        XAxis xAxis = dataBinding.freqScatter.getXAxis();
        // Grid and axis lines are hidden, so only the two end labels mark the time span.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Setting the granularity and the maximum to the full span in seconds, together with
        // setLabelCount(2, true), puts labels only at 0 and at the end. For a 30-minute session
        // both are 1800f.
        xAxis.setGranularity((endTime - startTime) / 1000f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum((endTime - startTime) / 1000f);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(2, true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public String getFormattedValue(float value) {
                // Only the exact ends of the axis get a label (start time and end time as HH:mm),
                // and every other position gets an empty string. For example, a startTime of 07:05
                // local time shows "07:05".
                if (value == 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    return "" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
                } else if (value == (endTime - startTime) / 1000) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    return "" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
                }
                return "";
            }
        });
        //设置左边的y轴的显示
        YAxis leftAxis = dataBinding.freqScatter.getAxisLeft();
        // Only the left axis is used; its labels sit inside the chart and are shifted up and left
        // by the offsets below.
        YAxis rightAxis = dataBinding.freqScatter.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        Legend legend = dataBinding.freqScatter.getLegend();
        legend.setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(4);
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置手动点击时弹出的浮窗
        dataBinding.freqScatter.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each Entry carries its absolute timestamp as data (set when the lists are
                // built), so the popup shows the real clock time, not the x offset.
                dataBinding.freqHint.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis((long) e.getData());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                dataBinding.freqUp.setText("" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second));
                int y = Math.round(e.getY());
                String freqStr = y + getString(R.string.step_freq_unit);
                SpannableString ss = new SpannableString(freqStr);
                // These colour bands use the same thresholds as the band split in the
                // stepFreqMutable observer. A tapped value of 120 rounds to 120 and gets the
                // middle colour.
                if (y < 100) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getColor(R.color.address_submit_button));
                    // The span runs from 0 to the index of the unit text, so only the number is
                    // coloured and, below, sized at 16dip.
                    ss.setSpan(fcs, 0, freqStr.indexOf(getString(R.string.step_freq_unit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (y < 185) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getColor(R.color.blood_oxygen_select_warning_color));
                    ss.setSpan(fcs, 0, freqStr.indexOf(getString(R.string.step_freq_unit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getColor(R.color.multi_details_speed_end_color));
                    ss.setSpan(fcs, 0, freqStr.indexOf(getString(R.string.step_freq_unit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
                ss.setSpan(span, 0, freqStr.indexOf(getString(R.string.step_freq_unit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.freqDown.setText(ss);
            }

            @Override
            public void onNothingSelected() {

            }
        });



        //心率折线图
        dataBinding.rateLine.setBackgroundColor(Color.WHITE);
        // The line chart allows drag and scale but not pinch zoom or double-tap zoom; it has no
        // legend or description.
        dataBinding.rateLine.getDescription().setEnabled(false);
        dataBinding.rateLine.setGridBackgroundColor(android.R.color.transparent);
        dataBinding.rateLine.setTouchEnabled(true);
        dataBinding.rateLine.setDrawGridBackground(false);
        dataBinding.rateLine.setDoubleTapToZoomEnabled(false); // 禁止双击缩放
        dataBinding.rateLine.getLegend().setEnabled(false);
        dataBinding.rateLine.setNoDataText(null);
        dataBinding.rateLine.setDragEnabled(true);
        dataBinding.rateLine.setScaleEnabled(true);
        dataBinding.rateLine.setPinchZoom(false);
        //添加x轴的数据
        XAxis rateXAxis = dataBinding.rateLine.getXAxis();
        // The x axis works like the scatter chart's, but the span is computed with long integer
        // division before it becomes a float. A 90.7-second span gives 90.
        rateXAxis.setDrawGridLines(false);
        rateXAxis.setDrawAxisLine(false);
        rateXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rateXAxis.setTextSize(10);
        // Granularity and maximum equal the whole span, so with two forced labels only the start
        // and end show, through the formatter below.
        rateXAxis.setGranularity((endTime - startTime) / 1000);
        rateXAxis.setAxisMinimum(0f);
        rateXAxis.setAxisMaximum((endTime - startTime) / 1000);
        rateXAxis.setLabelCount(2, true);
        rateXAxis.setValueFormatter(new ValueFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    return "" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
                } else if (value == (endTime - startTime) / 1000) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    return "" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
                }
                return "";
            }
        });
        YAxis rateLeft = dataBinding.rateLine.getAxisLeft();
        YAxis rateRight = dataBinding.rateLine.getAxisRight();
        rateRight.setEnabled(false);
        rateLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rateLeft.setDrawAxisLine(false);
        rateLeft.setDrawGridLines(true);
        rateLeft.setLabelCount(4);
        rateLeft.setYOffset(-5);
        rateLeft.setTextSize(10);
        rateLeft.setXOffset(-5);
        rateLeft.enableGridDashedLine(10f, 10f, 0f);
        //添加点击事件
        dataBinding.rateLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.e(TAG, "点击图形的时间:" + (new SimpleDateFormat("HH:mm:ss")).format(new Date((long) e.getData())));
                // The popup shows the reading's clock time from the Entry's data and its value
                // rounded to a whole number.
                dataBinding.rateHint.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis((long) e.getData());
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                dataBinding.rateUp.setText("" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second));
                // A stored reading of 0 shows as "--" followed by the unit, not as 0.
                if (e.getY() == 0) {
                    dataBinding.rateDown.setText("--" + getString(R.string.HeartRateUnit));
                } else {
                    dataBinding.rateDown.setText(Math.round(e.getY()) + getString(R.string.HeartRateUnit));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        //获取用户信息
        multiDetailsModel.getUserInfo();
        //获取多运动详情数据
        multiDetailsModel.queryAppointMutable.observe(this, multiDataCache -> {
            // A null session hides the details and shows the no-data view. No further queries
            // start, so the charts stay empty.
            if (multiDataCache == null) {
                dataBinding.infoLayout.setVisibility(View.GONE);
                dataBinding.noData.setVisibility(View.VISIBLE);
            } else {
                // Assigned first, because setHeartRateRatio and the getLocal* queries below read
                // it (getSnNo in particular).
                this.multiDataCache = multiDataCache;//用于后续查询步频、步速、Gps数据
                // The header date is formatted from endTime.
                setSportStartTime(endTime);
                // Fills the zone rows from the session's stored durations. The heart observer may
                // call this again with true and reset every row to zero.
                setHeartRateRatio(false);
                // The step-frequency info block is visible only when isHaveSteps passes its type
                // gate and the sport's isStep flag.
                if (isHaveSteps()) {
                    dataBinding.freqInfo.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.freqInfo.setVisibility(View.GONE);
                }
                // Summary rows are built for types 1..1999, above 5000, or when GPS is supported;
                // other types leave mSportDetails empty.
                if ((type < 2000 && type > 0) || type > 5000 || supportGps == 1) {
                    int index = getSportType(type);
                    // The index is 1-based. An index of 0 (a type that is a multiple of 1000) or
                    // one past the end of the list skips every row.
                    if (mShowSportData != null && index > 0 && index <= mShowSportData.size()) {
                        // Rows are added in a fixed order, and the adapter shows them in that
                        // order. For example, a sport flagged for steps, calorie and duration
                        // (with distance also set) gives rows 1, 3 and 4.
                        if (mShowSportData.get(index - 1).isStep()) {
                            mSportDetails.add(new SportDetails(1, multiDataCache.getSteps()));
                            dataBinding.averageFrequency.setText("" + multiDataCache.getSteps());
                        }
                        // Distance takes the large total slot rather than a row, and only for
                        // types below 1000, above 5000, or with GPS support.
                        if (mShowSportData.get(index - 1).isDistance()
                                && (type < 1000 || type > 5000 || supportGps == 1)) {
                            dataBinding.totalDistance.setVisibility(View.VISIBLE);
                            setTotalDistance(multiDataCache.getDistance());
                        }
                        // Calories take the large total slot when the sport has no distance;
                        // otherwise they become row 3 and distance keeps the slot.
                        if (mShowSportData.get(index - 1).isCalorie()) {
                            if (!mShowSportData.get(index - 1).isDistance()) {
                                dataBinding.totalDistance.setVisibility(View.VISIBLE);
                                setTotalCalorie(multiDataCache.getCalorie());
                            } else {
                                mSportDetails.add(new SportDetails(3, multiDataCache.getCalorie()));
                            }
                        }
                        if (mShowSportData.get(index - 1).isDuration()) {
                            mSportDetails.add(new SportDetails(4, multiDataCache.getDuration()));
                        }
                        //计算步速
                        if (mShowSportData.get(index - 1).isAvgStepPace()) {
                            // Average pace and average frequency come straight from the session
                            // record; this code does not compute them.
                            mSportDetails.add(new SportDetails(5, multiDataCache.getAvg_pace()));
                        }

                        if (mShowSportData.get(index - 1).isAvgStepFreq()) {
                            mSportDetails.add(new SportDetails(6, multiDataCache.getAvg_pace_frequency()));
                        }

                        // Average heart rate is added whenever it is non-zero, whatever the
                        // sport's flags say.
                        if (multiDataCache.getAverage_heart_rate() != 0) {
                            mSportDetails.add(new SportDetails(9, multiDataCache.getAverage_heart_rate()));
                        }
                        if (mShowSportData.get(index - 1).isAvgSpeed()) {
                            mSportDetails.add(new SportDetails(10, multiDataCache.getAvg_velocity()));
                        }
                        if (mShowSportData.get(index - 1).isAvgStepWidth()) {
                            mSportDetails.add(new SportDetails(11, multiDataCache.getAverage_stride()));
                        }
                        if (mShowSportData.get(index - 1).isAvgAltitude()) {
                            mSportDetails.add(new SportDetails(12, multiDataCache.getAverage_altitude()));
                        }
                    }
                }
                // The adapter also receives mUnit, so it can show the values in the user's unit.
                mSportDataAdapter.setSportDetails(mSportDetails, mUnit);
                //获取平均步频
                int avgStepFrame = multiDataCache.getAvg_pace_frequency();
                // After the summary, heart data is always queried; pace and step frequency are
                // queried only when isHaveSteps holds, and GPS for the listed types or when
                // supportGps is 1. Each result arrives through its own observer.
                dataBinding.maxFrequency.setText("" + avgStepFrame);
                //1.查询数据库心率数据
                getLocalHeartData();
                //2.查询数据库中的步频数据
                if (isHaveSteps()) {
                    //2.1查询步速数据
                    getLocalPaceData();
                    //2.1查询数据库中的步频数据
                    getLocalStepFreqData();
                } else {
                    // Sports without steps hide both the pace and frequency sections, and their
                    // queries do not start.
                    dataBinding.paceLayout.setVisibility(View.GONE);
                    dataBinding.freqLayout.setVisibility(View.GONE);
                }
                //3.查询数据库中的GPS数据
                if ((type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 40 || type == 128 ||
                        type == 32768 || type == 32769 || type == 32770 || type == 32771 || type == 32772 || type == 32773 || type == 32774
                        || type > 5000) || supportGps == 1) {
                    // The GPS query uses the same user, time range, token and device serial as the
                    // pace and frequency queries.
                    Log.e(TAG, "查询GPS");
                    getLocalGpsData();
                }
            }
        });
        //获取步频数据
        multiDetailsModel.stepFreqMutable.observe(this, stepFreqDataCaches -> {
            // Only the first cache in the result is used. A null, empty or data-less result hides
            // the whole frequency section.
            if (stepFreqDataCaches != null&&!stepFreqDataCaches.isEmpty()){
                StepFreqDataCache stepFreqDataCache = stepFreqDataCaches.get(0);
                step1FreqList = new ArrayList<>();
                step2FreqList = new ArrayList<>();
                step3FreqList = new ArrayList<>();
                List<StepFreqData> dataList = stepFreqDataCache.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    // Sorted by StepFreqData's natural ordering before the band split, so each
                    // band list is in that order.
                    Collections.sort(dataList);
                    for (int i = 0; i < dataList.size(); i++) {
                        int stepFreq = dataList.get(i).getStepFreq();
                        if (stepFreq < 100) {
                            // x is whole seconds since startTime, y is the frequency and data is
                            // the absolute timestamp for the popup. A sample 90,500 ms after the
                            // start becomes x = 90.
                            step1FreqList.add(new Entry((dataList.get(i).getCurrentTime() - startTime) / 1000, stepFreq, dataList.get(i).getCurrentTime()));
                        } else if (stepFreq < 185) {
                            step2FreqList.add(new Entry((dataList.get(i).getCurrentTime() - startTime) / 1000, stepFreq, dataList.get(i).getCurrentTime()));
                        } else {
                            step3FreqList.add(new Entry((dataList.get(i).getCurrentTime() - startTime) / 1000, stepFreq, dataList.get(i).getCurrentTime()));
                        }
                    }
                    // The y range is fixed at 0..200 whatever the data is, so values above 200
                    // fall outside the visible range.
                    dataBinding.freqScatter.getAxisLeft().setAxisMaximum(200f);
                    dataBinding.freqScatter.getAxisLeft().setAxisMinimum(0f);
                    setScatterData();
                }else {
                    dataBinding.freqLayout.setVisibility(View.GONE);
                }
            }else {
                dataBinding.freqLayout.setVisibility(View.GONE);
            }
        });
        //获取地图数据
        multiDetailsModel.gpsMutable.observe(MultiSportDetails1Activity.this, gpsDataCaches -> {
            // Points from every cache are merged, and only those inside startTime..endTime (both
            // ends included) are kept.
            if (gpsDataCaches != null && !gpsDataCaches.isEmpty()) {
                List<LocateInfo> locatedList = new ArrayList<>();
                for (int i = 0; i < gpsDataCaches.size(); i++) {
                    List<GpsData> gpsDataList = gpsDataCaches.get(i).getGpsDataList();
                    if (gpsDataList != null && !gpsDataList.isEmpty()) {
                        for (int j = 0; j < gpsDataList.size(); j++) {
                            GpsData data = gpsDataList.get(j);
                            Log.d(TAG, "时间戳:" + data.getCurrentTime() + ",经度:" + data.getLongitude() + ",纬度:" + data.getLatitude());
                            if (data.getCurrentTime() >= startTime && data.getCurrentTime() <= endTime) {
                                //符合条件的点添加进集合
                                Log.e(TAG, "有效记录时间戳:" + data.getCurrentTime() + ",经度:" + data.getLongitude() + ",纬度:" + data.getLatitude());
                                // Latitude, longitude and timestamp are copied into LocateInfo,
                                // the type that showMap and the sort work on.
                                LocateInfo locateInfo = new LocateInfo();
                                locateInfo.setLatitude(data.getLatitude());
                                locateInfo.setLongitude(data.getLongitude());
                                locateInfo.setStampTime(data.getCurrentTime());
                                locatedList.add(locateInfo);
                            }
                        }
                    }
                }
                //展示定位数据
                if (!locatedList.isEmpty()) {
                    // Sorted by LocateInfo's natural ordering, so the first and last items become
                    // the start and end markers in showMap. When every point falls outside the
                    // range, nothing is shown and the map view keeps whatever state initData left
                    // it in.
                    Collections.sort(locatedList);
                    showMap(locatedList);
                }
            } else {
                // No GPS result collapses the map: the content moves to the top, pullView gets
                // margin 0 and the map view is hidden.
                LogUtils.e(TAG, "隐藏1 ");
                ViewGroup.LayoutParams layoutParams = dataBinding.llContent.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = 0;
                dataBinding.llContent.setLayoutParams(layoutParams);
                dataBinding.pullView.setChildView(((RelativeLayout.LayoutParams) layoutParams).topMargin);
                dataBinding.gMap.setVisibility(View.GONE);
            }
        });
        //获取步速数据
        multiDetailsModel.paceMutable.observe(MultiSportDetails1Activity.this, stepPaceDataCaches -> {
            if (stepPaceDataCaches != null && !stepPaceDataCaches.isEmpty()) {
                // Only the first pace cache is read. A null or empty result, or an empty list,
                // hides the pace section.
                StepPaceDataCache mCache = stepPaceDataCaches.get(0);
                List<PaceData> stepPaceDataList = mCache.getDataList();
                if (stepPaceDataList != null && !stepPaceDataList.isEmpty()) {
                    paceDataList = new ArrayList<>();
                    Collections.sort(stepPaceDataList);
                    // Sum of all pace values, handed unchanged to every row through shoPace. For
                    // paces 300, 320 and 310 it is 930.
                    int totalPaceTime = 0;
                    for (int i = 0; i < stepPaceDataList.size(); i++) {
                        int stepPace = stepPaceDataList.get(i).getStepPace();
                        long currentTime = stepPaceDataList.get(i).getCurrentTime();
                        totalPaceTime = totalPaceTime + stepPace;
                        PaceBeen paceBeen = new PaceBeen();
                        paceBeen.setTime(currentTime);
                        paceBeen.setStepPace(stepPace);
                        paceDataList.add(paceBeen);
                    }
                    // The converted rows are sorted again using PaceBeen's own ordering before
                    // display.
                    Collections.sort(paceDataList);
                    shoPace(paceDataList, totalPaceTime);
                } else {
                    //没有步速数据隐藏
                    Log.e(TAG, "步幅数据不存在......");
                    dataBinding.paceLayout.setVisibility(View.GONE);
                }
            } else {
                //没有步速数据隐藏
                dataBinding.paceLayout.setVisibility(View.GONE);
                Log.e(TAG, "步幅数据不存在");
            }
        });

        //获取到心率数据
        multiDetailsModel.heartMutable.observe(MultiSportDetails1Activity.this, dataList -> {
            if (dataList != null && !dataList.isEmpty()) {
                heartList = new ArrayList<>();
                // A value of 0 serves as "not yet set" for max and min; the first reading fills
                // both, and later readings only raise max or lower min.
                int maxHeart = 0, minHeart = 0, totalHeart = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    HeartData heartData = dataList.get(i);
                    LogUtils.e(TAG, "当前心率时间:" + (new SimpleDateFormat("HH:mm:ss")).format(new Date(heartData.currentTime))+",当前心率值:"+heartData.getHr_value());
                    // x is seconds since startTime and data is the absolute timestamp, in the same
                    // scheme as the frequency points.
                    heartList.add(new Entry((heartData.currentTime - startTime) / 1000, heartData.hr_value, heartData.currentTime));
                    if (maxHeart == 0) {
                        maxHeart = heartData.hr_value;
                    } else {
                        if (maxHeart < heartData.hr_value) {
                            maxHeart = heartData.hr_value;
                        }
                    }
                    if (minHeart == 0) {
                        minHeart = heartData.hr_value;
                    } else {
                        if (minHeart > heartData.hr_value) {
                            minHeart = heartData.hr_value;
                        }
                    }
                    totalHeart = totalHeart + heartData.hr_value;
                }
                // Integer average, shown only when non-zero. Readings 120, 130 and 141 sum to 391,
                // and 391 / 3 gives 130.
                if (totalHeart != 0 && totalHeart / dataList.size() != 0) {
                    dataBinding.averageHeart.setText("" + totalHeart / dataList.size());
                }
                if (maxHeart != 0) {
                    dataBinding.maxHeart.setText("" + maxHeart);
                }
                // The y maximum is at least 200 and grows to the peak reading when that is higher;
                // the minimum is fixed at 0.
                dataBinding.rateLine.getAxisLeft().setAxisMaximum(Math.max(maxHeart, 200));//取最大的值
                // When every reading is 0, maxHeart stays 0 and the zone rows are reset to zero
                // time.
                setHeartRateRatio(maxHeart == 0);
                dataBinding.rateLine.getAxisLeft().setAxisMinimum(0f);
                //设置数据到折线图
                if (heartList != null && !heartList.isEmpty()) {
                    // The fill formatter in setData reads the axis minimum, so the minimum is set
                    // before this call.
                    setData();
                } else {
                    dataBinding.rateLayout.setVisibility(View.GONE);
                }
            } else {
                dataBinding.rateLayout.setVisibility(View.GONE);
            }
        });

        // Builds the share target list once; its click handler drives the whole capture-and-share
        // path.
        initShare();

        // Back mirrors the toolbar navigation: it finishes when the share icon is visible or the
        // sport is a Workout. Otherwise it closes the open share list and shows the icon again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (dataBinding.appTitle.titleMenu.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    if (SportUtils.getInstance().getSportName(MultiSportDetails1Activity.this, type).equals(getString(R.string.Workout))) {
                        finish();
                    } else {

                        dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                        dataBinding.shareList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setTotalCalorie(int totalCalorie) {
        // The calorie value is divided by 1000 with integer division, so 253,600 shows as "253"
        // plus the unit. The number part is bold at 35dip.
        String unit = getString(R.string.Kilocalorie);
        String value = totalCalorie / 1000 + unit;
        SpannableString ss = new SpannableString(value);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(35, true);
        ss.setSpan(span, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan tfs = new TypefaceSpan("default-bold");
        ss.setSpan(tfs, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.totalDistance.setText(ss);
    }

    /**
     * Sums the six training-effect durations as the base for the percentages. The first four zones
     * each go through setTime, which adds its shown percent to mWarmTime, and the warm-up row gets
     * warmUp + normal seconds with the remaining percentage. isEmpty shows zero time in every row.
     * Nothing is drawn while multiDataCache is null.
     */
    private void setHeartRateRatio(boolean isEmpty) {
        if (multiDataCache != null) {
            int totalTrainExposure = multiDataCache.getTraining_effect_limit() +
                    multiDataCache.getTraining_effect_anaerobic() + multiDataCache.getTraining_effect_aerobic()
                    + multiDataCache.getTraining_effect_fatconsumption() +
                    multiDataCache.getTraining_effect_warmUp() + multiDataCache.getTraining_effect_normal();
            Log.e(TAG, "查询出来的运动数据:" + new Gson().toJson(multiDataCache));
            // Example: limit 60, anaerobic 120, aerobic 300, fat 420, warmUp 60 and normal 240
            // give a total of 1200 s and percents 5.0, 10.0, 25.0 and 35.0. mWarmTime reaches 75,
            // so the warm row shows 05:00 and 25.0%.
            if (!isEmpty) {
                // Must be reset before the four setTime calls, since each call adds to it and this
                // method can run more than once.
                mWarmTime = 0;
                setTime(multiDataCache.getTraining_effect_limit(), totalTrainExposure, dataBinding.ultimateTime, dataBinding.ultimateProportion, dataBinding.ultimateView);
                setTime(multiDataCache.getTraining_effect_anaerobic(), totalTrainExposure, dataBinding.anaerobicTime, dataBinding.anaerobicProportion, dataBinding.anaerobicView);
                setTime(multiDataCache.getTraining_effect_aerobic(), totalTrainExposure, dataBinding.aerobicTime, dataBinding.aerobicProportion, dataBinding.aerobicView);
                setTime(multiDataCache.getTraining_effect_fatconsumption(), totalTrainExposure, dataBinding.fatTime, dataBinding.fatProportion, dataBinding.fatView);
                // Done after the four zones, because its percentage is derived from what they
                // added to mWarmTime.
                setTime2(multiDataCache.getTraining_effect_warmUp() + multiDataCache.getTraining_effect_normal(), (100 - mWarmTime), dataBinding.warmTime, dataBinding.warmProportion, dataBinding.warmView);
            } else {
                // With second 0 and a positive total, setTime shows 00:00 and 0.0%. With a zero
                // total it updates only the time and leaves the percentage text and bar as they
                // were.
                setTime(0, totalTrainExposure, dataBinding.ultimateTime, dataBinding.ultimateProportion, dataBinding.ultimateView);
                setTime(0, totalTrainExposure, dataBinding.anaerobicTime, dataBinding.anaerobicProportion, dataBinding.anaerobicView);
                setTime(0, totalTrainExposure, dataBinding.aerobicTime, dataBinding.aerobicProportion, dataBinding.aerobicView);
                setTime(0, totalTrainExposure, dataBinding.fatTime, dataBinding.fatProportion, dataBinding.fatView);
                setTime(0, totalTrainExposure, dataBinding.warmTime, dataBinding.warmProportion, dataBinding.warmView);
            }
        }
    }

    private void setTime2(int second, double t, TextView time, TextView pro, ProgressBar progressBar) {
        // Formats seconds as zero-padded mm:ss, for example 300 as 05:00. Minutes are not capped,
        // so 3700 s shows as 61:40.
        int minNum = second / 60;
        int secondNum = second % 60;
        time.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        // The percent t is given by the caller, not computed here. It prints with one decimal, and
        // commas are replaced so decimal-comma locales still show a dot. The bar gets t truncated
        // to an int.
        if (second > 0) {
            if (t == 100) {
                pro.setText(100 + "%");
            } else {
                pro.setText("" + String.format("%.1f", t).replaceAll(",", ".") + "%");
            }
            // Exactly 100 prints without a decimal. Zero or negative seconds force 0.0% whatever t
            // is.
            progressBar.setProgress((int) t, true);
        } else {
            pro.setText("0.0%");
            progressBar.setProgress(0, true);
        }
    }

    private void setTime(int second, int totalSecond, TextView time, TextView pro, ProgressBar progressBar) {
        // Same mm:ss formatting as setTime2; for example 125 s gives 02:05.
        int minNum = second / 60;
        int secondNum = second % 60;
        time.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        // A total of 0 or less leaves the percentage text, the bar and mWarmTime untouched.
        if (totalSecond > 0) {
            //保留小数点的一位
            if (second == totalSecond) {
                // A zone equal to the whole total counts as exactly 100, so the text shows "100%"
                // without a decimal.
                mWarmTime = mWarmTime + 100.0;
                pro.setText(100 + "%");
            } else {
                // The percentage keeps one decimal by cutting the decimal string instead of
                // rounding: 7 of 30 seconds is 23.333…, which shows 23.3.
                String t = "" + ((double) second * 100.0 / (double) totalSecond) + "";
                String[] split = t.split("\\.");
                String numValue = split[0] + "." + split[1].substring(0, 1);
                pro.setText(numValue + "%");
                // The truncated value that was displayed, not the exact ratio, is added, so the
                // warm row's remainder matches the shown numbers.
                mWarmTime = mWarmTime + Double.parseDouble(numValue);
            }
            // The bar uses integer percent, for example 7 * 100 / 30 = 23.
            progressBar.setProgress(second * 100 / totalSecond, true);
        }
    }

    /**
     * 判断数据中心是否需要显示运动的步频
     *
     * @return 是否显示步频
     */
    private boolean isHaveSteps() {
        // The gate matches the session observer's: types 1..1999, any type above 5000, or GPS
        // support pass. Type 2005 without GPS returns false; type 5003 maps to index 3, and the
        // result is that entry's isStep flag.
        if ((type >= 2000 || type <= 0) && type <= 5000 && supportGps != 1) {
            return false;
        } else {
            int index = getSportType(type);
            // An out-of-range index (including 0 for multiples of 1000) means no steps rather than
            // a lookup failure.
            if (mShowSportData == null || index <= 0 || index > mShowSportData.size()) {
                return false;
            }
            return mShowSportData.get(index - 1).isStep();
        }
    }

    /**
     * 获取该运动时段用户的步频数据
     */
    private void getLocalStepFreqData() {
        // Needs multiDataCache to be set, since its device serial scopes the query; it is called
        // only from the session observer after that assignment.
        multiDetailsModel.queryAppointStepFreq(UIDataProvider.getUserId(), startTime, endTime, UIDataProvider.getToken(), multiDataCache.getSnNo());
    }

    /**
     * Same scoping as the step-frequency query; the result comes back through gpsMutable.
     */
    private void getLocalGpsData() {
        Log.e(TAG, "开始时间:" + startTime + ",结束时间:" + endTime + "  "+new Gson().toJson(multiDataCache));
        multiDetailsModel.queryAppointGps(UIDataProvider.getUserId(), startTime, endTime, UIDataProvider.getToken(), multiDataCache.getSnNo());
    }


    /**
     * 获取该运动时段用户的步速数据
     */
    private void getLocalPaceData() {
        // Also passes mUnit, so the pace query gets the user's distance unit along with the
        // serial.
        multiDetailsModel.queryAppointPace(UIDataProvider.getUserId(), startTime, endTime, UIDataProvider.getToken(), multiDataCache.getSnNo(), mUnit);
    }

    /**
     * 获取本地心率数据
     */
    private void getLocalHeartData() {
        // Heart data is queried by user and time range only, with no token or device serial.
        multiDetailsModel.queryAppointHeart(UIDataProvider.getUserId(), startTime, endTime);
    }


    /**
     * 设置运动开始的时间
     *
     * @param currentTime 时间戳
     */
    @SuppressLint("SetTextI18n")
    private void setSportStartTime(long currentTime) {
        // Calendar months are 0-based, so one is added below. The Chinese locale gets yyyy-MM-dd
        // HH:mm and other languages dd-MM-yyyy HH:mm, both zero-padded.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        if (LanguageUtils.isChinese()) {
            dataBinding.sportTime.setText("" + year + "-" + (month < 10 ? "0" + month : month) + "-" +
                    (day < 10 ? "0" + day : day) + " " + (hour < 10 ? "0" + hour : hour) +
                    ":" + (min < 10 ? "0" + min : min));
        } else {
            dataBinding.sportTime.setText("" + (day < 10 ? "0" + day : day) + "-" +
                    (month < 10 ? "0" + month : month) + "-"
                    + year + " " + (hour < 10 ? "0" + hour : hour) +
                    ":" + (min < 10 ? "0" + min : min));
        }
    }

    /**
     * 设置运动总距离
     *
     * @param distance 距离
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void setTotalDistance(float distance) {
        // The stored distance is divided by 100 and then 1000 to give kilometres, and multiplied
        // by 0.621 for miles. The result is shown with exactly two decimals, truncated, for
        // example 523456 as 5.23.
        if (mUnit <= 0) {
            String unit = getString(R.string.Kilometer);
            double targetDistance = distance / 100.0 / 1000.0;
            // toPlainString keeps the number in positional form, so splitting on the dot yields
            // the integer and fraction parts.
            String aDouble = BigDecimal.valueOf(targetDistance).toPlainString();
            //保留两位小数
            String[] split = aDouble.split("\\.");
            // Falls back to "0" plus the unit unless the type gate and the sport's distance flag
            // both pass.
            String value = "0" + unit;
            if (type < 2000 || type > 5000 || supportGps == 1) {
                int index = getSportType(type);
                if (mShowSportData != null && Math.abs(index) <= mShowSportData.size()
                        && mShowSportData.get(index - 1).isDistance()) {
                    // Two or more fraction digits are cut to two; a single digit is padded. 500000
                    // gives "5.0", which shows as 5.00.
                    if (split[1].length() >= 2) {
                        value = split[0] + "." + split[1].substring(0, 2) + unit;
                    } else {
                        value = split[0] + "." + split[1] + "0" + unit;
                    }
                }
            }
            // As with calories, only the number part is bold at 35dip; the unit stays at the
            // view's own size.
            SpannableString ss = new SpannableString(value);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(35, true);
            ss.setSpan(span, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TypefaceSpan tfs = new TypefaceSpan("default-bold");
            ss.setSpan(tfs, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.totalDistance.setText(ss);
        } else {
            String unit = getString(R.string.Mile);
            // The mile path uses the same formatting; 523456 × 0.621 gives about 3.25 miles.
            double targetDistance = distance / 100.0 / 1000.0f * 0.621f;
            String aDouble = BigDecimal.valueOf(targetDistance).toPlainString();
            //保留两位小数
            String[] split = aDouble.split("\\.");
            String value = "0" + unit;
            if (type < 2000 || type > 5000 || supportGps == 1) {
                int index = getSportType(type);
                if (mShowSportData != null && Math.abs(index) <= mShowSportData.size()
                        && mShowSportData.get(index - 1).isDistance()) {
                    if (split[1].length() >= 2) {
                        value = split[0] + "." + split[1].substring(0, 2) + unit;
                    } else {
                        value = split[0] + "." + split[1] + "0" + unit;
                    }
                }
            }

            SpannableString ss = new SpannableString(value);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(35, true);
            ss.setSpan(span, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TypefaceSpan tfs = new TypefaceSpan("default-bold");
            ss.setSpan(tfs, 0, value.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.totalDistance.setText(ss);
        }
    }

    /**
     * Integer-percent version of a zone row: 90 of 400 seconds shows 01:30 and 22%. A zero total
     * leaves the percentage and bar unchanged.
     */
    private void setAnaerobicTime(int effect1, int effect2) {
        int minNum = effect1 / 60;
        int secondNum = effect1 % 60;
        dataBinding.anaerobicTime.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        if (effect2 > 0) {
            dataBinding.anaerobicProportion.setText("" + (effect1 * 100) / effect2 + "%");
            dataBinding.anaerobicView.setProgress(effect1 * 100 / effect2, true);
        }
    }

    /**
     * Same calculation as setAnaerobicTime, applied to the aerobic row.
     */
    private void setAerobicTime(int effect1, int effect2) {
        int minNum = effect1 / 60;
        int secondNum = effect1 % 60;
        dataBinding.aerobicTime.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        if (effect2 > 0) {
            dataBinding.aerobicProportion.setText("" + (effect1 * 100) / effect2 + "%");
            dataBinding.aerobicView.setProgress(effect1 * 100 / effect2, true);
        }
    }

    /**
     * Same calculation, applied to the fat-burning row.
     */
    private void setFatTime(int effect1, int effect2) {
        int minNum = effect1 / 60;
        int secondNum = effect1 % 60;
        dataBinding.fatTime.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        if (effect2 > 0) {
            dataBinding.fatProportion.setText("" + (effect1 * 100) / effect2 + "%");
            dataBinding.fatView.setProgress(effect1 * 100 / effect2, true);
        }
    }

    /**
     * Same calculation, applied to the warm-up row.
     */
    private void setWarmTime(int effect1, int effect2) {
        int minNum = effect1 / 60;
        int secondNum = effect1 % 60;
        dataBinding.warmTime.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        if (effect2 > 0) {
            dataBinding.warmProportion.setText("" + (effect1 * 100) / effect2 + "%");
            dataBinding.warmView.setProgress(effect1 * 100 / effect2, true);
        }
    }

    /**
     * Same calculation, applied to the normal row.
     */
    private void setNormalTime(int effect1, int effect2) {
        int minNum = effect1 / 60;
        int secondNum = effect1 % 60;
        dataBinding.normalTime.setText("" + (minNum < 10 ? "0" + minNum : minNum) + ":" + (secondNum < 10 ? "0" + secondNum : secondNum));
        if (effect2 > 0) {
            dataBinding.normalProportion.setText("" + (effect1 * 100) / effect2 + "%");
            dataBinding.normalView.setProgress(effect1 * 100 / effect2, true);
        }
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Reads the session parameters from the intent (each defaults to 0) and sets up the toolbar,
     * the share icon and their click behaviour. initData depends on the fields set here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void setTitle() {
        type = getIntent().getIntExtra("Sport_type", 0);
        startTime = getIntent().getLongExtra("Sport_start", 0);
        endTime = getIntent().getLongExtra("Sport_end", 0);
        supportGps = getIntent().getIntExtra("supportGps", 0);
        Log.e(TAG, "运动类型:" + type);
        dataBinding.tvSportName.setText(SportUtils.getInstance().getSportName(this, type));
        dataBinding.appTitle.titleTxt.setText(getString(R.string.sports_details));
        // A Workout hides the share icon from the start; the back and navigation handlers then
        // always finish.
        if (SportUtils.getInstance().getSportName(this, type).equals(getString(R.string.Workout))) {
            dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
        }
        //设置回退按键样式
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleHint.setVisibility(View.GONE);
        //设置分享按键的样式
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.appTitle.titleMenu.getLayoutParams();
        // The share icon is resized to 20dp square before the layout params are applied again.
        layoutParams.width = (int) SizeTransform.dp2px(20f, this);
        layoutParams.height = (int) SizeTransform.dp2px(20f, this);
        dataBinding.appTitle.titleMenu.setImageResource(R.mipmap.ic_public_share);
        dataBinding.appTitle.titleMenu.setLayoutParams(layoutParams);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three-way rule as the back callback: finish, or close the share list
                // and show the icon again.
                if (dataBinding.appTitle.titleMenu.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    if (SportUtils.getInstance().getSportName(MultiSportDetails1Activity.this, type).equals(getString(R.string.Workout))) {
                        finish();
                    } else {

                        dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                        dataBinding.shareList.setVisibility(View.GONE);
                    }
                }
            }
        });

        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening sharing swaps the icon for the share list; back or navigation swaps them
                // back.
                dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                dataBinding.shareList.setVisibility(View.VISIBLE);
            }
        });
    }

    private void shoPace(List<PaceBeen> paceDataList, int totalPaceTime) {
        // minId stays -1 only for an empty list. The strict comparison keeps the first of equal
        // minimums, so paces 320, 300 and 300 give minId 1.
        int minId = -1;
        int minStep = Integer.MAX_VALUE;
        for (int i = 0; i < paceDataList.size(); i++) {
            // Rows are numbered from 1 in their sorted order, and each row gets the same total.
            paceDataList.get(i).setNumTxt("" + (i + 1));
            if (minStep > paceDataList.get(i).getStepPace()) {
                minStep = paceDataList.get(i).getStepPace();
                minId = i;
            }
            paceDataList.get(i).setTotalPaceTime(totalPaceTime);
        }
        // Vertical scrolling is disabled in the layout manager, so the list does not scroll on its
        // own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.paceList.setLayoutManager(manager);
        // PaceAdapter receives the index of the smallest pace value along with the rows.
        paceAdapter = new PaceAdapter(paceDataList, this, minId);
        dataBinding.paceList.setAdapter(paceAdapter);
    }


    /**
     * Reduces a type code to its last three decimal digits, which act as the 1-based flag index.
     * For example, 32769 gives 769 and 5003 gives 3.
     */
    private int getSportType(int type) {
        return type % 1000;
    }

    @Override
    protected void onDestroy() {
        // Detaches the pace list's adapter and layout manager and releases the dialogs. MapView
        // gets onDestroy before super.onDestroy, as its lifecycle forwarding requires.
        dataBinding.paceList.setLayoutManager(null);
        dataBinding.paceList.setAdapter(null);
        if (permissionDialog != null) {
            permissionDialog.destroyDialog();
            permissionDialog = null;
        }
        dataBinding.gMap.onDestroy();
        super.onDestroy();
        if (paceAdapter != null) {
            paceAdapter.destroyAdapter();
            paceAdapter = null;
        }
        if (googlePlayServiceDialog != null) {
            googlePlayServiceDialog.destroyDialog();
            googlePlayServiceDialog = null;
        }
        //清除数据和引用
        multiDataCache = null;
        // References are dropped after teardown. The observers were registered with this activity
        // as owner, so they stop with it.
        step1FreqList = null;
        step2FreqList = null;
        step3FreqList = null;
        paceDataList = null;
        heartList = null;
        multiDetailsModel = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView needs each activity lifecycle call passed on; these overrides pass start,
        // resume, pause and stop.
        dataBinding.gMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dataBinding.gMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dataBinding.gMap.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dataBinding.gMap.onStop();
    }

    /**
     * Draws the route only when points exist and Google Play services report success. On failure
     * it shows GooglePlayServiceDialog and no route is drawn. Each point goes through
     * GpsUtils.transformFromWGSToGCJ before it is drawn or added to the camera bounds.
     */
    @SuppressLint("TimberExceptionLogging")
    private void showMap(List<LocateInfo> locatedList) {
        // An empty or null list collapses the map the same way the empty GPS observer does.
        if (locatedList == null || locatedList.isEmpty()) {
            LogUtils.e(TAG, "隐藏3 ");
            //隐藏地图
            ViewGroup.LayoutParams layoutParams = dataBinding.llContent.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = 0;
            dataBinding.llContent.setLayoutParams(layoutParams);
            dataBinding.pullView.setChildView(((RelativeLayout.LayoutParams) layoutParams).topMargin);
            dataBinding.gMap.setVisibility(View.GONE);
        } else {
            int mapHeight = dataBinding.pullView.getHeight() / 2;
            int topMargin = ((RelativeLayout.LayoutParams) dataBinding.llContent.getLayoutParams()).topMargin / 2;
            Log.e(TAG, "使用谷歌地图展示");
            // Points keep the order of locatedList, so the polyline follows that order from first
            // to last.
            List<LatLng> latLngList = new ArrayList<>();
            LatLngBounds.Builder mLatLngBounds = new LatLngBounds.Builder();
            for (int i = 0; i < locatedList.size(); i++) {
                //纬度 ，经度
                LatLng routePoint = new LatLng(locatedList.get(i).getLatitude(), locatedList.get(i).getLongitude());
                LatLng transformFromWGSToGCJ = GpsUtils.transformFromWGSToGCJ(routePoint);
                latLngList.add(transformFromWGSToGCJ);
                mLatLngBounds.include(transformFromWGSToGCJ);
            }
            //初始化谷歌地图
            try {
                // Initialisation errors are only logged; the services check below decides whether
                // the map is used.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                Log.e(TAG, "使用谷歌地图初始化错误:" + e.getMessage());
            }
            // Any status other than SUCCESS ends the map setup here, and gMap stays null, so
            // sharing captures only the content.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            Log.e(TAG, "google地图错误码:" + status);
            if (status != ConnectionResult.SUCCESS) {
                if (googlePlayServiceDialog == null) {
                    googlePlayServiceDialog = new GooglePlayServiceDialog(this);
                }
                if (!googlePlayServiceDialog.isShowing()) {
                    googlePlayServiceDialog.show();
                }
            } else {
                // The map arrives asynchronously. gMap is set only in this callback, and the route
                // drawing happens here too.
                dataBinding.gMap.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(@NonNull GoogleMap googleMap) {
                        Log.e(TAG, "地图已准备好");
                        gMap = googleMap;
                        gMap.getUiSettings().setZoomControlsEnabled(false);
                        gMap.getUiSettings().setScrollGesturesEnabled(true);
                        gMap.getUiSettings().setZoomGesturesEnabled(true);
                        // mapHasLoad turns true only after the map finishes loading; until then
                        // the share flow asks for confirmation or captures content only.
                        gMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                            @Override
                            public void onMapLoaded() {
                                mapHasLoad = true;
                                Log.e(TAG, "地图导入完成");
                            }
                        });
                        if (!latLngList.isEmpty()) {
                            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            // The end marker goes at the last point and the start marker at the
                            // first. The polyline is 12px wide, and the camera fits every point
                            // with 100px padding.
                            gMap.addMarker(new MarkerOptions()
                                    .position(latLngList.get(latLngList.size() - 1))
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.sport_location_end)));
                            gMap.addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.8f)
                                    .position(latLngList.get(0))
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_google_start)));
                            gMap.addPolyline(new PolylineOptions().addAll(latLngList)
                                    .width(12f).color(getColor(R.color.color_FF5902)));
                            //调节中心点
                            gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds.build(), 100));
                        }
                    }
                });
            }
        }
    }

    private void setData() {
        // One data set, drawn as a horizontal Bezier curve without circles or values, with a
        // vertical highlight line only.
        LineDataSet dataSet = new LineDataSet(heartList, null);
        dataSet.setDrawIcons(false);
        dataSet.setColor(Color.parseColor("#F47575"));
        // line thickness
        dataSet.setLineWidth(1.2f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setHighLightColor(Color.parseColor("#F82F52"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawFilled(true);
        // The fill goes down to the left axis minimum, which the heart observer sets to 0 before
        // calling this method.
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return dataBinding.rateLine.getAxisLeft().getAxisMinimum();
            }
        });
        // API 18 and above fill with the gradient drawable; older versions fill with plain black.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.multi_heart_background);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(Color.BLACK);
        }
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet); // add the data sets
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        // set data
        dataBinding.rateLine.setData(data);
        // Replaces any previous chart data and animates the x axis over 500 ms.
        dataBinding.rateLine.animateX(500);
    }

    private void setScatterData() {
        // One set per band, in the same order as the band lists. Each has a 3f hole in its own
        // colour, so points look like filled circles, and no value labels. An empty band gives an
        // empty set.
        ScatterDataSet step1ScatterDataSet = new ScatterDataSet(step1FreqList, null);
        step1ScatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        step1ScatterDataSet.setColor(Color.parseColor("#FF3F3F"));
        step1ScatterDataSet.setScatterShapeHoleColor(Color.parseColor("#FF3F3F"));
        step1ScatterDataSet.setScatterShapeHoleRadius(3f);
        step1ScatterDataSet.setDrawHorizontalHighlightIndicator(false);
        step1ScatterDataSet.setHighLightColor(Color.parseColor("#FF3F3F"));
        step1ScatterDataSet.setDrawValues(false);
        ScatterDataSet step2ScatterDataSet = new ScatterDataSet(step2FreqList, null);
        step2ScatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        step2ScatterDataSet.setColor(Color.parseColor("#FFBC2C"));
        step2ScatterDataSet.setScatterShapeHoleRadius(3f);
        step2ScatterDataSet.setDrawHorizontalHighlightIndicator(false);
        step2ScatterDataSet.setScatterShapeHoleColor(Color.parseColor("#FFBC2C"));
        step2ScatterDataSet.setHighLightColor(Color.parseColor("#FFBC2C"));
        step2ScatterDataSet.setDrawValues(false);
        ScatterDataSet step3ScatterDataSet = new ScatterDataSet(step3FreqList, null);
        step3ScatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        step3ScatterDataSet.setColor(Color.parseColor("#63E25A"));
        step3ScatterDataSet.setScatterShapeHoleColor(Color.parseColor("#63E25A"));
        step3ScatterDataSet.setHighLightColor(Color.parseColor("#63E25A"));
        step3ScatterDataSet.setDrawHorizontalHighlightIndicator(false);
        step3ScatterDataSet.setScatterShapeHoleRadius(3f);
        step3ScatterDataSet.setDrawValues(false);
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(step1ScatterDataSet);
        dataSets.add(step2ScatterDataSet);
        dataSets.add(step3ScatterDataSet);
        // Setting data replaces any earlier sets and animates the x axis over 500 ms.
        ScatterData data = new ScatterData(dataSets);
        dataBinding.freqScatter.setData(data);
        dataBinding.freqScatter.animateX(500);
    }

    /**
     * 初始化分享按钮
     */
    private void initShare() {
        // The share list scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.shareList.setLayoutManager(manager);
        appList = new ArrayList<>();
        // The loop runs for i = 0, 1 and 2, so the list holds three share targets followed by the
        // save-to-local entry at index 3.
        for (int i = 0; i < 3; i++) {
            ShareApp shareApp = new ShareApp();
            if (i == 0) {
                shareApp.setShareIcon(R.drawable.wechat_login);
                shareApp.setShareName(getString(R.string.WeChat));
            } else if (i == 1) {
                shareApp.setShareIcon(R.drawable.moments_login);
                shareApp.setShareName(getString(R.string.Wechat_moments));
            } else if (i == 2) {
                shareApp.setShareIcon(R.drawable.qq_login);
                shareApp.setShareName(getString(R.string.QQ));
            } else if (i == 3) {
                shareApp.setShareIcon(R.drawable.twitter_login);
                shareApp.setShareName(getString(R.string.twitter));
            }
            appList.add(shareApp);
        }
        ShareApp shareApp = new ShareApp();
        shareApp.setShareIcon(R.drawable.save_icon);
        shareApp.setShareName(getString(R.string.Save_local));
        appList.add(shareApp);
        shareAdapter = new ShareAdapter(MultiSportDetails1Activity.this, appList);

        // A tap is debounced, stored in resId and then turned into a capture on a new thread;
        // mHandler completes the share once shareBitMap is ready.
        shareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int itemId) {
                Log.e(TAG, "开单点击");
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                ShareApp shareApp = appList.get(itemId);
                if (shareApp == null) {
                    Log.e(TAG, "shareApp不存在");
                    return;
                }
                resId = itemId;
                // A map that exists but has not finished loading goes through a PermissionDialog
                // (kind 7) first; confirming starts the capture, which will then fall back to
                // content only. Otherwise the capture starts at once.
                if (gMap != null && !mapHasLoad) {
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionDialog(MultiSportDetails1Activity.this, 7);
                        permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                            @Override
                            public void onSure() {
                                // getShareBit runs off the UI thread; the map snapshot it requests
                                // is sent back to the UI thread inside it.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        Log.e(TAG, "开始获取分享的图片");
                                        getShareBit();
                                    }
                                }.start();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Log.e(TAG, "开始获取分享的图片");
                            getShareBit();
                        }
                    }.start();
                }
            }
        });

        // The adapter is attached after the click listener is set.
        dataBinding.shareList.setAdapter(shareAdapter);
    }

    private void shareImage(String platformName, Bitmap bitmap) {
        // Looks up the ShareSDK platform by name and shares the bitmap as image data. Listener
        // callbacks clear shareBitMap on completion, error or cancel. Errors show the throwable's
        // message, switching to the UI thread first.
        Platform weChat = ShareSDK.getPlatform(platformName);
        Platform.ShareParams weChatSP = new Platform.ShareParams();
        weChatSP.setImageData(bitmap);
        weChatSP.setShareType(Platform.SHARE_IMAGE);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e(TAG, "分享完成");
                if (shareBitMap != null) {
                    shareBitMap = null;
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareBitMap != null) {
                    shareBitMap = null;
                }
                runOnUiThread(() -> showToast(throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareBitMap != null) {
                    shareBitMap = null;
                }
            }
        });
        // Starts the share; the result arrives through the listener set above.
        weChat.share(weChatSP);
    }

    /**
     * 保存到本地
     *
     * @param bitmap bitmap
     */
    private void saveBitmap(Bitmap bitmap) throws IOException {
        // Delegates the file write to BitmapUtils. An IOException reaches the caller in mHandler,
        // which shows the failure toast.
        BitmapUtils bitmapUtils = new BitmapUtils();
        bitmapUtils.saveBitmap(bitmap, getApplicationContext());
    }

    /**
     * Runs on a worker thread. With the map not loaded, or gMap null, it captures only the content
     * through mapUnload. Otherwise it requests a map snapshot on the UI thread and composes it
     * with the content in the callback. Either way it ends by posting 0x1a or 0x2a to mHandler.
     * The outer catch covers only work done before the snapshot request, not the callback.
     */
    @SuppressLint("LongLogTag")
    private void getShareBit() {
        try {
            if (!mapHasLoad) {
                Log.e(TAG, "map尚未导入完成");
                mapUnload();
                return;
            }
            if (gMap != null) {
                runOnUiThread(() -> gMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(@androidx.annotation.Nullable Bitmap bitmap) {
                        Log.e(TAG, "地图成功");
                        // The output height is the sum of pullView's children's heights, so the
                        // image covers the whole scrolling content, not just the visible part.
                        int pullHeight = 0;
                        for (int i = 0; i < dataBinding.pullView.getChildCount(); i++) {
                            pullHeight = pullHeight + dataBinding.pullView.getChildAt(i).getHeight();
                        }
                        // RGB_565 has no alpha, so the white fill first gives the content a solid
                        // background.
                        Bitmap dataBit = Bitmap.createBitmap(dataBinding.llContent.getWidth(), dataBinding.llContent.getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(dataBit);
                        canvas.drawColor(Color.WHITE);
                        dataBinding.llContent.draw(canvas);

                        Bitmap newBitmap = Bitmap.createBitmap(dataBinding.infoLayout.getWidth(), pullHeight, Bitmap.Config.RGB_565);
                        //Canvas类有一个引用，就是用来画Bitmap的画布 Canvas，这个参数和Bitmap是对应的，Bitmap中的内容要通过 Canvas 的 draw 函数来画，因此，通过这个参数，相当于找到了 Bitmap 对象
                        Canvas newCanvas = new Canvas(newBitmap);
                        newCanvas.drawColor(Color.WHITE);
                        Paint paint = new Paint();
                        paint.setDither(true);
                        if (bitmap != null) {
                            // The snapshot is centred horizontally at the top. The content is
                            // drawn at its top margin, so it sits below the map as it does on
                            // screen.
                            newCanvas.drawBitmap(bitmap, (dataBinding.infoLayout.getWidth() - bitmap.getWidth()) / 2, 0, paint);
                            newCanvas.drawBitmap(dataBit, (dataBinding.infoLayout.getWidth() - dataBinding.llContent.getWidth()) / 2, ((RelativeLayout.LayoutParams) dataBinding.llContent.getLayoutParams()).topMargin, paint);
                        } else {
                            // Without a snapshot, the content is drawn alone at the top, centred
                            // against pullView's width.
                            newCanvas.drawBitmap(dataBit, (dataBinding.infoLayout.getWidth() - dataBinding.pullView.getWidth()) / 2, 0, paint);
                        }
                        // The source bitmaps are recycled once drawn, to free memory before the
                        // copy is made.
                        dataBit.recycle();
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        try {
                            // The copy becomes shareBitMap. An IllegalArgumentException from
                            // createBitmap is reported as a failure message.
                            shareBitMap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                            newBitmap.recycle();
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(0x1a);
                            }
                        } catch (IllegalArgumentException e) {
                            //图片生成失败
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(0x2a);
                            }
                        }
                    }
                }));
            } else {
                mapUnload();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x2a);
            }
        }
    }

    private void noMap() {
        // Renders all of pullView, plus infoLayout's first child centred at the top, into one
        // image as tall as pullView's children combined. pullView's bitmap is drawn at its own top
        // margin.
        int pullHeight = 0;
        for (int i = 0; i < dataBinding.pullView.getChildCount(); i++) {
            pullHeight = pullHeight + dataBinding.pullView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(dataBinding.pullView.getWidth(), pullHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        dataBinding.pullView.draw(canvas);

        Bitmap newBitmap = Bitmap.createBitmap(dataBinding.infoLayout.getWidth(), pullHeight, Bitmap.Config.RGB_565);
        // The first child of infoLayout is captured on its own and placed at y = 0.
        Bitmap firstBitmap = Bitmap.createBitmap(dataBinding.infoLayout.getChildAt(0).getWidth(), dataBinding.infoLayout.getChildAt(0).getHeight(), Bitmap.Config.RGB_565);
        Canvas firstCanvas = new Canvas(firstBitmap);
        firstCanvas.drawColor(Color.WHITE);
        dataBinding.infoLayout.getChildAt(0).draw(firstCanvas);

        //Canvas类有一个引用，就是用来画Bitmap的画布 Canvas，这个参数和Bitmap是对应的，Bitmap中的内容要通过 Canvas 的 draw 函数来画，因此，通过这个参数，相当于找到了 Bitmap 对象
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setDither(true);
        newCanvas.drawBitmap(firstBitmap, (dataBinding.infoLayout.getWidth() - dataBinding.infoLayout.getChildAt(0).getWidth()) / 2, 0, paint);
        newCanvas.drawBitmap(bitmap, 0, ((RelativeLayout.LayoutParams) dataBinding.pullView.getLayoutParams()).topMargin, paint);
        bitmap.recycle();
        if (firstBitmap != null) {
            firstBitmap.recycle();
        }
        try {
            Log.e(TAG, "图片的高度:" + newBitmap.getHeight());
            Log.e(TAG, "图片宽度:" + newBitmap.getWidth());
            // Same ending as the other builders: copy into shareBitMap, recycle, and post 0x1a, or
            // 0x2a on IllegalArgumentException.
            shareBitMap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
            newBitmap.recycle();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x1a);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            //图片生成失败
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x2a);
            }
        }
    }

    private void mapLoad(Bitmap gMapBit) {
        // Builds an image as wide as the wider of the content and the map bitmap, and as tall as
        // both together. It draws the map and then the content, each centred horizontally at the
        // top edge.
        int height = dataBinding.llContent.getHeight();
        Bitmap dataBit = Bitmap.createBitmap(dataBinding.llContent.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dataBit);
        canvas.drawColor(Color.WHITE);
        dataBinding.llContent.draw(canvas);
        Bitmap newBitmap = null;
        // A null map bitmap makes the content bitmap the result itself; it is copied into
        // shareBitMap and then recycled.
        if (gMapBit != null) {
            newBitmap = Bitmap.createBitmap(Math.max(dataBit.getWidth(), gMapBit.getWidth()), height + gMapBit.getHeight(), Bitmap.Config.RGB_565);
            Canvas newCanvas = new Canvas(newBitmap);
            newCanvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setDither(true);
            newCanvas.drawBitmap(gMapBit, (newBitmap.getWidth() - gMapBit.getWidth()) / 2, 0, paint);
            newCanvas.drawBitmap(dataBit, (newBitmap.getWidth() - dataBit.getWidth()) / 2, 0, paint);
            dataBit.recycle();
            gMapBit.recycle();
        } else {
            //仅有数据
            newBitmap = dataBit;
        }
        try {
            // The copy is what gets shared; the working bitmap is recycled right after.
            shareBitMap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
            newBitmap.recycle();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x1a);
            }
        } catch (IllegalArgumentException e) {
            //图片生成失败
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x2a);
            }
        }
    }

    private void mapUnload() {
        // Content-only capture of llContent at its current size on a white background. It is used
        // when the map is missing or not yet loaded, and is called from the worker thread in
        // getShareBit.
        int height = dataBinding.llContent.getHeight();
        Bitmap dataBit = Bitmap.createBitmap(dataBinding.llContent.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dataBit);
        canvas.drawColor(Color.WHITE);
        dataBinding.llContent.draw(canvas);
        try {
            Log.e(TAG, "图片的高度:" + dataBit.getHeight());
            Log.e(TAG, "图片宽度:" + dataBit.getWidth());
            // The copy goes to shareBitMap. A failure from createBitmap posts 0x2a, so the user
            // sees the share-image failure toast.
            shareBitMap = Bitmap.createBitmap(dataBit, 0, 0, dataBit.getWidth(), dataBit.getHeight());
            dataBit.recycle();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x1a);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            //图片生成失败
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0x2a);
            }
        }
    }
}
