/*
 * Maps OriginalGps objects to the ORIGINAL_GPS table for greenDAO, keyed by a time stamp stored in
 * the _id column. The list of OriginalData points has no matching SQLite type, so bindValues turns
 * it into TEXT through an OriConvert instance and readEntity turns that text back into a list. The
 * other three fields are plain nullable strings. Property ordinals, createTable column order,
 * 1-based bind indexes and 0-based cursor offsets must stay aligned.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.ori_gps.OriConvert;
import com.common.lib.green_db.ori_gps.OriginalData;
import com.common.lib.green_db.ori_gps.OriginalGps;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORIGINAL_GPS".
*/
public class OriginalGpsDao extends AbstractDao<OriginalGps, Long> {

    public static final String TABLENAME = "ORIGINAL_GPS";

    /**
     * Properties of entity OriginalGps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Key column mapped to _id, so the time stamp becomes SQLite's rowid and two records with
         * the same time stamp cannot both be stored.
         */
        public final static Property TimeStamp = new Property(0, long.class, "timeStamp", true, "_id");
        /**
         * Typed as String because that is the stored column form; the entity field itself is a
         * List<OriginalData> converted on every bind and read.
         */
        public final static Property GpsDataList = new Property(1, String.class, "gpsDataList", false, "GPS_DATA_LIST");
        public final static Property WatchCode = new Property(2, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(3, String.class, "snNo", false, "SN_NO");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }

    /**
     * One converter instance serves every bind and read of this DAO, sitting between the entity's
     * list and the TEXT column.
     */
    private final OriConvert gpsDataListConverter = new OriConvert();

    public OriginalGpsDao(DaoConfig config) {
        super(config);
    }
    
    public OriginalGpsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is NOT NULL; the four TEXT columns accept NULL, which is how null fields of the
        // entity are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"ORIGINAL_GPS\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: timeStamp
                "\"GPS_DATA_LIST\" TEXT," + // 1: gpsDataList
                "\"WATCH_CODE\" TEXT," + // 2: watchCode
                "\"SN_NO\" TEXT," + // 3: snNo
                "\"USER_ID\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORIGINAL_GPS\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings, null fields stay unbound and so store NULL; the converter runs only for
     * a non-null list, so an empty list still goes through it while a null one never does.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OriginalGps entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimeStamp());
 
        List<OriginalData> gpsDataList = entity.getGpsDataList();
        if (gpsDataList != null) {
            stmt.bindString(2, gpsDataListConverter.convertToDatabaseValue(gpsDataList));
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, including the converter call, or the two
     * write paths would store different text.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OriginalGps entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimeStamp());
 
        List<OriginalData> gpsDataList = entity.getGpsDataList();
        if (gpsDataList != null) {
            stmt.bindString(2, gpsDataListConverter.convertToDatabaseValue(gpsDataList));
        }
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(3, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(4, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * A NULL GPS_DATA_LIST yields a null list without calling the converter, so a list saved as
     * null reads back as null rather than as whatever the converter makes of missing text.
     */
    @Override
    public OriginalGps readEntity(Cursor cursor, int offset) {
        OriginalGps entity = new OriginalGps(
            cursor.getLong(offset + 0), // timeStamp
            cursor.isNull(offset + 1) ? null : gpsDataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // gpsDataList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // watchCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OriginalGps entity, int offset) {
        entity.setTimeStamp(cursor.getLong(offset + 0));
        entity.setGpsDataList(cursor.isNull(offset + 1) ? null : gpsDataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setWatchCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The time stamp was bound explicitly as the rowid, so the rowId handed back after insert is
     * that same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(OriginalGps entity, long rowId) {
        entity.setTimeStamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OriginalGps entity) {
        if(entity != null) {
            return entity.getTimeStamp();
        } else {
            return null;
        }
    }

    /**
     * The key is a primitive long that is always bound, so there is no absent-key case and every
     * call throws.
     */
    @Override
    public boolean hasKey(OriginalGps entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
