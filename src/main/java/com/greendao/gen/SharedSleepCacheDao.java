/*
 * Stores SharedSleepCache objects in the SHARED_SLEEP_CACHE table, one row per time_stamp kept in
 * _id. The dataList and userList fields are lists in memory but single TEXT columns on disk.
 * dataListConverter and userListConverter turn them into strings in bindValues and rebuild them in
 * readEntity. NULL columns map to null lists in both directions without calling either converter,
 * and the user list uses the same SharedUserConvert class as the oxygen cache table.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.shared_rate.SharedUser;
import com.common.lib.green_db.shared_rate.SharedUserConvert;
import com.common.lib.green_db.shared_sleep.SharedSleepCache;
import com.common.lib.green_db.shared_sleep.SharedSleepConvert;
import com.common.lib.green_db.shared_sleep.SleepShared;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHARED_SLEEP_CACHE".
 */
public class SharedSleepCacheDao extends AbstractDao<SharedSleepCache, Long> {

    public static final String TABLENAME = "SHARED_SLEEP_CACHE";

    /**
     * Properties of entity SharedSleepCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        /**
         * DataList holds the SleepShared list in converted string form, so its Property type is
         * String to match the TEXT column.
         */
        public final static Property DataList = new Property(1, String.class, "dataList", false, "DATA_LIST");
        public final static Property UserList = new Property(2, String.class, "userList", false, "USER_LIST");
    }

    /**
     * The converter instances are fields, so one pair serves every bind and every read this DAO
     * performs.
     */
    private final SharedSleepConvert dataListConverter = new SharedSleepConvert();
    private final SharedUserConvert userListConverter = new SharedUserConvert();

    public SharedSleepCacheDao(DaoConfig config) {
        super(config);
    }

    public SharedSleepCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The schema follows the oxygen cache table: an INTEGER primary key plus two nullable TEXT
        // columns.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARED_SLEEP_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"DATA_LIST\" TEXT," + // 1: dataList
                "\"USER_LIST\" TEXT);"); // 2: userList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARED_SLEEP_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SharedSleepCache entity) {
        // clearBindings ensures that a null list leaves its parameter unbound, so the column gets
        // NULL rather than a stale value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<SleepShared> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        List<SharedUser> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(3, userListConverter.convertToDatabaseValue(userList));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement version above, for callers that pass in an
     * Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SharedSleepCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<SleepShared> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        List<SharedUser> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(3, userListConverter.convertToDatabaseValue(userList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SharedSleepCache readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is the key; a NULL list column yields null, and only non-NULL strings
        // are passed to the converters.
        SharedSleepCache entity = new SharedSleepCache(
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // dataList
            cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SharedSleepCache entity, int offset) {
        // Refreshes an existing object in place, replacing each list with the converter's result
        // or with null.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setDataList(cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserList(cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SharedSleepCache entity, long rowId) {
        // Because _id is the rowid alias, rowId equals the time stamp that was bound, and it is
        // stored back on the entity.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SharedSleepCache entity) {
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SharedSleepCache entity) {
        // Always throws: a primitive key can never be absent, so this DAO offers no existence
        // check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
