/*
 * Maps Person objects to rows of the PERSON table for greenDAO's AbstractDao, keyed by the text
 * column U_ID. createTable and dropTable manage the schema. The Properties ordinals 0 to 35 name
 * the same columns in the same order as the CREATE TABLE statement. On writes, AbstractDao hands a
 * prepared statement to one of the two bindValues overloads, which fill parameters 1 to 36 in that
 * column order. On reads, readKey and the two readEntity methods take values from a cursor at
 * offset plus the ordinal, so a column change has to be made in the schema, Properties, both
 * bindValues methods and both readEntity methods together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.user.Person;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSON".
 */
public class PersonDao extends AbstractDao<Person, String> {

    /**
     * Table name constant; createTable and dropTable spell the quoted identifier out literally
     * rather than using it, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "PERSON";

    /**
     * Properties of entity Person.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity field name, primary-key flag and column
         * name. Ordinal N is the cursor column at offset + N and the statement parameter N + 1.
         * Only UId has the primary-key flag set, which is why the DAO's key type is String.
         */
        public final static Property UId = new Property(0, String.class, "uId", true, "U_ID");
        /**
         * Float properties live in REAL columns: bindValues widens them to double and readEntity
         * narrows them back with getFloat, so a value such as 1.75f comes back unchanged.
         */
        public final static Property UHigh = new Property(1, float.class, "uHigh", false, "U_HIGH");
        public final static Property UWeight = new Property(2, float.class, "uWeight", false, "U_WEIGHT");
        public final static Property UNick = new Property(3, String.class, "uNick", false, "U_NICK");
        public final static Property UCountryCode = new Property(4, String.class, "uCountryCode", false, "U_COUNTRY_CODE");
        public final static Property UImage = new Property(5, String.class, "uImage", false, "U_IMAGE");
        public final static Property USex = new Property(6, int.class, "uSex", false, "U_SEX");
        public final static Property UBirthday = new Property(7, String.class, "uBirthday", false, "U_BIRTHDAY");
        public final static Property UUnit = new Property(8, int.class, "uUnit", false, "U_UNIT");
        public final static Property UDeviceCode = new Property(9, String.class, "uDeviceCode", false, "U_DEVICE_CODE");
        public final static Property USnNo = new Property(10, String.class, "uSnNo", false, "U_SN_NO");
        /**
         * The only long property; it is bound with bindLong and read back with getLong, so its
         * full 64-bit range survives, unlike the int properties, which are read with getInt.
         */
        public final static Property UDeviceId = new Property(11, long.class, "uDeviceId", false, "U_DEVICE_ID");
        public final static Property UDeviceName = new Property(12, String.class, "uDeviceName", false, "U_DEVICE_NAME");
        public final static Property UDialLimitSize = new Property(13, int.class, "uDialLimitSize", false, "U_DIAL_LIMIT_SIZE");
        public final static Property UDeviceIcon = new Property(14, String.class, "uDeviceIcon", false, "U_DEVICE_ICON");
        public final static Property UDeviceAddress = new Property(15, String.class, "uDeviceAddress", false, "U_DEVICE_ADDRESS");
        public final static Property UGoalSteps = new Property(16, int.class, "uGoalSteps", false, "U_GOAL_STEPS");
        public final static Property UGoalSleepTime = new Property(17, int.class, "uGoalSleepTime", false, "U_GOAL_SLEEP_TIME");
        public final static Property UGoalSportTime = new Property(18, int.class, "uGoalSportTime", false, "U_GOAL_SPORT_TIME");
        public final static Property UGoalCalories = new Property(19, int.class, "uGoalCalories", false, "U_GOAL_CALORIES");
        public final static Property UGoalDistance = new Property(20, float.class, "uGoalDistance", false, "U_GOAL_DISTANCE");
        public final static Property UGoalWeight = new Property(21, float.class, "uGoalWeight", false, "U_GOAL_WEIGHT");
        public final static Property UPeriod = new Property(22, String.class, "uPeriod", false, "U_PERIOD");
        public final static Property UTEMPERATURE = new Property(23, int.class, "uTEMPERATURE", false, "U_TEMPERATURE");
        public final static Property Distance_reach_switch = new Property(24, int.class, "distance_reach_switch", false, "DISTANCE_REACH_SWITCH");
        public final static Property Step_reach_switch = new Property(25, int.class, "step_reach_switch", false, "STEP_REACH_SWITCH");
        public final static Property Sport_time_reach_switch = new Property(26, int.class, "sport_time_reach_switch", false, "SPORT_TIME_REACH_SWITCH");
        public final static Property Sleep_time_reach_switch = new Property(27, int.class, "sleep_time_reach_switch", false, "SLEEP_TIME_REACH_SWITCH");
        public final static Property Calorie_reach_switch = new Property(28, int.class, "calorie_reach_switch", false, "CALORIE_REACH_SWITCH");
        public final static Property Watch_info = new Property(29, String.class, "watch_info", false, "WATCH_INFO");
        public final static Property Feature_info = new Property(30, String.class, "feature_info", false, "FEATURE_INFO");
        public final static Property WearMode = new Property(31, int.class, "wearMode", false, "WEAR_MODE");
        public final static Property SportSetting = new Property(32, String.class, "sportSetting", false, "SPORT_SETTING");
        public final static Property StravaToken = new Property(33, String.class, "stravaToken", false, "STRAVA_TOKEN");
        public final static Property StravaRefreshToken = new Property(34, String.class, "stravaRefreshToken", false, "STRAVA_REFRESH_TOKEN");
        /**
         * Last ordinal is 35, so a row spans 36 columns and the highest bind index is 36; a new
         * property would take ordinal 36 and bind index 37.
         */
        public final static Property DeviceList = new Property(35, String.class, "deviceList", false, "DEVICE_LIST");
    }


    /**
     * Passes the config, which carries the table metadata and statements, to AbstractDao without a
     * DaoSession.
     */
    public PersonDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands the owning DaoSession to AbstractDao.
     */
    public PersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "PERSON", so a
        // second call does nothing; with false, SQLite reports an error when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every primitive column is NOT NULL and every text column except U_ID is nullable,
        // matching the bindValues rule that only null Strings are left unbound. U_ID is PRIMARY
        // KEY NOT NULL, so a Person whose uId is null leaves parameter 1 NULL and fails the
        // constraint, and a repeated uId collides with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON\" (" + //
                "\"U_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uId
                "\"U_HIGH\" REAL NOT NULL ," + // 1: uHigh
                "\"U_WEIGHT\" REAL NOT NULL ," + // 2: uWeight
                "\"U_NICK\" TEXT," + // 3: uNick
                "\"U_COUNTRY_CODE\" TEXT," + // 4: uCountryCode
                "\"U_IMAGE\" TEXT," + // 5: uImage
                "\"U_SEX\" INTEGER NOT NULL ," + // 6: uSex
                "\"U_BIRTHDAY\" TEXT," + // 7: uBirthday
                "\"U_UNIT\" INTEGER NOT NULL ," + // 8: uUnit
                "\"U_DEVICE_CODE\" TEXT," + // 9: uDeviceCode
                "\"U_SN_NO\" TEXT," + // 10: uSnNo
                "\"U_DEVICE_ID\" INTEGER NOT NULL ," + // 11: uDeviceId
                "\"U_DEVICE_NAME\" TEXT," + // 12: uDeviceName
                "\"U_DIAL_LIMIT_SIZE\" INTEGER NOT NULL ," + // 13: uDialLimitSize
                "\"U_DEVICE_ICON\" TEXT," + // 14: uDeviceIcon
                "\"U_DEVICE_ADDRESS\" TEXT," + // 15: uDeviceAddress
                "\"U_GOAL_STEPS\" INTEGER NOT NULL ," + // 16: uGoalSteps
                "\"U_GOAL_SLEEP_TIME\" INTEGER NOT NULL ," + // 17: uGoalSleepTime
                "\"U_GOAL_SPORT_TIME\" INTEGER NOT NULL ," + // 18: uGoalSportTime
                "\"U_GOAL_CALORIES\" INTEGER NOT NULL ," + // 19: uGoalCalories
                "\"U_GOAL_DISTANCE\" REAL NOT NULL ," + // 20: uGoalDistance
                "\"U_GOAL_WEIGHT\" REAL NOT NULL ," + // 21: uGoalWeight
                "\"U_PERIOD\" TEXT," + // 22: uPeriod
                "\"U_TEMPERATURE\" INTEGER NOT NULL ," + // 23: uTEMPERATURE
                "\"DISTANCE_REACH_SWITCH\" INTEGER NOT NULL ," + // 24: distance_reach_switch
                "\"STEP_REACH_SWITCH\" INTEGER NOT NULL ," + // 25: step_reach_switch
                "\"SPORT_TIME_REACH_SWITCH\" INTEGER NOT NULL ," + // 26: sport_time_reach_switch
                "\"SLEEP_TIME_REACH_SWITCH\" INTEGER NOT NULL ," + // 27: sleep_time_reach_switch
                "\"CALORIE_REACH_SWITCH\" INTEGER NOT NULL ," + // 28: calorie_reach_switch
                "\"WATCH_INFO\" TEXT," + // 29: watch_info
                "\"FEATURE_INFO\" TEXT," + // 30: feature_info
                "\"WEAR_MODE\" INTEGER NOT NULL ," + // 31: wearMode
                "\"SPORT_SETTING\" TEXT," + // 32: sportSetting
                "\"STRAVA_TOKEN\" TEXT," + // 33: stravaToken
                "\"STRAVA_REFRESH_TOKEN\" TEXT," + // 34: stravaRefreshToken
                "\"DEVICE_LIST\" TEXT);"); // 35: deviceList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "PERSON", which does nothing when the table is
        // missing; with false, SQLite reports an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Person entity) {
        // The compiled statement is reused for many rows, so earlier bindings must be cleared
        // first; otherwise a null String field would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: uId has ordinal 0 and goes to
        // parameter 1, and uNick has ordinal 3 and goes to parameter 4.
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(1, uId);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL; an unset
        // field is stored as its Java default of 0 or 0.0.
        stmt.bindDouble(2, entity.getUHigh());
        stmt.bindDouble(3, entity.getUWeight());
 
        String uNick = entity.getUNick();
        if (uNick != null) {
            stmt.bindString(4, uNick);
        }
 
        String uCountryCode = entity.getUCountryCode();
        if (uCountryCode != null) {
            stmt.bindString(5, uCountryCode);
        }
 
        String uImage = entity.getUImage();
        if (uImage != null) {
            stmt.bindString(6, uImage);
        }
        // The int getter is widened to long by bindLong; readEntity narrows it back with getInt.
        stmt.bindLong(7, entity.getUSex());
 
        String uBirthday = entity.getUBirthday();
        if (uBirthday != null) {
            stmt.bindString(8, uBirthday);
        }
        stmt.bindLong(9, entity.getUUnit());
 
        String uDeviceCode = entity.getUDeviceCode();
        if (uDeviceCode != null) {
            stmt.bindString(10, uDeviceCode);
        }
 
        String uSnNo = entity.getUSnNo();
        if (uSnNo != null) {
            stmt.bindString(11, uSnNo);
        }
        stmt.bindLong(12, entity.getUDeviceId());
 
        String uDeviceName = entity.getUDeviceName();
        if (uDeviceName != null) {
            stmt.bindString(13, uDeviceName);
        }
        stmt.bindLong(14, entity.getUDialLimitSize());
 
        String uDeviceIcon = entity.getUDeviceIcon();
        if (uDeviceIcon != null) {
            stmt.bindString(15, uDeviceIcon);
        }
 
        String uDeviceAddress = entity.getUDeviceAddress();
        if (uDeviceAddress != null) {
            stmt.bindString(16, uDeviceAddress);
        }
        stmt.bindLong(17, entity.getUGoalSteps());
        stmt.bindLong(18, entity.getUGoalSleepTime());
        stmt.bindLong(19, entity.getUGoalSportTime());
        stmt.bindLong(20, entity.getUGoalCalories());
        stmt.bindDouble(21, entity.getUGoalDistance());
        stmt.bindDouble(22, entity.getUGoalWeight());
 
        String uPeriod = entity.getUPeriod();
        if (uPeriod != null) {
            stmt.bindString(23, uPeriod);
        }
        stmt.bindLong(24, entity.getUTEMPERATURE());
        stmt.bindLong(25, entity.getDistance_reach_switch());
        stmt.bindLong(26, entity.getStep_reach_switch());
        stmt.bindLong(27, entity.getSport_time_reach_switch());
        stmt.bindLong(28, entity.getSleep_time_reach_switch());
        stmt.bindLong(29, entity.getCalorie_reach_switch());
 
        // A null text field is skipped; after clearBindings that parameter stays NULL, which the
        // nullable TEXT column accepts.
        String watch_info = entity.getWatch_info();
        if (watch_info != null) {
            stmt.bindString(30, watch_info);
        }
 
        String feature_info = entity.getFeature_info();
        if (feature_info != null) {
            stmt.bindString(31, feature_info);
        }
        stmt.bindLong(32, entity.getWearMode());
 
        String sportSetting = entity.getSportSetting();
        if (sportSetting != null) {
            stmt.bindString(33, sportSetting);
        }
 
        String stravaToken = entity.getStravaToken();
        if (stravaToken != null) {
            stmt.bindString(34, stravaToken);
        }
 
        String stravaRefreshToken = entity.getStravaRefreshToken();
        if (stravaRefreshToken != null) {
            stmt.bindString(35, stravaRefreshToken);
        }
 
        String deviceList = entity.getDeviceList();
        if (deviceList != null) {
            // Index 36 is the last parameter and has to stay aligned with DEVICE_LIST as the 36th
            // column of the insert statement.
            stmt.bindString(36, deviceList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Person entity) {
        // Same binding as the DatabaseStatement overload, but for Android's native
        // SQLiteStatement; AbstractDao chooses which one to call, so both must keep identical
        // indexes and null handling.
        stmt.clearBindings();
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(1, uId);
        }
        stmt.bindDouble(2, entity.getUHigh());
        stmt.bindDouble(3, entity.getUWeight());
 
        String uNick = entity.getUNick();
        if (uNick != null) {
            stmt.bindString(4, uNick);
        }
 
        String uCountryCode = entity.getUCountryCode();
        if (uCountryCode != null) {
            stmt.bindString(5, uCountryCode);
        }
 
        String uImage = entity.getUImage();
        if (uImage != null) {
            stmt.bindString(6, uImage);
        }
        stmt.bindLong(7, entity.getUSex());
 
        String uBirthday = entity.getUBirthday();
        if (uBirthday != null) {
            stmt.bindString(8, uBirthday);
        }
        stmt.bindLong(9, entity.getUUnit());
 
        String uDeviceCode = entity.getUDeviceCode();
        if (uDeviceCode != null) {
            stmt.bindString(10, uDeviceCode);
        }
 
        String uSnNo = entity.getUSnNo();
        if (uSnNo != null) {
            stmt.bindString(11, uSnNo);
        }
        stmt.bindLong(12, entity.getUDeviceId());
 
        String uDeviceName = entity.getUDeviceName();
        if (uDeviceName != null) {
            stmt.bindString(13, uDeviceName);
        }
        stmt.bindLong(14, entity.getUDialLimitSize());
 
        String uDeviceIcon = entity.getUDeviceIcon();
        if (uDeviceIcon != null) {
            stmt.bindString(15, uDeviceIcon);
        }
 
        String uDeviceAddress = entity.getUDeviceAddress();
        if (uDeviceAddress != null) {
            stmt.bindString(16, uDeviceAddress);
        }
        stmt.bindLong(17, entity.getUGoalSteps());
        stmt.bindLong(18, entity.getUGoalSleepTime());
        stmt.bindLong(19, entity.getUGoalSportTime());
        stmt.bindLong(20, entity.getUGoalCalories());
        stmt.bindDouble(21, entity.getUGoalDistance());
        stmt.bindDouble(22, entity.getUGoalWeight());
 
        String uPeriod = entity.getUPeriod();
        if (uPeriod != null) {
            stmt.bindString(23, uPeriod);
        }
        stmt.bindLong(24, entity.getUTEMPERATURE());
        stmt.bindLong(25, entity.getDistance_reach_switch());
        stmt.bindLong(26, entity.getStep_reach_switch());
        stmt.bindLong(27, entity.getSport_time_reach_switch());
        stmt.bindLong(28, entity.getSleep_time_reach_switch());
        stmt.bindLong(29, entity.getCalorie_reach_switch());
 
        String watch_info = entity.getWatch_info();
        if (watch_info != null) {
            stmt.bindString(30, watch_info);
        }
 
        String feature_info = entity.getFeature_info();
        if (feature_info != null) {
            stmt.bindString(31, feature_info);
        }
        stmt.bindLong(32, entity.getWearMode());
 
        String sportSetting = entity.getSportSetting();
        if (sportSetting != null) {
            stmt.bindString(33, sportSetting);
        }
 
        String stravaToken = entity.getStravaToken();
        if (stravaToken != null) {
            stmt.bindString(34, stravaToken);
        }
 
        String stravaRefreshToken = entity.getStravaRefreshToken();
        if (stravaRefreshToken != null) {
            stmt.bindString(35, stravaRefreshToken);
        }
 
        String deviceList = entity.getDeviceList();
        if (deviceList != null) {
            stmt.bindString(36, deviceList);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(Person entity, long rowId) {
        // The key is the text uId already on the entity, so the SQLite rowId from the insert is
        // ignored and nothing is written back to the entity.
        return entity.getUId();
    }
    
    @Override
    public String getKey(Person entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getUId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Person entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // Person; a Person whose uId is null counts as having no key.
        return entity.getUId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on Person rows, matched by the
        // U_ID key.
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, which is nonzero when the Person columns
        // follow other columns in the cursor; for example, offset 4 reads U_ID from cursor column
        // 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    @Override
    public Person readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in ordinal order 0 to 35, so they must follow the
        // Person constructor's parameter order. Text columns are checked with isNull and become
        // null; numeric columns are read directly because the schema forbids NULL there. With
        // offset 10, uId comes from column 10 and deviceList from column 45.
        Person entity = new Person( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uId
            cursor.getFloat(offset + 1), // uHigh
            cursor.getFloat(offset + 2), // uWeight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uNick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uCountryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uImage
            cursor.getInt(offset + 6), // uSex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uBirthday
            cursor.getInt(offset + 8), // uUnit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uDeviceCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uSnNo
            cursor.getLong(offset + 11), // uDeviceId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uDeviceName
            cursor.getInt(offset + 13), // uDialLimitSize
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uDeviceIcon
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uDeviceAddress
            cursor.getInt(offset + 16), // uGoalSteps
            cursor.getInt(offset + 17), // uGoalSleepTime
            cursor.getInt(offset + 18), // uGoalSportTime
            cursor.getInt(offset + 19), // uGoalCalories
            cursor.getFloat(offset + 20), // uGoalDistance
            cursor.getFloat(offset + 21), // uGoalWeight
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // uPeriod
            cursor.getInt(offset + 23), // uTEMPERATURE
            cursor.getInt(offset + 24), // distance_reach_switch
            cursor.getInt(offset + 25), // step_reach_switch
            cursor.getInt(offset + 26), // sport_time_reach_switch
            cursor.getInt(offset + 27), // sleep_time_reach_switch
            cursor.getInt(offset + 28), // calorie_reach_switch
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // watch_info
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // feature_info
            cursor.getInt(offset + 31), // wearMode
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // sportSetting
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // stravaToken
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // stravaRefreshToken
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // deviceList
        );
        // Each call builds a new instance; the overload below refills an existing Person instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Person entity, int offset) {
        // Refills an existing Person in place with the same offsets and null handling as the
        // constructor form above, so each setter's ordinal must match that argument's position
        // there.
        entity.setUId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUHigh(cursor.getFloat(offset + 1));
        entity.setUWeight(cursor.getFloat(offset + 2));
        entity.setUNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUSex(cursor.getInt(offset + 6));
        entity.setUBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUUnit(cursor.getInt(offset + 8));
        entity.setUDeviceCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUSnNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // getLong keeps the 64-bit value; reading this column with getInt would not hold values
        // beyond the int range.
        entity.setUDeviceId(cursor.getLong(offset + 11));
        entity.setUDeviceName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUDialLimitSize(cursor.getInt(offset + 13));
        entity.setUDeviceIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUDeviceAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUGoalSteps(cursor.getInt(offset + 16));
        entity.setUGoalSleepTime(cursor.getInt(offset + 17));
        entity.setUGoalSportTime(cursor.getInt(offset + 18));
        entity.setUGoalCalories(cursor.getInt(offset + 19));
        // REAL columns are narrowed back to float here, undoing the widening done by bindDouble in
        // bindValues.
        entity.setUGoalDistance(cursor.getFloat(offset + 20));
        entity.setUGoalWeight(cursor.getFloat(offset + 21));
        entity.setUPeriod(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUTEMPERATURE(cursor.getInt(offset + 23));
        entity.setDistance_reach_switch(cursor.getInt(offset + 24));
        entity.setStep_reach_switch(cursor.getInt(offset + 25));
        entity.setSport_time_reach_switch(cursor.getInt(offset + 26));
        entity.setSleep_time_reach_switch(cursor.getInt(offset + 27));
        entity.setCalorie_reach_switch(cursor.getInt(offset + 28));
        entity.setWatch_info(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFeature_info(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setWearMode(cursor.getInt(offset + 31));
        entity.setSportSetting(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStravaToken(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStravaRefreshToken(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Ordinal 35 is the last column read; cursor columns after offset + 35 are left to the
        // caller.
        entity.setDeviceList(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }

}
