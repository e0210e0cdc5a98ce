/*
 * Builds a recognizer whose session talks to a streaming agent. The engine gets a session made
 * from the engine's own context and config, and the session gets a client for the resolved domain.
 */
package com.peldenix.oa.core.asr

import android.content.Context
import com.peldenix.oa.AgentStreamClient
import com.peldenix.oa.AsrSession
import com.peldenix.oa.DomainResolver
import com.peldenix.oa.OpusAsrEngine
import com.peldenix.oa.core.asr.data.AsrConfig

object AsrFactory {
    fun create(
        context: Context,
        asrConfig: AsrConfig
    ): IAsr<AsrConfig, AsrCallback> {
        val engine = OpusAsrEngine(context, asrConfig)
        var session = engine.let {
            AsrSession(it.context, it.asrConfig)
        }
        engine.model = session
        val client = AgentStreamClient.AgentStreamClientFactory.create(DomainResolver.getDomain())
        session.client = client
        // Opens the stream before returning, passing the session's language, its agent code and
        // the session itself.
        client.startStream(session.config.inputLanguage, session.config.agentCode, session)
        return engine
    }
}
