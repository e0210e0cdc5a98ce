/*
 * Maps TempEnvDataCache objects to rows of the TEMP_ENV_DATA_CACHE SQLite table for greenDAO's
 * AbstractDao, which calls the binding, reading and key methods here while it runs inserts,
 * updates and queries. The entity's time_stamp value serves as the table key. Writes pass through
 * bindValues in column order, and reads come back through readEntity in the same order.
 * createTable must have run before either. USER_ID, WATCH_CODE and SN_NO may be NULL; the other
 * two columns may not.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_ENV_DATA_CACHE".
*/
public class TempEnvDataCacheDao extends AbstractDao<TempEnvDataCache, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because those SQL strings
     * spell the name out instead of reading this constant.
     */
    public static final String TABLENAME = "TEMP_ENV_DATA_CACHE";

    /**
     * Properties of entity TempEnvDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. Because its column is _id declared
         * INTEGER PRIMARY KEY, SQLite uses the timestamp as the row id, so two samples with
         * time_stamp 42 cannot both exist: a plain insert of the second fails on the key, while
         * insertOrReplace overwrites the first.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        /**
         * Each ordinal matches the bind index in bindValues (ordinal plus one) and the cursor
         * position in readEntity (offset plus ordinal). Reordering one of these without the others
         * puts values into the wrong columns.
         */
        public final static Property EnvironmentTemp = new Property(1, int.class, "environmentTemp", false, "ENVIRONMENT_TEMP");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(3, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(4, String.class, "snNo", false, "SN_NO");
    }

    public TempEnvDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public TempEnvDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_ENV_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"ENVIRONMENT_TEMP\" INTEGER NOT NULL ," + // 1: environmentTemp
                "\"USER_ID\" TEXT," + // 2: userId
                "\"WATCH_CODE\" TEXT," + // 3: watchCode
                "\"SN_NO\" TEXT);"); // 4: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op, while false lets SQLite report an
        // error; either way every cached row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_ENV_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempEnvDataCache entity) {
        // Clearing first means a string field that is skipped below because it is null leaves its
        // parameter NULL, not a value bound earlier on the same statement.
        stmt.clearBindings();
        // Parameter indexes are 1-based, so index n holds the column at Properties ordinal n-1;
        // the int temperature is widened to long for binding.
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getEnvironmentTemp());
 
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
    protected final void bindValues(SQLiteStatement stmt, TempEnvDataCache entity) {
        // Must bind the same fields at the same indexes as the DatabaseStatement overload; the two
        // differ only in the statement type they receive.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
        stmt.bindLong(2, entity.getEnvironmentTemp());
 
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
        // The key is the first of this entity's columns, so it is read at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempEnvDataCache readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 5, time_stamp
        // comes from column 5 and snNo from column 9. Text columns are checked with isNull so that
        // a NULL stays null on the entity.
        TempEnvDataCache entity = new TempEnvDataCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.getInt(offset + 1), // environmentTemp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // watchCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempEnvDataCache entity, int offset) {
        // Fills an existing object from the row instead of building a new one; the column indexes
        // must stay the same as in the constructor call above.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setEnvironmentTemp(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWatchCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSnNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempEnvDataCache entity, long rowId) {
        // Since _id aliases the SQLite row id, rowId equals the time_stamp that was bound, so an
        // entity inserted with 42 gets 42 back and the setter keeps object and row in step.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempEnvDataCache entity) {
        // A null entity yields null; any other entity yields a key, even 0, because the primitive
        // long is boxed.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempEnvDataCache entity) {
        // The key is a primitive long and so is always present; this method throws for every
        // argument, so callers must not rely on it.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because this entity has setters, which updateKeyAfterInsert and the
        // in-place readEntity use to write into existing objects.
        return true;
    }
    
}
