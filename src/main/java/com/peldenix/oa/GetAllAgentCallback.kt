/*
 * Forwards the outcome of a get-all-agents future, success or failure, as one Result to the
 * wrapped AgentListCallback.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import com.google.common.util.concurrent.FutureCallback

import kotlin.Result

class GetAllAgentCallback(private val callback: AgentListCallback) :
    FutureCallback<AgentConfigOuterClass.GetAllAgentRes> {
    override fun onSuccess(result: AgentConfigOuterClass.GetAllAgentRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
