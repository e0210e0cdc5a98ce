/*
 * Persists TempStepFreqDataCache objects in the TEMP_STEP_FREQ_DATA_CACHE table on behalf of
 * greenDAO's AbstractDao, which invokes the binding, cursor-reading and key methods here. The
 * startTime field is the primary key held in _id, and stepFreq is a required integer. USER_ID,
 * WATCH_CODE and SN_NO may be NULL. createTable must run before any insert or query, and every
 * method relies on the column order declared there.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_step_freq.TempStepFreqDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_STEP_FREQ_DATA_CACHE".
*/
public class TempStepFreqDataCacheDao extends AbstractDao<TempStepFreqDataCache, Long> {

    /**
     * Offered for callers only; the SQL below spells the name out again, so both must change
     * together.
     */
    public static final String TABLENAME = "TEMP_STEP_FREQ_DATA_CACHE";

    /**
     * Properties of entity TempStepFreqDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * startTime is stored in _id, an INTEGER PRIMARY KEY, so it becomes the SQLite row id and
         * must be unique: two entries with startTime 42 cannot coexist.
         */
        public final static Property StartTime = new Property(0, long.class, "startTime", true, "_id");
        /**
         * stepFreq is a primitive int in a NOT NULL column, so an unset value is stored as 0, not
         * NULL.
         */
        public final static Property StepFreq = new Property(1, int.class, "stepFreq", false, "STEP_FREQ");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(3, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(4, String.class, "snNo", false, "SN_NO");
    }

    public TempStepFreqDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public TempStepFreqDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets callers invoke this repeatedly; false makes the call fail once the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_STEP_FREQ_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: startTime
                "\"STEP_FREQ\" INTEGER NOT NULL ," + // 1: stepFreq
                "\"USER_ID\" TEXT," + // 2: userId
                "\"WATCH_CODE\" TEXT," + // 3: watchCode
                "\"SN_NO\" TEXT);"); // 4: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table and its rows; ifExists true tolerates a table that was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_STEP_FREQ_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempStepFreqDataCache entity) {
        // Without this reset, a null string that is skipped below would keep a value bound to that
        // parameter earlier; after it, skipped parameters are NULL.
        stmt.clearBindings();
        // Indexes start at 1: startTime binds at 1 and stepFreq at 2, then userId, watchCode and
        // snNo at 3 to 5, matching the CREATE TABLE column order.
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getStepFreq());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempStepFreqDataCache entity) {
        // Same field-to-index mapping as the DatabaseStatement overload; only the statement class
        // differs.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getStepFreq());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(4, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(5, snNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // startTime sits in the first column of the entity's range, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempStepFreqDataCache readEntity(Cursor cursor, int offset) {
        // offset lets the row start anywhere in a wider cursor: with offset 2, startTime comes
        // from column 2 and snNo from column 6. NULL text columns are mapped to null through
        // isNull.
        TempStepFreqDataCache entity = new TempStepFreqDataCache( //
            cursor.getLong(offset + 0), // startTime
            cursor.getInt(offset + 1), // stepFreq
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // watchCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempStepFreqDataCache entity, int offset) {
        // Reuses an existing instance, with column positions exactly as in the constructor path.
        entity.setStartTime(cursor.getLong(offset + 0));
        entity.setStepFreq(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWatchCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSnNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempStepFreqDataCache entity, long rowId) {
        // The new row's rowId is the startTime that was bound, because _id aliases the row id, so
        // the setter writes back the same value.
        entity.setStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempStepFreqDataCache entity) {
        // Returns null only for a null entity; otherwise it returns the boxed primitive, including
        // 0.
        if(entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempStepFreqDataCache entity) {
        // Throws unconditionally, since a primitive long key is never missing.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters that updateKeyAfterInsert and the in-place
        // readEntity depend on.
        return true;
    }
    
}
