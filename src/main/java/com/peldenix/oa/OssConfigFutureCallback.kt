/*
 * Bridges a Guava FutureCallback for the OSS config request to one continuation, passing success
 * as Result.success and any failure as Result.failure.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.FutureCallback
import talneVia.TalneViaOuterClass

class OssConfigFutureCallback(
    private val continuation: (Result<TalneViaOuterClass.GetOssConfigRes>) -> Unit
) : FutureCallback<TalneViaOuterClass.GetOssConfigRes> {

    override fun onSuccess(result: TalneViaOuterClass.GetOssConfigRes) {
        continuation(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        continuation(Result.failure(t))
    }
}
