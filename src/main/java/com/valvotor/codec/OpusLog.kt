package com.valvotor.codec

import android.util.Log

/**
 * Log output of the codec classes.
 */
internal object OpusLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
