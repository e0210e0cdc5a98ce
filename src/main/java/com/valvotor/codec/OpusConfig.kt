/*
 * Holds the Opus defaults and limits. Its helpers check a rate or frame duration by exact
 * membership in the supported lists and turn a duration into a sample count.
 */
package com.valvotor.codec

object OpusConfig {
    const val DEFAULT_SAMPLE_RATE = 48000
    const val DEFAULT_CHANNELS = 1
    const val DEFAULT_FRAME_DURATION_MS = 20.0
    const val DEFAULT_BITRATE = 64000
    const val DEFAULT_COMPLEXITY = 10

    const val MIN_BITRATE = 6000
    const val MAX_BITRATE = 510000
    const val MIN_COMPLEXITY = 0
    const val MAX_COMPLEXITY = 10

    val SUPPORTED_SAMPLE_RATES: List<Int> = listOf(8000, 12000, 16000, 24000, 48000)

    val SUPPORTED_FRAME_DURATIONS: List<Double> = listOf(
        2.5,
        5.0,
        10.0,
        20.0,
        40.0,
        60.0
    )

    enum class Application(val value: Int) {
        VOIP(2048),
        AUDIO(2049),
        RESTRICTED_LOWDELAY(2051)
    }

    fun isSampleRateSupported(sampleRate: Int): Boolean = sampleRate in SUPPORTED_SAMPLE_RATES

    fun isFrameDurationSupported(frameDurationMs: Double): Boolean {
        return frameDurationMs in SUPPORTED_FRAME_DURATIONS
    }

    /**
     * The result is truncated toward zero. For example, 48000 Hz at 20.0 ms gives 960, and 8000 Hz
     * at 2.5 ms gives 20.
     */
    fun calculateFrameSize(sampleRate: Int, frameDurationMs: Double): Int {
        return (sampleRate * frameDurationMs / 1000.0).toInt()
    }
}
