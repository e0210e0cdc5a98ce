/*
 * Loads the dials reported by a watch and fills in details from the local dial cache, and deletes
 * single dials from that cache. getUiDial parses the watch's JSON list and matches each dial by
 * name against the cache stored for the current user and serial number. It then posts the merged
 * list to dialLive. Both methods run their work on a new plain thread, so dialLive is updated with
 * postValue and several calls can overlap.
 */
package com.pelrorel.watch_app.model_view;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvirio.jieli.dial.JieliWatchInfo;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.been.Jieli707Dial;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Delete707DialModel extends ViewModel {
    final String TAG = this.getClass().getSimpleName();

    public MutableLiveData<List<Jieli707Dial>> dialLive = new MutableLiveData<>();

    public void getUiDial(String dialInfo) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                //格式化数据；
                Gson gson = new Gson();
                // dialInfo is expected to be a JSON array of watch entries, and the parsed list is
                // used below without a null check.
                List<JieliWatchInfo> list = gson.fromJson(dialInfo, new TypeToken<List<JieliWatchInfo>>() {
                }.getType());
                List<Jieli707Dial> infoList = new ArrayList<>();
                Log.i(TAG, "开始转换数据:" + list.size());
                for (JieliWatchInfo watchInfo : list) {
                    Jieli707Dial jieli707Dial = new Jieli707Dial();
                    jieli707Dial.watchName = watchInfo.name;
                    jieli707Dial.path = watchInfo.path;
                    infoList.add(jieli707Dial);
                }
                //和缓存里的数据进行对比
                Person person = UIDataProvider.getUserInfo();
                // Without a stored user there is no cache lookup and no icon fallback, so each
                // dial keeps only the name and path taken from the watch.
                if (person != null) {
                    List<Dial707> cache = UIDataProvider.getDial707(person.uId, person.uSnNo);
                    if (cache != null && !cache.isEmpty()) {
                        Log.i(TAG, "缓存的表盘：" + gson.toJson(cache));
                        for (int i = 0; i < infoList.size(); i++) {
                            Jieli707Dial jieli707Dial = infoList.get(i);
                            for (int j = 0; j < cache.size(); j++) {
                                Log.i(TAG, "手表表盘名字：" + jieli707Dial.watchName + ",缓存名字：" + cache.get(j).watchName);
                                // Names are compared ignoring case, and dials with an empty name
                                // never match. The first cache entry that matches supplies image,
                                // time stamp, serial and user id, and the break stops the search.
                                // For example, watch dial "Sport" takes its data from cache entry
                                // "SPORT" even if a later "sport" entry exists.
                                if (!TextUtils.isEmpty(jieli707Dial.watchName)
                                        &&
                                        jieli707Dial.watchName.equalsIgnoreCase(cache.get(j).watchName)
                                ) {
                                    jieli707Dial.imagePath = cache.get(j).imagePath;
                                    jieli707Dial.timeStamp = cache.get(j).timeStamp;
                                    jieli707Dial.deviceSn = cache.get(j).deviceSn;
                                    jieli707Dial.userId = cache.get(j).userId;
                                    break;
                                }
                            }
                        }
                    }
                }
                //查看是否有应用的表盘图标
                for (Jieli707Dial jieli707Dial : infoList) {
                    // This runs after the cache merge, so the device icon fills only those dials
                    // that the cache gave no image.
                    if (TextUtils.isEmpty(jieli707Dial.imagePath) && person != null) {
                        jieli707Dial.imagePath = person.uDeviceIcon;
                    }
                }
                if (dialLive != null) {
                    dialLive.postValue(infoList);
                }
            }
        }.start();
    }

    /**
     * 删除缓存中的表盘
     */
    public void deleteCacheDial(Jieli707Dial jieliWatchInfo) {
        if (jieliWatchInfo == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The keys mirror the field names of the cached dial, and
                // UIDataProvider.deleteDial707 uses all five values to pick the row to remove.
                // This means the dial passed in should carry the fields copied from the cache by
                // getUiDial.
                ContentValues contentValues = new ContentValues();
                contentValues.put("watchName", jieliWatchInfo.watchName);
                contentValues.put("timeStamp", Long.valueOf(jieliWatchInfo.timeStamp));
                contentValues.put("imagePath", jieliWatchInfo.imagePath);
                contentValues.put("deviceSn", jieliWatchInfo.deviceSn);
                contentValues.put("userId", jieliWatchInfo.userId);
                UIDataProvider.deleteDial707(contentValues);
            }
        }.start();
    }


}
