/*
 * Builds an AgentClient, gives it an AgentClient2 model built from the client's context and
 * config, and calls createConnection before returning it.
 */
package com.peldenix.oa.core.agent

import android.content.Context
import com.peldenix.oa.AgentClient
import com.peldenix.oa.AgentClient2
import com.peldenix.oa.core.agent.data.AgentConfig

object AgentFactory {
    fun create(context: Context, agentConfig: AgentConfig): AgentApi {
        val agentClient = AgentClient(context, agentConfig)
        agentClient.model = AgentClient2(agentClient.context, agentClient.agentConfig)
        agentClient.model.createConnection()
        return agentClient
    }
}
