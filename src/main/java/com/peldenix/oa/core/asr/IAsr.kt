/*
 * Contract for a recognizer that takes byte writes and start, stop and destroy calls, and reports
 * through a callback of type K.
 */
package com.peldenix.oa.core.asr

import com.valvotor.codec.OpusException

interface IAsr<T, K> {
    fun setCallback(callback: K)

    @Throws(OpusException::class)
    fun write(bytes: ByteArray)
    fun startRecognition(): String

    @Throws(OpusException::class)
    fun stopRecognition()
    fun destroy()
}
