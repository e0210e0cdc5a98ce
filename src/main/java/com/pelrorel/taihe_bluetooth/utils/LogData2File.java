/*
 * Turns log text and uploaded history batches into timestamped lines appended to a per-day file.
 * Callers share one lazily built instance from getInstance. Each saveOriginal method labels a list
 * with a Chinese name and its size, adds its Gson JSON, and hands the line to saveLogData, which
 * stamps the time and queues write on a daemon thread. write opens, appends to and closes the
 * day's file once for each line.
 */
package com.pelrorel.taihe_bluetooth.utils;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleEnvirTemplate;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionHeart;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.EABleOriginalGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleRestingRateData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.model.EABleTemperature;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Bluetooth log of the SDK: events and the raw history the watch uploads, one text file per day
 * under ble_log in the app's cache folder (java.io.tmpdir, which Android points at the cache
 * folder). Lines are written on one background thread, so callers never wait for file I/O.
 */
public final class LogData2File {

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * reference also sees a fully built object.
     */
    private static volatile LogData2File logData2File;

    private final String TAG = getClass().getSimpleName();
    /**
     * A single-thread executor runs tasks one at a time in queue order, so writes from this class
     * never overlap in the file.
     */
    private final ExecutorService writeService = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "LogData2File");
            // A pending line never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * One Gson instance is shared by all batches; Gson instances are thread-safe, and saveList
     * runs on any caller's thread.
     */
    private final Gson gson = new Gson();

    private LogData2File() {
    }

    public static LogData2File getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (logData2File == null) {
            synchronized (LogData2File.class) {
                if (logData2File == null) {
                    logData2File = new LogData2File();
                }
            }
        }
        return logData2File;
    }

    public void saveLogData(String log) {
        // Null and empty strings are dropped before anything is queued, so they leave no line.
        if (log == null || log.isEmpty()) {
            return;
        }
        // The time is taken here, not inside the task, so a line is stamped and filed by when it
        // was logged. For example, a line logged at 23:59:59.900 but written at 00:00:00.100 still
        // goes into the earlier day's file.
        final long time = System.currentTimeMillis();
        final String line = log;
        writeService.execute(new Runnable() {
            @Override
            public void run() {
                write(time, line);
            }
        });
    }

    public void saveOriginalDailyData(List<EABleSportData> list) {
        saveList("日常数据", list);
    }

    public void saveOriginalSleepData(List<EABleSleepData> list) {
        saveList("睡眠数据", list);
    }

    public void saveOriginalHeartData(List<EABleHeartData> list) {
        saveList("心率数据", list);
    }

    public void saveOriginalGpsData(List<EABleGpsData> list) {
        saveList("GPS数据", list);
    }

    public void saveOriginalGps(List<EABleOriginalGpsData> list) {
        saveList("GPS原始数据", list);
    }

    public void saveOriginalMultiData(List<EABleMultiData> list) {
        saveList("多运动数据", list);
    }

    public void saveOriginalSpo2Data(List<EABleBloodOxygen> list) {
        saveList("血氧数据", list);
    }

    public void saveOriginalStressData(List<EABleStressData> list) {
        saveList("压力数据", list);
    }

    public void saveOriginalStepFreqData(List<EABleStepData> list) {
        saveList("步频数据", list);
    }

    public void saveOriginalPaceData(List<EABleStepPaceData> list) {
        saveList("配速数据", list);
    }

    public void saveOriginalRestingHeartData(List<EABleRestingRateData> list) {
        saveList("静息心率数据", list);
    }

    public void saveOriginalSleepScoreData(List<EABleSleepScore> list) {
        saveList("睡眠得分数据", list);
    }

    public void saveOriginalMotionHeartData(List<EABleMotionHeart> list) {
        saveList("运动心率数据", list);
    }

    public void saveOriginalTemperatureData(List<EABleTemperature> list) {
        saveList("体温数据", list);
    }

    public void saveOriginalEnvTemperatureData(List<EABleEnvirTemplate> list) {
        saveList("环境温度数据", list);
    }

    /**
     * The batch is turned into JSON at once, so later changes to the list do not reach the file.
     */
    private void saveList(String name, List<?> list) {
        // A null list is skipped, but an empty list still logs its label with a count of 0 and
        // "[]".
        if (list == null) {
            return;
        }
        saveLogData(name + "(" + list.size() + "):" + gson.toJson(list));
    }

    private void write(long time, String log) {
        // Files go under the JVM temp folder; if the property is missing, nothing is written.
        String dirPath = System.getProperty("java.io.tmpdir");
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath, "ble_log");
        // ble_log is created on first use; if it cannot be made, the line is dropped without any
        // log message.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date date = new Date(time);
        // A new SimpleDateFormat is made for each call because that class is not thread-safe; the
        // name is eight digits of the date in the default time zone, followed by .txt.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".txt");
        Writer writer = null;
        try {
            writer = new FileWriter(file, true);
            // Each line is the time of day to the millisecond, a space, the text, then CRLF,
            // appended because the writer was opened with true.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(date) + " " + log + "\r\n");
        } catch (IOException e) {
            // The failure is only reported to Logcat; the line is lost and is not retried.
            Log.e(TAG, "日志写入失败:" + e.getMessage());
        } finally {
            // Closing in finally flushes and releases the file even when write throws; a failure
            // while closing is ignored.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
