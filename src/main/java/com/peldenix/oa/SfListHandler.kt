package com.peldenix.oa

import com.peldenix.oa.core.sf.SFInfo

import kotlin.Result

/**
 * Passes untyped config results to the shared handler, which turns them into SFInfo lists or
 * errors.
 */
internal class SfListHandler(
    val successCallback: (List<SFInfo>) -> Unit,
    val errorCallback: (code: Int, message: String) -> Unit
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        SfResponseHandler.handleOssConfigResult(result, successCallback, errorCallback)
    }
}
