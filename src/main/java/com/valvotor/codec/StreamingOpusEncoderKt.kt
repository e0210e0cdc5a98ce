@file:JvmName("StreamingOpusEncoderKt")

package com.valvotor.codec

/**
 * This tag is module-wide and is used by the StreamingOpusEncoder logging.
 */
internal const val TAG = "StreamingOpusEncoder"
