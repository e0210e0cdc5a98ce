package com.valvotor.codec

/**
 * Opus codec entry point.
 * Handles native library loading.
 */
object OpusCodec {

    /**
     * Runs on first access of OpusCodec; a failure here wraps UnsatisfiedLinkError in
     * OpusException.
     */
    init {
        try {
            // libopus is loaded before libopuscodec.
            System.loadLibrary("opus")
            System.loadLibrary("opuscodec")
        } catch (e: UnsatisfiedLinkError) {
            throw OpusException("Failed to load Opus native libraries: ${e.message}")
        }
    }

    external fun nativeGetVersion(): String

    fun getVersion(): String = nativeGetVersion()
}
