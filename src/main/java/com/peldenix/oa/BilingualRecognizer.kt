/*
 * Exposes the bilingual API by driving a shared BilingualModel. write opens or reopens the agent
 * stream and sends audio, either passed through as OPUS or encoded from PCM. stopSentence and
 * stopRecognition send control messages under the caller's sentence id. Every sending method first
 * marks the session active, so that a transport failure reaches the callback through the model.
 */
package com.peldenix.oa

import aiAgent.AiAgent
import android.content.Context
import com.peldenix.oa.core.bilingual.BilingualCallback
import com.peldenix.oa.core.bilingual.IBilingual
import com.peldenix.oa.core.bilingual.data.BilingualConfig
import com.peldenix.oa.core.data.AudioFormat
import com.valvotor.codec.OpusException
import java.util.UUID

/**
 * User-facing facade for bilingual (speech-to-speech) recognition.
 *
 * Delegates reactive stream logic to [BilingualModel].
 */
class BilingualRecognizer(
    internal val context: Context,
    internal val bilingualConfig: BilingualConfig
) : IBilingual<BilingualConfig, BilingualCallback> {

    /**
     * Must be assigned before any method here is called, or the access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var model: BilingualModel

    /**
     * Clears the callback before closing the stream, so late responses find no listener.
     * Afterwards write will not open a new stream, because a null reference fails both reconnect
     * checks.
     */
    override fun destroy() {
        model.sessionActive = false
        model.sentenceId = ""
        model.callback = null
        model.agentStream?.completeStream()
        model.agentStream = null
    }

    override fun setCallback(callback: BilingualCallback) {
        model.callback = callback
    }

    /**
     * Only generates and stores the id; no request is sent and no stream is opened.
     */
    override fun startRecognition(): String {
        model.sentenceId = UUID.randomUUID().toString()
        return model.sentenceId
    }

    @Throws(OpusException::class)
    override fun stopRecognition(sentenceId: String, isLid: Boolean) {
        model.sessionActive = true
        // When PCM is being encoded, flushing sends any audio the encoder still holds, and this
        // has to happen before STREAM_STOP so the server receives that audio first.
        if (model.config.audioFormat != AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS) {
            model.encoder.flush().forEach { out ->
                model.sendAudio(out, sentenceId, isLid)
            }
        }
        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(
                AiAgent.InputConfig.newBuilder()
                    .setMessageType(AiAgent.MessageType.STREAM_STOP)
                    .build()
            ).setOutputConfig(
                AiAgent.OutputConfig.newBuilder()
                    .setOutputFormat(AiAgent.MessageFormat.TEXT).build()
            ).build()
        val agentStreamReq = AiAgent.AgentStreamReq.newBuilder()
            .setMessageId(sentenceId)
            .setAgentReq(agentReq)
            .build()
        model.agentStream?.sendRequest(agentStreamReq)
    }

    /**
     * Unlike stopRecognition, this does not flush the encoder before sending the sentence-end
     * marker.
     */
    override fun stopSentence(sentenceId: String) {
        model.sessionActive = true
        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(
                AiAgent.InputConfig.newBuilder()
                    .setMessageType(AiAgent.MessageType.BILINGUAL_SENTENCE_END)
                    .build()
            ).setOutputConfig(
                AiAgent.OutputConfig.newBuilder()
                    .setOutputFormat(AiAgent.MessageFormat.TEXT).build()
            ).build()
        val agentStreamReq = AiAgent.AgentStreamReq.newBuilder()
            .setMessageId(sentenceId)
            .setAgentReq(agentReq)
            .build()
        model.agentStream?.sendRequest(agentStreamReq)
    }

    @Throws(OpusException::class)
    override fun write(bytes: ByteArray, sentenceId: String, isLid: Boolean) {
        model.sessionActive = true

        // Reconnect only when an existing stream has closed or failed
        if (model.agentStream?.isChannelClosed() == true || model.agentStream?.isFailed() == true) {
            model.agentStream?.completeStream()
            model.agentStream = AgentStreamClient.AgentStreamClientFactory.create(DomainResolver.getDomain())
            model.agentStream?.startStream(model.config.inputLanguage, model.config.agentCode, model)
        }

        if (model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS) {
            // Pass-through: already encoded by host app
            model.sendAudio(bytes, sentenceId, isLid)
        } else {
            // Encode PCM → OPUS
            model.encoder.write(bytes).forEach { out ->
                model.sendAudio(out, sentenceId, isLid)
            }
        }
    }
}
