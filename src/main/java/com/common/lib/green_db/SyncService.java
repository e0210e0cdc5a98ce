/*
 * Runs the health-data upload in a fixed order. First come three structure conversions of the
 * local cache, then one reportData call per data type: sport, sleep, heart rate, oxygen, pressure,
 * resting rate, multi, GPS, pace, step and sleep score. Before each upload after the first, it
 * re-reads the cached back_user_id and ends the whole run as soon as that value is empty, so the
 * remaining types are not uploaded. Every upload still receives the app_id and key passed in, not
 * the re-read value. The singleton and the synchronized syncData keep two runs on the shared
 * instance from overlapping.
 */
package com.common.lib.green_db;

import android.text.TextUtils;

import com.common.lib.green_db.freq.ConvertFreq2NewStructure;
import com.common.lib.green_db.freq.StepSync;
import com.common.lib.green_db.gps.ConvertGps2NewStructure;
import com.common.lib.green_db.gps.GpsSync;
import com.common.lib.green_db.hr.HeartSync;
import com.common.lib.green_db.multi.MultiSync;
import com.common.lib.green_db.oxygen.OxygenSync;
import com.common.lib.green_db.pace.ConvertPace2NewStructure;
import com.common.lib.green_db.pace.PaceSync;
import com.common.lib.green_db.pressure.PressureSync;
import com.common.lib.green_db.resting.RestingSync;
import com.common.lib.green_db.sleep.SleepSync;
import com.common.lib.green_db.sleep_score.SleepScoreSync;
import com.common.lib.green_db.sport.SportSync;
import com.common.lib.utils.BackSharedUtils;

public class SyncService {


    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static SyncService syncService;

    public static SyncService getInstance() {

        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from each creating an instance.
        if (syncService == null) {
            synchronized (SyncService.class) {
                if (syncService == null) {
                    syncService = new SyncService();
                }
            }
        }
        return syncService;
    }

    /**
     * 同步数据
     */
    public synchronized void syncData(String app_id, String key) {
        ///先更新缓存库数据结构
        //先合并数据库
        new ConvertFreq2NewStructure().convertStructure();
        new ConvertGps2NewStructure().convertStructure();
        new ConvertPace2NewStructure().convertStructure();

        // The conversions above run even without credentials, so the local data is restructured
        // before this check can end the run. An empty app_id or key stops all uploads.
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(key)) {
            return;
        }

        //先同步运动数据
        new SportSync().reportData(app_id, key);
        //再次检查ID
        String app_id2 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        // Example: if back_user_id is empty after the sport upload, app_id2 is empty and the
        // method returns here, so sleep through sleep score are not uploaded.
        if (TextUtils.isEmpty(app_id2) || TextUtils.isEmpty(key)) {
            return;
        }

        //睡眠
        new SleepSync().reportData(app_id, key);


        //再次检查ID
        String app_id3 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id3) || TextUtils.isEmpty(key)) {
            return;
        }
        //心率
        new HeartSync().reportData(app_id, key);

        //再次检查ID
        String app_id4 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id4) || TextUtils.isEmpty(key)) {
            return;
        }
        //血氧
        new OxygenSync().reportData(app_id, key);

        //再次检查ID
        String app_id5 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id5) || TextUtils.isEmpty(key)) {
            return;
        }
        //压力
        new PressureSync().reportData(app_id, key);

        //再次检查ID
        String app_id6 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id6) || TextUtils.isEmpty(key)) {
            return;
        }
        //静息心率
        new RestingSync().reportData(app_id, key);

        //再次检查ID
        String app_id7 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id7) || TextUtils.isEmpty(key)) {
            return;
        }
        //综合数据
        new MultiSync().reportData(app_id, key);

        //再次检查ID
        String app_id8 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id8) || TextUtils.isEmpty(key)) {
            return;
        }
        //Gps
        new GpsSync().reportData(app_id, key);

        //再次检查ID
        String app_id9 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id9) || TextUtils.isEmpty(key)) {
            return;
        }
        //Pace
        new PaceSync().reportData(app_id, key);

        //再次检查ID
        String app_id10 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        if (TextUtils.isEmpty(app_id10) || TextUtils.isEmpty(key)) {
            return;
        }
        //Step
        new StepSync().reportData(app_id, key);

        //再次检查ID
        String app_id11 = BackSharedUtils.getCacheString("back_user_id");
        BackSharedUtils.getCacheString("back_token");
        // Last gate: sleep score is uploaded only when every earlier check has passed.
        if (TextUtils.isEmpty(app_id11) || TextUtils.isEmpty(key)) {
            return;
        }
        //SleepScore
        new SleepScoreSync().reportData(app_id, key);

    }
}
