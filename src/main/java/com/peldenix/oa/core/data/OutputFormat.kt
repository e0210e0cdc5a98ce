package com.peldenix.oa.core.data

/**
 * Enumeration of supported output formats for assistant responses.
 *
 * @property value Integer representation of the output format
 */
enum class OutputFormat(val value: Int) {
    /** Plain text format */
    TEXT(0),

    /** PCM audio format */
    PCM(10),

    /** Opus audio format */
    OPUS(11),

    /** OGG audio format */
    OGG(12),

    /** PNG image format */
    PNG(20),

    /** JPEG image format */
    JPEG(21)
}
