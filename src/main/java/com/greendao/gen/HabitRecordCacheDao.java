/*
 * Maps HabitRecordCache objects to the four-column HABIT_RECORD_CACHE SQLite table through
 * greenDAO's AbstractDao, keyed by time_stamp. bindValues writes time_stamp, the HabitData list
 * converted to text by HabitConvert, userId and isSync into slots 1 to 4. readEntity reads the
 * same columns back, from offset to offset + 3. The column order, Properties ordinals, bind slots
 * and cursor offsets must be changed together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.habit.HabitConvert;
import com.common.lib.green_db.habit.HabitData;
import com.common.lib.green_db.habit.HabitRecordCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HABIT_RECORD_CACHE".
*/
public class HabitRecordCacheDao extends AbstractDao<HabitRecordCache, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "HABIT_RECORD_CACHE";

    /**
     * Properties of entity HabitRecordCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column positions. DataList is declared as String because the
         * list is stored as one converted text value.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property DataList = new Property(1, String.class, "dataList", false, "DATA_LIST");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property IsSync = new Property(3, boolean.class, "isSync", false, "IS_SYNC");
    }

    /**
     * Converts the HabitData list to and from the DATA_LIST text; it is used only when the value
     * is non-null.
     */
    private final HabitConvert dataListConverter = new HabitConvert();

    public HabitRecordCacheDao(DaoConfig config) {
        super(config);
    }
    
    public HabitRecordCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "_id" is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so time_stamp values
        // must be unique. IS_SYNC is the only other NOT NULL column.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_RECORD_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"DATA_LIST\" TEXT," + // 1: dataList
                "\"USER_ID\" TEXT," + // 2: userId
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 3: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_RECORD_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first is what makes an absent dataList or userId stored as NULL on a reused
     * statement; without it, the slot would keep the last value bound to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitRecordCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<HabitData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Booleans are stored as 1 or 0 in IS_SYNC, slot 4.
        stmt.bindLong(4, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * Makes the same four bindings for a raw Android SQLiteStatement; both overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HabitRecordCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<HabitData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getIsSync() ? 1L: 0L);
    }

    /**
     * The key is the first of this entity's columns, at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds the entity from the columns at offset to offset + 3. A NULL DATA_LIST or USER_ID
     * reads as null, and any non-zero IS_SYNC reads as true.
     */
    @Override
    public HabitRecordCache readEntity(Cursor cursor, int offset) {
        HabitRecordCache entity = new HabitRecordCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // dataList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getShort(offset + 3) != 0 // isSync
        );
        return entity;
    }
     
    /**
     * In-place variant of readEntity, using the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, HabitRecordCache entity, int offset) {
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setDataList(cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSync(cursor.getShort(offset + 3) != 0);
     }
    
    /**
     * Slot 1 bound time_stamp to the row id alias, so the rowId returned by the insert is that
     * timestamp; it is written back to keep the entity's key equal to the row's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HabitRecordCache entity, long rowId) {
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key; otherwise the method returns the boxed time_stamp.
     */
    @Override
    public Long getKey(HabitRecordCache entity) {
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitRecordCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true enables updates by key for this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
