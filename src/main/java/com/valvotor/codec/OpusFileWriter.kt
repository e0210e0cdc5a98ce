/*
 * Streams Opus frames to a file one at a time, each preceded by a 4-byte little-endian length,
 * which differs from the 2-byte prefix that OpusFileUtils.readOpusFromFile parses. The stream
 * opens in the constructor and stays open until close. writeFrame and flush call checkNotClosed
 * first and throw IllegalStateException after close, while close itself may be called more than
 * once.
 */
package com.valvotor.codec

import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Opus 文件写入器
 * 将编码后的 Opus 数据流写入文件
 */
class OpusFileWriter @Throws(FileNotFoundException::class) constructor(filePath: String) : Closeable {
    private val outputStream = BufferedOutputStream(FileOutputStream(filePath))
    private var isClosed = false
    /**
     * This is raised only after both the prefix and the frame bytes have been handed to the
     * stream.
     */
    private var frameCount = 0

    /**
     * 写入 Opus 帧数据
     * 格式：[4字节帧长度][帧数据]
     * @param frameData 帧数据字节数组
     * @throws IOException 写入失败
     */
    @Throws(IOException::class)
    fun writeFrame(frameData: ByteArray) {
        checkNotClosed()
        
        // 写入帧长度（4字节，小端序）
        val lengthBuffer = ByteBuffer.allocate(4)
        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
        lengthBuffer.putInt(frameData.size)
        outputStream.write(lengthBuffer.array())
        
        // 写入帧数据
        outputStream.write(frameData)
        
        frameCount++
    }

    /**
     * 获取已写入的帧数
     */
    fun getFrameCount(): Int = frameCount

    /**
     * 刷新缓冲区
     */
    @Throws(IOException::class)
    fun flush() {
        checkNotClosed()
        outputStream.flush()
    }

    /**
     * 关闭写入器
     */
    @Throws(IOException::class)
    override fun close() {
        if (!isClosed) {
            // The finally closes the stream even when flush throws.
            try {
                outputStream.flush()
            } finally {
                outputStream.close()
            }
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Writer has been closed")
        }
    }
}
