/*
 * Turns PCM or pass-through OPUS audio into length-prefixed stream requests, and turns the agent's
 * streamed responses back into BilingualResult callbacks. Upstream, BilingualRecognizer drives
 * encoder and sendAudio. Downstream, the stream client calls onResponse, which hands successful
 * responses to a single-thread executor; there handleResponse either feeds OGG audio chunks to the
 * decoder or builds a result directly. Decoded PCM and other results are posted to the main looper
 * before they reach callback. sessionActive is set by the recognizer before each send and cleared
 * on every response, and it decides whether a transport error is reported.
 */
package com.peldenix.oa

import aiAgent.AiAgent
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.peldenix.oa.core.bilingual.BilingualCallback
import com.peldenix.oa.core.bilingual.data.BilingualConfig
import com.peldenix.oa.core.bilingual.data.BilingualError
import com.peldenix.oa.core.bilingual.data.BilingualResult
import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.SourceType
import com.peldenix.oa.core.data.convertFromProtoFormat
import com.peldenix.oa.core.data.convertFromProtoType
import com.peldenix.oa.core.data.convertFromSourceType
import com.google.protobuf.ByteString
import com.valvotor.codec.OggOpusStreamDecoder
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * Reactive stream logic for bilingual recognition.
 *
 * Implements [AgentStreamClient.AgentResponseListener] to handle
 * OPUS decoding and result dispatch.
 */
internal class BilingualModel(
    context: Context,
    bilingualConfig: BilingualConfig
) : AgentStreamClient.AgentResponseListener {

    val config = bilingualConfig
    /**
     * Log tag used by onError; falls back to "OA" when the class has no simple name.
     */
    val tag: String = this::class.simpleName?:"OA"
    /**
     * Result delivery is posted through this handler, so callback.onResult runs on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One worker thread, so responses are decoded and dispatched in the order onResponse received
     * them.
     */
    private val executor = Executors.newSingleThreadExecutor()

    internal var callback: BilingualCallback? = null
    /**
     * Written by the recognizer and read in onError, which may run on a different thread, hence
     * the volatile.
     */
    @Volatile
    internal var sentenceId: String = ""
    /**
     * Set true by the recognizer before each request and cleared by any response, so onError
     * reports a failure only while a request is waiting for its answer.
     */
    internal var sessionActive = false
    /**
     * Created or replaced by BilingualRecognizer.write; while it is null, sendAudio and the stop
     * requests send nothing.
     */
    internal var agentStream: AgentStreamClient? = null

    // Tracks metadata for the current OGG stream so decoded PCM callbacks can include it
    private var pendingInfo: BilingualInfo? = null
    /**
     * Snapshot of the current audio response's fields, overwritten on every OGG chunk; the decoder
     * callbacks copy whatever snapshot is current when they fire.
     */
    private data class BilingualInfo(
        val messageId: String,
        val sourceType: SourceType,
        val outputType: OutputType,
        val lid: String,
        val status: Int
    )

    // OPUS encoder: PCM → OPUS for upstream audio
    val encoder: StreamingOpusEncoder by lazy {
        /**
         * Built on first use; a 20 ms frame at 48000 Hz mono is 960 samples, so PCM handed to
         * write is cut into frames of that size.
         */
        StreamingOpusEncoder.create(
            48000,
            1,
            OpusConfig.Application.VOIP,
            16000,
            frameDurationMs = 20.0
        )
    }

    // OGG OPUS decoder: decodes agent responses → PCM
    private val decoder: OggOpusStreamDecoder by lazy {
        // The first callback turns each decoded PCM block into a status 0 result, and the second
        // posts an empty status 1 result. Both do nothing while pendingInfo has not been set yet.
        OggOpusStreamDecoder.create(
            16000,
            1,
            { pcmData: ByteArray ->
                val info = pendingInfo
                if (info != null) {
                    val bilingualResult = BilingualResult(
                        messageId = info.messageId,
                        sourceType = info.sourceType,
                        outputType = info.outputType,
                        outputFormat = OutputFormat.PCM,
                        lid = info.lid,
                        data = pcmData,
                        status = 0
                    )
                    // The format is fixed to PCM because the payload is now decoded audio, not the
                    // OGG bytes that were received.
                    mainHandler.post { deliverBilingualResult(bilingualResult) }
                }
            },
            {
                val info = pendingInfo
                if (info != null) {
                    val bilingualResult = BilingualResult(
                        messageId = info.messageId,
                        sourceType = info.sourceType,
                        outputType = info.outputType,
                        outputFormat = OutputFormat.PCM,
                        lid = info.lid,
                        data = byteArrayOf(),
                        status = 1
                    )
                    mainHandler.post { deliverBilingualResult(bilingualResult) }
                }
            }
        )
    }

    /**
     * Used for decoded audio; deliverResult does the same but logs under a different label, which
     * keeps the two paths apart in logs.
     */
    private fun deliverBilingualResult(result: BilingualResult) {
        callback?.onResult(result)
        Logger.log("OA", "bilingualResult: $result")
    }

    private fun deliverResult(result: BilingualResult) {
        callback?.onResult(result)
        Logger.log("OA", "agentResult: $result")
    }

    /**
     * Runs on the executor thread; only OGG audio-stream chunks go through the decoder, and all
     * other outputs are delivered as received.
     */
    private fun handleResponse(response: AiAgent.AgentStreamResp) {
        if (response.agentResp.agentOutput.messageType == AiAgent.MessageType.AUDIO_STREAM_BYTES &&
            response.agentResp.agentOutput.messageFormat == AiAgent.MessageFormat.OGG
        ) {
            // Stored before feed, so any PCM the decoder emits for this chunk carries this
            // message's ids and types.
            pendingInfo = BilingualInfo(
                messageId = response.messageId,
                sourceType = response.agentResp.agentOutput.sourceType.convertFromSourceType(),
                outputType = response.agentResp.agentOutput.messageType.convertFromProtoType(),
                lid = response.agentResp.agentOutput.lid,
                status = response.agentResp.agentOutput.status
            )
            decoder.feed(response.agentResp.agentOutput.data.toByteArray())
            // Status 1 marks the final chunk, so end is called only after the last bytes have been
            // fed.
            if (response.agentResp.agentOutput.status == 1) {
                decoder.end()
            }
        } else {
            // Text and any non-OGG outputs pass through unchanged, keeping the server's format and
            // status.
            val result = BilingualResult(
                messageId = response.messageId,
                sourceType = response.agentResp.agentOutput.sourceType.convertFromSourceType(),
                outputType = response.agentResp.agentOutput.messageType.convertFromProtoType(),
                outputFormat = response.agentResp.agentOutput.messageFormat.convertFromProtoFormat(),
                lid = response.agentResp.agentOutput.lid,
                data = response.agentResp.agentOutput.data.toByteArray(),
                status = response.agentResp.agentOutput.status
            )
            mainHandler.post { deliverResult(result) }
        }
    }

    override fun onResponse(response: AiAgent.AgentStreamResp) {
        // Any response, success or error, ends the active state, so a transport error after it is
        // not reported for the same request.
        sessionActive = false
        if (response.code == 0) {
            Logger.log("OA", "messageType: ${response.agentResp.agentOutput.messageType}")
            // STREAM_STOP is answered at once on the calling thread, bypassing both the executor
            // and the main handler. It can therefore reach the callback before results that are
            // still queued for decoding.
            if (response.agentResp.agentOutput.messageType == AiAgent.MessageType.STREAM_STOP) {
                 callback?.onRecognitionStopped()
                 return
            }
            executor.execute { handleResponse(response) }
        } else {
            // Non-zero code means the server returned an error for this request.
            val error = BilingualError(
                messageId = response.messageId,
                code = response.code,
                message = response.info
            )
            // Server errors carry the server's own code and info text and are reported directly,
            // not through the main handler.
            callback?.onError(error)
        }
    }

    override fun onError(t: Throwable) {
        Logger.log(tag, "onError", t)
        // Reported at most once per active request: clearing the flag first keeps a second failure
        // silent until the recognizer sends again.
        if (sessionActive) {
            sessionActive = false
            val error = BilingualError(
                messageId = sentenceId,
                code = 1_200,
                message = "Unable to access server"
            )
            callback?.onError(error)
        }
    }
    /**
     * Frames each packet as a two-byte big-endian length followed by the payload. For a 120-byte
     * OPUS packet the buffer is 122 bytes and starts 0x00 0x78; the prefix holds only the low 16
     * bits of bytes.size.
     */
    fun sendAudio(bytes: ByteArray, messageId: String, isLid: Boolean) {
        val bb = ByteBuffer.allocate(2 + bytes.size)
            .putShort(bytes.size.toShort())
            .put(bytes)

        val agentReq = AiAgent.AgentReq.newBuilder()
            .setInputConfig(
                if (isLid) {
                    AiAgent.InputConfig.newBuilder()
                        .setMessageType(AiAgent.MessageType.AUDIO_LID_BYTES)
                } else {
                    AiAgent.InputConfig.newBuilder()
                        .setMessageType(AiAgent.MessageType.AUDIO_STREAM_BYTES)
                }
                .setMessageFormat(AiAgent.MessageFormat.OPUS)
                .setData(ByteString.copyFrom(bb.array()))
                .build()
            ).setOutputConfig(
                AiAgent.OutputConfig.newBuilder()
                    .setOutputFormat(AiAgent.MessageFormat.TEXT).build()
            ).build()

        // messageId ties the chunk to the sentence id that the caller passes in.
        val agentStreamReq = AiAgent.AgentStreamReq.newBuilder()
            .setMessageId(messageId)
            .setAgentReq(agentReq)
            .build()

        agentStream?.sendRequest(agentStreamReq)
    }

}
