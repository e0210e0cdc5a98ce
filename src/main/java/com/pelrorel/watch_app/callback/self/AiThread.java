/*
 * Builds watch face image size data from the stored account, on its own thread. It reads the
 * cached user id, loads that account through GreenDaoManager, parses its watch_info JSON with Gson
 * into EABleWatchInfo and copies the LCD values into an ImageInfo.
 */
package com.pelrorel.watch_app.callback.self;

import android.text.TextUtils;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.ai.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 手表信息设置
 */
public class AiThread extends Thread {
    @Override
    public void run() {
        super.run();
        getWatchFaceInfo();
    }

    /**
     * 获取表盘信息
     */
    private ImageInfo getWatchFaceInfo() {
        // Returns null when no account matches the cached id, when watch_info is empty, or when
        // parsing yields null.
        Person uInfo = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
        if (uInfo != null) {
            String watchInfo = uInfo.watch_info;
            if (!TextUtils.isEmpty(watchInfo)) {
                Gson gson = new Gson();
                EABleWatchInfo info = gson.fromJson(watchInfo, new TypeToken<EABleWatchInfo>() {
                }.getType());
                if (info != null) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.imageHigh = info.getLcd_full_h();
                    imageInfo.imageWidth = info.getLcd_full_w();
                    imageInfo.imageShape = info.getLcd_full_type();
                    // Height, width and shape come from the full LCD fields, while the corner
                    // radius and preview size come from the preview fields.
                    imageInfo.roundCorner = info.getLcd_preview_radius();

                    imageInfo.previewWidth = info.getLcd_preview_w();
                    imageInfo.previewHigh = info.getLcd_preview_h();
                    return imageInfo;
                }
            }
        }
        return null;
    }
}
