/*
 * Maps E03PushSwitchState entities to E03_PUSH_SWITCH_STATE, keyed by the pName string, with an
 * int state per name. Because the key is text rather than the row id, inserts bind the key
 * themselves, and updateKeyAfterInsert returns pName instead of using SQLite's row id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.E03_db.E03PushSwitchState;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "E03_PUSH_SWITCH_STATE".
*/
public class E03PushSwitchStateDao extends AbstractDao<E03PushSwitchState, String> {

    public static final String TABLENAME = "E03_PUSH_SWITCH_STATE";

    /**
     * Properties of entity E03PushSwitchState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * pName is the primary key, so each name has at most one row.
         */
        public final static Property PName = new Property(0, String.class, "pName", true, "P_NAME");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
    }

    public E03PushSwitchStateDao(DaoConfig config) {
        super(config);
    }
    
    public E03PushSwitchStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The text key is NOT NULL, so inserting an entity whose pName is null leaves slot 1
        // unbound and the database rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"E03_PUSH_SWITCH_STATE\" (" + //
                "\"P_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: pName
                "\"STATE\" INTEGER NOT NULL );"); // 1: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"E03_PUSH_SWITCH_STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, E03PushSwitchState entity) {
        stmt.clearBindings();
 
        String pName = entity.getPName();
        if (pName != null) {
            stmt.bindString(1, pName);
        }
        // state is a primitive int, so it is always bound, with no range check.
        stmt.bindLong(2, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, E03PushSwitchState entity) {
        stmt.clearBindings();
 
        String pName = entity.getPName();
        if (pName != null) {
            stmt.bindString(1, pName);
        }
        stmt.bindLong(2, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public E03PushSwitchState readEntity(Cursor cursor, int offset) {
        // Reads pName with a null check but state without one, since STATE is NOT NULL and maps to
        // a primitive int.
        E03PushSwitchState entity = new E03PushSwitchState( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pName
            cursor.getInt(offset + 1) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, E03PushSwitchState entity, int offset) {
        // Updates an existing entity in place; the key field pName is overwritten too.
        entity.setPName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(E03PushSwitchState entity, long rowId) {
        // The rowId SQLite reports is not the key for a text primary key, so it is ignored and the
        // entity's own pName is returned as the key.
        return entity.getPName();
    }
    
    @Override
    public String getKey(E03PushSwitchState entity) {
        if(entity != null) {
            return entity.getPName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(E03PushSwitchState entity) {
        // A null pName counts as no key; the entity itself must not be null here.
        return entity.getPName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
