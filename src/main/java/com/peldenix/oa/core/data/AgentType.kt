package com.peldenix.oa.core.data

/**
 * Enumeration of different agent types in the system.
 *
 * @property value Integer representation of the agent type
 */
enum class AgentType(val value: Int) {
    /** Chat agent for conversational interactions */
    CHAT(0),

    /** Drawing agent for image generation */
    DRAW(1),

    /** Image recognition agent */
    IMG_RECOGNITION(2),

    /** Speech to text agent (batch mode) */
    STT(3),

    /** Speech to text agent (streaming mode) */
    STT_STREAM(4),

    /** Text to speech agent */
    TTS(5),

    /** Translation agent */
    TRANSLATE(6),

    /** Meeting agent */
    MEETING(7),

    /** Health agent */
    HEALTH(8),

    /** Settings agent */
    SETTING(99)
}
