package com.peldenix.oa.core.data

/**
 * Enumeration of input types that can be sent to the assistant.
 *
 * @property value Integer representation of the input type, the same number as the request's
 * message type
 */
enum class InputType(val value: Int) {
    /** Block of text bytes */
    TEXT_BLOCK_BYTES(0),

    /** Complete audio file bytes */
    AUDIO_FILE_BYTES(11),

    /** Address of an audio file */
    AUDIO_FILE_URL(12),

    /** Address of an image file */
    IMG_FILE_URL(21)
}
