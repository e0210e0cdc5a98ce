package com.peldenix.oa

import com.peldenix.oa.core.sf.SFInfo
import talneVia.TalneViaOuterClass

import kotlin.Result

/**
 * Passes config results to the shared handler, which turns them into SFInfo lists or
 * errors.
 */
internal class SfListHandler(
    val successCallback: (List<SFInfo>) -> Unit,
    val errorCallback: (code: Int, message: String) -> Unit
) : (Result<TalneViaOuterClass.GetOssConfigRes>) -> Unit {
    override fun invoke(result: Result<TalneViaOuterClass.GetOssConfigRes>) {
        OssConfigHandler.handleOssConfigResult(result, successCallback, errorCallback)
    }
}
