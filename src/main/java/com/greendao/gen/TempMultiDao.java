/*
 * Maps TempMulti objects to rows of the SQLite table TEMP_MULTI for greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates, loads and keys entities. All twenty-seven columns
 * keep one fixed order, shared by Properties, createTable, both bindValues overloads and both
 * readEntity methods: Property ordinal n is cursor column offset+n and statement parameter n+1.
 * begin_time_stamp is the primary key, stored in the _id column, so it also serves as the SQLite
 * row id. createTable must have run before any other call touches the table, and dropTable removes
 * the table with all its rows.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_multi.TempMulti;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_MULTI".
*/
public class TempMultiDao extends AbstractDao<TempMulti, Long> {

    /**
     * Read by greenDAO's DaoConfig to name the table in the SQL it generates; it must equal the
     * quoted literal used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEMP_MULTI";

    /**
     * Properties of entity TempMulti.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in every statement and cursor this DAO uses,
         * so reordering or inserting a property means shifting every index below it. This one is
         * the primary key and maps to _id rather than to an upper-case name.
         */
        public final static Property Begin_time_stamp = new Property(0, long.class, "begin_time_stamp", true, "_id");
        public final static Property End_time_stamp = new Property(1, long.class, "end_time_stamp", false, "END_TIME_STAMP");
        public final static Property Steps = new Property(2, int.class, "steps", false, "STEPS");
        public final static Property Calorie = new Property(3, int.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(4, int.class, "distance", false, "DISTANCE");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property Training_effect_normal = new Property(6, int.class, "training_effect_normal", false, "TRAINING_EFFECT_NORMAL");
        public final static Property Training_effect_warmUp = new Property(7, int.class, "training_effect_warmUp", false, "TRAINING_EFFECT_WARM_UP");
        public final static Property Training_effect_fatconsumption = new Property(8, int.class, "training_effect_fatconsumption", false, "TRAINING_EFFECT_FATCONSUMPTION");
        public final static Property Training_effect_aerobic = new Property(9, int.class, "training_effect_aerobic", false, "TRAINING_EFFECT_AEROBIC");
        public final static Property Training_effect_anaerobic = new Property(10, int.class, "training_effect_anaerobic", false, "TRAINING_EFFECT_ANAEROBIC");
        public final static Property Training_effect_limit = new Property(11, int.class, "training_effect_limit", false, "TRAINING_EFFECT_LIMIT");
        public final static Property Average_heart_rate = new Property(12, int.class, "average_heart_rate", false, "AVERAGE_HEART_RATE");
        public final static Property Average_temperature = new Property(13, float.class, "average_temperature", false, "AVERAGE_TEMPERATURE");
        public final static Property Average_altitude = new Property(14, float.class, "average_altitude", false, "AVERAGE_ALTITUDE");
        /**
         * One of three String columns, with WatchCode and SnNo, that may hold NULL; every other
         * column is a primitive declared NOT NULL.
         */
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
        public final static Property Avg_velocity = new Property(16, int.class, "avg_velocity", false, "AVG_VELOCITY");
        public final static Property Avg_pace = new Property(17, int.class, "avg_pace", false, "AVG_PACE");
        public final static Property Avg_pace_frequency = new Property(18, int.class, "avg_pace_frequency", false, "AVG_PACE_FREQUENCY");
        public final static Property E_type = new Property(19, int.class, "e_type", false, "E_TYPE");
        public final static Property Average_stride = new Property(20, int.class, "average_stride", false, "AVERAGE_STRIDE");
        public final static Property Average_heart_rate_max = new Property(21, int.class, "average_heart_rate_max", false, "AVERAGE_HEART_RATE_MAX");
        public final static Property Average_heart_rate_min = new Property(22, int.class, "average_heart_rate_min", false, "AVERAGE_HEART_RATE_MIN");
        public final static Property Support_gps = new Property(23, int.class, "support_gps", false, "SUPPORT_GPS");
        public final static Property WatchCode = new Property(24, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(25, String.class, "snNo", false, "SN_NO");
        /**
         * A boolean kept as INTEGER 0 or 1.
         */
        public final static Property SyncMotionHeart = new Property(26, boolean.class, "syncMotionHeart", false, "SYNC_MOTION_HEART");
    }


    /**
     * Both constructors hand the config, which carries the table name, the properties and the
     * database, to AbstractDao; the second also passes the owning DaoSession.
     */
    public TempMultiDao(DaoConfig config) {
        super(config);
    }
    
    public TempMultiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, which is what lets
        // updateKeyAfterInsert copy the insert's row id into begin_time_stamp. Each primitive
        // field gets NOT NULL, and only the three TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_MULTI\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: begin_time_stamp
                "\"END_TIME_STAMP\" INTEGER NOT NULL ," + // 1: end_time_stamp
                "\"STEPS\" INTEGER NOT NULL ," + // 2: steps
                "\"CALORIE\" INTEGER NOT NULL ," + // 3: calorie
                "\"DISTANCE\" INTEGER NOT NULL ," + // 4: distance
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"TRAINING_EFFECT_NORMAL\" INTEGER NOT NULL ," + // 6: training_effect_normal
                "\"TRAINING_EFFECT_WARM_UP\" INTEGER NOT NULL ," + // 7: training_effect_warmUp
                "\"TRAINING_EFFECT_FATCONSUMPTION\" INTEGER NOT NULL ," + // 8: training_effect_fatconsumption
                "\"TRAINING_EFFECT_AEROBIC\" INTEGER NOT NULL ," + // 9: training_effect_aerobic
                "\"TRAINING_EFFECT_ANAEROBIC\" INTEGER NOT NULL ," + // 10: training_effect_anaerobic
                "\"TRAINING_EFFECT_LIMIT\" INTEGER NOT NULL ," + // 11: training_effect_limit
                "\"AVERAGE_HEART_RATE\" INTEGER NOT NULL ," + // 12: average_heart_rate
                "\"AVERAGE_TEMPERATURE\" REAL NOT NULL ," + // 13: average_temperature
                "\"AVERAGE_ALTITUDE\" REAL NOT NULL ," + // 14: average_altitude
                "\"USER_ID\" TEXT," + // 15: userId
                "\"AVG_VELOCITY\" INTEGER NOT NULL ," + // 16: avg_velocity
                "\"AVG_PACE\" INTEGER NOT NULL ," + // 17: avg_pace
                "\"AVG_PACE_FREQUENCY\" INTEGER NOT NULL ," + // 18: avg_pace_frequency
                "\"E_TYPE\" INTEGER NOT NULL ," + // 19: e_type
                "\"AVERAGE_STRIDE\" INTEGER NOT NULL ," + // 20: average_stride
                "\"AVERAGE_HEART_RATE_MAX\" INTEGER NOT NULL ," + // 21: average_heart_rate_max
                "\"AVERAGE_HEART_RATE_MIN\" INTEGER NOT NULL ," + // 22: average_heart_rate_min
                "\"SUPPORT_GPS\" INTEGER NOT NULL ," + // 23: support_gps
                "\"WATCH_CODE\" TEXT," + // 24: watchCode
                "\"SN_NO\" TEXT," + // 25: snNo
                "\"SYNC_MOTION_HEART\" INTEGER NOT NULL );"); // 26: syncMotionHeart
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; with true the
        // statement is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_MULTI\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's Database
     * abstraction. Parameter indexes are 1-based, so Property ordinal n goes to index n+1; for
     * example, steps (ordinal 2) is bound at index 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempMulti entity) {
        // Clearing first resets every parameter to NULL, so a null string skipped below is stored
        // as NULL instead of keeping a value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
        // The key comes from a primitive long, so it is never NULL and SQLite never picks a row id
        // itself; two entities with the same begin_time_stamp collide on _id.
        stmt.bindLong(1, entity.getBegin_time_stamp());
        stmt.bindLong(2, entity.getEnd_time_stamp());
        stmt.bindLong(3, entity.getSteps());
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getDistance());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getTraining_effect_normal());
        stmt.bindLong(8, entity.getTraining_effect_warmUp());
        stmt.bindLong(9, entity.getTraining_effect_fatconsumption());
        stmt.bindLong(10, entity.getTraining_effect_aerobic());
        stmt.bindLong(11, entity.getTraining_effect_anaerobic());
        stmt.bindLong(12, entity.getTraining_effect_limit());
        stmt.bindLong(13, entity.getAverage_heart_rate());
        // The float is widened to double for binding; the REAL column hands it back through
        // getFloat in readEntity.
        stmt.bindDouble(14, entity.getAverage_temperature());
        stmt.bindDouble(15, entity.getAverage_altitude());
 
        // A null string is left unbound instead of being passed to bindString; after clearBindings
        // that stores NULL in USER_ID.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
        stmt.bindLong(17, entity.getAvg_velocity());
        stmt.bindLong(18, entity.getAvg_pace());
        stmt.bindLong(19, entity.getAvg_pace_frequency());
        stmt.bindLong(20, entity.getE_type());
        stmt.bindLong(21, entity.getAverage_stride());
        stmt.bindLong(22, entity.getAverage_heart_rate_max());
        stmt.bindLong(23, entity.getAverage_heart_rate_min());
        stmt.bindLong(24, entity.getSupport_gps());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(25, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(26, snNo);
        }
        // true is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(27, entity.getSyncMotionHeart() ? 1L: 0L);
    }

    /**
     * Binds the same values to a raw Android SQLiteStatement. The index order must stay identical
     * to the overload above, because AbstractDao may use either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempMulti entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBegin_time_stamp());
        stmt.bindLong(2, entity.getEnd_time_stamp());
        stmt.bindLong(3, entity.getSteps());
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getDistance());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getTraining_effect_normal());
        stmt.bindLong(8, entity.getTraining_effect_warmUp());
        stmt.bindLong(9, entity.getTraining_effect_fatconsumption());
        stmt.bindLong(10, entity.getTraining_effect_aerobic());
        stmt.bindLong(11, entity.getTraining_effect_anaerobic());
        stmt.bindLong(12, entity.getTraining_effect_limit());
        stmt.bindLong(13, entity.getAverage_heart_rate());
        stmt.bindDouble(14, entity.getAverage_temperature());
        stmt.bindDouble(15, entity.getAverage_altitude());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
        stmt.bindLong(17, entity.getAvg_velocity());
        stmt.bindLong(18, entity.getAvg_pace());
        stmt.bindLong(19, entity.getAvg_pace_frequency());
        stmt.bindLong(20, entity.getE_type());
        stmt.bindLong(21, entity.getAverage_stride());
        stmt.bindLong(22, entity.getAverage_heart_rate_max());
        stmt.bindLong(23, entity.getAverage_heart_rate_min());
        stmt.bindLong(24, entity.getSupport_gps());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(25, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(26, snNo);
        }
        stmt.bindLong(27, entity.getSyncMotionHeart() ? 1L: 0L);
    }

    /**
     * Reads only the _id column, which is the first of this entity's columns. offset lets those
     * columns follow others in a joined cursor: with offset 5 the key is at cursor column 5 and
     * syncMotionHeart at column 31.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempMulti readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 27 consecutive cursor columns starting at offset, in
        // constructor argument order, and that order must follow the Property ordinals. Primitive
        // columns are read directly because NOT NULL rules out NULL there; only the text columns
        // are checked with isNull, so NULL comes back as null.
        TempMulti entity = new TempMulti(
            cursor.getLong(offset + 0), // begin_time_stamp
            cursor.getLong(offset + 1), // end_time_stamp
            cursor.getInt(offset + 2), // steps
            cursor.getInt(offset + 3), // calorie
            cursor.getInt(offset + 4), // distance
            cursor.getInt(offset + 5), // duration
            cursor.getInt(offset + 6), // training_effect_normal
            cursor.getInt(offset + 7), // training_effect_warmUp
            cursor.getInt(offset + 8), // training_effect_fatconsumption
            cursor.getInt(offset + 9), // training_effect_aerobic
            cursor.getInt(offset + 10), // training_effect_anaerobic
            cursor.getInt(offset + 11), // training_effect_limit
            cursor.getInt(offset + 12), // average_heart_rate
            cursor.getFloat(offset + 13), // average_temperature
            cursor.getFloat(offset + 14), // average_altitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userId
            cursor.getInt(offset + 16), // avg_velocity
            cursor.getInt(offset + 17), // avg_pace
            cursor.getInt(offset + 18), // avg_pace_frequency
            cursor.getInt(offset + 19), // e_type
            cursor.getInt(offset + 20), // average_stride
            cursor.getInt(offset + 21), // average_heart_rate_max
            cursor.getInt(offset + 22), // average_heart_rate_min
            cursor.getInt(offset + 23), // support_gps
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // watchCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // snNo
            cursor.getShort(offset + 26) != 0 // syncMotionHeart
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor instead of allocating a new
     * one, using the same column order and null handling as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, TempMulti entity, int offset) {
        entity.setBegin_time_stamp(cursor.getLong(offset + 0));
        entity.setEnd_time_stamp(cursor.getLong(offset + 1));
        entity.setSteps(cursor.getInt(offset + 2));
        entity.setCalorie(cursor.getInt(offset + 3));
        entity.setDistance(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setTraining_effect_normal(cursor.getInt(offset + 6));
        entity.setTraining_effect_warmUp(cursor.getInt(offset + 7));
        entity.setTraining_effect_fatconsumption(cursor.getInt(offset + 8));
        entity.setTraining_effect_aerobic(cursor.getInt(offset + 9));
        entity.setTraining_effect_anaerobic(cursor.getInt(offset + 10));
        entity.setTraining_effect_limit(cursor.getInt(offset + 11));
        entity.setAverage_heart_rate(cursor.getInt(offset + 12));
        entity.setAverage_temperature(cursor.getFloat(offset + 13));
        entity.setAverage_altitude(cursor.getFloat(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAvg_velocity(cursor.getInt(offset + 16));
        entity.setAvg_pace(cursor.getInt(offset + 17));
        entity.setAvg_pace_frequency(cursor.getInt(offset + 18));
        entity.setE_type(cursor.getInt(offset + 19));
        entity.setAverage_stride(cursor.getInt(offset + 20));
        entity.setAverage_heart_rate_max(cursor.getInt(offset + 21));
        entity.setAverage_heart_rate_min(cursor.getInt(offset + 22));
        entity.setSupport_gps(cursor.getInt(offset + 23));
        entity.setWatchCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSnNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Reads the 0/1 flag as a short; any non-zero value becomes true.
        entity.setSyncMotionHeart(cursor.getShort(offset + 26) != 0);
     }
    
    /**
     * After an insert, copies SQLite's row id into the key field. Because _id is INTEGER PRIMARY
     * KEY, the row id equals the bound begin_time_stamp: inserting begin_time_stamp 1000 returns
     * 1000 and leaves the field unchanged.
     */
    @Override
    protected final Long updateKeyAfterInsert(TempMulti entity, long rowId) {
        entity.setBegin_time_stamp(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity. Otherwise the primitive timestamp is boxed, so a
     * non-null entity always has a key, even when it is 0.
     */
    @Override
    public Long getKey(TempMulti entity) {
        if(entity != null) {
            return entity.getBegin_time_stamp();
        } else {
            return null;
        }
    }

    /**
     * Always throws UnsupportedOperationException, so any greenDAO path that reaches hasKey for
     * this entity fails. The key is a primitive long and is present on every entity.
     */
    @Override
    public boolean hasKey(TempMulti entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true makes AbstractDao call updateKeyAfterInsert after an insert, writing the row
     * id back into the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
