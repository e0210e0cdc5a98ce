/*
 * Reads and writes TempStepPaceDataCache objects in the TEMP_STEP_PACE_DATA_CACHE table for
 * greenDAO's AbstractDao, which calls these methods while inserting, updating and querying.
 * startTime is the primary key in _id. stepPace and is_mile are required integers, and the three
 * text columns between them may be NULL. IS_MILE is the last column, so it binds at index 6 and
 * reads at offset + 5, after the nullable texts instead of next to the other integer.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_pace_data.TempStepPaceDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_STEP_PACE_DATA_CACHE".
*/
public class TempStepPaceDataCacheDao extends AbstractDao<TempStepPaceDataCache, Long> {

    /**
     * Must equal the table name hard-coded in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TEMP_STEP_PACE_DATA_CACHE";

    /**
     * Properties of entity TempStepPaceDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * As the INTEGER PRIMARY KEY, startTime is the SQLite row id, so at most one row can exist
         * for each startTime value.
         */
        public final static Property StartTime = new Property(0, long.class, "startTime", true, "_id");
        public final static Property StepPace = new Property(1, int.class, "stepPace", false, "STEP_PACE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(3, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(4, String.class, "snNo", false, "SN_NO");
        /**
         * is_mile is a primitive int in a NOT NULL column that ends the column list. Its ordinal 5
         * sets both its bind index 6 and its cursor position offset + 5, and an unset value is
         * stored as 0.
         */
        public final static Property Is_mile = new Property(5, int.class, "is_mile", false, "IS_MILE");
    }

    public TempStepPaceDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public TempStepPaceDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_STEP_PACE_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: startTime
                "\"STEP_PACE\" INTEGER NOT NULL ," + // 1: stepPace
                "\"USER_ID\" TEXT," + // 2: userId
                "\"WATCH_CODE\" TEXT," + // 3: watchCode
                "\"SN_NO\" TEXT," + // 4: snNo
                "\"IS_MILE\" INTEGER NOT NULL );"); // 5: is_mile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All cached pace rows are gone after this; with ifExists false the call fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_STEP_PACE_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempStepPaceDataCache entity) {
        // Resetting first makes each null string that is skipped below bind as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        // stepPace is an int widened to long for parameter 2.
        stmt.bindLong(2, entity.getStepPace());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
        // is_mile is bound unconditionally after the optional strings; as a primitive int it can
        // never be null, which the NOT NULL column requires.
        stmt.bindLong(6, entity.getIs_mile());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempStepPaceDataCache entity) {
        // Keep this identical to the DatabaseStatement overload, including is_mile at index 6.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getStepPace());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
        stmt.bindLong(6, entity.getIs_mile());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempStepPaceDataCache readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 5 map to startTime, stepPace, userId, watchCode, snNo and
        // is_mile. Only the three text columns go through isNull, because the integer columns are
        // NOT NULL.
        TempStepPaceDataCache entity = new TempStepPaceDataCache( //
            cursor.getLong(offset + 0), // startTime
            cursor.getInt(offset + 1), // stepPace
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // watchCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // snNo
            cursor.getInt(offset + 5) // is_mile
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempStepPaceDataCache entity, int offset) {
        // Writes into an existing object using the same column positions as the constructor path.
        entity.setStartTime(cursor.getLong(offset + 0));
        entity.setStepPace(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWatchCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSnNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_mile(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempStepPaceDataCache entity, long rowId) {
        // Because _id aliases the row id, rowId equals the startTime that was bound: 42 in, 42
        // back.
        entity.setStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempStepPaceDataCache entity) {
        // Boxes startTime; null is returned only for a null entity.
        if(entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempStepPaceDataCache entity) {
        // Throws on every call, because a primitive long key is always present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity's setters are used by updateKeyAfterInsert and the
        // in-place readEntity.
        return true;
    }
    
}
