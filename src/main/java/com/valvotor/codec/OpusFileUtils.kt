/*
 * Reads and writes audio on disk in three layouts: Opus frames each preceded by a 2-byte
 * little-endian length, raw headerless 16-bit little-endian PCM, and 16-bit PCM WAV with a fixed
 * 44-byte header. Each method opens and closes its own buffered stream with use, so the methods
 * share no state and need no call order. saveWavFile gets its header from createWavHeader, and
 * readWavFile reads those same fixed offsets back into a PCMData.
 */
package com.valvotor.codec

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Opus 文件工具类
 * 提供文件读写、PCM 数据处理等工具方法
 */
object OpusFileUtils {

    /**
     * 保存 Opus 编码数据到文件
     * @param opusFrames Opus 帧数据列表
     * @param filePath 输出文件路径
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveOpusToFile(opusFrames: List<ByteArray>, filePath: String) {
        // The file is created or truncated. Frames are written in list order with no count or file
        // header, so an empty list gives an empty file.
        BufferedOutputStream(FileOutputStream(filePath)).use { output ->
            opusFrames.forEach { frameData ->
                // 写入帧长度（2字节）
                val lengthBuffer = ByteBuffer.allocate(2)
                // Little-endian, as readOpusFromFile decodes it; e.g. a 300-byte frame gets the
                // prefix bytes 0x2C 0x01.
                lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                lengthBuffer.putShort(frameData.size.toShort())
                output.write(lengthBuffer.array())
                
                // 写入帧数据
                output.write(frameData)
            }
        }
    }

    /**
     * 从文件读取 Opus 编码数据
     * @param filePath Opus 文件路径
     * @return Opus 帧数据列表
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readOpusFromFile(filePath: String): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        
        BufferedInputStream(FileInputStream(filePath)).use { input ->
            val lengthBytes = ByteArray(2)
            
            while (true) {
                // 读取帧长度
                val bytesRead = input.read(lengthBytes)
                // A read that returns -1 or a single byte ends the loop without error, and the
                // frames read so far are returned.
                if (bytesRead != 2) {
                    break  // 文件结束
                }
                
                val lengthBuffer = ByteBuffer.wrap(lengthBytes)
                lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The mask maps the signed short into 0..65535; e.g. bytes 0xA0 0x0F give 4000,
                // and 0xFF 0xFF give 65535 instead of -1, which the range check then rejects.
                val frameLength = lengthBuffer.short.toInt() and 0xFFFF
                
                // 验证长度合理性
                if (frameLength <= 0 || frameLength > 4000) {
                    // A zero length or any length over 4000 bytes aborts the whole read, and
                    // frames already collected are discarded.
                    throw IOException("Invalid frame length: $frameLength")
                }
                
                // 读取帧数据
                val frameData = ByteArray(frameLength)
                val frameBytesRead = input.read(frameData)
                if (frameBytesRead != frameLength) {
                    throw IOException("Unexpected end of file")
                }
                
                frames.add(frameData)
            }
        }
        
        return frames
    }

    /**
     * 保存 PCM 数据到文件
     * @param pcmData PCM 数据
     * @param filePath 输出文件路径
     * @param sampleRate 采样率
     * @param channels 声道数
     */
    @JvmStatic
    @Throws(IOException::class)
    fun savePcmToFile(pcmData: ShortArray, filePath: String, sampleRate: Int, channels: Int) {
        // Only sample bytes are written, with no header, so the rate and channel count must be
        // kept elsewhere to interpret the file.
        BufferedOutputStream(FileOutputStream(filePath)).use { output ->
            val buffer = ByteBuffer.allocate(pcmData.size * 2)
            // Each sample takes 2 bytes, low byte first; e.g. -2 (0xFFFE) is written as 0xFE 0xFF.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            
            for (sample in pcmData) {
                buffer.putShort(sample)
            }
            
            output.write(buffer.array())
        }
    }

    /**
     * 从文件读取 PCM 数据
     * @param filePath PCM 文件路径
     * @return PCM 数据（16-bit 有符号整数）
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readPcmFromFile(filePath: String): ShortArray {
        val file = File(filePath)
        // File.length reports 0 for a missing file, which then fails with FileNotFoundException
        // when it is opened below.
        val fileSize = file.length()
        
        // An odd byte count cannot be split into whole 16-bit samples, so it is rejected before
        // any read.
        if (fileSize % 2 != 0L) {
            throw IOException("Invalid PCM file size (not multiple of 2)")
        }
        
        // E.g. a 96,000-byte file gives 48,000 samples, and an empty file gives an empty array.
        val numSamples = (fileSize / 2).toInt()
        val pcmData = ShortArray(numSamples)
        
        BufferedInputStream(FileInputStream(filePath)).use { input ->
            val fileBytes = ByteArray(fileSize.toInt())
            val bytesRead = input.read(fileBytes)
            
            if (bytesRead != fileSize.toInt()) {
                throw IOException("Failed to read entire file")
            }
            
            val buffer = ByteBuffer.wrap(fileBytes)
            // Decoding low byte first mirrors savePcmToFile, so samples saved there come back
            // unchanged.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            
            for (i in pcmData.indices) {
                pcmData[i] = buffer.short
            }
        }
        
        return pcmData
    }

    /**
     * 保存 WAV 文件（带头部）
     * @param pcmData PCM 数据
     * @param filePath 输出文件路径
     * @param sampleRate 采样率
     * @param channels 声道数
     * @param bitsPerSample 每样本位数（默认 16）
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun saveWavFile(
        pcmData: ShortArray,
        filePath: String,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int = 16
    ) {
        // The depth is checked before the stream is opened, so an unsupported depth neither
        // creates nor truncates the file.
        if (bitsPerSample != 16) {
            throw IOException("Only 16-bit WAV files are supported")
        }
        BufferedOutputStream(FileOutputStream(filePath)).use { output ->
            // 计算数据大小
            val dataSize = pcmData.size * 2
            
            // 写入 WAV 头部
            val header = createWavHeader(dataSize, sampleRate, channels, bitsPerSample)
            // The header goes first, so the samples start at byte 44, which is where readWavFile
            // expects them.
            output.write(header)
            
            // 写入 PCM 数据
            val buffer = ByteBuffer.allocate(dataSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            
            for (sample in pcmData) {
                buffer.putShort(sample)
            }
            
            output.write(buffer.array())
        }
    }

    /**
     * 读取 WAV 文件
     * @param filePath WAV 文件路径
     * @return PCM 数据和元信息
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readWavFile(filePath: String): PCMData {
        // Only the canonical layout is parsed: fmt comes straight after WAVE and data straight
        // after fmt, and fields are read at fixed offsets rather than by walking chunks.
        BufferedInputStream(FileInputStream(filePath)).use { input ->
            // 读取头部（44字节）
            val headerBytes = ByteArray(44)
            val headerBytesRead = input.read(headerBytes)
            
            if (headerBytesRead != 44) {
                throw IOException("Invalid WAV file (header too short)")
            }
            
            // 验证 RIFF 标识
            val riffId = String(headerBytes, 0, 4, Charsets.US_ASCII)
            if (riffId != "RIFF") {
                throw IOException("Not a valid WAV file (missing RIFF)")
            }
            
            // 验证 WAVE 标识
            val waveId = String(headerBytes, 8, 4, Charsets.US_ASCII)
            if (waveId != "WAVE") {
                throw IOException("Not a valid WAV file (missing WAVE)")
            }
            
            // 读取参数
            val headerBuffer = ByteBuffer.wrap(headerBytes)
            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
            
            // The offsets match createWavHeader: 22 is the channel count, 24 the sample rate, 34
            // the bits per sample and 40 the data size, all little-endian.
            headerBuffer.position(22)
            val channels = headerBuffer.short
            
            headerBuffer.position(24)
            val sampleRate = headerBuffer.int
            
            headerBuffer.position(34)
            val bitsPerSample = headerBuffer.short
            
            headerBuffer.position(40)
            val dataSize = headerBuffer.int
            
            // 验证位深
            if (bitsPerSample.toInt() != 16) {
                throw IOException("Only 16-bit WAV files are supported")
            }
            
            // 验证数据大小不超出文件剩余部分
            if (dataSize < 0 || dataSize.toLong() > File(filePath).length() - 44) {
                // The size must fit in the bytes after the header; e.g. a 1,044-byte file allows
                // up to 1,000. A header value of 2^31 or more reads as negative and is rejected
                // too.
                throw IOException("Invalid WAV data size: $dataSize")
            }
            
            // 读取 PCM 数据
            val numSamples = dataSize / 2
            // An odd dataSize rounds down; e.g. 1,001 gives 500 samples, and the last byte is read
            // but not decoded.
            val pcmData = ShortArray(numSamples)
            
            val dataBytes = ByteArray(dataSize)
            val dataBytesRead = input.read(dataBytes)
            
            if (dataBytesRead != dataSize) {
                throw IOException("Failed to read PCM data")
            }
            
            val dataBuffer = ByteBuffer.wrap(dataBytes)
            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
            
            for (i in pcmData.indices) {
                pcmData[i] = dataBuffer.short
            }
            
            return PCMData(pcmData, sampleRate, channels.toInt(), bitsPerSample.toInt())
        }
    }

    /**
     * 创建 WAV 文件头部（44字节）
     */
    private fun createWavHeader(
        dataSize: Int,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int
    ): ByteArray {
        val buffer = ByteBuffer.allocate(44)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        
        // 计算字段
        val byteRate = sampleRate * channels * bitsPerSample / 8
        // E.g. 48,000 Hz stereo at 16 bits gives a byteRate of 192,000 and a blockAlign of 4, the
        // bytes in one sample frame across all channels.
        val blockAlign = channels * bitsPerSample / 8
        
        // RIFF 头
        buffer.put("RIFF".toByteArray(Charsets.US_ASCII))
        // 36 is the 44-byte header minus the 8 bytes of the RIFF id and this size field; e.g.
        // 32,000 data bytes give 32,036.
        buffer.putInt(dataSize + 36)  // 文件大小 - 8
        buffer.put("WAVE".toByteArray(Charsets.US_ASCII))
        
        // fmt 子块
        buffer.put("fmt ".toByteArray(Charsets.US_ASCII))
        buffer.putInt(16)  // 子块大小
        buffer.putShort(1)  // 音频格式（1 = PCM）
        buffer.putShort(channels.toShort())
        buffer.putInt(sampleRate)
        buffer.putInt(byteRate)
        buffer.putShort(blockAlign.toShort())
        buffer.putShort(bitsPerSample.toShort())
        
        // data 子块
        buffer.put("data".toByteArray(Charsets.US_ASCII))
        buffer.putInt(dataSize)
        
        return buffer.array()
    }

    /**
     * 获取文件大小（字节）
     */
    @JvmStatic
    fun getFileSize(filePath: String): Long {
        // A missing file also reports 0, so 0 does not tell an empty file from an absent one.
        return File(filePath).length()
    }

    /**
     * 检查文件是否存在
     */
    @JvmStatic
    fun fileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    /**
     * 删除文件
     */
    @JvmStatic
    fun deleteFile(filePath: String): Boolean {
        // File.delete returns false instead of throwing when the file is absent or cannot be
        // removed.
        return File(filePath).delete()
    }
}
