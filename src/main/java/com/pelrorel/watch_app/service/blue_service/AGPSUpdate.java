/*
 * Downloads the AGPS file on a background thread and broadcasts the outcome through
 * SendBackBroad.startUpdateAgps: the download's own result code except 8, or -3 when no network is
 * active, or -5 when any exception escapes. Calling interrupt marks the thread and its downloader
 * as destroyed so the download can be abandoned.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.util.Log;

import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.utils.AgpsUpdateUtils;

public class AGPSUpdate extends Thread {
    private final String TAG = getClass().getSimpleName();
    AgpsUpdateUtils agpsUpdateUtils;
    /**
     * Volatile so a flag set by interrupt on another thread is seen by run.
     */
    private volatile boolean isDestroy;

    @Override
    public void run() {
        super.run();
        try {
            NetUtils netUtils = new NetUtils();
            if (netUtils.isActiveNet()) {
                agpsUpdateUtils = new AgpsUpdateUtils();
                // Covers an interrupt that arrived before agpsUpdateUtils was assigned, when
                // interrupt could not yet reach the downloader itself.
                if (isDestroy) {
                    agpsUpdateUtils.setDestroy(true);
                }
                int result = agpsUpdateUtils.downAGPSFile();
                // 结果为8时不广播
                if (result != 8) {
                    SendBackBroad.startUpdateAgps(result);
                }

            } else {
                SendBackBroad.startUpdateAgps(-3);
                Log.e(TAG, "网络问题");
                LogData2File.getInstance().saveLogData("下载AGPS文件时，遇到网络问题");
            }
        } catch (Exception e) {
            SendBackBroad.startUpdateAgps(-5);
            String msg = "下载文件或者保存文件时出现异常";
            Log.e(TAG, msg);
            LogData2File.getInstance().saveLogData(msg);
        }
    }

    @Override
    public void interrupt() {
        isDestroy = true;
         if(agpsUpdateUtils!=null){
             agpsUpdateUtils.setDestroy(true);
         }
        super.interrupt();
    }
}
