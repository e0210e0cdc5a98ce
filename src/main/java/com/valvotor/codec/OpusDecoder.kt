package com.valvotor.codec

import java.io.Closeable

private const val TAG = "OpusDecoder"

/**
 * Opus 解碼器
 * 將 Opus 編碼數據解碼為 PCM 音頻
 *
 * @property sampleRate 採樣率
 * @property channels 聲道數 (1=單聲道, 2=立體聲)
 */
class OpusDecoder private constructor(
    /**
     * 採樣率
     */
    val sampleRate: Int,

    /**
     * 聲道數
     */
    val channels: Int
) : Closeable {

    // 是否已關閉
    private var isClosed = false

    // 本地解碼器句柄
    private var nativeHandle: Long = 0

    init {
        // 先初始化 OpusCodec 物件，再建立本地解碼器
        OpusCodec
        // Referencing the OpusCodec object forces its initializer to run before the first native
        // call, so the JNI methods below are bound by then; moving nativeCreate above this line
        // could hit an unlinked external.
        nativeHandle = nativeCreate(sampleRate, channels)
        if (nativeHandle == 0L) {
            OpusLog.e(TAG, "Failed to create Opus decoder: nativeHandle=0")
            throw OpusException("Failed to create Opus decoder")
        }
    }

    /**
     * 解碼 Opus 封包
     *
     * @param opusData Opus 編碼數據
     * @return ShortArray PCM 16-bit 數據
     * @throws OpusException 解碼失敗時拋出
     * @throws IllegalStateException 解碼器已關閉時拋出
     */
    fun decode(opusData: ByteArray): ShortArray {
        checkNotClosed()

        if (opusData.isEmpty()) {
            OpusLog.e(TAG, "Opus data cannot be empty")
            throw IllegalArgumentException("Opus data cannot be empty")
        }

        // The per-channel sample count is read from the packet itself, so the output buffer
        // matches this packet rather than a fixed frame size.
        val packetSamples = OpusUtils.getPacketSamples(opusData, sampleRate)

        val result = nativeDecode(nativeHandle, opusData, packetSamples)
        return result ?: run {
            OpusLog.e(TAG, "Decoding failed: nativeDecode returned null (auto frameSize)")
            throw OpusException("Decoding failed")
        }
    }

    /**
     * 使用指定 frameSize 解碼 Opus 封包
     *
     * @param opusData Opus 編碼數據
     * @param frameSize 每通道採樣數
     * @return ShortArray PCM 16-bit 數據
     */
    fun decode(opusData: ByteArray, frameSize: Int): ShortArray {
        checkNotClosed()

        if (opusData.isEmpty()) {
            OpusLog.e(TAG, "Opus data cannot be empty")
            throw IllegalArgumentException("Opus data cannot be empty")
        }

        // The caller must give a frameSize large enough for the packet; a too-small value surfaces
        // only as a null result and a generic OpusException.
        val result = nativeDecode(nativeHandle, opusData, frameSize)
        return result ?: run {
            OpusLog.e(TAG, "Decoding failed: nativeDecode returned null (explicit frameSize=$frameSize)")
            throw OpusException("Decoding failed")
        }
    }

    /**
     * 解碼遺失封包（PLC - Packet Loss Concealment）
     * 當檢測到封包遺失時調用此方法，解碼器會生成替代音頻
     *
     * @param frameSize PLC 生成的目標樣本數（每通道，例如 2880 = 60ms @ 48kHz）
     * @return ShortArray PCM 16-bit 數據
     * @throws OpusException 解碼失敗時拋出
     * @throws IllegalStateException 解碼器已關閉時拋出
     */
    fun decodeLostPacket(frameSize: Int): ShortArray {
        checkNotClosed()

        // No packet data is passed; the native decoder synthesizes frameSize samples per channel
        // from its retained state, e.g. 2880 at 48000 Hz is 60 ms.
        val result = nativeDecodeLostPacket(nativeHandle, frameSize)
        return result ?: run {
            OpusLog.e(TAG, "PLC decoding failed: nativeDecodeLostPacket returned null (frameSize=$frameSize)")
            throw OpusException("PLC decoding failed")
        }
    }

    /**
     * 重置解碼器狀態
     */
    fun resetState() {
        checkNotClosed()
        // Native status codes follow OpusException's constants; anything but OPUS_OK is rethrown
        // with that code kept in errorCode.
        val result = nativeResetState(nativeHandle)
        if (result != OpusException.OPUS_OK) {
            OpusLog.e(TAG, "Failed to reset decoder state: code=$result")
            throw OpusException("Failed to reset decoder state", result)
        }
    }

    /**
     * 關閉解碼器，釋放資源
     */
    override fun close() {
        // Idempotent: a second close, or the finalizer running after an explicit close, skips
        // nativeDestroy, so the native decoder is never freed twice.
        if (!isClosed && nativeHandle != 0L) {
            OpusLog.d(TAG, "close decoder")
            nativeDestroy(nativeHandle)
            // Zeroing the handle together with isClosed keeps a stale pointer from reaching native
            // code after destruction.
            nativeHandle = 0
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Decoder has been closed")
        }
    }

    /**
     * Safety net for callers that never call close; finalization timing is not guaranteed, so
     * explicit close or use() is still required.
     */
    @Suppress("DEPRECATION")
    protected fun finalize() {
        close()
    }

    companion object {
        /**
         * 創建解碼器實例
         *
         * @param sampleRate 採樣率
         * @param channels 聲道數 (1=單聲道, 2=立體聲)
         * @return OpusDecoder 解碼器實例
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 48000,
            channels: Int = 1
        ): OpusDecoder {
            // Validation happens here because the constructor is private; every instance therefore
            // has a supported rate and 1 or 2 channels before native creation.
            require(OpusConfig.isSampleRateSupported(sampleRate)) {
                "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
            }
            require(channels in 1..2) {
                "Channels must be 1 or 2"
            }

            return OpusDecoder(sampleRate, channels)
        }
    }

    // === Native 方法 ===

    private external fun nativeCreate(
        sampleRate: Int,
        channels: Int
    ): Long

    private external fun nativeDecode(
        handle: Long,
        opusData: ByteArray,
        frameSize: Int
    ): ShortArray?

    private external fun nativeDecodeLostPacket(
        handle: Long,
        frameSize: Int
    ): ShortArray?

    private external fun nativeResetState(handle: Long): Int

    private external fun nativeDestroy(handle: Long)
}
