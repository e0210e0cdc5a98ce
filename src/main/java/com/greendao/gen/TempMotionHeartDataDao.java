/*
 * Connects TempMotionHeartData objects to the TEMP_MOTION_HEART_DATA table for greenDAO's
 * AbstractDao. AbstractDao calls these methods to bind inserts and updates, read query rows and
 * manage keys. Each row is keyed by time_stamp in the _id column and carries a non-null integer hr
 * plus three nullable text columns. Unlike the other DAOs in this package, SN_NO comes before
 * WATCH_CODE here, and the bind indexes, cursor offsets and Properties ordinals all follow that
 * order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_MOTION_HEART_DATA".
*/
public class TempMotionHeartDataDao extends AbstractDao<TempMotionHeartData, Long> {

    /**
     * The CREATE and DROP strings repeat this name instead of using the constant, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "TEMP_MOTION_HEART_DATA";

    /**
     * Properties of entity TempMotionHeartData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Because _id is INTEGER PRIMARY KEY, time_stamp doubles as the SQLite row id; a second
         * sample at the same time_stamp fails to insert unless the caller replaces the existing
         * row.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property Hr = new Property(1, int.class, "hr", false, "HR");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * In this table ordinal 3 is snNo and ordinal 4 is watchCode, the reverse of the
         * neighbouring DAOs, so code copied from them must swap the two indexes.
         */
        public final static Property SnNo = new Property(3, String.class, "snNo", false, "SN_NO");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
    }

    public TempMotionHeartDataDao(DaoConfig config) {
        super(config);
    }
    
    public TempMotionHeartDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, which skips creation when the table exists;
        // false lets the duplicate create raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_MOTION_HEART_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"HR\" INTEGER NOT NULL ," + // 1: hr
                "\"USER_ID\" TEXT," + // 2: userId
                "\"SN_NO\" TEXT," + // 3: snNo
                "\"WATCH_CODE\" TEXT);"); // 4: watchCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_MOTION_HEART_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempMotionHeartData entity) {
        // Clearing first ensures that a null string, which is simply not bound below, is written
        // as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        // hr is an int widened to long; parameter 2 maps to HR, the column at ordinal 1.
        stmt.bindLong(2, entity.getHr());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        // snNo binds at 4 and watchCode at 5, matching the SN_NO-then-WATCH_CODE column order.
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(5, watchCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempMotionHeartData entity) {
        // Same bindings and indexes as the DatabaseStatement version; keep both in step when
        // columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getHr());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(5, watchCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, hence offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempMotionHeartData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward: with offset 0, column 3 fills snNo and column 4
        // fills watchCode, and isNull turns NULL text into a null field.
        TempMotionHeartData entity = new TempMotionHeartData( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getInt(offset + 1), // hr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // watchCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempMotionHeartData entity, int offset) {
        // Updates an existing object with the same column mapping as the constructor call above.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setHr(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempMotionHeartData entity, long rowId) {
        // The returned rowId equals the inserted time_stamp, since _id is the row id alias;
        // writing it back keeps the entity's key and the row identical.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempMotionHeartData entity) {
        // A non-null entity always yields a key, even 0, because the long field is boxed.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempMotionHeartData entity) {
        // Throws on every call, because with a primitive key no entity lacks one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity can be changed through setters, which
        // updateKeyAfterInsert and the in-place readEntity call.
        return true;
    }
    
}
