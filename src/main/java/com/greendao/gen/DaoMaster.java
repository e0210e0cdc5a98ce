/*
 * Ties the app's entity DAOs to one SQLite schema at version 1. The static createAllTables and
 * dropAllTables walk the same list of DAOs to issue each table's CREATE or DROP statement. The
 * constructor registers those DAO classes so the base class can build their configurations in
 * daoConfigMap. newSession hands the database and that shared map to a DaoSession. The nested open
 * helpers hook table creation into Android's database lifecycle: OpenHelper builds all tables when
 * a database file is first created, and DevOpenHelper rebuilds them from scratch on upgrade.
 */
package com.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helpers. The helper compares it with the
     * version stored in the database file, so raising it is what makes onUpgrade run on existing
     * installs. Any change to a table's columns needs a new value here, or existing databases keep
     * the old layout.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        E03AlarmDao.createTable(db, ifNotExists);
        E03PushSwitchStateDao.createTable(db, ifNotExists);
        BodyDataCacheDao.createTable(db, ifNotExists);
        Dial707Dao.createTable(db, ifNotExists);
        DialDataCacheDao.createTable(db, ifNotExists);
        EnvTemplateDataCacheDao.createTable(db, ifNotExists);
        StepFreqDataCacheDao.createTable(db, ifNotExists);
        GpsDataCacheDao.createTable(db, ifNotExists);
        HabitRecordCacheDao.createTable(db, ifNotExists);
        HeartDataCacheDao.createTable(db, ifNotExists);
        MotionHrCacheDao.createTable(db, ifNotExists);
        MultiDataCacheDao.createTable(db, ifNotExists);
        OriginalGpsDao.createTable(db, ifNotExists);
        BloodOxygenCacheDao.createTable(db, ifNotExists);
        StepPaceDataCacheDao.createTable(db, ifNotExists);
        PressDataCacheDao.createTable(db, ifNotExists);
        RestingRateCacheDao.createTable(db, ifNotExists);
        SharedTokenDao.createTable(db, ifNotExists);
        SharedMultiDao.createTable(db, ifNotExists);
        SharedOxygenCacheDao.createTable(db, ifNotExists);
        SharedHeartCacheDao.createTable(db, ifNotExists);
        SharedSleepCacheDao.createTable(db, ifNotExists);
        SharedSportCacheDao.createTable(db, ifNotExists);
        SleepDataCacheDao.createTable(db, ifNotExists);
        SleepScoreCacheDao.createTable(db, ifNotExists);
        SportDataCacheDao.createTable(db, ifNotExists);
        TempBodyDataCacheDao.createTable(db, ifNotExists);
        TempEnvDataCacheDao.createTable(db, ifNotExists);
        TempGpsDataCacheDao.createTable(db, ifNotExists);
        TempMotionHeartDataDao.createTable(db, ifNotExists);
        TempMultiDao.createTable(db, ifNotExists);
        TempStepPaceDataCacheDao.createTable(db, ifNotExists);
        TempSleepScoreDao.createTable(db, ifNotExists);
        TempSleepDataDao.createTable(db, ifNotExists);
        TempStepFreqDataCacheDao.createTable(db, ifNotExists);
        PersonDao.createTable(db, ifNotExists);
        WeightDataCacheDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        E03AlarmDao.dropTable(db, ifExists);
        E03PushSwitchStateDao.dropTable(db, ifExists);
        BodyDataCacheDao.dropTable(db, ifExists);
        Dial707Dao.dropTable(db, ifExists);
        DialDataCacheDao.dropTable(db, ifExists);
        EnvTemplateDataCacheDao.dropTable(db, ifExists);
        StepFreqDataCacheDao.dropTable(db, ifExists);
        GpsDataCacheDao.dropTable(db, ifExists);
        HabitRecordCacheDao.dropTable(db, ifExists);
        HeartDataCacheDao.dropTable(db, ifExists);
        MotionHrCacheDao.dropTable(db, ifExists);
        MultiDataCacheDao.dropTable(db, ifExists);
        OriginalGpsDao.dropTable(db, ifExists);
        BloodOxygenCacheDao.dropTable(db, ifExists);
        StepPaceDataCacheDao.dropTable(db, ifExists);
        PressDataCacheDao.dropTable(db, ifExists);
        RestingRateCacheDao.dropTable(db, ifExists);
        SharedTokenDao.dropTable(db, ifExists);
        SharedMultiDao.dropTable(db, ifExists);
        SharedOxygenCacheDao.dropTable(db, ifExists);
        SharedHeartCacheDao.dropTable(db, ifExists);
        SharedSleepCacheDao.dropTable(db, ifExists);
        SharedSportCacheDao.dropTable(db, ifExists);
        SleepDataCacheDao.dropTable(db, ifExists);
        SleepScoreCacheDao.dropTable(db, ifExists);
        SportDataCacheDao.dropTable(db, ifExists);
        TempBodyDataCacheDao.dropTable(db, ifExists);
        TempEnvDataCacheDao.dropTable(db, ifExists);
        TempGpsDataCacheDao.dropTable(db, ifExists);
        TempMotionHeartDataDao.dropTable(db, ifExists);
        TempMultiDao.dropTable(db, ifExists);
        TempStepPaceDataCacheDao.dropTable(db, ifExists);
        TempSleepScoreDao.dropTable(db, ifExists);
        TempSleepDataDao.dropTable(db, ifExists);
        TempStepFreqDataCacheDao.dropTable(db, ifExists);
        PersonDao.dropTable(db, ifExists);
        WeightDataCacheDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase so both constructors share the
     * registration below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call lets the base class build that DAO's configuration and store it
     * in daoConfigMap, keyed by DAO class. A DAO left out of this list is absent from the map that
     * newSession passes on.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(E03AlarmDao.class);
        registerDaoClass(E03PushSwitchStateDao.class);
        registerDaoClass(BodyDataCacheDao.class);
        registerDaoClass(Dial707Dao.class);
        registerDaoClass(DialDataCacheDao.class);
        registerDaoClass(EnvTemplateDataCacheDao.class);
        registerDaoClass(StepFreqDataCacheDao.class);
        registerDaoClass(GpsDataCacheDao.class);
        registerDaoClass(HabitRecordCacheDao.class);
        registerDaoClass(HeartDataCacheDao.class);
        registerDaoClass(MotionHrCacheDao.class);
        registerDaoClass(MultiDataCacheDao.class);
        registerDaoClass(OriginalGpsDao.class);
        registerDaoClass(BloodOxygenCacheDao.class);
        registerDaoClass(StepPaceDataCacheDao.class);
        registerDaoClass(PressDataCacheDao.class);
        registerDaoClass(RestingRateCacheDao.class);
        registerDaoClass(SharedTokenDao.class);
        registerDaoClass(SharedMultiDao.class);
        registerDaoClass(SharedOxygenCacheDao.class);
        registerDaoClass(SharedHeartCacheDao.class);
        registerDaoClass(SharedSleepCacheDao.class);
        registerDaoClass(SharedSportCacheDao.class);
        registerDaoClass(SleepDataCacheDao.class);
        registerDaoClass(SleepScoreCacheDao.class);
        registerDaoClass(SportDataCacheDao.class);
        registerDaoClass(TempBodyDataCacheDao.class);
        registerDaoClass(TempEnvDataCacheDao.class);
        registerDaoClass(TempGpsDataCacheDao.class);
        registerDaoClass(TempMotionHeartDataDao.class);
        registerDaoClass(TempMultiDao.class);
        registerDaoClass(TempStepPaceDataCacheDao.class);
        registerDaoClass(TempSleepScoreDao.class);
        registerDaoClass(TempSleepDataDao.class);
        registerDaoClass(TempStepFreqDataCacheDao.class);
        registerDaoClass(PersonDao.class);
        registerDaoClass(WeightDataCacheDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session a row loaded twice by key maps to the
     * same entity object. Every session shares this master's database and DAO configurations.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as newSession() but with a caller-chosen identity scope, for example
     * IdentityScopeType.None to get a fresh object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passes SCHEMA_VERSION to the helper so the framework can choose between onCreate on a
         * new file and onUpgrade on an older one; subclasses supply onUpgrade.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database file is first created, so tables are made with plain CREATE TABLE
         * (ifNotExists false); if a table existed already, execSQL would throw.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * These constructors add nothing beyond OpenHelper's; this subclass differs only in its
         * onUpgrade.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Dropping with ifExists true tolerates tables an older version never had, and onCreate
         * then rebuilds every table empty. All stored rows are discarded whatever oldVersion and
         * newVersion are, so no data carries across a version change.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
