package com.valvotor.codec

import java.io.Closeable

private const val TAG = "OpusEncoder"

/**
 * Opus 編碼器
 * 將 PCM 音頻編碼為 Opus 格式
 *
 * @property sampleRate 採樣率
 * @property channels 聲道數 (1=單聲道, 2=立體聲)
 * @property application 編碼模式
 */
class OpusEncoder private constructor(
    /**
     * 採樣率
     */
    val sampleRate: Int,

    /**
     * 聲道數
     */
    val channels: Int,

    /**
     * 編碼應用模式
     */
    val application: OpusConfig.Application
) : Closeable {

    // 是否已關閉
    private var isClosed = false

    // 本地編碼器句柄
    private var nativeHandle: Long = 0

    init {
        // 先初始化 OpusCodec 物件，再建立本地編碼器
        OpusCodec
        // Same ordering rule as the decoder: OpusCodec is initialized first so nativeCreate is
        // linked.
        nativeHandle = nativeCreate(sampleRate, channels, application.value)
        if (nativeHandle == 0L) {
            OpusLog.e(TAG, "Failed to create Opus encoder: nativeHandle=0")
            throw OpusException("Failed to create Opus encoder")
        }
    }

    /**
     * 編碼 PCM 數據
     *
     * @param pcmData PCM 16-bit 數據
     * @param frameSize 每通道採樣數 (幀大小)
     * @return ByteArray Opus 編碼數據
     * @throws OpusException 編碼失敗時拋出
     * @throws IllegalStateException 編碼器已關閉時拋出
     */
    fun encode(
        pcmData: ShortArray,
        frameSize: Int
    ): ByteArray {
        checkNotClosed()
        // Samples are interleaved, so one frame needs channels * frameSize shorts, e.g. 2 * 960 =
        // 1920 for 20 ms stereo at 48000 Hz; extra trailing samples are allowed.
        if (pcmData.size < channels * frameSize) {
            OpusLog.e(TAG, "PCM data too small. expected=${channels * frameSize}, actual=${pcmData.size}")
            throw IllegalArgumentException(
                "PCM data too small. Expected at least ${frameSize * channels} samples, got ${pcmData.size}"
            )
        }

        val result = nativeEncode(nativeHandle, pcmData, frameSize)
        return result ?: run {
            OpusLog.e(TAG, "Encoding failed: nativeEncode returned null (ShortArray)")
            throw OpusException("Encoding failed")
        }
    }

    /**
     * 編碼 PCM 數據 (ByteArray 版本)
     *
     * @param pcmBuffer PCM 16-bit 有符號整數，每個 sample 占用 2 bytes
     * @param frameSize 每通道採樣數 (幀大小)
     * @return ByteArray Opus 編碼數據
     */
    fun encode(
        pcmBuffer: ByteArray,
        frameSize: Int
    ): ByteArray {
        checkNotClosed()
        // Two bytes per 16-bit sample: 2 channels * 960 * 2 = 3840 bytes.
        val expectedBytes = channels * frameSize * 2
        if (pcmBuffer.size < expectedBytes) {
            OpusLog.e(TAG, "PCM buffer too small. expected=$expectedBytes, actual=${pcmBuffer.size}")
            throw IllegalArgumentException(
                "PCM buffer too small. Expected at least $expectedBytes bytes, got ${pcmBuffer.size}"
            )
        }

        val result = nativeEncodeBytes(nativeHandle, pcmBuffer, frameSize)
        return result ?: run {
            OpusLog.e(TAG, "Encoding failed: nativeEncodeBytes returned null (ByteArray)")
            throw OpusException("Encoding failed")
        }
    }

    /**
     * 設置編碼碼率
     *
     * @param bitrate 碼率 (bps)，範圍 6000-510000
     */
    fun setBitrate(bitrate: Int) {
        checkNotClosed()
        // Range is checked before the native call so an out-of-range value fails as
        // IllegalArgumentException, not OpusException.
        require(bitrate in 6000..510000) {
            "Bitrate must be between 6000 and 510000"
        }

        val result = nativeSetBitrate(nativeHandle, bitrate)
        if (result != OpusException.OPUS_OK) {
            OpusLog.e(TAG, "Failed to set bitrate: bitrate=$bitrate, code=$result")
            throw OpusException("Failed to set bitrate", result)
        }
    }

    /**
     * 設置編碼複雜度
     *
     * @param complexity 複雜度 (0-10)
     */
    fun setComplexity(complexity: Int) {
        checkNotClosed()
        require(complexity in 0..10) {
            "Complexity must be between 0 and 10"
        }

        val result = nativeSetComplexity(nativeHandle, complexity)
        if (result != OpusException.OPUS_OK) {
            OpusLog.e(TAG, "Failed to set complexity: complexity=$complexity, code=$result")
            throw OpusException("Failed to set complexity", result)
        }
    }

    /**
     * 獲取當前碼率設置
     *
     * @return Int 當前碼率 (bps)
     */
    fun getBitrate(): Int {
        checkNotClosed()
        val result = nativeGetBitrate(nativeHandle)
        // Negative return values are error codes, never a bitrate, so they are reported as
        // failures.
        if (result < 0) {
            OpusLog.e(TAG, "Failed to get bitrate: code=$result")
            throw OpusException("Failed to get bitrate", result)
        }
        return result
    }

    /**
     * 關閉編碼器，釋放資源
     */
    override fun close() {
        // Guarded so repeated close or a later finalize never calls nativeDestroy twice.
        if (!isClosed && nativeHandle != 0L) {
            OpusLog.d(TAG, "close encoder")
            nativeDestroy(nativeHandle)
            nativeHandle = 0
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Encoder has been closed")
        }
    }

    /**
     * Fallback release for unclosed encoders; not a substitute for close.
     */
    @Suppress("DEPRECATION")
    protected fun finalize() {
        close()
    }

    companion object {
        /**
         * 創建編碼器實例
         *
         * @param sampleRate 採樣率
         * @param channels 聲道數 (1=單聲道, 2=立體聲)
         * @param application 編碼模式
         * @param bitrate 碼率 (bps)，範圍 6000-510000，默認 64000
         * @param complexity 複雜度 (0-10)，默認 10
         * @return OpusEncoder 編碼器實例
         * @throws OpusException 創建或設置失敗時拋出
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 48000,
            channels: Int = 1,
            application: OpusConfig.Application = OpusConfig.Application.VOIP,
            bitrate: Int = 64000,
            complexity: Int = 10
        ): OpusEncoder {
            require(OpusConfig.isSampleRateSupported(sampleRate)) {
                "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
            }
            require(channels in 1..2) {
                "Channels must be 1 or 2"
            }

            // Bitrate and complexity are applied after construction; if either setter throws, the
            // encoder built here is closed before the exception propagates.
            val encoder = OpusEncoder(sampleRate, channels, application)
            OpusLog.d(TAG, "create encoder: sampleRate=$sampleRate, channels=$channels, application=$application, bitrate=$bitrate, complexity=$complexity")
            try {
                encoder.setBitrate(bitrate)
                encoder.setComplexity(complexity)
            } catch (e: Throwable) {
                encoder.close()
                throw e
            }
            return encoder
        }
    }

    // === Native 方法 ===

    private external fun nativeCreate(
        sampleRate: Int,
        channels: Int,
        application: Int
    ): Long

    private external fun nativeEncode(
        handle: Long,
        pcmData: ShortArray,
        frameSize: Int
    ): ByteArray?

    private external fun nativeEncodeBytes(
        handle: Long,
        pcmBuffer: ByteArray,
        frameSize: Int
    ): ByteArray?

    private external fun nativeSetBitrate(
        handle: Long,
        bitrate: Int
    ): Int

    private external fun nativeSetComplexity(
        handle: Long,
        complexity: Int
    ): Int

    private external fun nativeGetBitrate(
        handle: Long
    ): Int

    private external fun nativeDestroy(handle: Long)
}
