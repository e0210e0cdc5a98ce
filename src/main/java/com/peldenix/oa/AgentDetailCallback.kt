/*
 * Turns the result of an agent detail request into one of two callbacks. A transport failure
 * becomes error 1200, a nonzero server code is passed through, and code 0 yields a single
 * AgentInfo.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass.AgentDetailedRes
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.convertFromAgentConfigMessageTypeToInputType
import com.peldenix.oa.core.data.convertFromAgentConfigType
import kotlin.Result

class AgentDetailCallback(
    private val onLoaded: (AgentInfo) -> Unit,
    private val onError: (Int, String) -> Unit
) : (Result<AgentDetailedRes>) -> Unit {

    override fun invoke(result: Result<AgentDetailedRes>) {
        // The let block returns Unit, which is non-null, so the run branch runs only when there
        // was no exception.
        result.exceptionOrNull()?.let { error ->
            Logger.error(LogTags.TAG, "Failed load agent detail", error)
            onError(1200, "Unable to access server")
        } ?: run {
            // Cannot throw here, since the failure case was already handled above.
            val res = result.getOrThrow()
            if (res.code == 0) {
                Logger.debug(LogTags.TAG, "load agent detail success ")
                onLoaded(
                    AgentInfo(
                        res.agentDetailed.agentCode,
                        res.agentDetailed.agentName,
                        res.agentDetailed.icon,
                        res.agentDetailed.presetGreet,
                        res.agentDetailed.presetQuizList,
                        res.agentDetailed.inputList.map { x ->
                            convertFromAgentConfigMessageTypeToInputType(
                                x
                            )
                        },
                        convertFromAgentConfigType(res.agentDetailed.agentType)
                    )
                )
            } else {
                // The server's own code and info text are forwarded unchanged, so callers see both
                // transport errors (1200) and server errors through the same callback.
                onError(res.code, res.info)
            }
        }
    }
}
