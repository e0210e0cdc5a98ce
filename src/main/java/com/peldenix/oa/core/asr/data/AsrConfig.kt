/*
 * Settings for a recognizer. Only inputLanguage can change after construction, and audioFormat
 * defaults to RAW_48KHZ_16BIT_MONO_PCM.
 */
package com.peldenix.oa.core.asr.data

import com.peldenix.oa.core.data.AudioFormat

data class AsrConfig(
    val agentCode: String,
    var inputLanguage: String,
    val audioFormat: AudioFormat = AudioFormat.RAW_48KHZ_16BIT_MONO_PCM,
)
