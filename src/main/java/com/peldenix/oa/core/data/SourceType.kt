package com.peldenix.oa.core.data

/**
 * Enumeration of possible source types in the assistant system.
 *
 * @property value Integer representation of the source type
 */
enum class SourceType(val value: Int) {
    /** Source representing the main AI agent */
    AGENT(0),

    /** Source representing speech-to-text processing */
    STT(1),

    /** Source representing text-to-speech processing */
    TTS(2),

    /** Source representing image recognition processing */
    IMAGE_RECOGNITION(3),

    /** Source representing file recognition processing */
    FILE_RECOGNITION(4),

    /** Source representing the reasoning of AI agent */
    AGENT_REASONING(5)
}
