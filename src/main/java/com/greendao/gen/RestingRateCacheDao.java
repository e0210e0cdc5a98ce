/*
 * Maps RestingRateCache objects to rows of the RESTING_RATE_CACHE SQLite table for greenDAO's
 * AbstractDao. bindValues writes the six fields to parameters 1 to 6, storing the sync flag as 1
 * or 0 and leaving null strings unbound. readEntity rebuilds an entity from a cursor starting at a
 * column offset. The time_stamp key doubles as SQLite's row id, and it is what readKey, getKey and
 * updateKeyAfterInsert return. The column order, Properties ordinals, bind indices and offsets
 * must match.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.resting.RestingRateCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RESTING_RATE_CACHE".
*/
public class RestingRateCacheDao extends AbstractDao<RestingRateCache, Long> {

    public static final String TABLENAME = "RESTING_RATE_CACHE";

    /**
     * Properties of entity RestingRateCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and, plus one, the bind index; the true flag marks
         * "_id" as the key.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        /**
         * heartRate is a primitive int, so it has no null case, and its column is NOT NULL.
         */
        public final static Property HeartRate = new Property(1, int.class, "heartRate", false, "HEART_RATE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Sync = new Property(3, boolean.class, "sync", false, "SYNC");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
    }

    public RestingRateCacheDao(DaoConfig config) {
        super(config);
    }
    
    public RestingRateCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes time_stamp the row id, so rows must have distinct time_stamp
        // values.
        db.execSQL("CREATE TABLE " + constraint + "\"RESTING_RATE_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 1: heartRate
                "\"USER_ID\" TEXT," + // 2: userId
                "\"SYNC\" INTEGER NOT NULL ," + // 3: sync
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT);"); // 5: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESTING_RATE_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RestingRateCache entity) {
        // Clearing first makes any null userId, watchCode or snNo skipped below go in as NULL,
        // rather than a value from the previous entity on this reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        // Bound unconditionally, so a heartRate left at its default is stored as 0.
        stmt.bindLong(2, entity.getHeartRate());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.getSync() ? 1L: 0L);
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(5, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(6, snNo);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload so both statement types write the same
     * row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RestingRateCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getHeartRate());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getSync() ? 1L: 0L);
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(5, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(6, snNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public RestingRateCache readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. NULL text columns become null, and SYNC
        // reads true for any nonzero value.
        RestingRateCache entity = new RestingRateCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getInt(offset + 1), // heartRate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getShort(offset + 3) != 0, // sync
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RestingRateCache entity, int offset) {
        // Applies the same mapping as the constructor-based readEntity to an existing instance.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setHeartRate(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSync(cursor.getShort(offset + 3) != 0);
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RestingRateCache entity, long rowId) {
        // Because bindValues always binds time_stamp, rowId equals it: time_stamp 1200 gives rowId
        // 1200, and the setter rewrites the same value.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RestingRateCache entity) {
        // Returns null only for a null entity; otherwise the primitive time_stamp is boxed.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RestingRateCache entity) {
        // Always throws, since a primitive long key has no null value to signal an unsaved entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert.
        return true;
    }
    
}
