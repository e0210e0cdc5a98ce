/*
 * Device description in which equality and hashCode use only deviceId, while the other fields are
 * set afterwards.
 */
package com.peldenix.oa.core.init.data

import java.util.Locale

data class DeviceConfig(val deviceId: String) {
    var deviceName = ""
    var resolution = ""
    /**
     * Captured from the JVM default locale when the object is created.
     */
    var systemLanguage: String = Locale.getDefault().language
    var supportedLanguages = ""
}
