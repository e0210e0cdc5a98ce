/*
 * Reads a file of length-prefixed frames, each a 4-byte little-endian length followed by that many
 * bytes. readFrame returns one frame, or null at a clean end of file, and readAllFrames calls it
 * until null. Calls after close throw IllegalStateException.
 */
package com.valvotor.codec

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

class OpusFileReader(filePath: String) : Closeable {

    private var isClosed = false
    private val inputStream = BufferedInputStream(FileInputStream(filePath))

    fun readFrame(): ByteArray? {
        checkNotClosed()

        val header = ByteArray(4)
        val bytesRead = inputStream.read(header)
        // Only -1 on the header read counts as a clean end; a partial header throws below.
        if (bytesRead == -1) return null

        if (bytesRead != 4) {
            throw IOException("Unexpected end of file while reading frame length")
        }

        // Header bytes 01 00 00 00 give length 1, because the low byte comes first.
        val frameLength = ByteBuffer.wrap(header)
            .order(ByteOrder.LITTLE_ENDIAN)
            .int

        // Lengths outside 1..4000 are rejected before the frame array is allocated.
        if (frameLength <= 0 || frameLength > 4000) {
            throw IOException("Invalid frame length: $frameLength")
        }

        val frameData = ByteArray(frameLength)
        val dataRead = inputStream.read(frameData)

        if (dataRead != frameLength) {
            throw IOException("Unexpected end of file while reading frame data")
        }

        return frameData
    }

    fun readAllFrames(): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()

        while (true) {
            // Stops at the first null; an IOException from readFrame propagates, and the frames
            // gathered so far are lost.
            val frame = readFrame() ?: break
            frames.add(frame)
        }

        return frames
    }

    override fun close() {
        if (!isClosed) {
            inputStream.close()
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Reader has been closed")
        }
    }
}
