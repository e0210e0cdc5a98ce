/*
 * Maps SharedOxygenCache objects to the SHARED_OXYGEN_CACHE table, keyed by time_stamp in the _id
 * column. Each of its two list fields is stored as a single TEXT column. bindValues turns each
 * list into a string through a converter object held by this DAO, and readEntity turns the string
 * back into a list. A null list is written as NULL and read back as null without reaching a
 * converter.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.shared_oxygen.BloodConvert;
import com.common.lib.green_db.shared_oxygen.OxygenData;
import com.common.lib.green_db.shared_oxygen.SharedOxygenCache;
import com.common.lib.green_db.shared_rate.SharedUser;
import com.common.lib.green_db.shared_rate.SharedUserConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHARED_OXYGEN_CACHE".
 */
public class SharedOxygenCacheDao extends AbstractDao<SharedOxygenCache, Long> {

    public static final String TABLENAME = "SHARED_OXYGEN_CACHE";

    /**
     * Properties of entity SharedOxygenCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Both list properties are declared with String.class, the column's type, rather than the
         * List type of the entity field, because the converters produce strings.
         */
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        public final static Property BloodDataList = new Property(1, String.class, "bloodDataList", false, "BLOOD_DATA_LIST");
        public final static Property UserList = new Property(2, String.class, "userList", false, "USER_LIST");
    }

    /**
     * One converter per list field, created with the DAO and reused for every row it writes or
     * reads.
     */
    private final BloodConvert bloodDataListConverter = new BloodConvert();
    private final SharedUserConvert userListConverter = new SharedUserConvert();

    public SharedOxygenCacheDao(DaoConfig config) {
        super(config);
    }

    public SharedOxygenCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is NOT NULL; both list columns accept NULL to represent a missing list.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARED_OXYGEN_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"BLOOD_DATA_LIST\" TEXT," + // 1: bloodDataList
                "\"USER_LIST\" TEXT);"); // 2: userList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARED_OXYGEN_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SharedOxygenCache entity) {
        // Clearing first means a skipped null list stores NULL instead of a value left over from
        // the previous entity on the reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<OxygenData> bloodDataList = entity.getBloodDataList();
        if (bloodDataList != null) {
            // The converter is called only for a non-null list; an empty list still goes through
            // it and is stored as whatever string it returns.
            stmt.bindString(2, bloodDataListConverter.convertToDatabaseValue(bloodDataList));
        }
 
        List<SharedUser> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(3, userListConverter.convertToDatabaseValue(userList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both overloads must bind
     * the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SharedOxygenCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<OxygenData> bloodDataList = entity.getBloodDataList();
        if (bloodDataList != null) {
            stmt.bindString(2, bloodDataListConverter.convertToDatabaseValue(bloodDataList));
        }
 
        List<SharedUser> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(3, userListConverter.convertToDatabaseValue(userList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SharedOxygenCache readEntity(Cursor cursor, int offset) {
        // isNull is checked before the converter is called, so a NULL column becomes a null list
        // and convertToEntityProperty only ever receives a string read from the cursor.
        SharedOxygenCache entity = new SharedOxygenCache(
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : bloodDataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // bloodDataList
            cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SharedOxygenCache entity, int offset) {
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setBloodDataList(cursor.isNull(offset + 1) ? null : bloodDataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserList(cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SharedOxygenCache entity, long rowId) {
        // The row id from the insert equals the bound time stamp, since _id is the rowid alias; it
        // is written back onto the entity.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SharedOxygenCache entity) {
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SharedOxygenCache entity) {
        // time_stamp is a primitive long, so every entity has a key; this check is not supported
        // and always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
