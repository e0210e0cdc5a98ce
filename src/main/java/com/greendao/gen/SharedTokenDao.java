/*
 * Maps SharedToken objects to the SHARED_TOKEN SQLite table for greenDAO's AbstractDao. The long
 * sharedId is the key and row id, and userId is required and unique. The AppToken in stravaInfo is
 * turned into text by the SharedConvert field on write and back on read, and healthAccess is
 * stored as 1 or 0. bindValues fills parameters 1 to 4 and readEntity reads from a cursor offset,
 * so the column order, Properties ordinals, bind indices and offsets must agree.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.shared_info.SharedConvert;
import com.common.lib.green_db.shared_info.SharedToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHARED_TOKEN".
*/
public class SharedTokenDao extends AbstractDao<SharedToken, Long> {

    public static final String TABLENAME = "SHARED_TOKEN";

    /**
     * Properties of entity SharedToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is sharedId; ordinal 0 is its cursor offset and, plus one, its bind
         * index.
         */
        public final static Property SharedId = new Property(0, long.class, "sharedId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property StravaInfo = new Property(2, String.class, "stravaInfo", false, "STRAVA_INFO");
        public final static Property HealthAccess = new Property(3, boolean.class, "healthAccess", false, "HEALTH_ACCESS");
    }

    /**
     * Used only for STRAVA_INFO, both when binding and when reading.
     */
    private final SharedConvert stravaInfoConverter = new SharedConvert();

    public SharedTokenDao(DaoConfig config) {
        super(config);
    }
    
    public SharedTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT only assigns an id when the key is NULL, but bindValues always binds
        // sharedId, so the stored id is the entity's own value. UNIQUE on USER_ID makes a second
        // row with the same userId fail.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARED_TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: sharedId
                "\"USER_ID\" TEXT NOT NULL UNIQUE ," + // 1: userId
                "\"STRAVA_INFO\" TEXT," + // 2: stravaInfo
                "\"HEALTH_ACCESS\" INTEGER NOT NULL );"); // 3: healthAccess
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARED_TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SharedToken entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSharedId());
        // userId is bound with no null check, in line with USER_ID being NOT NULL, so every saved
        // token needs one.
        stmt.bindString(2, entity.getUserId());
 
        AppToken stravaInfo = entity.getStravaInfo();
        // A null token leaves STRAVA_INFO NULL without calling the converter.
        if (stravaInfo != null) {
            stmt.bindString(3, stravaInfoConverter.convertToDatabaseValue(stravaInfo));
        }
        stmt.bindLong(4, entity.getHealthAccess() ? 1L: 0L);
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SharedToken entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSharedId());
        stmt.bindString(2, entity.getUserId());
 
        AppToken stravaInfo = entity.getStravaInfo();
        if (stravaInfo != null) {
            stmt.bindString(3, stravaInfoConverter.convertToDatabaseValue(stravaInfo));
        }
        stmt.bindLong(4, entity.getHealthAccess() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SharedToken readEntity(Cursor cursor, int offset) {
        // USER_ID is read without an isNull check because the column cannot hold NULL. STRAVA_INFO
        // is checked before the converter runs, and HEALTH_ACCESS reads true for any nonzero
        // value.
        SharedToken entity = new SharedToken( //
            cursor.getLong(offset + 0), // sharedId
            cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : stravaInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)), // stravaInfo
            cursor.getShort(offset + 3) != 0 // healthAccess
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SharedToken entity, int offset) {
        // Applies the same mapping as above to an existing instance.
        entity.setSharedId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setStravaInfo(cursor.isNull(offset + 2) ? null : stravaInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setHealthAccess(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SharedToken entity, long rowId) {
        // The returned row id is the bound sharedId, so sharedId 7 gives rowId 7.
        entity.setSharedId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SharedToken entity) {
        if(entity != null) {
            // Boxes sharedId, and returns null only for a null entity.
            return entity.getSharedId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SharedToken entity) {
        // Always throws, as the primitive long key has no null state.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert.
        return true;
    }
    
}
