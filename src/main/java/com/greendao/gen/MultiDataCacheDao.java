/*
 * Maps MultiDataCache objects to rows of the MULTI_DATA_CACHE SQLite table for greenDAO, keyed by
 * the begin time stamp stored in the _id column. The greenDAO base class calls bindValues to copy
 * an entity's 27 fields into an insert or update statement. It calls readKey and readEntity to
 * turn cursor rows back into entities. Column position is the shared contract: the Property
 * ordinal, the column order in createTable, the 1-based bind index and the 0-based cursor offset
 * must all line up, so adding or moving a field means changing all four together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.multi.MultiDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MULTI_DATA_CACHE".
*/
public class MultiDataCacheDao extends AbstractDao<MultiDataCache, Long> {

    /**
     * Table name without quotes; createTable and dropTable spell it out again, quoted, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "MULTI_DATA_CACHE";

    /**
     * Properties of entity MultiDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, field name, primary-key flag and column
         * name; only this one is flagged as the key, and mapping it to _id makes the begin time
         * stamp SQLite's rowid, so two rows can never share a begin time stamp.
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
        /**
         * The only float field; it is stored as REAL, bound through bindDouble and read back with
         * getFloat.
         */
        public final static Property Average_temperature = new Property(13, float.class, "average_temperature", false, "AVERAGE_TEMPERATURE");
        public final static Property Average_altitude = new Property(14, int.class, "average_altitude", false, "AVERAGE_ALTITUDE");
        /**
         * UserId, WatchCode and SnNo are the only object-typed fields and the only columns that
         * allow NULL; every other column is NOT NULL and backed by a primitive, so it can never be
         * null.
         */
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
        public final static Property Avg_velocity = new Property(16, int.class, "avg_velocity", false, "AVG_VELOCITY");
        public final static Property Avg_pace = new Property(17, int.class, "avg_pace", false, "AVG_PACE");
        public final static Property Avg_pace_frequency = new Property(18, int.class, "avg_pace_frequency", false, "AVG_PACE_FREQUENCY");
        public final static Property E_type = new Property(19, int.class, "e_type", false, "E_TYPE");
        public final static Property Average_stride = new Property(20, int.class, "average_stride", false, "AVERAGE_STRIDE");
        public final static Property Average_heart_rate_max = new Property(21, int.class, "average_heart_rate_max", false, "AVERAGE_HEART_RATE_MAX");
        public final static Property Average_heart_rate_min = new Property(22, int.class, "average_heart_rate_min", false, "AVERAGE_HEART_RATE_MIN");
        public final static Property WatchCode = new Property(23, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property Support_gps = new Property(24, int.class, "support_gps", false, "SUPPORT_GPS");
        public final static Property SnNo = new Property(25, String.class, "snNo", false, "SN_NO");
        /**
         * Kept as INTEGER 1 or 0, since SQLite has no boolean column type.
         */
        public final static Property IsSync = new Property(26, boolean.class, "isSync", false, "IS_SYNC");
    }


    /**
     * Creates the DAO with no session; the two-argument form below also hands a DaoSession to the
     * base class.
     */
    public MultiDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public MultiDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix turns the statement into a no-op when the table already
        // exists; with false, creating a table that exists fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because readEntity reads by
        // position; for example AVERAGE_TEMPERATURE is the 14th column, so it is read at offset 13
        // and bound at index 14.
        db.execSQL("CREATE TABLE " + constraint + "\"MULTI_DATA_CACHE\" (" +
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
                "\"AVERAGE_ALTITUDE\" INTEGER NOT NULL ," + // 14: average_altitude
                "\"USER_ID\" TEXT," + // 15: userId
                "\"AVG_VELOCITY\" INTEGER NOT NULL ," + // 16: avg_velocity
                "\"AVG_PACE\" INTEGER NOT NULL ," + // 17: avg_pace
                "\"AVG_PACE_FREQUENCY\" INTEGER NOT NULL ," + // 18: avg_pace_frequency
                "\"E_TYPE\" INTEGER NOT NULL ," + // 19: e_type
                "\"AVERAGE_STRIDE\" INTEGER NOT NULL ," + // 20: average_stride
                "\"AVERAGE_HEART_RATE_MAX\" INTEGER NOT NULL ," + // 21: average_heart_rate_max
                "\"AVERAGE_HEART_RATE_MIN\" INTEGER NOT NULL ," + // 22: average_heart_rate_min
                "\"WATCH_CODE\" TEXT," + // 23: watchCode
                "\"SUPPORT_GPS\" INTEGER NOT NULL ," + // 24: support_gps
                "\"SN_NO\" TEXT," + // 25: snNo
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 26: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTI_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MultiDataCache entity) {
        // greenDAO reuses compiled statements across entities, so old bindings are cleared first;
        // otherwise a null string field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above each Property ordinal: begin_time_stamp (ordinal 0)
        // goes to index 1 and isSync (ordinal 26) to index 27. The key is always bound, so an
        // insert uses the caller's time stamp as the rowid instead of letting SQLite pick one.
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
        // The float widens to double for binding; because REAL holds a double, the value comes
        // back exactly through getFloat.
        stmt.bindDouble(14, entity.getAverage_temperature());
        stmt.bindLong(15, entity.getAverage_altitude());
 
        // A null string is skipped rather than bound, leaving index 16 unbound after
        // clearBindings, which SQLite stores as NULL in this nullable column.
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
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(24, watchCode);
        }
        stmt.bindLong(25, entity.getSupport_gps());
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(26, snNo);
        }
        // true is written as 1 and false as 0.
        stmt.bindLong(27, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; the two
     * bodies must stay identical index for index, or rows written through one path would differ
     * from those written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MultiDataCache entity) {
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
        stmt.bindLong(15, entity.getAverage_altitude());
 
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
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(24, watchCode);
        }
        stmt.bindLong(25, entity.getSupport_gps());
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(26, snNo);
        }
        stmt.bindLong(27, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * The key sits in the first column of the entity's block, so a block starting at offset 5
     * takes its key from cursor column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 27 columns starting at offset, which lets the entity's columns
     * begin partway into a wider cursor. The arguments follow the MultiDataCache constructor's
     * parameter order, which here matches the column order, so a reordered constructor would
     * silently misassign same-typed fields.
     */
    @Override
    public MultiDataCache readEntity(Cursor cursor, int offset) {
        MultiDataCache entity = new MultiDataCache(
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
            cursor.getInt(offset + 14), // average_altitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userId
            cursor.getInt(offset + 16), // avg_velocity
            cursor.getInt(offset + 17), // avg_pace
            cursor.getInt(offset + 18), // avg_pace_frequency
            cursor.getInt(offset + 19), // e_type
            cursor.getInt(offset + 20), // average_stride
            cursor.getInt(offset + 21), // average_heart_rate_max
            cursor.getInt(offset + 22), // average_heart_rate_min
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // watchCode
            cursor.getInt(offset + 24), // support_gps
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // snNo
            cursor.getShort(offset + 26) != 0 // isSync
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of allocating a new one, using the same
     * positions and null handling as the constructing readEntity, so changes to one must be copied
     * to the other.
     */
    @Override
    public void readEntity(Cursor cursor, MultiDataCache entity, int offset) {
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
        entity.setAverage_altitude(cursor.getInt(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAvg_velocity(cursor.getInt(offset + 16));
        entity.setAvg_pace(cursor.getInt(offset + 17));
        entity.setAvg_pace_frequency(cursor.getInt(offset + 18));
        entity.setE_type(cursor.getInt(offset + 19));
        entity.setAverage_stride(cursor.getInt(offset + 20));
        entity.setAverage_heart_rate_max(cursor.getInt(offset + 21));
        entity.setAverage_heart_rate_min(cursor.getInt(offset + 22));
        entity.setWatchCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSupport_gps(cursor.getInt(offset + 24));
        entity.setSnNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Any nonzero stored value reads as true, which matches the 1 or 0 that bindValues writes.
        entity.setIsSync(cursor.getShort(offset + 26) != 0);
     }
    
    /**
     * Called after an insert with the new rowid; because _id aliases the rowid and the time stamp
     * was bound explicitly, rowId equals the inserted time stamp, so writing it back leaves the
     * field as it was.
     */
    @Override
    protected final Long updateKeyAfterInsert(MultiDataCache entity, long rowId) {
        entity.setBegin_time_stamp(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing; for any other entity the primitive time
     * stamp is boxed, so the result is never null.
     */
    @Override
    public Long getKey(MultiDataCache entity) {
        if(entity != null) {
            return entity.getBegin_time_stamp();
        } else {
            return null;
        }
    }

    /**
     * The key is a primitive long that bindValues always binds, so there is no absent-key case to
     * test and every call throws.
     */
    @Override
    public boolean hasKey(MultiDataCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Reports that entities can be changed after creation, which the in-place readEntity and
     * updateKeyAfterInsert depend on since both work through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
