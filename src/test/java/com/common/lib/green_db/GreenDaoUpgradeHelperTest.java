/*
 * Checks that the greenDAO upgrade helper keeps existing heart-cache rows. It builds the heart
 * table in an older layout by raw SQL and inserts one row. It then runs the helper's onUpgrade
 * from one version below the current schema. Finally it reads the table back through the generated
 * DAO and checks that the key, the user and the parsed reading list all survived.
 */
package com.common.lib.green_db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.common.lib.green_db.hr.HeartDataCache;
import com.greendao.gen.DaoMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoUpgradeHelperTest {

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheRows() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db").getPath(), null);
        // the heart table as an older schema had it: no SN_NO column yet
        db.execSQL("CREATE TABLE HEART_DATA_CACHE (_id INTEGER PRIMARY KEY NOT NULL, IS_SYNC INTEGER NOT NULL,"
                + " DATA_LIST TEXT, USER_ID TEXT, WATCH_CODE TEXT)");
        db.execSQL("INSERT INTO HEART_DATA_CACHE VALUES (?, 1, ?, 'u9', 'W1')",
                new Object[]{1700000000000L, "[{\"currentTime\":1700000360000,\"hr_value\":70}]"});

        // onUpgrade is called straight on the open database, so the migration works on the
        // hand-built table rather than on one the helper would create itself.
        new GreenDaoUpgradeHelper(app, "old.db", null).onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        List<HeartDataCache> rows = new DaoMaster(db).newSession().getHeartDataCacheDao().loadAll();
        assertEquals(1, rows.size());
        // The inserted _id value comes back as time_stamp, so the upgrade must carry each primary
        // key over unchanged.
        assertEquals(1700000000000L, rows.get(0).getTime_stamp());
        assertEquals("u9", rows.get(0).getUserId());
        // DATA_LIST holds JSON text that the DAO turns back into readings, so the 70 here shows
        // the column was copied intact, not emptied.
        assertEquals(70, rows.get(0).getDataList().get(0).hr_value);
        db.close();
    }
}
