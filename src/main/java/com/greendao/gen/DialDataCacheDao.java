/*
 * Maps DialDataCache entities, a nullable Long id plus a netPath string, to the DIAL_DATA_CACHE
 * table. Inserts with a null id let SQLite pick the key, which updateKeyAfterInsert then writes
 * back into the entity. Reads check every column for NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.dial.DialDataCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIAL_DATA_CACHE".
*/
public class DialDataCacheDao extends AbstractDao<DialDataCache, Long> {

    public static final String TABLENAME = "DIAL_DATA_CACHE";

    /**
     * Properties of entity DialDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NetPath = new Property(1, String.class, "netPath", false, "NET_PATH");
    }

    public DialDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public DialDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"DIAL_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NET_PATH\" TEXT);"); // 1: netPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAL_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialDataCache entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL in _id and SQLite assigns the next
        // id; an id that is set is inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String netPath = entity.getNetPath();
        if (netPath != null) {
            stmt.bindString(2, netPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialDataCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String netPath = entity.getNetPath();
        if (netPath != null) {
            stmt.bindString(2, netPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DialDataCache readEntity(Cursor cursor, int offset) {
        DialDataCache entity = new DialDataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // netPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DialDataCache entity, int offset) {
        // Overwrites every field of the passed entity, including id, from the row at the given
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNetPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DialDataCache entity, long rowId) {
        // Copies the id SQLite chose back into the entity. For example, inserting an entity with
        // id null into a table that has never held rows yields rowId 1, and the entity's id
        // becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DialDataCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DialDataCache entity) {
        // A null id counts as no key; since null ids are left unbound on insert, SQLite will
        // assign one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
