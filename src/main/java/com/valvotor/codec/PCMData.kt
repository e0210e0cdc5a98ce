/*
 * Holds interleaved 16-bit samples together with their format, and derives duration and byte size
 * from them. durationSeconds divides the sample count by sampleRate times channels; e.g. 96,000
 * samples at 48,000 Hz stereo give 1.0 s. sizeBytes always counts 2 bytes per sample, whatever
 * bitsPerSample holds.
 */
package com.valvotor.codec

import java.util.Arrays

/**
 * PCM 音频数据
 * @property data PCM 样本数据（16-bit 有符号整数）
 * @property sampleRate 采样率（Hz）
 * @property channels 声道数
 * @property bitsPerSample 每样本位数（通常为 16）
 */
data class PCMData(
    val data: ShortArray,
    val sampleRate: Int,
    val channels: Int,
    val bitsPerSample: Int = 16
) {
    /**
     * 获取音频时长（秒）
     */
    val durationSeconds: Double
        get() = data.size.toDouble() / (sampleRate * channels)

    /**
     * 获取音频时长（毫秒）
     */
    val durationMillis: Long
        get() = (durationSeconds * 1000).toLong()

    /**
     * 获取数据大小（字节）
     */
    val sizeBytes: Int
        get() = data.size * 2

    // 按数组内容比较样本数据
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PCMData
        // Arrays.equals compares the arrays element by element, whereas the generated data-class
        // equals would compare array references.
        if (!Arrays.equals(data, other.data)) return false
        if (sampleRate != other.sampleRate) return false
        if (channels != other.channels) return false
        return bitsPerSample == other.bitsPerSample
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals checks, using the factor 31, so equal objects
        // get equal hashes.
        return ((Arrays.hashCode(data) * 31 + sampleRate) * 31 + channels) * 31 + bitsPerSample
    }

    override fun toString(): String {
        // Prints the sample count and duration instead of the array contents.
        return "PCMData(samples=${data.size}, sampleRate=$sampleRate Hz, " +
                "channels=$channels, bitsPerSample=$bitsPerSample, " +
                "duration=${String.format("%.2f", durationSeconds)}s)"
    }
}
