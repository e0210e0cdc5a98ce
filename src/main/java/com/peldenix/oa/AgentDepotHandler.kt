/*
 * Turns an agent depot response into one page of AgentInfo values or an error. AgentDepotCallback
 * delivers a Result to invoke. A failed call, or a response with a nonzero code, goes to
 * errorCallback. Code zero passes the mapped agents to successCallback, along with the current
 * page and total page count.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.convertFromAgentConfigMessageTypeToInputType
import com.peldenix.oa.core.data.convertFromAgentConfigType

import kotlin.Result

internal class AgentDepotHandler(val successCallback: (page: Int, totalPage: Int, List<AgentInfo>) -> Unit,
    val errorCallback: (code: Int, message: String) -> Unit
    ) : (Result<AgentConfigOuterClass.AgentDepotRes>) -> Unit {
    override fun invoke(result: Result<AgentConfigOuterClass.AgentDepotRes>) {
        result.onSuccess { it ->
            if (it.code == 0) {
                // Each depot entry's input list and agent type go through the core converters; the
                // other fields are copied as they are.
                val agentConfigList: List<AgentInfo> = it.agentDepotList.map {
                    AgentInfo(it.agentCode, it.agentName, it.icon, it.presetGreet, it.presetQuizList, it.inputList.map { agentMessageType ->
                        convertFromAgentConfigMessageTypeToInputType(
                            agentMessageType
                        )}, convertFromAgentConfigType(it.agentType))
                }
                LogHelper.info(Constants.OA_TAG, "load depot agents success")
                successCallback(it.currentPage, it.totalPage, agentConfigList)
            } else {
                errorCallback(it.code, it.info)
            }
        }.onFailure { throwable ->
            LogHelper.error(Constants.OA_TAG, "Failed load depot agents", throwable)
            // Transport failures all collapse to code 1200; the throwable is only logged, not
            // passed on.
            errorCallback(1200, "Unable to access server")
        }
    }
}
