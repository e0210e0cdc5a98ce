package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.AgentType
import com.peldenix.oa.core.data.InputType

/**
 * Read-only description of an agent; presetQuiz and inputTypes may be empty lists.
 */
data class AgentInfo(
    /**
     * agent code.
     */
    val agentCode: String,

    /**
     * agent name.
     */
    val agentName: String,

    /**
     * agent icon.
     */
    val icon: String,

    /**
     * agent preset greet
     */
    val presetGreet: String,

    /**
     * agent preset quiz.
     */
    val presetQuiz: List<String>,

    /**
     * agent input types.
     */
    val inputTypes: List<InputType>,

    /**
     * agent type.
     */
    val agentType: AgentType
)
