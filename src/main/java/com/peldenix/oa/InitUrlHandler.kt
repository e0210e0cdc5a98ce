/*
 * Reacts to the result of a URL lookup. On success it logs the URL and calls LogTags.initialize
 * with the stored config and both callbacks. On failure it reports the code it was given, with the
 * throwable's stack trace text as the message.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.DeviceInfo
import com.peldenix.oa.core.init.data.InitConfig
import com.peldenix.oa.core.init.data.ProductInfo

import kotlin.Result

internal class InitUrlHandler(
    private val config: InitConfig,
    val deviceCallback: (DeviceInfo, List<ProductInfo>) -> Unit,
    val errorCallback: (code: Int, message: String) -> Unit
) : (Int, Result<String>) -> Unit {
    private fun handleUrlResult(code: Int, result: Result<String>) {
        result.onSuccess {
            LogHelper.info(LogTags.TAG, "initializing for url: $it")
            LogTags.initialize(config, deviceCallback, errorCallback)
        }.onFailure {
            errorCallback(code, it.stackTraceToString())
        }
    }

    override fun invoke(code: Int, result: Result<String>) {
        handleUrlResult(code, result)
    }
}
