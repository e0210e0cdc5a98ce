/*
 * Shows a watch's online dials and custom dials in one vertical list, built from HTTP requests and
 * the local database once the watch reports its online-dial status. initView registers a listener
 * and asks the watch for its configuration. A status of 0 posts message 0 to mHandler, which
 * starts loadData on a background thread. That thread ends by posting 58285, which refreshes the
 * list and starts getE03CustomDial, whose thread ends with 58284 or 58286 for the final refresh.
 * Both threads append to dialList while the main thread copies it into adapterList, and custom
 * dials not yet stored locally are downloaded and unzipped under folderDial.
 */
package com.e03.bluetooth.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.utils.NetUtils;
import com.pelrorel.watch_app.databinding.FragmentE03AllOnlineDialBinding;
import com.e03.bluetooth.ui.adapter.E03AllOnlineDialAdapter;
import com.e03.bluetooth.ui.been.E03AllDial;
import com.e03.bluetooth.ui.been.E03UiFile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.pedometer.dial.DialZipInfo;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.dial.FileUtil;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.OnlineDialUtil;
import com.yc.pedometer.dial.PicUtils;
import com.yc.pedometer.dial.PostUtil;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.dial.ZipUtils;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.BLEVersionUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists online and custom watch dials in one list. Loading runs as a chain of handler messages:
 * status 0 from the watch leads to the online request, 58285 leads to the custom request, and
 * 58284 (or 58286 when the custom request fails) refreshes the list at the end.
 */
public class E03AllOnlineDialFragment extends E03BaseFragment<FragmentE03AllOnlineDialBinding> {
    private E03AllOnlineDialAdapter e03AllOnlineDialAdapter;
    /**
     * Groups of dials: one group for each online page that returns dials, plus one group whose
     * style name matches R.string.Custom, which is looked up and reused rather than added again.
     * Background threads append to it, and it is null after onDestroy.
     */
    private List<E03AllDial> dialList;
    /** The adapter's own copy of dialList, changed only on the main thread before each refresh. */
    private List<E03AllDial> adapterList;
    /**
     * Server list of custom dials from the latest custom request. downLoadZip reads entries from
     * it by index, so it is assigned before the download loop runs.
     */
    private List<DialZipInfo> cusTomList;
    private Thread onlineThread;
    private Thread customThread;
    /**
     * Set once in initView. It is the parent folder of each downloaded zip and of the folder that
     * zip is unzipped into.
     */
    String folderDial;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_e03_all_online_dial;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutDataBinding.allDialList.setLayoutManager(linearLayoutManager);
        dialList = new ArrayList<>();
        adapterList = new ArrayList<>();
        folderDial = getActivity().getFilesDir().getAbsolutePath() + File.separator + "DialCustom";//自定义表盘所在目录
        e03AllOnlineDialAdapter = new E03AllOnlineDialAdapter(adapterList, getActivity());
        layoutDataBinding.allDialList.setAdapter(e03AllOnlineDialAdapter);
        // When isSupportFunction_Third reports 256 as unsupported, only a toast is shown and no
        // loading starts.
        if (GetFunctionList.isSupportFunction_Third(getActivity(), 256)) {
            Log.e(TAG, "支持网络表盘");
            BluetoothLeService mBluetoothLeService = BLEServiceOperate.getInstance(getActivity()).getBleService();
            if (mBluetoothLeService != null) {
                OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
                // The listener is registered before the configuration read below is sent. Its
                // status 0 is the only thing that starts the loading chain through mHandler.
                mBluetoothLeService.setOnlineDialListener(new E03OnlineDialListener());
            }
            WriteCommandToBLE.getInstance(getActivity()).readDeviceOnlineDialConfiguration();
        } else {
            showToast(getString(R.string.not_support_online_dial));
        }
    }

    /**
     * Maps the default locale to the request language by substring match: zh_CN, zh_TW, zh_MO or
     * zh_HK anywhere in the locale string gives cn, and anything else gives en. For example,
     * zh_TW_#Hant gives cn, while plain zh or en_US gives en.
     */
    public String judgeLanguage() {
        String currentLanguage = Locale.getDefault().toString();
        return currentLanguage.contains("zh_CN") || currentLanguage.contains("zh_TW") || currentLanguage.contains("zh_MO") || currentLanguage.contains("zh_HK") ? "cn" : "en";
    }

    /**
     * 记得确认对应参数传值正确
     *
     * @param currentPage     当前页码
     * @param ble_type        当前固件版本号
     * @param mac             当前手环mac地址
     * @param resolution      手环分辨率
     * @param max_data_size   当前手环发送的最大容量
     * @param type            在线表盘的分类
     * @param shape           表盘样式
     * @param language        当前语言，中文为cn，其他为en
     * @param screenShowLevel 屏幕兼容等级
     */
    private void loadData(final int currentPage, String ble_type, String mac, String resolution, String max_data_size, int type, int shape, String language, int screenShowLevel) {
        // The request runs off the main thread, and all UI work goes back through mHandler. The
        // thread adds to dialList directly; the adapter holds its own copy, which the handler
        // refreshes from dialList before each notifyDataSetChanged. The context and list are taken
        // here, so a thread still running after onDestroy does not use the detached fragment.
        final Context context = getActivity();
        final List<E03AllDial> dialList = this.dialList;
        onlineThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Asks for page currentPage with 18 dials per page. The POST blocks this thread
                // until it returns.
                String json = new HttpRequestor().doPost(
                        "https://dial-api.example/index.php/api/client/getWatchs",
                        PostUtil.getInstance(context).getWatchHashMap(currentPage, 18, ble_type, mac, resolution, max_data_size, type, shape, language, screenShowLevel));
                try {
                    JSONObject object = new JSONObject(json);
                    int flag = object.getInt("flag");
                    OnlineDialUtil.LogI("flag: " + flag);
                    // A negative flag skips parsing, but 58285 is still sent so the custom step
                    // runs. If mHandler is already null, execution falls through to parsing
                    // instead.
                    if (flag < 0 && mHandler != null) {
                        mHandler.sendEmptyMessage(58285);
                        return;
                    }
                    JSONArray array = object.getJSONArray("list");
                    Gson gson = new Gson();
                    List<UIFile> dialInfoList = gson.fromJson(array.toString(), new TypeToken<List<UIFile>>() {
                    }.getType());
                    // A missing or empty list adds no group, so the refresh after 58285 may show
                    // no online dials.
                    if (dialInfoList != null && !dialInfoList.isEmpty()) {
                        E03AllDial e03AllDial = new E03AllDial();
                        e03AllDial.setStyleName(context.getString(R.string.DialStyleName_1));
                        e03AllDial.setDialInfoList(new ArrayList<E03UiFile>());
                        // Each server UIFile is copied field by field into an E03UiFile tagged
                        // with the DialPlate style name. All of them go into one new group named
                        // DialStyleName_1.
                        for (int i = 0; i < dialInfoList.size(); i++) {
                            E03UiFile e03UiFile = new E03UiFile();
                            e03UiFile.setPreview(dialInfoList.get(i).getPreview());
                            e03UiFile.setResource(dialInfoList.get(i).getResource());
                            e03UiFile.setTitle(dialInfoList.get(i).getTitle());
                            e03UiFile.setAuthor(dialInfoList.get(i).getAuthor());
                            e03UiFile.setCapacity(dialInfoList.get(i).getCapacity());
                            e03UiFile.setCreatetime(dialInfoList.get(i).getCreatetime());
                            e03UiFile.setDpi(dialInfoList.get(i).getDpi());
                            e03UiFile.setInitable(dialInfoList.get(i).getInitable());
                            e03UiFile.setDescription(dialInfoList.get(i).getDescription());
                            e03UiFile.setCustomZip(dialInfoList.get(i).getCustomZip());
                            e03UiFile.setLevel(dialInfoList.get(i).getLevel());
                            e03UiFile.setMaterial(dialInfoList.get(i).getMaterial());
                            e03UiFile.setSelect(dialInfoList.get(i).isSelect);
                            e03UiFile.setShape(dialInfoList.get(i).getShape());
                            e03UiFile.setDownload_num(dialInfoList.get(i).getDownload_num());
                            e03UiFile.setType(dialInfoList.get(i).getType());
                            e03UiFile.setId(dialInfoList.get(i).getId());
                            e03UiFile.setStyleName(context.getString(R.string.DialPlate));
                            e03AllDial.getDialInfoList().add(e03UiFile);
                        }
                        // Appended on this background thread. The main thread reads dialList only
                        // after handling 58285, which is sent after this add.
                        dialList.add(e03AllDial);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached both after success and after a JSONException, so the custom step follows
                // either outcome.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(58285);
                }
            }
        };
        onlineThread.start();
    }


    /**
     * @param ble_type        当前固件版本号
     * @param resolution      手环分辨率
     * @param screenShowLevel 表盘屏幕类型
     */
    private void getE03CustomDial(String ble_type, String resolution, int screenShowLevel) {
        final Context context = getActivity();
        final List<E03AllDial> dialList = this.dialList;
        customThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    // Local custom dials are queried first, with the screen type and resolution,
                    // so they are already in the list whatever the server call below returns.
                    List<DialZipPreInfo> dialZipPreInfos = UTESQLOperate.getInstance(context).queryAllCustomDial(String.valueOf(screenShowLevel), resolution);
                    if (dialZipPreInfos != null && !dialZipPreInfos.isEmpty()) {
                        E03AllDial e03CustomDial = null;
                        // Finds the first group whose style name equals R.string.Custom, ignoring
                        // case, so local and downloaded dials share one group. A new group is
                        // created and appended only when none exists.
                        for (int i = 0; i < dialList.size(); i++) {
                            if (dialList.get(i).getStyleName().equalsIgnoreCase(context.getString(R.string.Custom))) {
                                e03CustomDial = dialList.get(i);
                                break;
                            }
                        }
                        if (e03CustomDial == null) {
                            e03CustomDial = new E03AllDial();
                            e03CustomDial.setStyleName(context.getString(R.string.Custom));
                            e03CustomDial.setDialInfoList(new ArrayList<E03UiFile>());
                            dialList.add(e03CustomDial);
                        }
                        List<E03UiFile> dialInfoList = e03CustomDial.getDialInfoList();
                        // A group found by name may hold a null list, so one is created and set
                        // before adding.
                        if (dialInfoList == null) {
                            dialInfoList = new ArrayList<>();
                            e03CustomDial.setDialInfoList(dialInfoList);
                        }
                        for (int i = 0; i < dialZipPreInfos.size(); i++) {
                            E03UiFile e03UiFile = new E03UiFile();
                            // The folder path serves as the preview, and the title is its last
                            // path segment; for a folder ending in DialCustom_240x240_7 the title
                            // is DialCustom_240x240_7.
                            String customDialPath = dialZipPreInfos.get(i).getFolderDial();
                            e03UiFile.setPreview(customDialPath);
                            e03UiFile.setResource(dialZipPreInfos.get(i).getFile());
                            e03UiFile.setTitle(new File(customDialPath).getName());
                            e03UiFile.setCreatetime(dialZipPreInfos.get(i).getCreatetime());
                            e03UiFile.setDpi(dialZipPreInfos.get(i).getDpi());
                            // getType must hold a decimal integer string for parseInt.
                            e03UiFile.setType(Integer.parseInt(dialZipPreInfos.get(i).getType()));
                            e03UiFile.setStyleName(context.getString(R.string.Custom));
                            e03UiFile.setPathStatus(dialZipPreInfos.get(i).getPathStatus());
                            dialInfoList.add(e03UiFile);
                        }
                    }


                    Map<String, String> customDialHashMap = PostUtil.getInstance(context).getWatchZipsHashMap(ble_type, resolution, screenShowLevel);
                    Gson gson = new Gson();
                    String post = gson.toJson(customDialHashMap);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", post);//content对应的值为请求参数toJson后的字符串
                    String json = new HttpRequestor().doPost(
                            "https://dial-api.example/index.php/api/client/getWatchZips", map);
                    JSONObject object = new JSONObject(json);
                    int flag = object.getInt("flag");
                    OnlineDialUtil.LogI("自定义表盘flag: " + flag);
                    // When flag is negative, 58286 is sent. The handler treats it like 58284, so
                    // the list is still refreshed with the local dials added above.
                    if (flag < 0) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(58286);
                        }
                        return;
                    }
                    JSONArray array = object.getJSONArray("list");
                    Gson listGson = new Gson();
                    List<DialZipInfo> dialZipInfos = listGson.fromJson(array.toString(), new TypeToken<List<DialZipInfo>>() {
                    }.getType());
                    // Only a non-empty server list replaces cusTomList. The custom group is
                    // created here too if no local dial created it earlier.
                    if (dialZipInfos != null && !dialZipInfos.isEmpty()) {
                        cusTomList = dialZipInfos;
                        Log.e(TAG, "E03存在自定义表盘");
                        E03AllDial customDialLevel = null;
                        for (int i = 0; i < dialList.size(); i++) {
                            if (dialList.get(i).getStyleName().equalsIgnoreCase(context.getString(R.string.Custom))) {
                                customDialLevel = dialList.get(i);
                                break;
                            }
                        }
                        if (customDialLevel == null) {
                            customDialLevel = new E03AllDial();
                            customDialLevel.setStyleName(context.getString(R.string.Custom));
                            customDialLevel.setDialInfoList(new ArrayList<E03UiFile>());
                            dialList.add(customDialLevel);
                        }
                        if (customDialLevel.getDialInfoList() == null) {
                            customDialLevel.setDialInfoList(new ArrayList<E03UiFile>());
                        }
                        // Dials whose id isCustomDialExit reports as present are skipped. The rest
                        // are downloaded one after another on this thread before 58284 is sent, so
                        // the final refresh includes them.
                        for (int i = 0; i < dialZipInfos.size(); i++) {
                            boolean exit = UTESQLOperate.getInstance(context).isCustomDialExit(dialZipInfos.get(i).getId());
                            if (!exit) {
                                downLoadZip(i, context, dialList);
                            }
                        }
                    }
                    if (mHandler != null) {
                        Log.e(TAG, "将数据渲染在界面上");
                        mHandler.sendEmptyMessage(58284);
                    }
                } catch (JSONException e) {
                    // A JSONException from the custom request sends 58286, which refreshes the
                    // list in the same way as 58284.
                    e.printStackTrace();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(58286);
                    }
                }
            }
        };
        customThread.start();
    }

    /**
     * Downloads the server dial at index in cusTomList, unzips it, saves a DialZipPreInfo record
     * and appends an E03UiFile to the custom group. The name joins the dpi, with * replaced by x,
     * and the id: dpi 240*240 and id 12 give DialCustom_240x240_12.zip, unzipped into
     * folderDial/DialCustom_240x240_12. A failed download returns before any unzip or save, so
     * that dial is skipped silently.
     */
    private void downLoadZip(int index, Context context, List<E03AllDial> dialList) {
        String url = cusTomList.get(index).getFile();
        String path = folderDial;
        String size = cusTomList.get(index).getDpi().replace("*", "x");
        String name = "DialCustom_" + size + "_" + cusTomList.get(index).getId() + ".zip";
        String unZipName = "DialCustom_" + size + "_" + cusTomList.get(index).getId();
        int status = downloadFile(url, path + "/", name);

        if (status == -1) {
            return;
        }
        LogUtils.d(TAG, "下载完成");
        // The zip stays on disk after unzipping. The saved record and the list entry both point to
        // the unzipped folder, each with pathStatus 1.
        ZipUtils.UnZipFolder(path + "/" + name, path + "/" + unZipName);
        DialZipPreInfo watchZipInfo = new DialZipPreInfo();
        watchZipInfo.setId(cusTomList.get(index).getId());
        watchZipInfo.setType(cusTomList.get(index).getType());
        watchZipInfo.setDpi(cusTomList.get(index).getDpi());
        watchZipInfo.setFile(cusTomList.get(index).getFile());
        watchZipInfo.setNote(cusTomList.get(index).getNote());
        watchZipInfo.setCreatetime(cusTomList.get(index).getCreatetime());
        watchZipInfo.setBitmap(PicUtils.getInstance().getDefaultPreviewSDPath(path + "/" + unZipName));
        watchZipInfo.setFolderDial(path + "/" + unZipName);
        watchZipInfo.setPathStatus(1);
        UTESQLOperate.getInstance(context).saveCustomDial(watchZipInfo);
        E03UiFile e03UiFile = new E03UiFile();
        e03UiFile.setPreview(path + "/" + unZipName);
        e03UiFile.setResource(path + "/" + unZipName);
        e03UiFile.setTitle(unZipName);
        e03UiFile.setCreatetime(cusTomList.get(index).getCreatetime());
        e03UiFile.setDpi(cusTomList.get(index).getDpi());
        e03UiFile.setType(Integer.parseInt(cusTomList.get(index).getType()));
        e03UiFile.setPathStatus(1);
        e03UiFile.setStyleName(context.getString(R.string.Custom));
        // The caller creates the custom group before any download, so this loop finds it. The
        // break adds the entry only to the first matching group.
        for (int i = 0; i < dialList.size(); i++) {
            if (dialList.get(i).getStyleName().equalsIgnoreCase(context.getString(R.string.Custom))) {
                dialList.get(i).getDialInfoList().add(e03UiFile);
                break;
            }
        }
    }

    /**
     * Streams the body at path into savePath plus fileName. Returns 0 on success, or -1 when the
     * URL is malformed or any IOException occurs, including an HTTP error status, for which
     * getInputStream throws. The content length is only logged and never compared with the bytes
     * written.
     */
    public int downloadFile(String path, String savePath, String fileName) {
        int success = 0;
        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            System.out.println("file length---->" + length);
            // 删除已存在的同名文件
            FileUtil util = new FileUtil();
            if (util.isFileExist(savePath + fileName)) {
                util.deleteFile(savePath + fileName);
            }
            InputStream is = new BufferedInputStream(conn.getInputStream());
            // 创建输出文件流
            String name = savePath + fileName;
            File file = new File(name);
            // Missing parent folders, such as the DialCustom folder, are created before the output
            // stream is opened.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            OutputStream os = new FileOutputStream(file);
            int len = -1;
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            is.close();
            os.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            success = -1;
        } catch (IOException e) {
            e.printStackTrace();
            success = -1;
        }
        return success;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, and drives the loading
     * chain. The adapter's list is changed only here. It is set to null in onDestroy, which is why
     * every sender checks it first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//判断是否有网络，有则请求，没有的话提示无网络连接
                NetUtils netUtils = new NetUtils();
                if (netUtils.isActiveNet()) {
                    String ble_type = BLEVersionUtils.getInstance(getActivity()).getBleVersionName();
                    String mac = BLEVersionUtils.getInstance(getActivity()).getBleMac();
                    String resolution = SPUtil.getInstance(getActivity()).getResolutionWidthHeight();
                    String max_data_size = SPUtil.getInstance(getActivity()).getDialMaxDataSize();
                    String language = judgeLanguage();
                    int screenShowLevel = SPUtil.getInstance(getActivity()).getDialScreenType();
                    int screenCompatibleLevel = SPUtil.getInstance(getActivity()).getDialScreenCompatibleLevel();
                    Log.e(TAG, "开始获取E03网络表盘");
                    // Requests page 0 of type 0, passing the screen type as shape and the
                    // compatible level as screenShowLevel.
                    loadData(0, ble_type, mac, resolution, max_data_size, 0, screenShowLevel, language, screenCompatibleLevel);
                } else {
                    showToast(getString(R.string.Network_unreachable));
                }
            } else if (msg.what == 58285) {
                // The online result is shown at once, before the custom step starts, by copying
                // dialList into the adapter's list.
                adapterList.clear();
                adapterList.addAll(dialList);
                e03AllOnlineDialAdapter.notifyDataSetChanged();
                String ble_type = BLEVersionUtils.getInstance(getActivity()).getBleVersionName();
                String resolution = SPUtil.getInstance(getActivity()).getResolutionWidthHeight();
                int screenShowLevel = SPUtil.getInstance(getActivity()).getDialScreenType();
                NetUtils netUtils = new NetUtils();
                // Without an active network the custom step is not started, so no 58284 or 58286
                // follows and no NoData toast appears.
                if (netUtils.isActiveNet()) {
                    getE03CustomDial(ble_type, resolution, screenShowLevel);
                }
            } else if (msg.what == 58284 || msg.what == 58286) {
                adapterList.clear();
                adapterList.addAll(dialList);
                e03AllOnlineDialAdapter.notifyDataSetChanged();
                // The NoData toast appears only when neither step added any group.
                if (dialList == null || dialList.isEmpty()) {
                    showToast(getString(R.string.NoData));
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The list is detached before super.onDestroyView, because that call unbinds the binding
        // and sets layoutDataBinding to null.
        layoutDataBinding.allDialList.setLayoutManager(null);
        layoutDataBinding.allDialList.setAdapter(null);
        layoutDataBinding.allDialList.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Forwards only status 0 to mHandler, as message 0, and ignores every other status.
     */
    class E03OnlineDialListener implements OnlineDialListener {

        @Override
        public void onlineDialStatus(int status) {
            if (status == 0) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(status);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // interrupt does not stop a blocking HTTP call. A running thread keeps the context and
        // list it took when it started, so setting dialList to null below does not reach it.
        if (onlineThread != null) {
            onlineThread.interrupt();
            onlineThread = null;
        }
        if (customThread != null) {
            customThread.interrupt();
            customThread = null;
        }
        if (mHandler != null) {
            // Pending messages are dropped and mHandler is set to null, so threads still running
            // skip their final sends.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (e03AllOnlineDialAdapter != null) {
            e03AllOnlineDialAdapter.onDestroy();
            e03AllOnlineDialAdapter = null;
        }
        dialList = null;
        super.onDestroy();
    }
}
