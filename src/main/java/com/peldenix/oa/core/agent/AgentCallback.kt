/*
 * Receives agent outcomes: errors, results, and notice that recognition has stopped.
 */
package com.peldenix.oa.core.agent

import com.peldenix.oa.core.agent.data.AgentError
import com.peldenix.oa.core.agent.data.AgentResult

interface AgentCallback {
    fun onError(error: AgentError)
    fun onResult(result: AgentResult)
    fun onRecognitionStopped()
}
