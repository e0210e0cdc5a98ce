package com.peldenix.oa.core.agent.data

/**
 * messageId matches the messageId of the AgentResult it refers to.
 */
data class AgentError(
    /**
     * Messages Id which can match Agent result.
     */
    val messageId: String,

    /**
     * code
     */
    val code: Int,

    /**
     * message
     */
    val message:String
)
