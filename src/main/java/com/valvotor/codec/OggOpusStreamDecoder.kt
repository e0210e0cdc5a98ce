/*
 * Decodes Ogg Opus that arrives in arbitrary chunks into 16-bit little-endian PCM, handing each
 * decoded packet to onPcmData as soon as its page is complete. Chunks collect in buffer, and
 * extractAndDecodeAvailablePcm parses every whole page, keeps the incomplete tail for the next
 * call and uses pendingPacket to join packets split across pages or chunks. feed, end, reset and
 * close share that state under the instance monitor, while the async variants queue work on one
 * thread so chunks keep their order. end flushes and signals completion once, and the next feed
 * starts a fresh stream by resetting first.
 */
package com.valvotor.codec

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "OggOpusStreamDecoder"

/**
 * Streaming Ogg Opus decoder for chunked audio input.
 */
class OggOpusStreamDecoder private constructor(
    private val sampleRate: Int,
    private val channels: Int,
    private val onPcmData: (ByteArray) -> Unit,
    private val onStreamCompleted: (() -> Unit)?
) : Closeable {

    /**
     * The native decoder is created together with the instance and released by close. After close,
     * every method except close, destroy and the getters throws.
     */
    private val opusDecoder = OpusDecoder.create(sampleRate, channels)
    private val buffer = ByteArrayOutputStream()
    /**
     * end sets this through compareAndSet so that onStreamCompleted fires at most once per stream;
     * reset clears it.
     */
    private val streamCompleted = AtomicBoolean(false)
    private val asyncExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @Volatile
    private var isClosed = false
    /**
     * Holds the bytes of a packet whose lacing has not yet ended. It outlives both pages and feed
     * calls and is cleared only by reset.
     */
    private val pendingPacket = ByteArrayOutputStream()

    fun getSampleRate(): Int = sampleRate

    fun getChannels(): Int = channels

    fun isStreamCompleted(): Boolean = streamCompleted.get()

    @Synchronized
    fun feed(oggChunk: ByteArray) {
        checkNotClosed()
        // Feeding after end begins a new stream, so the buffers, pending packet and decoder state
        // are cleared first.
        if (isStreamCompleted()) {
            reset()
        }
        if (oggChunk.isEmpty()) {
            OpusLog.d(TAG, "feed: empty oggChunk, ignore")
            return
        }

        // Errors are only logged, so the caller never learns that a chunk failed. Bytes already
        // written stay in buffer.
        try {
            buffer.write(oggChunk)
            val pcmChunks = extractAndDecodeAvailablePcm()
            if (pcmChunks.isNotEmpty()) {
                pcmChunks.forEach { pcm ->
                    onPcmData(pcm)
                }
            }
        } catch (e: Exception) {
            OpusLog.d(TAG, "feed: decode error: ${e.message}")
        }
    }

    /**
     * A task queued after close still reaches feed, which then throws in checkNotClosed. That
     * exception, and any rejection from the shut-down executor, is swallowed, so late chunks are
     * dropped without notice.
     */
    fun feedDataAsync(oggChunk: ByteArray) {
        if (oggChunk.isEmpty()) {
            return
        }

        try {
            // The single-thread executor decodes chunks in submission order.
            asyncExecutor.execute {
                try {
                    feed(oggChunk)
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun end() {
        checkNotClosed()
        try {
            // Only whole pages can still be decoded here. The trailing partial page is discarded
            // by the reset below.
            val pcmChunks = if (buffer.size() > 0) {
                extractAndDecodeAvailablePcm()
            } else {
                emptyList()
            }
            buffer.reset()

            if (pcmChunks.isNotEmpty()) {
                pcmChunks.forEach { pcm ->
                    onPcmData(pcm)
                }
            }
            // Completion is signalled even when nothing was decoded.
            completeStreamIfNeeded()
        } catch (_: Exception) {
        }
    }

    /**
     * The closed check runs on the calling thread. Because the task goes into the same queue, end
     * runs after every chunk already submitted through feedDataAsync.
     */
    fun endAsync() {
        checkNotClosed()
        try {
            asyncExecutor.execute {
                try {
                    end()
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun reset() {
        checkNotClosed()
        buffer.reset()
        pendingPacket.reset()
        opusDecoder.resetState()
        streamCompleted.set(false)
    }

    @Synchronized
    override fun close() {
        if (isClosed) {
            return
        }
        isClosed = true
        asyncExecutor.shutdown()
        opusDecoder.close()
        synchronized(buffer) {
            buffer.reset()
        }
    }

    fun destroy() {
        close()
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Decoder has been closed")
        }
    }

    private fun completeStreamIfNeeded() {
        if (streamCompleted.compareAndSet(false, true)) {
            onStreamCompleted?.invoke()
        }
    }

    @Throws(IOException::class)
    private fun extractAndDecodeAvailablePcm(): List<ByteArray> {
        val data = buffer.toByteArray()
        val pcmChunks = mutableListOf<ByteArray>()
        var offset = 0

        // Searches for the OggS pattern one byte at a time, so leading garbage is skipped rather
        // than rejected.
        while (offset + 27 <= data.size) {
            if (data[offset] != 'O'.code.toByte() ||
                data[offset + 1] != 'g'.code.toByte() ||
                data[offset + 2] != 'g'.code.toByte() ||
                data[offset + 3] != 'S'.code.toByte()
            ) {
                offset++
                continue
            }

            // Byte 26 holds the segment count, and cursor then points at the segment table. For
            // example, segmentCount 3 at offset 0 gives headerEnd 30.
            var cursor = offset + 26
            val segmentCount = data[cursor++].toInt() and 0xFF
            val headerEnd = cursor + segmentCount
            // An incomplete header or payload stops the scan, and those bytes wait in buffer for
            // more data.
            if (headerEnd > data.size) {
                break
            }

            var payloadSize = 0
            for (i in 0 until segmentCount) {
                payloadSize += data[cursor + i].toInt() and 0xFF
            }
            val payloadEnd = headerEnd + payloadSize
            if (payloadEnd > data.size) {
                break
            }

            // A decode failure is swallowed per packet, so one bad packet does not stop the rest
            // of the page.
            extractOpusPacketsFromPage(data, offset + 27, segmentCount, headerEnd).forEach { packet ->
                try {
                    val pcm = opusDecoder.decode(packet)
                    pcmChunks.add(shortArrayToByteArray(pcm))
                } catch (_: Exception) {
                }
            }

            offset = payloadEnd
        }

        // Consumed bytes are dropped from the front; with offset 0 nothing was consumed and buffer
        // stays as it is. When the scan finds only garbage, at most its last 26 bytes are kept.
        if (offset > 0) {
            val remaining = data.copyOfRange(offset, data.size)
            buffer.reset()
            buffer.write(remaining)
        }
        return pcmChunks
    }

    private fun extractOpusPacketsFromPage(
        data: ByteArray,
        segmentTableOffset: Int,
        numSegments: Int,
        payloadOffset: Int
    ): List<ByteArray> {
        val packets = mutableListOf<ByteArray>()
        // Uses pendingPacket rather than a local stream, so a packet left open by a final 255
        // lacing value resumes on the next page or chunk.
        val packetStream = pendingPacket
        var dataOffset = payloadOffset

        for (i in 0 until numSegments) {
            val segmentLength = data[segmentTableOffset + i].toInt() and 0xFF
            if (segmentLength > 0) {
                packetStream.write(data, dataOffset, segmentLength)
                dataOffset += segmentLength
            }

            // Each finished packet is filtered on its own if it begins with OpusHead or OpusTags.
            // Anything shorter than 8 bytes is passed on as audio.
            if (segmentLength < 255 && packetStream.size() > 0) {
                val packetData = packetStream.toByteArray()
                if (packetData.size < 8 || !String(packetData, 0, 8, Charsets.ISO_8859_1).let {
                        it.startsWith("OpusHead") || it.startsWith("OpusTags")
                    }) {
                    packets.add(packetData)
                }
                packetStream.reset()
            }
        }
        return packets
    }

    /**
     * Packs samples low byte first, so -2 becomes 0xFE, 0xFF. shr and ushr give the same result
     * here because only eight bits are kept.
     */
    private fun shortArrayToByteArray(shortArray: ShortArray): ByteArray {
        val byteArray = ByteArray(shortArray.size * 2)
        var index = 0
        shortArray.forEach { short ->
            byteArray[index++] = (short.toInt() and 0xFF).toByte()
            byteArray[index++] = ((short.toInt() shr 8) and 0xFF).toByte()
        }
        return byteArray
    }

    private fun mergePcmData(pcmChunks: List<ByteArray>): ByteArray {
        val totalLength = pcmChunks.sumOf { it.size }
        val merged = ByteArray(totalLength)
        var offset = 0
        pcmChunks.forEach { chunk ->
            System.arraycopy(chunk, 0, merged, offset, chunk.size)
            offset += chunk.size
        }
        return merged
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int,
            channels: Int,
            onPcmData: (ByteArray) -> Unit,
            onStreamCompleted: (() -> Unit)? = null
        ): OggOpusStreamDecoder {
            // Rejects rates outside OpusConfig.SUPPORTED_SAMPLE_RATES and channel counts other
            // than 1 or 2 before any native decoder is built.
            require(OpusConfig.isSampleRateSupported(sampleRate)) {
                "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
            }
            require(channels in 1..2) { "Channels must be 1 or 2" }

            OpusLog.d(TAG, "create OggOpusStreamDecoder: sampleRate=$sampleRate, channels=$channels")
            return OggOpusStreamDecoder(sampleRate, channels, onPcmData, onStreamCompleted)
        }

        @JvmStatic
        fun create(sampleRate: Int, onPcmData: (ByteArray) -> Unit): OggOpusStreamDecoder {
            // Shorthand for mono output.
            return create(sampleRate, 1, onPcmData)
        }

        @JvmStatic
        fun create(onPcmData: (ByteArray) -> Unit): OggOpusStreamDecoder {
            // Defaults to 16000 Hz, matching OggOpusDecoder, rather than
            // OpusConfig.DEFAULT_SAMPLE_RATE.
            return create(16000, OpusConfig.DEFAULT_CHANNELS, onPcmData, null)
        }
    }
}
