/*
 * Initialization settings; appUuid sits outside the constructor, so equals ignores it and copy
 * empties it.
 */
package com.peldenix.oa.core.init.data

data class InitConfig(
    val channelId: String,
    val appKey: String,
    val deviceConfig: DeviceConfig
) {
    var appUuid: String = ""
}
