/*
 * Maps SleepScoreCache entities to rows of the SLEEP_SCORE_CACHE table for greenDAO's AbstractDao,
 * which calls these overrides whenever it writes or reads a row. The timeStamp field is the
 * primary key and is stored in the _id column, which SQLite treats as the row id. On write,
 * bindValues copies fields onto a prepared statement, and a shared ScoreConvert turns the score
 * list into one text column. On read, readEntity takes columns by position and runs the converter
 * in reverse. The Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and
 * the 0-based cursor offsets must line up, so a column that is added or moved must change in all
 * four places.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.common.lib.green_db.sleep_score.ScoreConvert;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_SCORE_CACHE".
*/
public class SleepScoreCacheDao extends AbstractDao<SleepScoreCache, Long> {

    public static final String TABLENAME = "SLEEP_SCORE_CACHE";

    /**
     * Properties of entity SleepScoreCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. Each ordinal equals the cursor
         * offset and is one less than the bind index: ScoreDataList is ordinal 5, bound at 6 and
         * read at offset + 5.
         */
        public final static Property TimeStamp = new Property(0, long.class, "timeStamp", true, "_id");
        public final static Property WatchCode = new Property(1, String.class, "watchCode", false, "WATCH_CODE");
        public final static Property SnNo = new Property(2, String.class, "snNo", false, "SN_NO");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property ScoreDataList = new Property(5, String.class, "scoreDataList", false, "SCORE_DATA_LIST");
    }

    /**
     * One converter per DAO serves both directions for every row this DAO writes or reads.
     */
    private final ScoreConvert scoreDataListConverter = new ScoreConvert();

    public SleepScoreCacheDao(DaoConfig config) {
        super(config);
    }
    
    public SleepScoreCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_SCORE_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: timeStamp
                "\"WATCH_CODE\" TEXT," + // 1: watchCode
                "\"SN_NO\" TEXT," + // 2: snNo
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 4: isSync
                "\"SCORE_DATA_LIST\" TEXT);"); // 5: scoreDataList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_SCORE_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepScoreCache entity) {
        // The statement can be reused across entities, so clearing first makes a null field leave
        // its parameter unbound, which stores NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimeStamp());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(2, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(3, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsSync() ? 1L: 0L);
 
        List<ScoreData> scoreDataList = entity.getScoreDataList();
        if (scoreDataList != null) {
            // A null list is stored as NULL; any non-null list, empty or not, goes through the
            // converter and is stored as its string.
            stmt.bindString(6, scoreDataListConverter.convertToDatabaseValue(scoreDataList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepScoreCache entity) {
        // Binds the same columns as the DatabaseStatement overload above, but through Android's
        // SQLiteStatement, so the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimeStamp());
 
        String watchCode = entity.getWatchCode();
        if (watchCode != null) {
            stmt.bindString(2, watchCode);
        }
 
        String snNo = entity.getSnNo();
        if (snNo != null) {
            stmt.bindString(3, snNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsSync() ? 1L: 0L);
 
        List<ScoreData> scoreDataList = entity.getScoreDataList();
        if (scoreDataList != null) {
            stmt.bindString(6, scoreDataListConverter.convertToDatabaseValue(scoreDataList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SleepScoreCache readEntity(Cursor cursor, int offset) {
        // offset is added to every column index so the row can begin at any cursor column. A NULL
        // text column becomes null without calling getString, and the list is decoded only when
        // its column holds a value.
        SleepScoreCache entity = new SleepScoreCache( //
            cursor.getLong(offset + 0), // timeStamp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // watchCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // snNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.getShort(offset + 4) != 0, // isSync
            cursor.isNull(offset + 5) ? null : scoreDataListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // scoreDataList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepScoreCache entity, int offset) {
        // Refills an existing instance instead of building a new one, and must read the same
        // offsets as the constructor path above.
        entity.setTimeStamp(cursor.getLong(offset + 0));
        entity.setWatchCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSnNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero value reads as true, so the 1 written by bindValues returns true and 0
        // returns false.
        entity.setIsSync(cursor.getShort(offset + 4) != 0);
        entity.setScoreDataList(cursor.isNull(offset + 5) ? null : scoreDataListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepScoreCache entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so is the row id. A row bound with timeStamp 5000 gets
        // row id 5000, and copying it back leaves the field unchanged.
        entity.setTimeStamp(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepScoreCache entity) {
        // A null entity gives a null key. Otherwise the primitive timeStamp is boxed, so an entity
        // that never had a time set yields 0, not null.
        if(entity != null) {
            return entity.getTimeStamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepScoreCache entity) {
        // Every call throws, so callers cannot use this to check whether an entity is already
        // stored.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances can be changed in place, which the setter-based
        // readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
