/*
 * Maps TempSleepData objects to the five-column SQLite table TEMP_SLEEP_DATA for greenDAO's
 * AbstractDao. Properties, createTable, both bindValues overloads and both readEntity methods
 * share one column order: ordinal n is cursor column offset+n and statement parameter n+1.
 * time_stamp is the primary key held in _id, so it is also the row id, and a second record with
 * the same time_stamp collides with the first.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_sleep.TempSleepData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_SLEEP_DATA".
*/
public class TempSleepDataDao extends AbstractDao<TempSleepData, Long> {

    public static final String TABLENAME = "TEMP_SLEEP_DATA";

    /**
     * Properties of entity TempSleepData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key maps to _id; the three String properties after it may be NULL, and
         * SleepType is a NOT NULL integer.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(2, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(3, String.class, "snNo", false, "SN_NO");
        public final static Property SleepType = new Property(4, int.class, "sleepType", false, "SLEEP_TYPE");
    }


    public TempSleepDataDao(DaoConfig config) {
        super(config);
    }
    
    public TempSleepDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's row id, and IF NOT EXISTS is added only when
        // ifNotExists is true, so a repeated call does not fail.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_SLEEP_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"USER_ID\" TEXT," + // 1: userId
                "\"WATCH_CODE\" TEXT," + // 2: watchCode
                "\"SN_NO\" TEXT," + // 3: snNo
                "\"SLEEP_TYPE\" INTEGER NOT NULL );"); // 4: sleepType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_SLEEP_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indexes are ordinal+1. clearBindings resets them all to NULL, so each null string
     * skipped by its check is stored as NULL rather than as the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempSleepData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
        // sleepType is a primitive, so it is always bound.
        stmt.bindLong(5, entity.getSleepType());
    }

    /**
     * Same bindings for a raw SQLiteStatement; the index order must match the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempSleepData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
        stmt.bindLong(5, entity.getSleepType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset, which lets them follow other
        // columns in a joined cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempSleepData readEntity(Cursor cursor, int offset) {
        // Only the text columns are tested with isNull; the key and sleepType are NOT NULL and
        // read directly.
        TempSleepData entity = new TempSleepData(
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // watchCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snNo
            cursor.getInt(offset + 4) // sleepType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempSleepData entity, int offset) {
        // Refills an existing entity in place, with the same column order as the constructor form.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWatchCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSleepType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempSleepData entity, long rowId) {
        // Since _id is the row id, the returned rowId equals the bound time_stamp, so this write
        // leaves the value unchanged.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempSleepData entity) {
        // null only for a null entity; otherwise the boxed primitive key, never null.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempSleepData entity) {
        // Always throws, so nothing should call hasKey for this entity; the primitive key is
        // present on every instance.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
