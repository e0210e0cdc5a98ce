/*
 * Maps BloodOxygenCache entities to the BLOOD_OXYGEN_CACHE SQLite table for greenDAO. createTable
 * and dropTable manage the table, the two bindValues overloads write an entity into an insert or
 * update statement, and the readEntity methods rebuild an entity from a cursor row. The six
 * columns keep the same order everywhere: Properties ordinals 0-5, bind indices 1-6 and cursor
 * positions offset+0 to offset+5, so a new column has to go in at the same position in all of
 * them. The blood data list is stored as one text column through OxygenConvert, and time_stamp
 * doubles as the row key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.oxygen.OxygenConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLOOD_OXYGEN_CACHE".
*/
public class BloodOxygenCacheDao extends AbstractDao<BloodOxygenCache, Long> {

    public static final String TABLENAME = "BLOOD_OXYGEN_CACHE";

    /**
     * Properties of entity BloodOxygenCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * time_stamp is the primary key and is stored as "_id"; as an INTEGER PRIMARY KEY in
         * SQLite it is the table's rowid, so two rows can never share a time stamp.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property IsSync = new Property(1, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property BloodDataList = new Property(2, String.class, "bloodDataList", false, "BLOOD_DATA_LIST");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
    }

    /**
     * One converter instance works in both directions: convertToDatabaseValue when binding index
     * 3, and convertToEntityProperty when reading the column at offset+2.
     */
    private final OxygenConvert bloodDataListConverter = new OxygenConvert();

    public BloodOxygenCacheDao(DaoConfig config) {
        super(config);
    }
    
    public BloodOxygenCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on a database that already has the table,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 1: isSync
                "\"BLOOD_DATA_LIST\" TEXT," + // 2: bloodDataList
                "\"USER_ID\" TEXT," + // 3: userId
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT);"); // 5: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenCache entity) {
        // The statement is reused from entity to entity, and a null optional field is skipped
        // rather than bound, so without this clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        // The NOT NULL IS_SYNC column holds 1 or 0; readEntity reads any non-zero value back as
        // true.
        stmt.bindLong(2, entity.getIsSync() ? 1L: 0L);
 
        List<BloodData> bloodDataList = entity.getBloodDataList();
        if (bloodDataList != null) {
            // A null list leaves the column NULL, and it reads back as null, not as an empty list.
            stmt.bindString(3, bloodDataListConverter.convertToDatabaseValue(bloodDataList));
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
    protected final void bindValues(SQLiteStatement stmt, BloodOxygenCache entity) {
        // This is the same binding for a plain Android SQLiteStatement, so any change to the
        // DatabaseStatement overload has to be made here too.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getIsSync() ? 1L: 0L);
 
        List<BloodData> bloodDataList = entity.getBloodDataList();
        if (bloodDataList != null) {
            stmt.bindString(3, bloodDataListConverter.convertToDatabaseValue(bloodDataList));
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
        // The key is the first column of this entity's block; offset lets that block start later
        // in a wider cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BloodOxygenCache readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull first, so a NULL becomes a null field
        // and never reaches the converter.
        BloodOxygenCache entity = new BloodOxygenCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getShort(offset + 1) != 0, // isSync
            cursor.isNull(offset + 2) ? null : bloodDataListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // bloodDataList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodOxygenCache entity, int offset) {
        // Overwrites all six fields of an existing entity in place, using the same column mapping
        // as the constructor form above.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setIsSync(cursor.getShort(offset + 1) != 0);
        entity.setBloodDataList(cursor.isNull(offset + 2) ? null : bloodDataListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BloodOxygenCache entity, long rowId) {
        // _id is the rowid, so the row id SQLite returns is the time stamp that was bound: binding
        // 5 gives row id 5, and the entity keeps 5.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodOxygenCache entity) {
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodOxygenCache entity) {
        // The key is a primitive long and so is never null; greenDAO's key-presence check is not
        // supported here and throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
