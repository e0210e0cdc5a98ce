/*
 * Maps WeightDataCache objects to the WEIGHT_DATA_CACHE SQLite table for greenDAO. createTable and
 * dropTable manage the schema, and the two bindValues overloads write an entity into a prepared
 * statement. readEntity and readKey rebuild objects and keys from a cursor row. Every column
 * position here follows the Properties ordinals, so the schema, the binding and the reading must
 * change together. The row key is dayStampTime, stored in _id, so the table holds at most one row
 * per dayStampTime value.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.weight.WeightDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_DATA_CACHE".
*/
public class WeightDataCacheDao extends AbstractDao<WeightDataCache, Long> {

    public static final String TABLENAME = "WEIGHT_DATA_CACHE";

    /**
     * Properties of entity WeightDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor offsets readEntity uses; bind positions in bindValues are
         * the ordinal plus one, because SQLite parameters start at 1.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property Weight = new Property(1, float.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(2, float.class, "height", false, "HEIGHT");
        public final static Property Unit = new Property(3, int.class, "unit", false, "UNIT");
        public final static Property Time_stamp = new Property(4, long.class, "time_stamp", false, "TIME_STAMP");
        /**
         * The only property flagged as primary key: dayStampTime lives in the _id column, so two
         * entities with the same dayStampTime share one row.
         */
        public final static Property DayStampTime = new Property(5, long.class, "dayStampTime", true, "_id");
        public final static Property IsSync = new Property(6, boolean.class, "isSync", false, "IS_SYNC");
    }

    public WeightDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public WeightDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, so creating over an existing table then fails
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_DATA_CACHE\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"WEIGHT\" REAL NOT NULL ," + // 1: weight
                "\"HEIGHT\" REAL NOT NULL ," + // 2: height
                "\"UNIT\" INTEGER NOT NULL ," + // 3: unit
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 4: time_stamp
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 5: dayStampTime
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 6: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightDataCache entity) {
        // Statements are reused across entities; clearing first makes a null userId leave
        // parameter 1 as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindDouble(2, entity.getWeight());
        stmt.bindDouble(3, entity.getHeight());
        stmt.bindLong(4, entity.getUnit());
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getDayStampTime());
        // The boolean is stored as INTEGER 1 or 0, which readEntity turns back with != 0.
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightDataCache entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type; the two bodies must stay identical.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindDouble(2, entity.getWeight());
        stmt.bindDouble(3, entity.getHeight());
        stmt.bindLong(4, entity.getUnit());
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getDayStampTime());
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 5 is the _id column, matching ordinal 5 of DayStampTime.
        return cursor.getLong(offset + 5);
    }    

    @Override
    public WeightDataCache readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 6; only USER_ID is checked for NULL, since it is the only
        // column created without NOT NULL.
        WeightDataCache entity = new WeightDataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getFloat(offset + 1), // weight
            cursor.getFloat(offset + 2), // height
            cursor.getInt(offset + 3), // unit
            cursor.getLong(offset + 4), // time_stamp
            cursor.getLong(offset + 5), // dayStampTime
            cursor.getShort(offset + 6) != 0 // isSync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeightDataCache entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeight(cursor.getFloat(offset + 1));
        entity.setHeight(cursor.getFloat(offset + 2));
        entity.setUnit(cursor.getInt(offset + 3));
        entity.setTime_stamp(cursor.getLong(offset + 4));
        entity.setDayStampTime(cursor.getLong(offset + 5));
        entity.setIsSync(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeightDataCache entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so rowId equals the
        // bound dayStampTime. For example, inserting dayStampTime 86400000 yields rowId 86400000,
        // and the setter writes that same value back.
        entity.setDayStampTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeightDataCache entity) {
        if(entity != null) {
            // dayStampTime is a primitive, so a non-null entity always yields a key; null comes
            // back only for a null entity.
            return entity.getDayStampTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeightDataCache entity) {
        // The key is a primitive long and so is never absent; every call ends in this throw
        // instead of an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows for entities that are already loaded.
        return true;
    }
    
}
