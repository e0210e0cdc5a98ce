/*
 * Recognition contract: startRecognition takes a RecognitionConfig and returns a String; write and
 * stopRecognition declare OpusException.
 */
package com.peldenix.oa.core

import com.peldenix.oa.core.data.RecognitionConfig
import com.valvotor.codec.OpusException

/**
 * Interface for recognition
 */
interface IRecognition {
    fun startRecognition(recognitionConfig: RecognitionConfig):String
    @Throws(OpusException::class)
    fun stopRecognition()
    @Throws(OpusException::class)
    fun write(bytes: ByteArray)
}
