/*
 * Turns an arbitrary-length stream of 16-bit PCM bytes into Opus frames. create builds an
 * OpusEncoder and derives the per-channel frame size from the frame duration. write appends bytes
 * to a growable buffer, encodes every complete frame and moves the leftover to the front. flush
 * then encodes that remainder as one zero-padded frame or drops it. buffer and bufferedSize carry
 * state between calls, and after close both write and flush throw IllegalStateException.
 */
package com.valvotor.codec

import java.io.Closeable

private const val TAG = "StreamingOpusEncoder"

/**
 * 流式 Opus 编码器
 *
 * 用于处理 PCM 连续数据流：
 * - 在内部维护一个简单缓冲区，将任意长度的 PCM 数据按照 frame size 切分编码
 * - 适合上层已经接收到任意长度数据（可能是多帧、半帧或更多帧的组合）
 *
 * 注意：
 * - 内部使用可按需扩容的 byte 缓冲区和 [bufferedSize] 记录有效数据长度
 * - 当累计数据达到至少一帧时，才会调用 [OpusEncoder.encode]
 */
class StreamingOpusEncoder private constructor(
    private val encoder: OpusEncoder,
    private val frameSize: Int
) : Closeable {

    /**
     * Taken from the wrapped encoder so that frameBytes matches the channel count the encoder was
     * built with.
     */
    private val channels: Int = encoder.channels

    /**
     * 每个 16-bit 样本占用的字节数
     * Opus 输入为 16-bit PCM
     */
    private val bytesPerSample: Int = 2

    /**
     * 每一帧输入的字节总长度
     */
    private val frameBytes: Int = frameSize * channels * bytesPerSample

    /** 内部缓冲区 */
    private var buffer: ByteArray = ByteArray(frameBytes * 4)

    /** 缓冲区中的有效数据长度 */
    private var bufferedSize: Int = 0

    private var closed = false

    /**
     * 写入 PCM 数据并返回已编码的帧
     *
     * @param pcm 原始 PCM 数据（16-bit）
     * @param offset 输入数据起始偏移
     * @param length 有效数据长度（字节）
     * @return 已编码的 Opus 帧列表（每帧一个 [ByteArray]）
     */
    @Throws(OpusException::class)
    fun write(
        pcm: ByteArray,
        offset: Int = 0,
        length: Int = pcm.size
    ): List<ByteArray> {
        checkClosed()
        // A zero or negative length returns an empty list before any bounds check, leaving the
        // buffer untouched.
        if (length <= 0) return emptyList()
        // Example: offset 10 and length 20 on a 25-byte array gives 30 > 25, so the call is
        // rejected.
        if (offset < 0 || length < 0 || offset + length > pcm.size) {
            OpusLog.e(
                TAG,
                "Invalid offset/length: offset=$offset, length=$length, size=${pcm.size}"
            )
            throw IllegalArgumentException(
                "Invalid offset/length: offset=$offset, length=$length, size=${pcm.size}"
            )
        }

        // Grows the buffer first so the new bytes fit after the bytes already held from earlier
        // writes.
        ensureCapacity(bufferedSize + length)

        System.arraycopy(pcm, offset, buffer, bufferedSize, length)
        bufferedSize += length

        val result = mutableListOf<ByteArray>()

        var processed = 0
        try {
            // Example: frameSize 960 mono gives frameBytes 1920; with bufferedSize 5000, two
            // frames are encoded, processed reaches 3840, and 1160 bytes stay buffered.
            while (bufferedSize - processed >= frameBytes) {
                val frame = ByteArray(frameBytes)
                // Each frame gets its own array, so the encoder reads from index 0 and the encoded
                // result does not depend on later buffer changes.
                System.arraycopy(buffer, processed, frame, 0, frameBytes)
                // If encode throws here, bufferedSize has already grown, and frames encoded in this
                // call are lost while their bytes are removed from the buffer.
                val encoded = encoder.encode(frame, frameSize)
                result.add(encoded)
                processed += frameBytes
            }
        } finally {
            // Compaction runs in finally, so it happens whether the loop ends normally or encode
            // throws, but only once at least one frame was consumed.
            if (processed > 0) {
                val remaining = bufferedSize - processed
                if (remaining > 0) {
                    // Moves the unconsumed tail to index 0, so the next write appends at
                    // bufferedSize and the next loop reads from the start.
                    System.arraycopy(buffer, processed, buffer, 0, remaining)
                }
                bufferedSize = remaining
            }
        }

        if (result.isNotEmpty()) {
            OpusLog.d(
                TAG,
                "write encoded ${result.size} frame(s), bufferedSize=$bufferedSize, frameBytes=$frameBytes"
            )
        }

        return result
    }

    /**
     * 刷新当前缓冲区中的数据。
     *
     * - [padWithSilence] 为 true（默认）时：
     *   将当前缓冲区中不足一帧的 PCM 数据用 0 填充并视作完整一帧编码，
     *   保证不足一帧的尾数也能输出对应的 Opus 帧
     *
     * - [padWithSilence] 为 false 时：
     *   直接丢弃当前大小不足一帧的 PCM 数据，不做静音填充
     *
     * 不论哪种模式，flush 之后内部缓冲区都会被清空
     *
     * @return 编码后的 Opus 帧列表
     */
    @Throws(OpusException::class)
    fun flush(padWithSilence: Boolean = true): List<ByteArray> {
        checkClosed()
        // With nothing buffered, no frame is produced even when padding is requested.
        if (bufferedSize == 0) {
            return emptyList()
        }

        if (!padWithSilence) {
            OpusLog.d(
                TAG,
                "flush called with padWithSilence=false, drop bufferedSize=$bufferedSize"
            )
            // Only the length is reset; the stale bytes stay in the array and are overwritten by
            // later writes.
            bufferedSize = 0
            return emptyList()
        }

        val paddedFrame = ByteArray(frameBytes)
        // After a completed write the leftover is shorter than one frame, so it fits in
        // paddedFrame.
        System.arraycopy(buffer, 0, paddedFrame, 0, bufferedSize)
        var index = bufferedSize
        while (index < frameBytes) {
            paddedFrame[index] = 0
            index++
        }
        // The buffer is cleared before encoding, so the tail is discarded even if encode throws.
        bufferedSize = 0

        // Example: 500 leftover bytes with frameBytes 1920 are followed by 1420 zero bytes and
        // encoded as one full frame.
        val encoded = encoder.encode(paddedFrame, frameSize)

        OpusLog.d(
            TAG,
            "flush encoded 1 frame from padded PCM, frameBytes=$frameBytes"
        )

        return listOf(encoded)
    }

    override fun close() {
        // The flag makes close idempotent, so the wrapped encoder is closed only once.
        if (!closed) {
            closed = true
            OpusLog.d(TAG, "close StreamingOpusEncoder")
            encoder.close()
        }
    }

    /**
     * Doubles until large enough: a 7680-byte buffer needing 9000 becomes 15360. Only the
     * bufferedSize valid bytes are copied.
     */
    private fun ensureCapacity(required: Int) {
        if (required <= buffer.size) return
        var newSize = buffer.size
        while (newSize < required) {
            newSize *= 2
        }
        val newBuffer = ByteArray(newSize)
        System.arraycopy(buffer, 0, newBuffer, 0, bufferedSize)
        buffer = newBuffer
    }

    private fun checkClosed() {
        if (closed) {
            throw IllegalStateException("Encoder has been closed")
        }
    }

    companion object {
        /**
         * 创建 StreamingOpusEncoder
         *
         * [StreamingOpusEncoder.write] 在内部缓冲累积到整帧后编码，尾数通过 [StreamingOpusEncoder.flush] 静音填充。
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 48000,
            channels: Int = 1,
            application: OpusConfig.Application = OpusConfig.Application.VOIP,
            bitrate: Int = 64000,
            complexity: Int = 10,
            frameDurationMs: Double = 20.0
        ): StreamingOpusEncoder {
            val baseEncoder = OpusEncoder.create(
                sampleRate = sampleRate,
                channels = channels,
                application = application,
                bitrate = bitrate,
                complexity = complexity
            )
            // frameSize counts samples per channel, because frameBytes multiplies it by channels
            // and bytesPerSample.
            val frameSize = OpusConfig.calculateFrameSize(sampleRate, frameDurationMs)
            OpusLog.d(
                TAG,
                "create StreamingOpusEncoder: sampleRate=$sampleRate, channels=$channels, " +
                    "frameSize=$frameSize, bitrate=$bitrate, complexity=$complexity"
            )
            return StreamingOpusEncoder(
                encoder = baseEncoder,
                frameSize = frameSize
            )
        }
    }
}
