/*
 * Turns an OSS config query result into SFInfo entries. With no exception and code 0, it stores a
 * copy of the mapped list in SdkState and then passes the list to onSuccess. A nonzero code goes
 * to onFailure with the server's info, and any exception becomes code 1200.
 */
package com.peldenix.oa

import com.peldenix.oa.core.sf.SFInfo
import talneVia.TalneViaOuterClass

/**
 * 处理 OSS / SF 配置查询返回并更新 SdkState
 *
 * 返回的 Result 中包含 GetOssConfigRes 对象（或异常）。
 */
internal object OssConfigHandler {
    private val TAG = OssConfigHandler::class.simpleName ?: "OA"

    fun handleOssConfigResult(
        result: Result<TalneViaOuterClass.GetOssConfigRes>,
        onSuccess: (List<SFInfo>) -> Unit,
        onFailure: (code: Int, message: String) -> Unit
    ) {
        val t = result.exceptionOrNull()
        if (t == null) {
            val res = result.getOrThrow()
            if (res.code == 0) {
                // Null entries and types that OssTypeMapper cannot map are skipped, so the list
                // can be shorter than dataList.
                val list = res.dataList.mapNotNull { item ->
                    if (item == null) return@mapNotNull null
                    val oss = OssTypeMapper.toOssType(item.type) ?: return@mapNotNull null
                    SFInfo(oss, item.endpoint, item.key, item.secret, item.bucket, item.cdn)
                }
                SdkState.setSfInfos(ArrayList(list))
                onSuccess(list)
            } else {
                Logger.e(TAG, "failed code: ${res.code}, message: ${res.info}")
                onFailure(res.code, res.info)
            }
        } else {
            Logger.d(TAG, "failed", t)
            onFailure(1200, "Unable to access server")
        }
    }
}
