package com.peldenix.oa.core.agent.data

/**
 * inputLanguage is var so it can be changed after creation; agentCode cannot.
 */
data class AgentConfig(
    /**
     * Agent code.
     */
    val agentCode: String,

    /**
     * Preferred input language if applicable.
     */
    var inputLanguage: String
)
