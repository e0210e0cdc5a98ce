/*
 * ViewModel that loads the cached dial list, removes dials that the server reports as deleted,
 * writes the trimmed list back to the cache and publishes it on mutableLiveData. The work runs on
 * a new thread because it makes a blocking HTTP request. An empty or missing cache posts null. If
 * the server call fails, the cached list is published and saved unchanged.
 */
package com.e03.bluetooth.modelview;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.PostUtil;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.utils.BLEVersionUtils;
import com.yc.pedometer.utils.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryE03InstalledDial extends AndroidViewModel {
    final String TAG = this.getClass().getSimpleName();
    public MutableLiveData<List<UIFile>> mutableLiveData = new MutableLiveData<>();
    public QueryE03InstalledDial(Application application) {
        super(application);
    }

    public void queryInstalledDial(){
        // A new thread is started on every call, so overlapping calls can each rewrite the cache.
        new Thread(){
            @Override
            public void run() {
                super.run();
                //读取本地缓存的表盘列表
                List<UIFile> list = stringToUIFileList(SPUtil.getInstance(getApplication()).getLocalWatchList(), getApplication());
                // Both a blank cache string, which makes stringToUIFileList return null, and a
                // parsed empty list post null.
                if (list == null || list.isEmpty()) {
                    mutableLiveData.postValue(null);
                } else {
                    //判断是否服务器有删除,需要从本地删除watch
                    JSONArray ids = deleteLocalWatchIfServerDelete(list, getApplication());
                    // Null means there is nothing to remove: either the server returned flag 1 or
                    // the request failed.
                    if (ids != null) {
                        for (int i = 0; i < ids.length(); i++) {
                            // Compares every returned id against every cached dial, so duplicate
                            // dials with the same id are all removed.
                            for (int j = 0, len = list.size(); j < len; j++) {
                                UIFile watch = list.get(j);
                                try {
                                    if (watch.getId() == ((Integer)ids.get(i)).intValue()) {
                                        list.remove(j);
                                        // Stepping back after remove keeps the next element from
                                        // being skipped; e.g. with ids [3,5,7], removing 5 at j=1
                                        // shifts 7 to index 1, and j-- then j++ checks index 1
                                        // again.
                                        j--;
                                        len--;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    // Saved even when nothing was removed, so the cache is re-serialised on every
                    // successful read.
                    SPUtil.getInstance(getApplication()).setLocalWatchList(new Gson().toJson(list));
                    mutableLiveData.postValue(list);
                }
            }
        }.start();

    }

    /**
     * Sends the ids of all cached dials, together with the BLE version name, as a single "content"
     * form field, and returns the ids the response lists under "ids".
     */
    private JSONArray deleteLocalWatchIfServerDelete(List<UIFile>UIFTimeList, Context context) {
        JSONArray ja = new JSONArray();
        for (int i = 0; i < UIFTimeList.size(); i++)
            ja.put(UIFTimeList.get(i).getId());
        String bleVersion = BLEVersionUtils.getInstance(context).getBleVersionName();
        String content = PostUtil.getInstance(context).issetWatchHashMap(bleVersion, ja);
        Map<String, String> params = new HashMap<>();
        params.put("content", content);

        HttpRequestor httpRequestor = new HttpRequestor();
        try {
            String json = httpRequestor.doPost("https://dial-server.example/index.php/api/client/issetWatch", params);
            JSONObject jsonObject = new JSONObject(json);
            int flag = jsonObject.getInt("flag");
            // Flag 1 returns null, which the caller treats as nothing to delete; any other flag
            // reads the "ids" array.
            if (flag == 1) {
                return null;
            } else {
                JSONArray ids = jsonObject.getJSONArray("ids");
                return ids;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    private List<UIFile> stringToUIFileList(String json, Context context){
        // TextUtils.isEmpty covers both null and "", so a cache that was never written yields
        // null.
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Gson gson = new Gson();
        List<UIFile> list = gson.fromJson(json, new TypeToken<List<UIFile>>(){}.getType());
        return list;
    }
}
