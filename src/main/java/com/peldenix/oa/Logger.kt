package com.peldenix.oa

import android.util.Log

/**
 * SDK log output. Debug and info lines are written only while [debug] is on (OTek.setDebug);
 * warnings and errors are always written.
 */
internal object Logger {
    @Volatile
    var debug: Boolean = false

    fun log(tag: String, msg: String, t: Throwable? = null) = d(tag, msg, t)

    fun d(tag: String, msg: String, t: Throwable? = null) {
        if (debug) Log.d(tag, msg, t)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun info(tag: String, msg: String) {
        if (debug) Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}

internal typealias LogHelper = Logger

internal object Constants {
    const val OA_TAG = "OA"
}

internal object ProductTags {
    const val TAG = "OA"
}
