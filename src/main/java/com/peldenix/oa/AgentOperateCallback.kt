/*
 * Wraps the outcome of an agent operation future in a Result and forwards it to
 * AgentOperateHandler, which separates success from error.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import com.google.common.util.concurrent.FutureCallback

import kotlin.Result

internal class AgentOperateCallback(private val callback: AgentOperateHandler) :
    FutureCallback<AgentConfigOuterClass.AgentOperateRes> {
    override fun onSuccess(result: AgentConfigOuterClass.AgentOperateRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
