/*
 * Device identity; equals and copy carry only deviceId, so copy resets deviceName to empty.
 */
package com.peldenix.oa.core.init.data

data class DeviceInfo(val deviceId: String) {
    var deviceName: String = ""
}
