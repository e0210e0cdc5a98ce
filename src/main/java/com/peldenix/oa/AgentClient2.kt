/*
 * Wraps a bidirectional agent stream. Text requests and recognition audio go out as AgentStreamReq
 * messages tagged with a message id, and replies arrive through onResponse and onError. Successful
 * replies other than STREAM_STOP are handled on a single-thread executor: OGG audio is fed to a
 * lazy decoder whose output is posted with metadata saved in lastResponseInfo, and all other
 * outputs are posted as they are. Every callback runs on the main looper. A session runs
 * startRecognition, then write, then stopRecognition, and destroy silences the callback.
 */
package com.peldenix.oa

import aiAgent.AiAgent
import aiAgent.AiAgent.AgentReq
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.AgentStreamResp
import aiAgent.AiAgent.MessageFormat
import aiAgent.AiAgent.MessageType
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.peldenix.oa.core.agent.AgentCallback
import com.peldenix.oa.core.agent.data.AgentConfig
import com.peldenix.oa.core.agent.data.AgentError
import com.peldenix.oa.core.agent.data.AgentRequest
import com.peldenix.oa.core.agent.data.AgentResult
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.RecognitionConfig
import com.peldenix.oa.core.data.SourceType
import com.peldenix.oa.core.data.convertFromProtoFormat
import com.peldenix.oa.core.data.convertFromProtoType
import com.peldenix.oa.core.data.convertFromSourceType
import com.google.protobuf.ByteString
import com.valvotor.codec.OggOpusStreamDecoder
import com.valvotor.codec.OpusConfig
import com.valvotor.codec.StreamingOpusEncoder
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

internal class AgentClient2(
    context: Context,
    private val agentConfig: AgentConfig
) : AgentStreamClient.AgentResponseListener {
    companion object {
        private fun deliverResult(client: AgentClient2, agentResult: AgentResult) {
            client.callback?.onResult(agentResult)
            Logger.d("OA", "agentResult: $agentResult")
        }

        private fun notifyRecognitionStopped(client: AgentClient2) {
            client.callback?.onRecognitionStopped()
        }

        private fun deliverError(client: AgentClient2, messageId: String, code: Int, info: String) {
            client.callback?.onError(AgentError(messageId, code, info))
        }

        /**
         * Runs on the executor thread, so responses are handled one at a time in the order
         * onResponse queued them, keeping decoder feeds and lastResponseInfo updates in sequence.
         */
        private fun dispatchResponse(response: AgentStreamResp, client: AgentClient2) {
            // Only OGG-wrapped AUDIO_STREAM_BYTES goes to the decoder; any other type or format,
            // audio in another format included, is converted field by field and posted as it is.
            if (response.agentResp.agentOutput.messageType != MessageType.AUDIO_STREAM_BYTES ||
                response.agentResp.agentOutput.messageFormat != MessageFormat.OGG
            ) {
                val result = AgentResult(
                    response.messageId,
                    response.agentResp.agentOutput.sourceType.convertFromSourceType(),
                    response.agentResp.agentOutput.messageType.convertFromProtoType(),
                    response.agentResp.agentOutput.messageFormat.convertFromProtoFormat(),
                    response.agentResp.agentOutput.data.toByteArray(),
                    response.agentResp.agentOutput.contextId,
                    response.agentResp.agentOutput.status,
                    response.agentResp.agentOutput.lid
                )
                client.mainHandler.post {
                    Logger.d("OA", "agentResult: $result")
                    client.callback?.onResult(result)
                }
            } else {
                // Saved before feeding so the decoder handlers, which have no access to the
                // response, can tag their PCM output with its ids; each audio response overwrites
                // it.
                client.lastResponseInfo = ResponseInfo(
                    messageId = response.messageId,
                    sourceType = response.agentResp.agentOutput.sourceType.convertFromSourceType(),
                    outputType = response.agentResp.agentOutput.messageType.convertFromProtoType(),
                    contextId = response.agentResp.agentOutput.contextId,
                    status = response.agentResp.agentOutput.status,
                    lid = response.agentResp.agentOutput.lid
                )
                val sourceBytes = response.agentResp.agentOutput.data.toByteArray()
                client.decoder.value.feed(sourceBytes)
                // Status 1 on an audio response ends the decoder stream; any other status leaves
                // it open for further feeds.
                if (response.agentResp.agentOutput.status == 1) {
                    client.decoder.value.end()
                }
            }
        }
    }

    /**
     * Null until createConnection runs and again after destroy; sends use stream?. and do nothing
     * while it is null.
     */
    private var stream: AgentStreamClient? = null
    var callback: AgentCallback? = null
    /**
     * Written on the executor thread in dispatchResponse and read in the decoder handlers.
     */
    private var lastResponseInfo: ResponseInfo? = null
    /**
     * Set by each send and cleared by any response; onError reports a failure only while it is
     * true.
     */
    private var awaitingResponse: Boolean = false
    var recognitionConfig: RecognitionConfig? = null

    /**
     * Volatile so the id written by a send is visible to onError, which may run on another thread.
     */
    @Volatile
    private var currentMessageId: String = ""

    /**
     * Each call makes a fresh UUID, which also replaces a running recognition session's id, so
     * later audio writes carry the new id.
     */
    internal fun sendRequest(request: AgentRequest): String {
        awaitingResponse = true
        currentMessageId = UUID.randomUUID().toString()
        Logger.d("OA", "isShutdown: ${stream?.isChannelClosed()}, isError: ${stream?.isFailed()}")
        // A closed or failed stream is completed and replaced before sending, so one broken
        // connection does not block the next request.
        if (stream?.isChannelClosed() == true || stream?.isFailed() == true) {
            stream?.completeStream()
            createConnection()
        }
        val req = AgentReq.newBuilder()
            .setInputConfig(
                AiAgent.InputConfig.newBuilder()
                    .setMessageType(MessageType.forNumber(request.inputType.value))
                    .setMessageFormat(MessageFormat.forNumber(request.inputFormat.value))
                    .setData(ByteString.copyFrom(request.bytes))
                    .setContextId(request.contextId)
                    .build()
            )
            .setOutputConfig(
                AiAgent.OutputConfig.newBuilder()
                    .setOutputLanguage(request.outputLanguage)
                    .setDrawResolution(request.ratio.value)
                    .build()
            )
            .build()
        val streamReq = AgentStreamReq.newBuilder()
            .setMessageId(currentMessageId)
            .setAgentReq(req)
            .build()
        stream?.sendRequest(streamReq)

        return currentMessageId
    }

    internal fun createConnection() {
        // Throws IllegalStateException when DomainResolver gives an empty or null domain, so the
        // domain must be set before a connection is made.
        val host = if (TextUtils.isEmpty(DomainResolver.getDomain())) throw IllegalStateException("No initialized") else DomainResolver.getDomain()
        Logger.d("OA", "create: $host")
        this.stream = AgentStreamClient.create(host)
        // Registers this client as the listener, so onResponse and onError get this stream's
        // traffic; input language and agent code are fixed per stream from agentConfig.
        stream?.startStream(agentConfig.inputLanguage, agentConfig.agentCode, this)
    }

    /**
     * Every delivery to the callback is posted here, so callers get results, errors and stop
     * notices on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread keeps the dispatchResponse calls and the decoder's close in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lazy, so it is created only when a 48 kHz PCM session writes; a 20 ms mono frame at 48000 Hz
     * covers 960 samples, or 1920 bytes of 16-bit PCM.
     */
    private val encoder: Lazy<StreamingOpusEncoder> = lazy {
        StreamingOpusEncoder.create(48000, 1, OpusConfig.Application.VOIP, 16000, frameDurationMs = 20.0)
    }

    // Decodes OGG audio from the server into PCM chunks and forwards them with the last response's metadata
    private val decoder: Lazy<OggOpusStreamDecoder> = lazy {
        // The first handler posts each chunk it receives as a PCM result with status 0; the second
        // posts an empty PCM result with status 1. Both take their ids from lastResponseInfo and
        // post nothing while it is null.
        OggOpusStreamDecoder.create(16000, 1, { bytes: ByteArray ->
            lastResponseInfo?.let {
                val result = AgentResult(it.messageId, it.sourceType, it.outputType, OutputFormat.PCM, bytes, it.contextId, 0, it.lid)
                mainHandler.post { deliverResult(this@AgentClient2, result) }
            }
        }, {
            lastResponseInfo?.let {
                val result = AgentResult(it.messageId, it.sourceType, it.outputType, OutputFormat.PCM, byteArrayOf(), it.contextId, 1, it.lid)
                mainHandler.post { deliverResult(this@AgentClient2, result) }
            }
        })
    }


    private data class ResponseInfo(
        val messageId: String,
        val sourceType: SourceType,
        val outputType: OutputType,
        val contextId: String,
        val status: Int,
        val lid: String
    )

    /**
     * Any response, an error response included, clears awaitingResponse, so a later transport
     * failure is not reported against the same request.
     */
    override fun onResponse(response: AgentStreamResp) {
        awaitingResponse = false
        if (response.code == 0) {
            Logger.d("OA", "messageType: ${response.agentResp.agentOutput.messageType}")
            // STREAM_STOP bypasses the executor and is posted straight to the main thread, so it
            // can reach the callback before audio that is still queued has been decoded.
            if (response.agentResp.agentOutput.messageType == MessageType.STREAM_STOP) {
                mainHandler.post { notifyRecognitionStopped(this) }
            } else {
                try {
                    executor.execute { dispatchResponse(response, this) }
                } catch (e: RejectedExecutionException) {
                    Logger.d("OA", "response dropped after destroy")
                }
            }
        } else {
            reportError(response.messageId, response.code, response.info)
        }
    }

    override fun onError(t: Throwable) {
        Logger.d("OA", "failed: ", t)
        // One failure is reported per outstanding send, and failures while idle are only logged.
        // Example: a write sets the flag and the connection drops, so onError reports 1200 with
        // currentMessageId and clears the flag; a second failure adds no callback.
        if (awaitingResponse) {
            awaitingResponse = false
            reportError(currentMessageId, 1200, "Unable to access server")
        }
    }

    private fun reportError(messageId: String, code: Int, info: String) {
        mainHandler.post { deliverError(this, messageId, code, info) }
    }

    /**
     * Starts a recognition session: audio written from now on is tagged with the returned id.
     */
    internal fun startRecognition(recognitionConfig: RecognitionConfig): String {
        // This id tags every audio chunk and the final STREAM_STOP of the session; nothing is sent
        // until write.
        currentMessageId = UUID.randomUUID().toString()
        this.recognitionConfig = recognitionConfig
        return currentMessageId
    }

    /**
     * 48 kHz PCM is encoded to Opus frames first; the other formats are sent as given. Writes
     * outside a session are rejected with code 1100.
     */
    internal fun write(bytes: ByteArray) {
        val config = recognitionConfig
        if (config == null) {
            // Posted to the main thread like other errors, and the bytes are discarded.
            reportError(currentMessageId, 1100, "ASR startup failed, please start the ASR engine first")
            return
        }
        awaitingResponse = true
        // Same reconnect step as sendRequest; the new connection keeps the current session id and
        // config.
        if (stream?.isChannelClosed() == true || stream?.isFailed() == true) {
            stream?.completeStream()
            createConnection()
        }
        if (config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM) {
            // Each chunk returned by the encoder is framed and sent on its own.
            encoder.value.write(bytes).forEach { sendAudioChunk(it) }
        } else {
            sendAudioChunk(bytes)
        }
    }

    /**
     * Sends the encoder's buffered tail, then STREAM_STOP; the server answers with STREAM_STOP,
     * which reaches the callback as onRecognitionStopped.
     */
    internal fun stopRecognition() {
        // Without an active session there is nothing to stop, so no request is sent.
        val config = recognitionConfig ?: return
        if (config.audioFormat == AudioFormat.RAW_48KHZ_16BIT_MONO_PCM) {
            // The encoder's leftover data is sent while recognitionConfig is still set, because
            // sendAudioChunk drops chunks once it is cleared below.
            encoder.value.flush().forEach { sendAudioChunk(it) }
        }
        awaitingResponse = true
        // Uses the same format mapping as the audio chunks: PCM only for 16 kHz PCM, OPUS for both
        // 48 kHz formats.
        val inputConfig = AiAgent.InputConfig.newBuilder()
            .setMessageType(MessageType.STREAM_STOP)
            .setMessageFormat(
                if (config.audioFormat == AudioFormat.RAW_16KHZ_16BIT_MONO_PCM) MessageFormat.PCM else MessageFormat.OPUS
            )
            .build()
        val req = AgentReq.newBuilder()
            .setInputConfig(inputConfig)
            .setOutputConfig(AiAgent.OutputConfig.newBuilder().setOutputFormat(MessageFormat.TEXT).build())
            .build()
        stream?.sendRequest(AgentStreamReq.newBuilder().setMessageId(currentMessageId).setAgentReq(req).build())
        // Ends the session locally before the server's STREAM_STOP reply arrives; a write after
        // this reports error 1100.
        recognitionConfig = null
    }

    /**
     * Ends the stream and releases the codec parts that were used; no callback is made afterwards.
     */
    internal fun destroy() {
        // The callback is cleared first, so main-thread posts still queued deliver nothing, since
        // every delivery goes through callback?.
        awaitingResponse = false
        recognitionConfig = null
        callback = null
        stream?.completeStream()
        stream = null
        // isInitialized avoids creating an encoder only to close it.
        if (encoder.isInitialized()) encoder.value.close()
        // The decoder is closed on the executor so queued feeds run before it is closed.
        if (!executor.isShutdown) executor.execute { if (decoder.isInitialized()) decoder.value.close() }
        // shutdown lets queued dispatch and close tasks finish but makes later execute calls
        // throw, which onResponse catches.
        executor.shutdown()
    }

    /**
     * Frames one chunk and sends it tagged with the session's message id, context id and output
     * language.
     */
    internal fun sendAudioChunk(bytes: ByteArray) {
        // 拼接len
        val byteBuffer = ByteBuffer.allocate(bytes.size + 2).putShort(bytes.size.toShort()).put(bytes)
        // Example: a 320-byte chunk becomes 322 bytes starting with 0x01 0x40, because ByteBuffer
        // writes the short length big-endian by default.
        val audioBytes = byteBuffer.array()
        // Chunks are dropped when no session is active, so calls after stopRecognition or destroy
        // send nothing.
        recognitionConfig?.let {
            val inputConfig = AiAgent.InputConfig.newBuilder()
                .setMessageType(MessageType.AUDIO_STREAM_BYTES)
                // 输入语音格式
                .setMessageFormat(
                    when (it.audioFormat) {
                        AudioFormat.RAW_16KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.PCM
                        AudioFormat.RAW_48KHZ_16BIT_MONO_PCM -> AiAgent.MessageFormat.OPUS
                        AudioFormat.RAW_48KHZ_16BIT_MONO_OPUS -> AiAgent.MessageFormat.OPUS
                    }
                )
                .setData(ByteString.copyFrom(audioBytes))
                .setContextId(it.contextId)
                .build()
            val outputConfig = AiAgent.OutputConfig.newBuilder()
                .setOutputFormat(AiAgent.MessageFormat.TEXT)
                .setOutputLanguage(it.outputLanguage)
                .build()
            val req = AgentReq.newBuilder()
                .setInputConfig(inputConfig)
                .setOutputConfig(outputConfig)
                .build()
            val streamReq = AgentStreamReq.newBuilder()
                .setMessageId(currentMessageId)
                .setAgentReq(req)
                .build()
            stream?.sendRequest(streamReq)
        }
    }
}
