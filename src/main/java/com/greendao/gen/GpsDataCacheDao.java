/*
 * Maps GpsDataCache objects to the GPS_DATA_CACHE SQLite table through greenDAO's AbstractDao,
 * keyed by start_time. bindValues writes nine slots in the column order of createTable and
 * converts the GpsData list into one text value with GpsConvert. readEntity turns a cursor row
 * back into an entity, starting at a column offset. The Properties ordinals, the column order, the
 * bind slots and the cursor offsets have to stay in step; IS_SYNC comes last in each of them, at
 * ordinal 8, slot 9 and offset + 8.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.gps.GpsConvert;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GPS_DATA_CACHE".
*/
public class GpsDataCacheDao extends AbstractDao<GpsDataCache, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GPS_DATA_CACHE";

    /**
     * Properties of entity GpsDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks start_time as the primary key, held in "_id". Each later ordinal is its
         * column's position and one less than its bind slot. IsNewSync and Flag are plain nullable
         * text, while IsSync is a boolean stored as an integer.
         */
        public final static Property Start_time = new Property(0, long.class, "start_time", true, "_id");
        public final static Property End_time = new Property(1, long.class, "end_time", false, "END_TIME");
        public final static Property GpsDataList = new Property(2, String.class, "gpsDataList", false, "GPS_DATA_LIST");
        public final static Property WatchCode = new Property(3, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(4, String.class, "snNo", false, "SN_NO");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property IsNewSync = new Property(6, String.class, "isNewSync", false, "IS_NEW_SYNC");
        public final static Property Flag = new Property(7, String.class, "flag", false, "FLAG");
        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    }

    /**
     * Shared converter for the GPS_DATA_LIST column; it is called only for non-null values, in
     * either direction.
     */
    private final GpsConvert gpsDataListConverter = new GpsConvert();

    public GpsDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public GpsDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only "_id", END_TIME and IS_SYNC are NOT NULL; the text columns accept NULL, which is
        // what a null entity field becomes. As an INTEGER PRIMARY KEY, "_id" is SQLite's row id,
        // so start_time must be unique per row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GPS_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 1: end_time
                "\"GPS_DATA_LIST\" TEXT," + // 2: gpsDataList
                "\"WATCH_CODE\" TEXT," + // 3: watchCode
                "\"SN_NO\" TEXT," + // 4: snNo
                "\"USER_ID\" TEXT," + // 5: userId
                "\"IS_NEW_SYNC\" TEXT," + // 6: isNewSync
                "\"FLAG\" TEXT," + // 7: flag
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 8: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GPS_DATA_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * Starts by clearing all nine slots, so that null fields which are skipped bind as NULL on a
     * reused statement instead of carrying over the prior entity's values. end_time is bound
     * without a check because it is a primitive long.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GpsDataCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        stmt.bindLong(2, entity.getEnd_time());
 
        List<GpsData> gpsDataList = entity.getGpsDataList();
        if (gpsDataList != null) {
            stmt.bindString(3, gpsDataListConverter.convertToDatabaseValue(gpsDataList));
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String isNewSync = entity.getIsNewSync();
        if (isNewSync != null) {
            stmt.bindString(7, isNewSync);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(8, flag);
        }
        // isSync is bound after the nullable text fields because IS_SYNC is the last column; true
        // is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, but for a raw Android SQLiteStatement;
     * the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GpsDataCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        stmt.bindLong(2, entity.getEnd_time());
 
        List<GpsData> gpsDataList = entity.getGpsDataList();
        if (gpsDataList != null) {
            stmt.bindString(3, gpsDataListConverter.convertToDatabaseValue(gpsDataList));
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String isNewSync = entity.getIsNewSync();
        if (isNewSync != null) {
            stmt.bindString(7, isNewSync);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(8, flag);
        }
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * Reads start_time from the first of this entity's columns; with offset 0 that is column 0,
     * "_id".
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Reads nine columns, from offset to offset + 8. A NULL GPS_DATA_LIST yields a null list
     * without calling the converter, and IS_SYNC is true for any non-zero integer, so a stored 2
     * still reads as true.
     */
    @Override
    public GpsDataCache readEntity(Cursor cursor, int offset) {
        GpsDataCache entity = new GpsDataCache( //
            cursor.getLong(offset + 0), // start_time
            cursor.getLong(offset + 1), // end_time
            cursor.isNull(offset + 2) ? null : gpsDataListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // gpsDataList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // watchCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // snNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isNewSync
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // flag
            cursor.getShort(offset + 8) != 0 // isSync
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity, using the same offsets as the constructing
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, GpsDataCache entity, int offset) {
        entity.setStart_time(cursor.getLong(offset + 0));
        entity.setEnd_time(cursor.getLong(offset + 1));
        entity.setGpsDataList(cursor.isNull(offset + 2) ? null : gpsDataListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setWatchCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSnNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsNewSync(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFlag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSync(cursor.getShort(offset + 8) != 0);
     }
    
    /**
     * Because "_id" aliases the row id, the inserted row id equals the start_time bound in slot 1;
     * setting it back keeps the entity's key equal to the stored key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GpsDataCache entity, long rowId) {
        entity.setStart_time(rowId);
        return rowId;
    }
    
    /**
     * Returns start_time boxed as the identity key, or null for a null entity.
     */
    @Override
    public Long getKey(GpsDataCache entity) {
        if(entity != null) {
            return entity.getStart_time();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GpsDataCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Enables AbstractDao's update path for this entity type, which matches rows by "_id".
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
