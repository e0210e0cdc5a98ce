package com.peldenix.oa.core.data

/**
 * Enumeration of supported audio formats for audio processing.
 *
 * @property value Integer representation of the audio format
 */
enum class AudioFormat(val value: Int) {
    /** Raw PCM format at 16kHz, 16-bit, mono */
    RAW_16KHZ_16BIT_MONO_PCM(10),

    /** Raw PCM format at 48kHz, 16-bit, mono */
    RAW_48KHZ_16BIT_MONO_PCM(11),

    /** Raw Opus format at 48kHz, 16-bit, mono */
    RAW_48KHZ_16BIT_MONO_OPUS(111)
}
