/*
 * Builds a bilingual recognizer linked to a streaming agent. The recognizer gets a model made from
 * its own context and config, and the model gets a client for the resolved domain. The stream then
 * opens with the model's language and agent code, and with the model itself, before the recognizer
 * is returned.
 */
package com.peldenix.oa.core.bilingual

import android.content.Context
import com.peldenix.oa.AgentStreamClient
import com.peldenix.oa.BilingualModel
import com.peldenix.oa.BilingualRecognizer
import com.peldenix.oa.DomainResolver
import com.peldenix.oa.core.bilingual.data.BilingualConfig

object BilingualFactory {
    fun create(
        context: Context,
        bilingualConfig: BilingualConfig
    ): IBilingual<BilingualConfig, BilingualCallback> {
        val recognizer = BilingualRecognizer(context, bilingualConfig)
        var model = recognizer.let {
            BilingualModel(it.context, it.bilingualConfig)
        }
        recognizer.model = model
        val agentStream = AgentStreamClient.AgentStreamClientFactory.create(DomainResolver.getDomain())
        model?.agentStream = agentStream
        model?.let {
            agentStream.startStream(it.config.inputLanguage, it.config.agentCode, it)
        }
        return recognizer
    }
}
