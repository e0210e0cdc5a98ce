/*
 * Maps TempBodyDataCache entities to rows of TEMP_BODY_DATA_CACHE for greenDAO's AbstractDao,
 * which calls these overrides to save and load rows. time_stamp is the primary key in the _id
 * column, the SQLite row id. The two temperatures are plain int columns marked NOT NULL, and the
 * three text fields are nullable, so no converter is involved. bindValues writes the six fields to
 * bind indexes 1 to 6, and readEntity reads them back from cursor offsets 0 to 5 in the same
 * order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_BODY_DATA_CACHE".
*/
public class TempBodyDataCacheDao extends AbstractDao<TempBodyDataCache, Long> {

    public static final String TABLENAME = "TEMP_BODY_DATA_CACHE";

    /**
     * Properties of entity TempBodyDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 flagged true is the key. Each ordinal matches the cursor offset and is one
         * less than the bind index.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        /**
         * int fields map to INTEGER NOT NULL columns and are never stored as NULL.
         */
        public final static Property BodyTemperature = new Property(1, int.class, "bodyTemperature", false, "BODY_TEMPERATURE");
        public final static Property EnvironmentTemperature = new Property(2, int.class, "environmentTemperature", false, "ENVIRONMENT_TEMPERATURE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
    }

    /**
     * Builds the DAO without a DaoSession.
     */
    public TempBodyDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public TempBodyDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeat call then does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_BODY_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"BODY_TEMPERATURE\" INTEGER NOT NULL ," + // 1: bodyTemperature
                "\"ENVIRONMENT_TEMPERATURE\" INTEGER NOT NULL ," + // 2: environmentTemperature
                "\"USER_ID\" TEXT," + // 3: userId
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT);"); // 5: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the DROP fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_BODY_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempBodyDataCache entity) {
        // Clearing first makes a null text field leave its parameter unbound, which stores NULL,
        // instead of reusing the previous entity's value on this statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        // The int temperatures are widened to long for bindLong and are bound unconditionally,
        // matching the NOT NULL columns.
        stmt.bindLong(2, entity.getBodyTemperature());
        stmt.bindLong(3, entity.getEnvironmentTemperature());
 
        String userId = entity.getUserId();
        // Only a non-null text field is bound; a null one leaves its column NULL.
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
    protected final void bindValues(SQLiteStatement stmt, TempBodyDataCache entity) {
        // Same binding as the DatabaseStatement overload, via SQLiteStatement. Keep the two in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getBodyTemperature());
        stmt.bindLong(3, entity.getEnvironmentTemperature());
 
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
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempBodyDataCache readEntity(Cursor cursor, int offset) {
        // Reads offsets 0 to 5. The temperatures come back through getInt, so a value that fits in
        // an int round-trips unchanged, and NULL text columns become null.
        TempBodyDataCache entity = new TempBodyDataCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getInt(offset + 1), // bodyTemperature
            cursor.getInt(offset + 2), // environmentTemperature
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempBodyDataCache entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor path.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setBodyTemperature(cursor.getInt(offset + 1));
        entity.setEnvironmentTemperature(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempBodyDataCache entity, long rowId) {
        // _id is the row id, so the inserted row's rowId equals the bound time_stamp and is
        // written back into the entity.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempBodyDataCache entity) {
        // Returns null only for a null entity. Otherwise it boxes the primitive time_stamp, which
        // is 0 if never set.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempBodyDataCache entity) {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks instances as mutable, so the base class may write into them through setters.
        return true;
    }
    
}
