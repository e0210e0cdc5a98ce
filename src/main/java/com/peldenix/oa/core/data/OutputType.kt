package com.peldenix.oa.core.data

/**
 * Enumeration of possible output types from the assistant.
 *
 * @property value Integer representation of the output type
 */
enum class OutputType(val value: Int) {
    /** Stream of text bytes */
    TEXT_STREAM_BYTES(1),

    /** Static stream of text bytes */
    TEXT_STATIC_STREAM_BYTES(2),

    /** Text with language identification */
    TEXT_LID(9),

    /** Stream of audio bytes */
    AUDIO_STREAM_BYTES(10),

    /** Complete audio file bytes */
    AUDIO_FILE_BYTES(11),

    /** Complete image file bytes */
    IMG_FILE_BYTES(20)
}
