package com.valvotor.codec

/**
 * Opus 工具类
 * 提供版本信息、采样率检查等工具方法
 */
object OpusUtils {

    /**
     * Touching OpusCodec runs its initializer before any native method here is bound. According to
     * the comment above, that initializer loads the library.
     */
    init {
        // 确保库已加载（通过 OpusCodec 加载）
        OpusCodec
    }

    /**
     * 获取 libopus 版本信息
     */
    val versionString: String
        get() = nativeGetVersionString()

    /**
     * 检查采样率是否支持
     * @param sampleRate 采样率（Hz）
     * @return 如果支持返回 true
     */
    fun isSampleRateSupported(sampleRate: Int): Boolean {
        return nativeIsSampleRateSupported(sampleRate)
    }

    /**
     * 计算帧大小（样本数）
     * @param sampleRate 采样率（Hz）
     * @param frameDurationMs 帧时长（毫秒）
     * @return 帧大小（样本数），负数表示错误
     */
    fun calculateFrameSize(sampleRate: Int, frameDurationMs: Int): Int {
        return nativeCalculateFrameSize(sampleRate, frameDurationMs)
    }

    /**
     * 获取错误消息
     * @param errorCode 错误码
     * @return 错误消息字符串
     */
    fun getErrorMessage(errorCode: Int): String {
        return nativeGetErrorMessage(errorCode)
    }

    /**
     * 获取 Opus 包中的样本数
     * @param packetData Opus 包数据
     * @param sampleRate 采样率（Hz）
     * @return 样本数
     * @throws OpusException 获取失败
     */
    @Throws(OpusException::class)
    fun getPacketSamples(packetData: ByteArray, sampleRate: Int): Int {
        // Empty input is rejected here, before the native call, with IllegalArgumentException
        // rather than OpusException.
        if (packetData.isEmpty()) {
            throw IllegalArgumentException("Packet data cannot be empty")
        }
        val result = nativeGetPacketSamples(packetData, sampleRate)
        // The native layer returns a negative error code on failure. It is turned into an
        // exception that keeps the code, with its message text.
        if (result < 0) {
            throw OpusException("Failed to get packet samples: ${getErrorMessage(result)}", result)
        }
        return result
    }

    // ==================== Native 方法 ====================

    private external fun nativeGetVersionString(): String
    private external fun nativeIsSampleRateSupported(sampleRate: Int): Boolean
    private external fun nativeCalculateFrameSize(sampleRate: Int, frameDurationMs: Int): Int
    private external fun nativeGetErrorMessage(errorCode: Int): String
    private external fun nativeGetPacketSamples(packetData: ByteArray, sampleRate: Int): Int
}
