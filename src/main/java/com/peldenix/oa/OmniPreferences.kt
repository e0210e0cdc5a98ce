/*
 * Stores one string value under a fixed key in a private SharedPreferences file, and reads strings
 * back with a default.
 */
package com.peldenix.oa

import android.content.Context
import android.content.SharedPreferences

internal object OmniPreferences {
    internal fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("omni_tek", Context.MODE_PRIVATE)

    internal fun putValue(context: Context, value: String?) {
        val stored: Any? = value
        prefs(context).edit().apply {
            // Because value is a String?, only the String branch runs, or the else branch for
            // null, and putString with null removes the key.
            when (stored) {
                is String -> putString("tek_uuid", stored)
                is Int -> putInt("tek_uuid", stored)
                is Boolean -> putBoolean("tek_uuid", stored)
                is Float -> putFloat("tek_uuid", stored)
                is Long -> putLong("tek_uuid", stored)
                else -> putString("tek_uuid", stored?.toString())
            }
        }.apply()
    }
}

internal fun SharedPreferences.getValue(key: String, default: String): String? = getString(key, default)
