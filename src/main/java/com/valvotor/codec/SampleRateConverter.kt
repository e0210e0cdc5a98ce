package com.valvotor.codec

/**
 * 采样率转换器
 *
 * 对 16-bit PCM（short 数组）进行重采样，输入与输出采样率都必须在
 * [SUPPORTED_SAMPLE_RATES] 中（Opus 优化版除外）。
 */
object SampleRateConverter {

    /**
     * Referencing OpusCodec runs its object initializer before any native method of this object is
     * called.
     */
    init {
        // 确保 Opus 库已加载
        OpusCodec
    }

    /**
     * 支持的采样率列表
     */
    val SUPPORTED_SAMPLE_RATES = OpusConfig.SUPPORTED_SAMPLE_RATES

    /**
     * 重采样质量等级
     */
    enum class Quality {
        /**
         * 快速模式
         */
        FAST,

        /**
         * 高质量模式
         */
        HIGH
    }

    /**
     * 转换采样率
     *
     * @param input 输入音频数据（PCM S16 格式，short 数组）
     * @param inputSampleRate 输入采样率（必须是支持的采样率之一）
     * @param outputSampleRate 输出采样率（必须是支持的采样率之一）
     * @param channels 声道数：1 = 单声道, 2 = 立体声（输入输出声道数相同）
     * @param quality 转换质量：FAST = 快速模式（默认），HIGH = 高质量模式
     * @return 转换后的音频数据
     */
    @JvmStatic
    @JvmOverloads
    @Throws(OpusException::class)
    fun convert(
        input: ShortArray,
        inputSampleRate: Int,
        outputSampleRate: Int,
        channels: Int = 1,
        quality: Quality = Quality.FAST
    ): ShortArray {
        // 参数验证
        require(input.isNotEmpty()) { "Input data cannot be empty" }
        // The rates are checked before the equal-rate shortcut, so an unsupported rate throws even
        // when input and output rates match.
        require(SUPPORTED_SAMPLE_RATES.contains(inputSampleRate)) {
            "Unsupported input sample rate: $inputSampleRate. Supported rates: $SUPPORTED_SAMPLE_RATES"
        }
        require(SUPPORTED_SAMPLE_RATES.contains(outputSampleRate)) {
            "Unsupported output sample rate: $outputSampleRate. Supported rates: $SUPPORTED_SAMPLE_RATES"
        }
        require(channels in 1..2) { "Channels must be 1 or 2" }
        // For stereo, samples are interleaved, so an odd length would leave half a frame; for
        // example, a size of 5 with 2 channels is rejected.
        require(input.size % channels == 0) {
            "Input data size (${input.size}) must be multiple of channels ($channels)"
        }

        // 如果采样率相同，直接返回拷贝
        if (inputSampleRate == outputSampleRate) {
            // Equal rates skip the native call, but a new array is still returned, so the caller
            // never gets back the same array it passed in.
            return input.copyOf()
        }

        // 根据质量参数选择实现
        return when (quality) {
            // FAST and HIGH take the same checked arguments, and a null from either native call
            // becomes the OpusException below.
            Quality.FAST -> nativeConvert(input, inputSampleRate, outputSampleRate, channels)
            Quality.HIGH -> nativeConvertHighQuality(input, inputSampleRate, outputSampleRate, channels)
        } ?: throw OpusException("Sample rate conversion failed")
    }

    /**
     * 转换采样率（Opus 优化版）
     * 不校验采样率是否在支持列表中
     *
     * @param input 输入音频数据
     * @param inputSampleRate 输入采样率
     * @param outputSampleRate 输出采样率
     * @param channels 声道数：1 = 单声道, 2 = 立体声
     * @return 转换后的音频数据
     */
    @JvmStatic
    @Throws(OpusException::class)
    fun convertOpusOptimized(
        input: ShortArray,
        inputSampleRate: Int,
        outputSampleRate: Int,
        channels: Int = 1
    ): ShortArray {
        // 参数验证
        require(input.isNotEmpty()) { "Input data cannot be empty" }
        require(channels in 1..2) { "Channels must be 1 or 2" }

        // This path checks only for empty input and the channel count. It accepts any rates and
        // does not check that the size is a multiple of channels.
        return nativeConvertOpusOptimized(input, inputSampleRate, outputSampleRate, channels)
            ?: throw OpusException("Sample rate conversion failed")
    }

    /**
     * 检查采样率是否支持
     */
    @JvmStatic
    fun isSampleRateSupported(sampleRate: Int): Boolean {
        return sampleRate in SUPPORTED_SAMPLE_RATES
    }

    /**
     * 获取最接近的支持采样率
     */
    @JvmStatic
    fun getNearestSupportedSampleRate(sampleRate: Int): Int {
        // On a tie, minByOrNull keeps the first rate in list order. 48000 is returned only if the
        // list is empty.
        return SUPPORTED_SAMPLE_RATES.minByOrNull {
            kotlin.math.abs(it - sampleRate)
        } ?: 48000
    }

    /**
     * 计算输出样本数（每个通道）
     *
     * @param inputSamples 输入样本数（每个通道）
     * @param inputSampleRate 输入采样率
     * @param outputSampleRate 输出采样率
     * @return 输出样本数（每个通道）
     */
    @JvmStatic
    fun calculateOutputSamples(
        inputSamples: Int,
        inputSampleRate: Int,
        outputSampleRate: Int
    ): Int {
        // The result is truncated toward zero. For example, 160 samples from 8000 to 48000 gives
        // 960, and 100 samples from 48000 to 16000 gives 33.
        return (inputSamples * (outputSampleRate.toDouble() / inputSampleRate)).toInt()
    }

    // ==================== Native Methods ====================

    /**
     * 转换采样率（快速模式）
     *
     * @param input 输入音频数据（short 数组）
     * @param inputSampleRate 输入采样率
     * @param outputSampleRate 输出采样率
     * @param channels 声道数：1 = 单声道, 2 = 立体声
     * @return 转换后的音频数据，失败时为 null
     */
    private external fun nativeConvert(
        input: ShortArray,
        inputSampleRate: Int,
        outputSampleRate: Int,
        channels: Int
    ): ShortArray?

    /**
     * 转换采样率（高质量模式）
     *
     * @param input 输入音频数据（short 数组）
     * @param inputSampleRate 输入采样率
     * @param outputSampleRate 输出采样率
     * @param channels 声道数：1 = 单声道, 2 = 立体声
     * @return 转换后的音频数据，失败时为 null
     */
    private external fun nativeConvertHighQuality(
        input: ShortArray,
        inputSampleRate: Int,
        outputSampleRate: Int,
        channels: Int
    ): ShortArray?

    /**
     * 转换采样率（Opus 优化版）
     *
     * @param input 输入音频数据（short 数组）
     * @param inputSampleRate 输入采样率
     * @param outputSampleRate 输出采样率
     * @param channels 声道数：1 = 单声道, 2 = 立体声
     * @return 转换后的音频数据，失败时为 null
     */
    private external fun nativeConvertOpusOptimized(
        input: ShortArray,
        inputSampleRate: Int,
        outputSampleRate: Int,
        channels: Int
    ): ShortArray?
}
