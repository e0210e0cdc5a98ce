/*
 * Opens the greenDAO database and, when the schema version changes, migrates it. It hands the
 * library's MigrationHelper a listener that drops and recreates every table through DaoMaster,
 * along with the DAO classes whose rows should be carried across. The same migration runs for
 * every upgrade, because onUpgrade does not look at oldVersion or newVersion.
 */
package com.common.lib.green_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.BodyDataCacheDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.Dial707Dao;
import com.greendao.gen.E03AlarmDao;
import com.greendao.gen.E03PushSwitchStateDao;
import com.greendao.gen.EnvTemplateDataCacheDao;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HabitRecordCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MotionHrCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PersonDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;
import com.greendao.gen.TempBodyDataCacheDao;
import com.greendao.gen.TempEnvDataCacheDao;
import com.greendao.gen.TempGpsDataCacheDao;
import com.greendao.gen.TempMotionHeartDataDao;
import com.greendao.gen.TempMultiDao;
import com.greendao.gen.TempSleepDataDao;
import com.greendao.gen.TempSleepScoreDao;
import com.greendao.gen.TempStepFreqDataCacheDao;
import com.greendao.gen.TempStepPaceDataCacheDao;
import com.greendao.gen.WeightDataCacheDao;

import org.greenrobot.greendao.database.Database;

/**
 * Only onUpgrade is overridden; creating a fresh database is left to DaoMaster.OpenHelper.
 */
public class GreenDaoUpgradeHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // MigrationHelper copies the listed tables aside, calls onDropAllTables and then
        // onCreateAllTables, and then restores the saved rows into the new tables. A DAO class
        // left off the list below keeps none of its rows through an upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Passes true whatever ifNotExists says, so a table that already exists is skipped
                // rather than failing the migration.
                DaoMaster.createAllTables(db, true);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Passes true whatever ifExists says, so a table missing from the old schema does
                // not stop the drop.
                DaoMaster.dropAllTables(db, true);
            }
        }, BloodOxygenCacheDao.class, GpsDataCacheDao.class, HeartDataCacheDao.class, MultiDataCacheDao.class, PressDataCacheDao.class, RestingRateCacheDao.class, SleepDataCacheDao.class, TempSleepDataDao.class, SportDataCacheDao.class, StepPaceDataCacheDao.class, StepFreqDataCacheDao.class, WeightDataCacheDao.class, E03AlarmDao.class, HabitRecordCacheDao.class, E03PushSwitchStateDao.class, TempGpsDataCacheDao.class, PersonDao.class, TempStepFreqDataCacheDao.class, TempStepPaceDataCacheDao.class, TempMultiDao.class, TempMotionHeartDataDao.class, MotionHrCacheDao.class, TempSleepScoreDao.class, TempBodyDataCacheDao.class, BodyDataCacheDao.class, TempEnvDataCacheDao.class, EnvTemplateDataCacheDao.class,Dial707Dao.class);

    }
}
