package com.peldenix.oa.core.data

/**
 * Enumeration of supported input formats that can be sent to the assistant.
 *
 * @property value Integer representation of the input format
 */
enum class InputFormat(val value: Int) {
    /** Plain text format */
    TEXT(0),

    /** OGG audio format */
    OGG(12),

    /** PNG image format */
    PNG(20),

    /** JPEG image format */
    JPEG(21)
}
