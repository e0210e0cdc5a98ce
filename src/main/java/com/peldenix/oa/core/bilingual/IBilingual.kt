/*
 * Contract for a bilingual recognizer whose writes and stops carry a sentence ID and an isLid
 * flag. It can also stop a single sentence, and it reports to a BilingualCallback.
 */
package com.peldenix.oa.core.bilingual

import com.valvotor.codec.OpusException

interface IBilingual<K, T> {
    fun setCallback(callback: BilingualCallback)

    @Throws(OpusException::class)
    fun write(bytes: ByteArray, sentenceId: String, isLid: Boolean)
    fun startRecognition(): String

    @Throws(OpusException::class)
    fun stopRecognition(sentenceId: String, isLid: Boolean)
    fun stopSentence(sentenceId: String)
    fun destroy()
}
