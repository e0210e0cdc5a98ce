/*
 * Adapts AgentApi onto a separately assigned model object: each override forwards its arguments to
 * the matching method on model and returns that result unchanged, keeping no state beyond the
 * constructor's context and configuration.
 */
package com.peldenix.oa

import android.content.Context
import com.peldenix.oa.core.agent.AgentApi
import com.peldenix.oa.core.agent.AgentCallback
import com.peldenix.oa.core.agent.data.AgentConfig
import com.peldenix.oa.core.agent.data.AgentRequest
import com.peldenix.oa.core.data.RecognitionConfig

class AgentClient(
    internal val context: Context,
    internal val agentConfig: AgentConfig
) : AgentApi {

    /**
     * Must be assigned before any AgentApi method is called, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    internal lateinit var model: AgentClient2

    override fun run(request: AgentRequest): String {
        return model.sendRequest(request)
    }

    override fun setCallback(callback: AgentCallback) {
        model.callback = callback
    }

    override fun destroy() {
        model.destroy()
    }

    override fun startRecognition(recognitionConfig: RecognitionConfig): String {
        return model.startRecognition(recognitionConfig)
    }

    override fun write(bytes: ByteArray) {
        model.write(bytes)
    }

    override fun stopRecognition() {
        model.stopRecognition()
    }

}
