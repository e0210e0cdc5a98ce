/*
 * Turns the two outcomes of a Guava future callback for agent depot responses into one Result.
 * AgentDepotHandler then gets both outcomes through a single invoke.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import com.google.common.util.concurrent.FutureCallback

import kotlin.Result

internal class AgentDepotCallback(private val callback: AgentDepotHandler) :
    FutureCallback<AgentConfigOuterClass.AgentDepotRes> {
    override fun onSuccess(result: AgentConfigOuterClass.AgentDepotRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
