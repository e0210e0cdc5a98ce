/*
 * Maps StepPaceDataCache entities to rows of STEP_PACE_DATA_CACHE for greenDAO's AbstractDao,
 * which calls these overrides when it writes or loads rows. startTime is the primary key in the
 * _id column, which SQLite uses as the row id, and endTime is a separate NOT NULL column. On
 * write, bindValues sets nine parameters, and a shared PaceConvert turns the PaceData list into
 * one text column. On read, readEntity takes the same nine columns by position and decodes the
 * list only when it is present. Properties ordinals, CREATE TABLE order, bind indexes and cursor
 * offsets must all move together when a column changes.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.pace.PaceConvert;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STEP_PACE_DATA_CACHE".
*/
public class StepPaceDataCacheDao extends AbstractDao<StepPaceDataCache, Long> {

    public static final String TABLENAME = "STEP_PACE_DATA_CACHE";

    /**
     * Properties of entity StepPaceDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marked true is the key. Every ordinal equals the cursor offset and is one
         * below the bind index, so DataList is read at offset + 2 and bound at 3.
         */
        public final static Property StartTime = new Property(0, long.class, "startTime", true, "_id");
        public final static Property EndTime = new Property(1, long.class, "endTime", false, "END_TIME");
        public final static Property DataList = new Property(2, String.class, "dataList", false, "DATA_LIST");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
        /**
         * Stored as text and separate from the boolean IsSync at ordinal 8. It is bound only when
         * non-null.
         */
        public final static Property IsNewSync = new Property(6, String.class, "isNewSync", false, "IS_NEW_SYNC");
        public final static Property Flag = new Property(7, String.class, "flag", false, "FLAG");
        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    }

    /**
     * One converter instance handles every list this DAO stores or loads.
     */
    private final PaceConvert dataListConverter = new PaceConvert();

    public StepPaceDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public StepPaceDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, CREATE TABLE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_PACE_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 1: endTime
                "\"DATA_LIST\" TEXT," + // 2: dataList
                "\"USER_ID\" TEXT," + // 3: userId
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT," + // 5: snNo
                "\"IS_NEW_SYNC\" TEXT," + // 6: isNewSync
                "\"FLAG\" TEXT," + // 7: flag
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 8: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause is included only when ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_PACE_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepPaceDataCache entity) {
        // A reused statement would otherwise keep the last entity's values in any parameter that a
        // null field now leaves unbound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        // Unconditional, like startTime, because END_TIME is NOT NULL and the field is a primitive
        // long.
        stmt.bindLong(2, entity.getEndTime());
 
        List<PaceData> dataList = entity.getDataList();
        if (dataList != null) {
            // The converter runs only for a non-null list; a null list leaves DATA_LIST as NULL.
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
 
        String isNewSync = entity.getIsNewSync();
        if (isNewSync != null) {
            stmt.bindString(7, isNewSync);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(8, flag);
        }
        // Ninth parameter for the ninth column, IS_SYNC, as 1 for true and 0 for false.
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepPaceDataCache entity) {
        // Same binding as the DatabaseStatement overload, through Android's SQLiteStatement. Keep
        // both identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getEndTime());
 
        List<PaceData> dataList = entity.getDataList();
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public StepPaceDataCache readEntity(Cursor cursor, int offset) {
        // Reads offsets 0 to 8. Each nullable text column is checked with isNull before getString,
        // so NULL becomes null.
        StepPaceDataCache entity = new StepPaceDataCache( //
            cursor.getLong(offset + 0), // startTime
            cursor.getLong(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // dataList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // snNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isNewSync
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // flag
            cursor.getShort(offset + 8) != 0 // isSync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StepPaceDataCache entity, int offset) {
        // Refills an existing instance instead of creating one, with the same offsets as the
        // constructor path.
        entity.setStartTime(cursor.getLong(offset + 0));
        entity.setEndTime(cursor.getLong(offset + 1));
        entity.setDataList(cursor.isNull(offset + 2) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsNewSync(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFlag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero value reads as true, so the stored 1 or 0 round-trips to the original
        // boolean.
        entity.setIsSync(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StepPaceDataCache entity, long rowId) {
        // Because _id is the row id, the inserted row's rowId is the startTime that was bound, and
        // it is set back on the entity.
        entity.setStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StepPaceDataCache entity) {
        // Returns null only for a null entity. The primitive startTime is boxed, so an unset key
        // is 0.
        if(entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepPaceDataCache entity) {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances take writes through setters, which both
        // updateKeyAfterInsert and the in-place readEntity perform.
        return true;
    }
    
}
