/*
 * Maps BodyDataCache entities to the BODY_DATA_CACHE SQLite table for greenDAO, the same way the
 * blood oxygen DAO does. Static createTable and dropTable manage the table, bindValues writes an
 * entity into a prepared statement, and readEntity turns a cursor row back into an entity. Columns
 * share one order throughout: Properties ordinals 0-5, bind indices 1-6 and cursor positions
 * offset+0 to offset+5. The temperature data list goes into a single TEXT column through
 * TemperatureConvert, and time_stamp is both a field and the row key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureConvert;
import com.common.lib.green_db.body.TemperatureData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BODY_DATA_CACHE".
*/
public class BodyDataCacheDao extends AbstractDao<BodyDataCache, Long> {

    public static final String TABLENAME = "BODY_DATA_CACHE";

    /**
     * Properties of entity BodyDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * time_stamp maps to "_id", an INTEGER PRIMARY KEY, which in SQLite is the rowid, so each
         * time stamp identifies at most one row.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property IsSync = new Property(1, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property DataList = new Property(2, String.class, "dataList", false, "DATA_LIST");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
    }

    /**
     * Used in both directions: convertToDatabaseValue for bind index 3, and
     * convertToEntityProperty for the column at offset+2.
     */
    private final TemperatureConvert dataListConverter = new TemperatureConvert();

    public BodyDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public BodyDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so an existing table is left as it is instead of the
        // statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 1: isSync
                "\"DATA_LIST\" TEXT," + // 2: dataList
                "\"USER_ID\" TEXT," + // 3: userId
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT);"); // 5: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyDataCache entity) {
        // Nulls are left unbound rather than bound, so clearing first keeps a reused statement
        // from carrying over the previous entity's values; an unbound parameter is written as
        // NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        // The boolean is stored as 1 or 0 because IS_SYNC is NOT NULL; reading treats any non-zero
        // value as true.
        stmt.bindLong(2, entity.getIsSync() ? 1L: 0L);
 
        List<TemperatureData> dataList = entity.getDataList();
        if (dataList != null) {
            // A null list stays NULL in the table and comes back as null, not as an empty list.
            stmt.bindString(3, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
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
    protected final void bindValues(SQLiteStatement stmt, BodyDataCache entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement, and both have
        // to stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getIsSync() ? 1L: 0L);
 
        List<TemperatureData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(3, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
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
        // Reads the key from the first column of the entity's block, which starts at offset in the
        // cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BodyDataCache readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; the isNull checks keep a NULL text column
        // from reaching the converter or being read as a string.
        BodyDataCache entity = new BodyDataCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getShort(offset + 1) != 0, // isSync
            cursor.isNull(offset + 2) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // dataList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyDataCache entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor form, replacing
        // every field.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setIsSync(cursor.getShort(offset + 1) != 0);
        entity.setDataList(cursor.isNull(offset + 2) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BodyDataCache entity, long rowId) {
        // Because _id is the rowid, the returned row id equals the bound time stamp; an entity
        // inserted with 42 gets 42 back.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BodyDataCache entity) {
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyDataCache entity) {
        // A long key can never be null, so greenDAO's key-presence check is not supported here and
        // throws whenever it is called.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
