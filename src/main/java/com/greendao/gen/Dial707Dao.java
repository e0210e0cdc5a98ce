/*
 * Maps Dial707 objects to rows of the DIAL707 table and back. createTable and dropTable manage the
 * table. The bindValues overloads copy an entity's fields into a statement by column position, and
 * the readEntity methods read a cursor row into a new or existing entity at the same positions. So
 * the Properties ordinals, the CREATE TABLE column order and every bind and read index must stay
 * in step. The row key is the primitive timeStamp field, stored in the _id column.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.dial707.Dial707;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIAL707".
*/
public class Dial707Dao extends AbstractDao<Dial707, Long> {

    public static final String TABLENAME = "DIAL707";

    /**
     * Properties of entity Dial707.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * timeStamp doubles as the primary key in the _id column, so two entities with the same
         * timeStamp map to one row.
         */
        public final static Property TimeStamp = new Property(0, long.class, "timeStamp", true, "_id");
        public final static Property DeviceSn = new Property(1, String.class, "deviceSn", false, "DEVICE_SN");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ImagePath = new Property(3, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property WatchName = new Property(4, String.class, "watchName", false, "WATCH_NAME");
    }

    public Dial707Dao(DaoConfig config) {
        super(config);
    }
    
    public Dial707Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses the bound
        // timeStamp value as the row id; the text columns allow NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIAL707\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: timeStamp
                "\"DEVICE_SN\" TEXT," + // 1: deviceSn
                "\"USER_ID\" TEXT," + // 2: userId
                "\"IMAGE_PATH\" TEXT," + // 3: imagePath
                "\"WATCH_NAME\" TEXT);"); // 4: watchName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAL707\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dial707 entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // is then left unbound and stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // The key is always bound, since a primitive long cannot be null; a timeStamp of 0 is
        // stored as id 0 rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getTimeStamp());
 
        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(2, deviceSn);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
 
        String watchName = entity.getWatchName();
        if (watchName != null) {
            stmt.bindString(5, watchName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dial707 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimeStamp());
 
        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(2, deviceSn);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
 
        String watchName = entity.getWatchName();
        if (watchName != null) {
            stmt.bindString(5, watchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed: the key column is NOT NULL and maps to a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Dial707 readEntity(Cursor cursor, int offset) {
        Dial707 entity = new Dial707( //
            cursor.getLong(offset + 0), // timeStamp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceSn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // watchName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Dial707 entity, int offset) {
        // Refreshes an existing entity in place, using the same column offsets as the constructor
        // call above.
        entity.setTimeStamp(cursor.getLong(offset + 0));
        entity.setDeviceSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Dial707 entity, long rowId) {
        // Because timeStamp is bound as _id, the returned row id equals it. For example, timeStamp
        // 42 inserts row 42, and rowId 42 is written back unchanged.
        entity.setTimeStamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Dial707 entity) {
        if(entity != null) {
            return entity.getTimeStamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Dial707 entity) {
        // A primitive key has no unset state to test, so any caller that asks whether an entity
        // has a key gets this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
