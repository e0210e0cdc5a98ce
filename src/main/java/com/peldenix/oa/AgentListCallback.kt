/*
 * Turns the result of a paged agent list request into one of two callbacks. A transport failure
 * becomes error 1200 and a nonzero server code is passed through. Code 0 maps every returned
 * config to an AgentInfo, the same way the detail callback maps a single agent.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass.GetAllAgentRes
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.convertFromAgentConfigMessageTypeToInputType
import com.peldenix.oa.core.data.convertFromAgentConfigType
import kotlin.Result

class AgentListCallback(
    private val onLoaded: (Int, Int, List<AgentInfo>) -> Unit,
    private val onError: (Int, String) -> Unit
) : (Result<GetAllAgentRes>) -> Unit {

    override fun invoke(result: Result<GetAllAgentRes>) {
        result.exceptionOrNull()?.let { error ->
            Logger.error(LogTags.TAG, "Failed load agents", error)
            onError(1200, "Unable to access server")
        } ?: run {
            val res = result.getOrThrow()
            if (res.code == 0) {
                // An empty config list gives an empty agents list, and onLoaded is still called.
                val agents = res.agentConfigsList.map {
                    AgentInfo(
                        it.agentCode,
                        it.agentName,
                        it.icon,
                        it.presetGreet,
                        it.presetQuizList,
                        it.inputList.map { x -> convertFromAgentConfigMessageTypeToInputType(x) },
                        convertFromAgentConfigType(it.agentType)
                    )
                }

                Logger.debug(LogTags.TAG, "load agents success ")
                // The page numbers come from the server as they are, so callers can request
                // further pages from them.
                onLoaded(res.currentPage, res.totalPage, agents)
            } else {
                onError(res.code, res.info)
            }
        }
    }
}
