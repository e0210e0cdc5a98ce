/*
 * Wraps a detailed agent response, or the failure's throwable, in a Result and passes it to the
 * wrapped AgentDetailCallback.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import com.google.common.util.concurrent.FutureCallback

import kotlin.Result

class AgentDetailedCallback(private val callback: AgentDetailCallback) :
    FutureCallback<AgentConfigOuterClass.AgentDetailedRes> {
    override fun onSuccess(result: AgentConfigOuterClass.AgentDetailedRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
