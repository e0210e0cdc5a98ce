/*
 * Turns audio bytes into agent stream requests and turns the agent's replies into ASR callbacks.
 * sendAudio frames each chunk with a length prefix and sends it through client under the current
 * messageId, while the stream calls back onResponse and onError, which report to callback.
 * recognizing and messageId are shared with the engine that drives this session, and that engine
 * reads and writes them while holding this object's lock.
 */
package com.peldenix.oa

import aiAgent.AiAgent.AgentReq
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.AgentStreamResp
import aiAgent.AiAgent.InputConfig
import aiAgent.AiAgent.MessageFormat
import aiAgent.AiAgent.MessageType
import aiAgent.AiAgent.OutputConfig
import android.content.Context
import com.peldenix.oa.core.asr.AsrCallback
import com.peldenix.oa.core.asr.data.AsrConfig
import com.peldenix.oa.core.asr.data.AsrError
import com.peldenix.oa.core.asr.data.AsrResult
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.convertFromProtoType
import com.google.protobuf.ByteString
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder
import java.nio.ByteBuffer

class AsrSession(context: Context, val config: AsrConfig) : AgentStreamClient.AgentResponseListener {
    @Volatile
    var recognizing = false
    var client: AgentStreamClient? = null
    var callback: AsrCallback? = null
    @Volatile
    var messageId: String = ""
        set(value) {
            field = value
        }
    /**
     * Built only on first use. At 48000 Hz, 20 ms frames give 960 samples per Opus frame.
     */
    val encoder: Lazy<StreamingOpusEncoder> = lazy {
        StreamingOpusEncoder.create(
            sampleRate = 48000,
            channels = 1,
            application = OpusConfig.Application.VOIP,
            bitrate = 16000,
            frameDurationMs = 20.0
        )
    }

    override fun onResponse(response: AgentStreamResp) {
        // A zero code is success. STREAM_STOP marks the end of recognition, and any other message
        // type is passed on as a result whose data is read as UTF-8 text. A non-zero code becomes
        // an AsrError carrying the server's code and info.
        if (response.code == 0) {
            Logger.log("OA", "messageType: ${response.agentResp.agentOutput.messageType}")
            if (response.agentResp.agentOutput.messageType == MessageType.STREAM_STOP) {
                callback?.onRecognitionStopped()
            } else {
                callback?.onResult(
                    AsrResult(
                        messageId = response.messageId,
                        outputType = convertFromProtoType(response.agentResp.agentOutput.messageType),
                        status = response.agentResp.agentOutput.status,
                        text = response.agentResp.agentOutput.data.toStringUtf8()
                    )
                )
            }
        } else {
            callback?.onError(
                AsrError(
                    messageId = response.messageId,
                    code = response.code,
                    message = response.info
                )
            )
        }
    }

    /**
     * ByteBuffer writes the prefix big-endian, so a 40-byte frame goes out as 42 bytes starting
     * 0x00 0x28, and toShort keeps only the low 16 bits of the size. The format tag follows
     * config.audioFormat, with both 48 kHz formats tagged OPUS, and the request asks for text
     * output.
     */
    fun sendAudio(audio: ByteArray) {
        // Each packet is prefixed with its length as a 16-bit value
        val packetAudio =
            ByteBuffer.allocate(audio.size + 2).putShort(audio.size.toShort()).put(audio).array()

        val inputConfig =
            InputConfig.newBuilder().setMessageType(MessageType.AUDIO_STREAM_BYTES)
                .setMessageFormat(
                    when (config.audioFormat) {
                        AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> MessageFormat.PCM
                        AudioFormat.RAW_48KHZ_16BIT_MONO_PCM, AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS -> MessageFormat.OPUS
                    }
                ).setData(ByteString.copyFrom(packetAudio))
                .build()
        val request = AgentReq.newBuilder().setInputConfig(inputConfig)
            .setOutputConfig(
                OutputConfig.newBuilder()
                    .setOutputFormat(MessageFormat.TEXT).build()
            ).build()


        client?.sendRequest(
            AgentStreamReq.newBuilder()
                .setMessageId(messageId)
                .setAgentReq(request)
                .build()
        )
    }

    override fun onError(t: Throwable) {
        Logger.log("OA", "asr failed", t)
        // Transport errors reach the callback only while recognizing; after a stop they are only
        // logged.
        if (synchronized(this) { recognizing }) {
            callback?.onError(
                AsrError(
                    messageId = messageId, code = 1200,
                    message = "Unable to access server"
                )
            )
        }
    }
}
