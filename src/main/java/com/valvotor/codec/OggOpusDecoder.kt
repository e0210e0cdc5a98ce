/*
 * Turns a complete Ogg Opus byte array into one block of 16-bit little-endian PCM.
 * extractOpusPackets walks the pages in order, rebuilds packets from the lacing values and drops
 * pages whose first finished packet is OpusHead or OpusTags. decodeOggOpusToPcm then passes every
 * remaining packet to one OpusDecoder fixed at 16000 Hz and DEFAULT_CHANNELS, joins the sample
 * arrays and packs them two bytes per sample. Empty input, a malformed page or a stream with no
 * audio packets ends in an exception, and PCM is only returned after every packet has decoded.
 */
package com.valvotor.codec

import java.io.ByteArrayOutputStream

private const val TAG = "OggOpusDecoder"

/**
 * Ogg Opus container decoder.
 */
object OggOpusDecoder {

    @JvmStatic
    @Throws(OpusException::class)
    fun decodeOggOpusToPcm(oggData: ByteArray): ByteArray {
        // Empty input is rejected here instead of producing an empty result.
        if (oggData.isEmpty()) {
            OpusLog.e(TAG, "decodeOggOpusToPcm: oggData is empty")
            throw IllegalArgumentException("oggData is empty")
        }

        val packets = extractOpusPackets(oggData)
        if (packets.isEmpty()) {
            OpusLog.e(TAG, "decodeOggOpusToPcm: no Opus audio packets found in Ogg stream")
            throw IllegalArgumentException("no Opus audio packets found in Ogg stream")
        }

        // Ogg Opus input is decoded as 16 kHz mono PCM.
        OpusLog.d(TAG, "decodeOggOpusToPcm: oggSize=${oggData.size}, packets=${packets.size}")
        // use closes the native decoder even when a packet fails to decode and the exception
        // propagates out.
        OpusDecoder.create(16000, OpusConfig.DEFAULT_CHANNELS).use { decoder ->
            val pcmChunks = ArrayList<ShortArray>(packets.size)
            var totalSamples = 0

            // Sample counts are summed during decoding so the merged array can be allocated once.
            packets.forEach { packet ->
                val pcm = decoder.decode(packet)
                pcmChunks.add(pcm)
                totalSamples += pcm.size
            }

            val merged = ShortArray(totalSamples)
            var offset = 0
            pcmChunks.forEach { pcm ->
                System.arraycopy(pcm, 0, merged, offset, pcm.size)
                offset += pcm.size
            }

            // Each sample becomes two bytes, low byte first. For example, sample -2 (0xFFFE) gives
            // 0xFE then 0xFF, because ushr on the sign-extended Int still leaves 0xFF in the low
            // eight bits.
            val output = ByteArray(totalSamples * 2)
            var index = 0
            merged.forEach { sample ->
                output[index++] = (sample.toInt() and 0xFF).toByte()
                output[index++] = ((sample.toInt() ushr 8) and 0xFF).toByte()
            }
            return output
        }
    }

    private fun extractOpusPackets(oggData: ByteArray): MutableList<ByteArray> {
        val packets = mutableListOf<ByteArray>()
        // packetStream outlives each page iteration. A packet whose last lacing value on one page
        // is 255 therefore keeps growing with the next page's segments.
        val packetStream = ByteArrayOutputStream()
        var offset = 0

        // A page header is 27 bytes with the segment count at byte 26. Fewer than 27 trailing
        // bytes are left unparsed without error.
        while (offset + 27 <= oggData.size) {
            if (oggData[offset] != 'O'.code.toByte() ||
                oggData[offset + 1] != 'g'.code.toByte() ||
                oggData[offset + 2] != 'g'.code.toByte() ||
                oggData[offset + 3] != 'S'.code.toByte()
            ) {
                OpusLog.e(TAG, "invalid Ogg magic at offset $offset")
                throw IllegalArgumentException("invalid Ogg magic at offset $offset")
            }

            val segmentCount = oggData[offset + 26].toInt() and 0xFF
            if (offset + 27 + segmentCount > oggData.size) {
                OpusLog.e(TAG, "incomplete Ogg segment table at offset $offset")
                throw IllegalArgumentException("incomplete Ogg segment table")
            }

            // The payload size is the sum of the lacing values; for example, a table of 255, 255,
            // 10 gives 520 bytes.
            var payloadSize = 0
            for (i in 0 until segmentCount) {
                payloadSize += oggData[offset + 27 + i].toInt() and 0xFF
            }

            val payloadOffset = offset + 27 + segmentCount
            if (payloadOffset + payloadSize > oggData.size) {
                OpusLog.e(TAG, "incomplete Ogg page payload at offset $offset")
                throw IllegalArgumentException("incomplete Ogg page payload")
            }

            val pagePackets = mutableListOf<ByteArray>()
            var payloadCursor = payloadOffset

            // With the table 255, 255, 10 this yields one 520-byte packet. A table ending in 255
            // leaves its bytes in packetStream for the following page.
            for (i in 0 until segmentCount) {
                val segmentLength = oggData[offset + 27 + i].toInt() and 0xFF
                if (segmentLength > 0) {
                    packetStream.write(oggData, payloadCursor, segmentLength)
                    payloadCursor += segmentLength
                }
                // A lacing value below 255 ends a packet; a packet still open at page end is
                // carried to the next page.
                if (segmentLength < 255 && packetStream.size() > 0) {
                    pagePackets.add(packetStream.toByteArray())
                    packetStream.reset()
                }
            }

            // Only the first packet finished on the page is checked. If it begins with OpusHead or
            // OpusTags, every packet completed on that page is dropped, and a first packet under 8
            // bytes lets the whole page through. A tags packet that spans pages is still caught,
            // because its carried bytes make the finished packet start with OpusTags.
            if (pagePackets.isNotEmpty() && pagePackets[0].size >= 8) {
                val header = String(pagePackets[0], 0, 8, Charsets.ISO_8859_1)
                if (!header.startsWith("OpusHead") && !header.startsWith("OpusTags")) {
                    packets.addAll(pagePackets)
                }
            } else {
                packets.addAll(pagePackets)
            }

            // Steps past the header, segment table and payload to the start of the next page.
            offset += 27 + segmentCount + payloadSize
        }

        return packets
    }

}
