// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the SDK's SQLite
// database on the phone. Syncs (WriteCommandToBLE) store the watch's history records here; the app
// reads them back by day (calendar yyyyMMdd) or all at once. It also keeps the custom-dial packages
// the app has downloaded. Each record is kept as the JSON of its info bean.
package com.yc.pedometer.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;

import java.util.ArrayList;
import java.util.List;

public class UTESQLOperate {
    private static final String STEP = "step", SLEEP = "sleep", RATE_24 = "rate24", SPORTS = "sports", OXYGEN = "oxygen";
    private static UTESQLOperate instance;
    private final Context context;
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    private UTESQLOperate(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "ute_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE history (kind TEXT NOT NULL, calendar TEXT NOT NULL, item INTEGER NOT NULL,"
                        + " json TEXT NOT NULL, PRIMARY KEY (kind, calendar, item))");
                db.execSQL("CREATE TABLE custom_dial (id INTEGER PRIMARY KEY, type TEXT, dpi TEXT, json TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One database per application (a new application, as in each test, gets its own). */
    public static synchronized UTESQLOperate getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.helper.close();
            instance = new UTESQLOperate(app);
        }
        return instance;
    }

    /** Day part of a date string (yyyyMMdd[HHmm...]). */
    private static String day(String calendar) {
        return calendar != null && calendar.length() > 8 ? calendar.substring(0, 8) : calendar;
    }

    private void save(String kind, String calendar, long item, Object record) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("calendar", day(calendar));
        values.put("item", item);
        values.put("json", gson.toJson(record));
        helper.getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Records of a kind, of one day or (calendar null) of all days, in time order. */
    private <T> List<T> query(String kind, String calendar, Class<T> type) {
        List<T> list = new ArrayList<>();
        Cursor cursor = calendar == null
                ? helper.getReadableDatabase().rawQuery("SELECT json FROM history WHERE kind = ? ORDER BY calendar, item",
                new String[]{kind})
                : helper.getReadableDatabase().rawQuery("SELECT json FROM history WHERE kind = ? AND calendar = ? ORDER BY item",
                new String[]{kind, day(calendar)});
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), type));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    void saveStepDay(StepOneDayAllInfo day) {
        save(STEP, day.getCalendar(), 0, day);
    }

    void saveSleepDay(SleepTimeInfo day) {
        save(SLEEP, day.getCalendar(), 0, day);
    }

    void saveRate(Rate24HourDayInfo rate) {
        save(RATE_24, rate.getCalendar(), rate.getTime(), rate);
    }

    void saveOxygen(OxygenInfo oxygen) {
        save(OXYGEN, oxygen.getCalendar(), oxygen.getTime(), oxygen);
    }

    /** Sessions are told apart by their start (yyyyMMddHHmmss). */
    void saveSportsModes(SportsModesInfo session) {
        long start;
        try {
            start = Long.parseLong(session.getStartDateTime());
        } catch (NumberFormatException e) {
            start = 0;
        }
        save(SPORTS, session.getCalendar(), start, session);
    }

    public List<StepOneDayAllInfo> queryRunWalkAllDay() {
        return query(STEP, null, StepOneDayAllInfo.class);
    }

    /** The steps of one day, or null when that day has none. */
    public StepOneDayAllInfo queryRunWalkInfo(String calendar) {
        List<StepOneDayAllInfo> list = query(STEP, calendar, StepOneDayAllInfo.class);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<SleepTimeInfo> queryAllSleepInfo() {
        return query(SLEEP, null, SleepTimeInfo.class);
    }

    /** The sleep of one day, or null when that day has none. */
    public SleepTimeInfo querySleepInfo(String calendar) {
        List<SleepTimeInfo> list = query(SLEEP, calendar, SleepTimeInfo.class);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Rate24HourDayInfo> query24HourRateAllInfo() {
        return query(RATE_24, null, Rate24HourDayInfo.class);
    }

    public List<Rate24HourDayInfo> query24HourRateDayInfo(String calendar) {
        return query(RATE_24, calendar, Rate24HourDayInfo.class);
    }

    public List<SportsModesInfo> querySportsModes() {
        return query(SPORTS, null, SportsModesInfo.class);
    }

    public List<SportsModesInfo> querySportsModes(String calendar) {
        return query(SPORTS, calendar, SportsModesInfo.class);
    }

    public List<OxygenInfo> queryOxygenAll() {
        return query(OXYGEN, null, OxygenInfo.class);
    }

    public List<OxygenInfo> queryOxygenAll(String calendar) {
        return query(OXYGEN, calendar, OxygenInfo.class);
    }

    public void saveCustomDial(DialZipPreInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("type", info.getType());
        values.put("dpi", info.getDpi());
        values.put("json", gson.toJson(info));
        helper.getWritableDatabase().insertWithOnConflict("custom_dial", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isCustomDialExit(int id) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT 1 FROM custom_dial WHERE id = ?",
                new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Stored custom-dial packages for this screen type and resolution ("width*height"). */
    public List<DialZipPreInfo> queryAllCustomDial(String type, String dpi) {
        List<DialZipPreInfo> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT json FROM custom_dial WHERE type = ? AND dpi = ? ORDER BY id",
                new String[]{String.valueOf(type), String.valueOf(dpi)});
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), DialZipPreInfo.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
