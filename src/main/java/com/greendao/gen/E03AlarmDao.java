/*
 * Maps E03Alarm entities to the E03_ALARM table: a nullable Long id with AUTOINCREMENT, plus hour,
 * minute, alarmCycle, open and whichClock stored as NOT NULL integers. bindValues writes the
 * fields by column position, and the readEntity methods read them back at the same positions from
 * a given cursor offset. After an insert, SQLite's row id is copied into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.E03_db.E03Alarm;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "E03_ALARM".
*/
public class E03AlarmDao extends AbstractDao<E03Alarm, Long> {

    public static final String TABLENAME = "E03_ALARM";

    /**
     * Properties of entity E03Alarm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The int and boolean properties are primitives, which is why their columns are NOT NULL
         * and are bound and read without null checks.
         */
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property AlarmCycle = new Property(3, int.class, "alarmCycle", false, "ALARM_CYCLE");
        public final static Property Open = new Property(4, boolean.class, "open", false, "OPEN");
        public final static Property WhichClock = new Property(5, int.class, "whichClock", false, "WHICH_CLOCK");
    }

    public E03AlarmDao(DaoConfig config) {
        super(config);
    }
    
    public E03AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"E03_ALARM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"ALARM_CYCLE\" INTEGER NOT NULL ," + // 3: alarmCycle
                "\"OPEN\" INTEGER NOT NULL ," + // 4: open
                "\"WHICH_CLOCK\" INTEGER NOT NULL );"); // 5: whichClock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"E03_ALARM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, E03Alarm entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null so that SQLite assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound. No range is checked here, so any int value, such as
        // hour 25, is stored as given.
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getAlarmCycle());
        // SQLite has no boolean type, so open is stored as 1 for true and 0 for false.
        stmt.bindLong(5, entity.isOpen() ? 1L: 0L);
        stmt.bindLong(6, entity.getWhichClock());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, E03Alarm entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getAlarmCycle());
        stmt.bindLong(5, entity.isOpen() ? 1L: 0L);
        stmt.bindLong(6, entity.getWhichClock());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public E03Alarm readEntity(Cursor cursor, int offset) {
        // Builds the entity in column order. open reads as true for any non-zero stored value,
        // matching the 1 or 0 written by bindValues.
        E03Alarm entity = new E03Alarm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // alarmCycle
            cursor.getShort(offset + 4) != 0, // open
            cursor.getInt(offset + 5) // whichClock
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, E03Alarm entity, int offset) {
        // Refreshes an existing alarm in place, with the same column offsets and the same 1-or-0
        // decoding of open.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setAlarmCycle(cursor.getInt(offset + 3));
        entity.setOpen(cursor.getShort(offset + 4) != 0);
        entity.setWhichClock(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(E03Alarm entity, long rowId) {
        // Writes the id SQLite assigned back into the alarm, so a later update or delete by key
        // finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(E03Alarm entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(E03Alarm entity) {
        // Unlike getKey, this expects a non-null entity; a null id counts as no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
