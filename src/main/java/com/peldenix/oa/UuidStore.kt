package com.peldenix.oa

import android.content.Context
import java.util.UUID

/**
 * SDK UUID store.
 * Loads the persisted unique identifier, generating and storing one if none exists.
 */
internal object UuidStore {

    private const val KEY = "tek_uuid"

    fun loadOrCreateUuid(context: Context): String {
        val preferences = OmniPreferences.prefs(context)
        var uuid: String? = preferences.getValue(KEY, "")
        // An empty stored value counts as missing, so a new UUID is generated in its place.
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            // The value is stored without the key passed here; the read above uses KEY.
            OmniPreferences.putValue(context, uuid)
        }
        return uuid
    }
}
