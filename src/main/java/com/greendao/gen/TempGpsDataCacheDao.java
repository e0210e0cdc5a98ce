/*
 * Stores and loads TempGpsDataCache objects in the TEMP_GPS_DATA_CACHE table through greenDAO's
 * AbstractDao, which drives the methods here during inserts, updates and queries. Each row holds a
 * start_time key in the _id column, a latitude and a longitude as non-null REAL values, and three
 * optional text columns. Values go into SQL through bindValues and come out through readEntity.
 * Both use the fixed column order that createTable defines.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_GPS_DATA_CACHE".
*/
public class TempGpsDataCacheDao extends AbstractDao<TempGpsDataCache, Long> {

    /**
     * Kept equal by hand to the name quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "TEMP_GPS_DATA_CACHE";

    /**
     * Properties of entity TempGpsDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * start_time is the key: _id is declared INTEGER PRIMARY KEY, so SQLite uses this value as
         * the row id and allows each start_time only once per table.
         */
        public final static Property Start_time = new Property(0, long.class, "start_time", true, "_id");
        /**
         * Coordinates are Java doubles, bound with bindDouble and read with getDouble. The fields
         * are primitive and the columns NOT NULL, so an unset coordinate is stored as 0.0, not
         * NULL.
         */
        public final static Property Latitude = new Property(1, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, double.class, "longitude", false, "LONGITUDE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property WatchCode = new Property(4, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(5, String.class, "snNo", false, "SN_NO");
    }

    public TempGpsDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public TempGpsDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated calls do nothing; passing false makes a
        // second call fail because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_GPS_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: start_time
                "\"LATITUDE\" REAL NOT NULL ," + // 1: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"USER_ID\" TEXT," + // 3: userId
                "\"WATCH_CODE\" TEXT," + // 4: watchCode
                "\"SN_NO\" TEXT);"); // 5: snNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every cached row; without IF EXISTS the call fails when the table
        // has not been created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_GPS_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempGpsDataCache entity) {
        // Resets all parameters so that any of the three strings left unbound because it is null
        // reaches SQLite as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        // Parameters 2 and 3 are the coordinates. In this six-column table each bind index is the
        // Properties ordinal plus one, so snNo at ordinal 5 binds at 6.
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
 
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
    protected final void bindValues(SQLiteStatement stmt, TempGpsDataCache entity) {
        // Mirrors the DatabaseStatement overload index for index; a column added to one must be
        // added to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStart_time());
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
 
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
        // Column offset + 0 holds start_time, the primary key.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TempGpsDataCache readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset: the key, two doubles, then three texts guarded by
        // isNull so that a NULL column becomes a null field.
        TempGpsDataCache entity = new TempGpsDataCache( //
            cursor.getLong(offset + 0), // start_time
            cursor.getDouble(offset + 1), // latitude
            cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // watchCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // snNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempGpsDataCache entity, int offset) {
        // Overwrites every field of an existing entity, using the same offsets as the constructor
        // path.
        entity.setStart_time(cursor.getLong(offset + 0));
        entity.setLatitude(cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempGpsDataCache entity, long rowId) {
        // rowId is the SQLite row id of the new row, which is start_time itself because of the
        // INTEGER PRIMARY KEY column, so a record inserted with start_time 42 keeps 42.
        entity.setStart_time(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempGpsDataCache entity) {
        // Boxes the primitive key; only a null entity produces null.
        if(entity != null) {
            return entity.getStart_time();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempGpsDataCache entity) {
        // Always throws UnsupportedOperationException, because a primitive long key can never be
        // absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true since TempGpsDataCache has setters that updateKeyAfterInsert and the
        // in-place readEntity rely on.
        return true;
    }
    
}
