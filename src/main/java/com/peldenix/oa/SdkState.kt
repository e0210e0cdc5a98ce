/*
 * Holds SDK-wide values in atomic references so any thread can read or replace them; the channel
 * and device getters return null until initConfig is set.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.InitConfig
import com.peldenix.oa.core.sf.SFInfo
import java.util.concurrent.atomic.AtomicReference

/**
 * SDK-wide shared state.
 */
object SdkState {
    @JvmField
    val initConfig = AtomicReference<InitConfig?>(null)

    @JvmField
    val sfInfos = AtomicReference<List<SFInfo>?>(null)

    @JvmField
    val sdkUuid = AtomicReference<String>("")

    @JvmStatic
    fun getChannelId(): String? = initConfig.get()?.channelId

    @JvmStatic
    fun getDeviceId(): String? = initConfig.get()?.deviceConfig?.deviceId

    @JvmStatic
    fun setSfInfos(sfInfos: ArrayList<SFInfo>) {
        this.sfInfos.set(sfInfos)
    }

    @JvmStatic
    fun getSdkUuid(): String = sdkUuid.get()
}

/**
 * Another name for the same single object, not a separate copy of the state.
 */
internal typealias SessionState = SdkState
