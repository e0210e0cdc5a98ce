/*
 * Installs a process-wide uncaught-exception handler that logs each crash, appends a timestamped
 * stack trace to the exception file from EABleFileUtils, and then passes the crash on to the
 * previously installed handler. getCrashHandler creates the single instance, and constructing it
 * is what installs the handler.
 */
package com.common.lib;

import android.content.Context;
import android.util.Log;

import com.common.lib.utils.EABleFileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler of the app: writes the stack trace to the exception file of
 * EABleFileUtils and then hands the crash on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static volatile CrashHandler crashHandler;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        // Order matters: the previous handler must be read before this instance replaces it, or
        // defaultHandler would point back to this and the chain would recurse.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Double-checked locking on the volatile field, so the handler is installed at most once even
     * if several threads call this at the same time.
     */
    public static CrashHandler getCrashHandler(Context context) {
        if (crashHandler == null) {
            synchronized (CrashHandler.class) {
                if (crashHandler == null) {
                    crashHandler = new CrashHandler();
                }
            }
        }
        return crashHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "未捕获的异常:" + thread.getName(), throwable);
        try {
            File file = EABleFileUtils.getEaBleFileUtils().getExceptionFile();
            if (file != null) {
                // FileWriter opens in append mode, so earlier crash entries stay;
                // try-with-resources closes the writer before delegation.
                try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
                    writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()) + " " + thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            // Any failure while writing is only logged, so the crash still reaches the previous
            // handler below.
            Log.e(TAG, "保存异常信息失败:" + e.getMessage());
        }
        // Delegating lets the platform's usual crash handling run after the trace is saved.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
