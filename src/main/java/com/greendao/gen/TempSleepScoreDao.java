/*
 * Maps TempSleepScore objects to the six-column SQLite table TEMP_SLEEP_SCORE for greenDAO's
 * AbstractDao. Properties, createTable, both bindValues overloads and both readEntity methods
 * share one column order: ordinal n is cursor column offset+n and statement parameter n+1.
 * startTimeStamp is the primary key in _id and so doubles as the row id. Here SN_NO comes before
 * WATCH_CODE, so column indexes differ from the other temp tables.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_score.TempSleepScore;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_SLEEP_SCORE".
*/
public class TempSleepScoreDao extends AbstractDao<TempSleepScore, Long> {

    public static final String TABLENAME = "TEMP_SLEEP_SCORE";

    /**
     * Properties of entity TempSleepScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, mapped to _id; EndTimeStamp and SleepScore are NOT NULL primitives, and the
         * three String columns may be NULL.
         */
        public final static Property StartTimeStamp = new Property(0, long.class, "startTimeStamp", true, "_id");
        public final static Property EndTimeStamp = new Property(1, long.class, "endTimeStamp", false, "END_TIME_STAMP");
        public final static Property SleepScore = new Property(2, int.class, "sleepScore", false, "SLEEP_SCORE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property SnNo = new Property(4, String.class, "snNo", false, "SN_NO");
        public final static Property WatchCode = new Property(5, String.class, "watchCode", false, "WATCH_CODE");
    }


    public TempSleepScoreDao(DaoConfig config) {
        super(config);
    }
    
    public TempSleepScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the row id. The three text columns end the table, and
        // none of them carries NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_SLEEP_SCORE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: startTimeStamp
                "\"END_TIME_STAMP\" INTEGER NOT NULL ," + // 1: endTimeStamp
                "\"SLEEP_SCORE\" INTEGER NOT NULL ," + // 2: sleepScore
                "\"USER_ID\" TEXT," + // 3: userId
                "\"SN_NO\" TEXT," + // 4: snNo
                "\"WATCH_CODE\" TEXT);"); // 5: watchCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_SLEEP_SCORE\"";
        db.execSQL(sql);
    }

    /**
     * Binds at ordinal+1. The three primitives are always bound; each string is bound only when
     * non-null, and otherwise stays NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempSleepScore entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTimeStamp());
        stmt.bindLong(2, entity.getEndTimeStamp());
        stmt.bindLong(3, entity.getSleepScore());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(6, watchCode);
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement; the index order must match the overload above,
     * SN_NO at 5 and WATCH_CODE at 6.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempSleepScore entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTimeStamp());
        stmt.bindLong(2, entity.getEndTimeStamp());
        stmt.bindLong(3, entity.getSleepScore());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(6, watchCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, the first of this entity's columns in a possibly joined cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempSleepScore readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order, so snNo comes before watchCode; NULL text
        // columns are turned into null, and the primitives are read directly.
        TempSleepScore entity = new TempSleepScore(
            cursor.getLong(offset + 0), // startTimeStamp
            cursor.getLong(offset + 1), // endTimeStamp
            cursor.getInt(offset + 2), // sleepScore
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // snNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // watchCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempSleepScore entity, int offset) {
        // Refills an existing entity in place, with the same order and null handling as the
        // constructor form.
        entity.setStartTimeStamp(cursor.getLong(offset + 0));
        entity.setEndTimeStamp(cursor.getLong(offset + 1));
        entity.setSleepScore(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSnNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWatchCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempSleepScore entity, long rowId) {
        // The row id equals the bound startTimeStamp because _id is INTEGER PRIMARY KEY, so
        // inserting startTimeStamp 500 returns 500.
        entity.setStartTimeStamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempSleepScore entity) {
        // null only for a null entity; a non-null entity always yields its boxed key.
        if(entity != null) {
            return entity.getStartTimeStamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempSleepScore entity) {
        // Always throws UnsupportedOperationException; the primitive key is present on every
        // entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao write the row id back through updateKeyAfterInsert after inserts.
        return true;
    }
    
}
