/*
 * Implements the IAsr lifecycle on top of an AsrSession held in model. startRecognition marks the
 * session as recognizing under a fresh messageId, write opens a stream on demand and sends audio,
 * stopRecognition sends a STREAM_STOP request, and destroy tears the session down. The recognizing
 * flag and messageId are read and written under the model's lock, which AsrSession.onError also
 * takes.
 */
package com.peldenix.oa

import aiAgent.AiAgent.AgentReq
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.InputConfig
import aiAgent.AiAgent.MessageFormat
import aiAgent.AiAgent.MessageType
import aiAgent.AiAgent.OutputConfig
import android.content.Context
import android.text.TextUtils
import com.peldenix.oa.core.asr.AsrCallback
import com.peldenix.oa.core.asr.IAsr
import com.peldenix.oa.core.asr.data.AsrConfig
import com.peldenix.oa.core.asr.data.AsrError
import com.peldenix.oa.core.data.AudioFormat
import java.util.UUID

/**
 * A class representing an ASR engine.
 */
class OpusAsrEngine(internal val context: Context, internal val asrConfig: AsrConfig) : IAsr<AsrConfig, AsrCallback> {
    /**
     * Must be assigned before any method runs, since each one reads it and a lateinit property
     * throws on access before assignment.
     */
    internal lateinit var model: AsrSession

    /**
     * Destroys the ASR engine and releases associated resources.
     */
    override fun destroy() {
        synchronized(model) {
            model.recognizing = false
            model.messageId = ""
        }
        // The callback is cleared and the stream half-closed, so any response still arriving is
        // reported nowhere.
        model.let {
            // Only an encoder that was used is closed; creating one here would load the native
            // libraries just to release them.
            if (it.encoder.isInitialized()) it.encoder.value.close()
            it.callback = null
            it.client?.completeStream()
            it.client = null
        }
    }

    override fun setCallback(callback: AsrCallback) {
        model.callback = callback
    }


    /**
     * Starts an ASR recognition session.
     *
     * @return The session's messageId, or a new random id if the SDK is not initialized.
     */
    override fun startRecognition(): String {
        // Without a resolved domain, no state changes: a fresh id is returned and error 1000 is
        // reported under it.
        if (TextUtils.isEmpty(DomainResolver.getDomain())) {
            return UUID.randomUUID().toString().also {
                model.callback?.onError(
                    AsrError(
                        it,
                        1000,
                        "Please call the initialize function first."
                    )
                )
            }
        }

        synchronized(model) {
            model.recognizing = true
            // Each start gets a new id, and the stream itself is opened later by the first write.
            model.messageId = UUID.randomUUID().toString()
        }
        return model.messageId
    }

    /**
     * Stops the ASR recognition session.
     */
    override fun stopRecognition() {
        // The id is captured under the same lock that clears recognizing, so the stop request
        // carries the id of the session being ended even if another start follows.
        val messageId = synchronized(model) {
            val result = model.messageId
            model.recognizing = false
            result
        }
        model.let {
            // Only raw 48 kHz PCM goes through the encoder, so only then can buffered samples
            // remain, and flush sends them before the stop marker.
            if (it.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM) {
                it.encoder.value.flush().forEach { data ->
                    it.sendAudio(data)
                }
            }
        }

        val inputConfig =
            InputConfig.newBuilder().setMessageFormat(
                when (model.config.audioFormat) {
                AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> MessageFormat.PCM
                AudioFormat.RAW_48KHZ_16BIT_MONO_PCM, AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS -> MessageFormat.OPUS
            }
            ).setMessageType(MessageType.STREAM_STOP)
                .build()
        val outputConfig = OutputConfig.newBuilder()
            .setOutputFormat(MessageFormat.TEXT)
            .build()
        val request =
            AgentReq.newBuilder().setInputConfig(inputConfig).setOutputConfig(outputConfig)
                .build()

        model.let {
            val req = AgentStreamReq.newBuilder()
                .setMessageId(messageId)
                .setAgentReq(request)
                .build()
            it.client?.sendRequest(req)
        }
    }

    /**
     * Writes audio data to the ASR engine.
     *
     * @param bytes The audio data to be written.
     */
    override fun write(bytes: ByteArray) {
        if (synchronized(model) { model.recognizing }) {
            // A stream is opened when none exists, when the channel is shut down or terminated, or
            // when the last stream reported an error. The old stream is half-closed first.
            if (model.client == null || model.client?.isChannelClosed() == true || model.client?.isFailed() == true) {
                model.client?.completeStream()
                model.client =
                    AgentStreamClient.AgentStreamClientFactory.create(DomainResolver.getDomain())
                model.client?.startStream(
                    model.config.inputLanguage,
                    model.config.agentCode,
                    model
                )
            }

            // 48 kHz PCM is encoded and may yield zero or more frames per call, each sent
            // separately. Other formats are sent unchanged.
            if (model.config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM) {
                model.encoder.value.write(bytes)
                    .forEach {
                        model.sendAudio(it)
                    }
            } else {
                model.sendAudio(bytes)
            }
        } else {
            // Writing while not recognizing reports error 1100 under the current messageId.
            model.callback?.onError(
                AsrError(
                    model.messageId, 1100,
                    "ASR startup failed, please start the ASR engine first"
                )
            )
        }
    }
}
