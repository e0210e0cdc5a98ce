/*
 * Drives a firmware update to the watch and gathers the data the update screen needs.
 * startRequestOta first asks the device for an update response, and sendOtaData then streams the
 * firmware through EABleManager. Both post each device reply to a LiveData, with null meaning
 * failure. Separate background threads read the watch's screen type from the stored profile and
 * look up a resource id for a history file. For that lookup, a JSON description is found and
 * parsed once and then cached in jsonMap.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.been.BinFileInfo;
import com.pelrorel.watch_app.been.OtaFirmwareData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ParseHisJson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OtaModel extends ViewModel {
    protected final String TAG = getClass().getSimpleName();
    /**
     * ota请求的信息
     */
    public MutableLiveData<EABleOtaRespond> requestMutable = new MutableLiveData<>();
    /**
     * ota发送的数据信息
     */
    public MutableLiveData<EABleOtaRespond> sendOtaDataMutable = new MutableLiveData<>();

    /**
     * 历史文件的resId
     */
    public MutableLiveData<Integer> hisMutable = new MutableLiveData<>();

    /**
     * 手表屏幕的类型，默认0
     */
    public MutableLiveData<Integer> watchTypeLive = new MutableLiveData<>();


    /**
     * Posts the watch's LCD pixel type parsed from the profile's watch_info JSON. It posts 0 when
     * there is no profile, the JSON is empty or parsing yields null.
     */
    public void getWatchType() {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                int value = 0;
                if (person != null) {
                    if (!TextUtils.isEmpty(person.watch_info)) {
                        EABleWatchInfo info = new Gson().fromJson(person.watch_info, new TypeToken<EABleWatchInfo>() {
                        }.getType());
                        if (info != null) {
                            value = info.getLcd_pixel_type();
                        }
                    }
                }
                if (watchTypeLive != null) {
                    watchTypeLive.postValue(value);
                }
            }
        };
        t.start();
    }

    /**
     * Parsed once by the first successful getHisId and reused afterwards; it is re-parsed only
     * while null or empty. It is shared by getHisId threads without synchronization.
     */
    Map<String, BinFileInfo> jsonMap;

    /**
     * Streams firmware from the file using the already-sent size and per-read chunk size held in
     * firmwareData. Every progress reply is posted; sendSuccess posts nothing; a failure posts
     * null, which observers must treat as the error signal.
     */
    public void sendOtaData(OtaFirmwareData firmwareData) {
        EABleManager.getInstance().sendOtaData(new Channel9901Callback() {
            @Override
            public void otaInfo(EABleOtaRespond otaInfo) {
                if (sendOtaDataMutable != null) {
                    sendOtaDataMutable.postValue(otaInfo);
                }
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void mutualFail(int errorCode, String errorLog) {
                if (sendOtaDataMutable != null) {
                    sendOtaDataMutable.postValue(null);
                }
            }
        }, firmwareData.getF(), firmwareData.getSentDataSize(), firmwareData.getOneReadSize());
    }

    /**
     * 获取ota的相应命令
     */
    public void startRequestOta(EABleOtaRequest request) {
        // The device's reply to the request is posted as is; a failure is logged with its code and
        // optional message, then reported as null.
        EABleManager.getInstance().updateOtaInfo(request, new Channel9901Callback() {
            @Override
            public void otaInfo(EABleOtaRespond otaInfo) {
                if (requestMutable != null) {
                    requestMutable.postValue(otaInfo);
                }
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void mutualFail(int errorCode, String errorLog) {
                if (!TextUtils.isEmpty(errorLog)) {
                    Log.e(TAG, "失败码:" + errorCode + ",错误信息:" + errorLog);
                } else {
                    Log.e(TAG, "失败:" + errorCode);
                }
                if (requestMutable != null) {
                    requestMutable.postValue(null);
                }

            }
        });
    }

    /**
     * Only issues the battery order; the reading is not delivered through this model.
     */
    public void getBatterInfo() {
        UiSendDeviceOrder.getBatteryInfo();
    }

    /**
     * Posts the resource id for hisFile, or 0 when no description map is available or the lookup
     * throws.
     */
    public void getHisId(File hisFile) {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                int resId = 0;
                ParseHisJson json = new ParseHisJson();
                if (jsonMap == null || jsonMap.isEmpty()) {
                    // The search root is three levels above the file. For /a/b/c/d/his.bin it is
                    // /a/b, and hisFile must be at least that deep, because each intermediate
                    // parent is dereferenced.
                    String jsonPath = getHisJsonFile(hisFile.getParentFile().getParentFile().getParent());
                    Log.e(TAG, "json文件地址:" + jsonPath);
                    jsonMap = json.parseFile(jsonPath);
                }
                // A null or empty map from parsing leaves resId at 0 and lets the next call retry
                // the search.
                if (jsonMap != null && !jsonMap.isEmpty()) {
                    try {
                        resId = json.getHisResId(hisFile, jsonMap);
                    } catch (Exception e) {
                        Log.e(TAG, "获取resId异常:" + e.getMessage());
                    }
                }

                if (hisMutable != null) {
                    hisMutable.postValue(resId);
                }
            }
        };
        t.start();
    }

    /**
     * Returns the first regular file whose text after the last dot is "json" in any case. For
     * example, data.JSON matches and data.json.bak does not. It returns null for an empty folder
     * path or when nothing matches.
     */
    private String getHisJsonFile(String jsonFolder) {
        if (TextUtils.isEmpty(jsonFolder)) {
            Log.e(TAG, "获取的JSON路径不存在");
            return null;
        }
        List<String> list = new ArrayList<>();
        getAllFilePath(jsonFolder, list);
        if (list.isEmpty()) {
            Log.e(TAG, "未获取到路径下的文件");
            return null;
        }
        for (String file : list) {
            if (!TextUtils.isEmpty(file)) {
                File f = new File(file);
                // The collected list also holds directory paths, so only existing regular files
                // are tested.
                if (f.exists() && f.isFile()) {
                    String[] ss = file.split("\\.");
                    if ("json".equalsIgnoreCase(ss[ss.length - 1])) {
                        return file;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Walks the tree depth-first, adding each directory after its contents. A directory whose
     * listing returns null is added by itself, and a plain file adds only its own path.
     */
    private void getAllFilePath(String filePath, List<String> strings) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File root = new File(filePath);
        if (!root.exists()) {
            return;
        }
        if (root.isFile()) {
            if (strings != null) {
                strings.add(root.getPath());
            }
            return;
        }
        File[] files = root.listFiles();

        if (files == null) {
            if (strings != null) {
                strings.add(root.getPath());
            }
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                continue;
            }
            if (!files[i].exists()) {
                continue;
            }
            getAllFilePath(files[i].getPath(), strings);
        }

        if (strings != null) {
            strings.add(root.getPath());
        }
    }

    /**
     * No fields are nulled here, so device callbacks and worker threads can still post after the
     * model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
