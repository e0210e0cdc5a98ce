/*
 * Maps SleepDataCache objects to the five-column SLEEP_DATA_CACHE SQLite table for greenDAO's
 * AbstractDao. bindValues writes five values into parameters 1 to 5: the time_stamp key, the
 * SleepData list as text from the SleepConvert field, the code and user id strings, and the sync
 * flag as 1 or 0. readEntity rebuilds the entity from a cursor starting at a column offset. The
 * time_stamp doubles as SQLite's row id. Unlike the other sync-flag cache tables here, IS_SYNC
 * comes last. The createTable order, Properties ordinals, bind indices and offsets must agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.sleep.SleepConvert;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_DATA_CACHE".
*/
public class SleepDataCacheDao extends AbstractDao<SleepDataCache, Long> {

    public static final String TABLENAME = "SLEEP_DATA_CACHE";

    /**
     * Properties of entity SleepDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and, plus one, the bind index.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property DataList = new Property(1, String.class, "dataList", false, "DATA_LIST");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        /**
         * Ordinal 4, so it is bound at index 5 and read at offset plus 4.
         */
        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");
    }

    /**
     * Turns the SleepData list into DATA_LIST text and back, and is shared by all the bind and
     * read methods.
     */
    private final SleepConvert dataListConverter = new SleepConvert();

    public SleepDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes time_stamp the row id, so rows need distinct time_stamp
        // values. IS_SYNC is NOT NULL because a boolean is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"DATA_LIST\" TEXT," + // 1: dataList
                "\"CODE\" TEXT," + // 2: code
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 4: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepDataCache entity) {
        // Clears the reused statement so each null field skipped below is stored as NULL, not a
        // prior entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<SleepData> dataList = entity.getDataList();
        if (dataList != null) {
            // The converter runs only for a non-null list.
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepDataCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<SleepData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SleepDataCache readEntity(Cursor cursor, int offset) {
        // NULL text columns map to null, and DATA_LIST does so without calling the converter.
        // IS_SYNC reads true for any nonzero value, such as 2.
        SleepDataCache entity = new SleepDataCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // dataList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.getShort(offset + 4) != 0 // isSync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepDataCache entity, int offset) {
        // Applies the same mapping as above to an existing instance.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setDataList(cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSync(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepDataCache entity, long rowId) {
        // rowId equals the bound time_stamp: 900 goes in and 900 is written back.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepDataCache entity) {
        // Returns null only for a null entity; otherwise it returns the boxed time_stamp.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepDataCache entity) {
        // Always throws, because a primitive long key has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert.
        return true;
    }
    
}
