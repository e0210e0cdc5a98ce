/*
 * Adapts Guava's FutureCallback into one Kotlin Result callback, wrapping either the response or
 * the throwable.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.FutureCallback
import kotlin.Result
import router.RouterOuterClass.RouterChoiceRes

class RouterCallback(private val callback: (Result<RouterChoiceRes>) -> Unit) :
    FutureCallback<RouterChoiceRes> {

    override fun onSuccess(result: RouterChoiceRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
