/*
 * Exposes SampleRateConverter.convert as a ShortArray extension, always at the default FAST
 * quality, with the same validation and exceptions.
 */
@file:JvmName("SampleRateConverterKt")

package com.valvotor.codec

/**
 * ShortArray 扩展：采样率转换
 */
@Throws(OpusException::class)
fun ShortArray.resample(
    inputSampleRate: Int,
    outputSampleRate: Int,
    channels: Int = 1
): ShortArray {
    return SampleRateConverter.convert(this, inputSampleRate, outputSampleRate, channels)
}
