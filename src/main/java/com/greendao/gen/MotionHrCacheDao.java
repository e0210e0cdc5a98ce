/*
 * Maps MotionHrCache objects to the MOTION_HR_CACHE SQLite table through greenDAO's AbstractDao,
 * using start_time as the key. bindValues fills seven slots in column order; the MotionHrData
 * list, turned into text by MotionHrConvert, comes last in slot 7. readEntity reads the same seven
 * columns back from a cursor offset. The Properties ordinals, the CREATE TABLE order, the bind
 * slots and the cursor offsets follow one shared order and must be changed together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.motion_hr.MotionHrConvert;
import com.common.lib.green_db.motion_hr.MotionHrData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOTION_HR_CACHE".
*/
public class MotionHrCacheDao extends AbstractDao<MotionHrCache, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MOTION_HR_CACHE";

    /**
     * Properties of entity MotionHrCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the column positions. Here IsSync sits at 5 and DataList at 6, one
         * below their bind slots 6 and 7. start_time is the primary key and is stored in "_id".
         */
        public final static Property Start_time = new Property(0, long.class, "start_time", true, "_id");
        public final static Property End_time = new Property(1, long.class, "end_time", false, "END_TIME");
        public final static Property WatchCode = new Property(2, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(3, String.class, "snNo", false, "SN_NO");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property DataList = new Property(6, String.class, "dataList", false, "DATA_LIST");
    }

    /**
     * Single converter for DATA_LIST; it is applied only to non-null lists and non-null stored
     * text.
     */
    private final MotionHrConvert dataListConverter = new MotionHrConvert();

    public MotionHrCacheDao(DaoConfig config) {
        super(config);
    }
    
    public MotionHrCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "_id" is an INTEGER PRIMARY KEY, so SQLite treats it as the row id and start_time must
        // be unique per row. END_TIME and IS_SYNC are the other NOT NULL columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOTION_HR_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 1: end_time
                "\"WATCH_CODE\" TEXT," + // 2: watchCode
                "\"SN_NO\" TEXT," + // 3: snNo
                "\"USER_ID\" TEXT," + // 4: userId
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 5: isSync
                "\"DATA_LIST\" TEXT);"); // 6: dataList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOTION_HR_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * All slots are cleared first. A null watchCode, snNo, userId or dataList is then skipped and
     * ends up NULL instead of keeping a value from a previous entity bound to this reused
     * statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MotionHrCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        stmt.bindLong(2, entity.getEnd_time());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        // isSync is written as 1 or 0 between the text fields and the list, following the column
        // order.
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
 
        List<MotionHrData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(7, dataListConverter.convertToDatabaseValue(dataList));
        }
    }

    /**
     * Makes the same bindings for a raw Android SQLiteStatement; the slot order must match the
     * other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MotionHrCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        stmt.bindLong(2, entity.getEnd_time());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
 
        List<MotionHrData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(7, dataListConverter.convertToDatabaseValue(dataList));
        }
    }

    /**
     * start_time is the first of this entity's columns and is read at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Reads seven columns, from offset to offset + 6. IS_SYNC is true for any non-zero value, and
     * a NULL DATA_LIST yields a null list without calling the converter.
     */
    @Override
    public MotionHrCache readEntity(Cursor cursor, int offset) {
        MotionHrCache entity = new MotionHrCache( //
            cursor.getLong(offset + 0), // start_time
            cursor.getLong(offset + 1), // end_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // watchCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.getShort(offset + 5) != 0, // isSync
            cursor.isNull(offset + 6) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 6)) // dataList
        );
        return entity;
    }
     
    /**
     * Sets every field of an existing entity from the same offsets as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, MotionHrCache entity, int offset) {
        entity.setStart_time(cursor.getLong(offset + 0));
        entity.setEnd_time(cursor.getLong(offset + 1));
        entity.setWatchCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSync(cursor.getShort(offset + 5) != 0);
        entity.setDataList(cursor.isNull(offset + 6) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /**
     * The row id returned after the insert equals the start_time bound to the row id alias "_id";
     * writing it back keeps the entity's key in step with the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MotionHrCache entity, long rowId) {
        entity.setStart_time(rowId);
        return rowId;
    }
    
    /**
     * Returns the boxed start_time, or null when the entity is null.
     */
    @Override
    public Long getKey(MotionHrCache entity) {
        if(entity != null) {
            return entity.getStart_time();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MotionHrCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets AbstractDao update rows of this table by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
