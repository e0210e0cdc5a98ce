/*
 * Maps SharedHeartCache objects to the three-column SHARED_HEART_CACHE SQLite table for greenDAO's
 * AbstractDao. The time_stamp key is stored as the row id. The RateData list and the SharedUser
 * list are each turned into text by their own converter field on write and parsed back on read.
 * bindValues fills parameters 1 to 3 and readEntity reads columns from a given cursor offset, so
 * the createTable order, Properties ordinals, bind indices and offsets must agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.shared_rate.RateConvert;
import com.common.lib.green_db.shared_rate.RateData;
import com.common.lib.green_db.shared_rate.SharedHeartCache;
import com.common.lib.green_db.shared_rate.SharedUser;
import com.common.lib.green_db.shared_rate.SharedUserConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHARED_HEART_CACHE".
*/
public class SharedHeartCacheDao extends AbstractDao<SharedHeartCache, Long> {

    public static final String TABLENAME = "SHARED_HEART_CACHE";

    /**
     * Properties of entity SharedHeartCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Time_stamp = new Property(0, long.class, "time_stamp", true, "_id");
        /**
         * Both list properties are typed String because they are held as converter-produced text.
         */
        public final static Property DataList = new Property(1, String.class, "dataList", false, "DATA_LIST");
        public final static Property UserList = new Property(2, String.class, "userList", false, "USER_LIST");
    }

    /**
     * Each converter serves one column, this one DATA_LIST and the next USER_LIST, so they must
     * not be swapped.
     */
    private final RateConvert dataListConverter = new RateConvert();
    private final SharedUserConvert userListConverter = new SharedUserConvert();

    public SharedHeartCacheDao(DaoConfig config) {
        super(config);
    }
    
    public SharedHeartCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes time_stamp the row id, so each row needs its own time_stamp.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARED_HEART_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: time_stamp
                "\"DATA_LIST\" TEXT," + // 1: dataList
                "\"USER_LIST\" TEXT);"); // 2: userList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARED_HEART_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SharedHeartCache entity) {
        // Clearing first keeps a null list from picking up the previous entity's text on this
        // reused statement; unbound columns are stored as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<RateData> dataList = entity.getDataList();
        // The converter is called only for a non-null list; a null list leaves DATA_LIST NULL.
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        List<SharedUser> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(3, userListConverter.convertToDatabaseValue(userList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's statement type, so both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SharedHeartCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTime_stamp());
 
        List<RateData> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(2, dataListConverter.convertToDatabaseValue(dataList));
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

    @Override
    public SharedHeartCache readEntity(Cursor cursor, int offset) {
        // A NULL column gives a null list without calling the converter, so on read the converters
        // never receive null input.
        SharedHeartCache entity = new SharedHeartCache( //
            cursor.getLong(offset + 0), // time_stamp
            cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // dataList
            cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SharedHeartCache entity, int offset) {
        // Applies the same mapping as the readEntity above to an existing instance.
        entity.setTime_stamp(cursor.getLong(offset + 0));
        entity.setDataList(cursor.isNull(offset + 1) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserList(cursor.isNull(offset + 2) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SharedHeartCache entity, long rowId) {
        // The row id equals the bound time_stamp, so for time_stamp 300 the setter writes 300
        // back.
        entity.setTime_stamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SharedHeartCache entity) {
        // Returns null only for a null entity; otherwise it returns the boxed time_stamp.
        if(entity != null) {
            return entity.getTime_stamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SharedHeartCache entity) {
        // Always throws, because a primitive long key has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert.
        return true;
    }
    
}
