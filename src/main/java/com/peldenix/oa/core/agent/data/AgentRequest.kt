/*
 * A request for an agent, assembled through a chained Builder: each setter stores one value and
 * returns the same builder, and build passes it to the private constructor, which copies every
 * field.
 */
package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.InputFormat
import com.peldenix.oa.core.data.InputType
import com.peldenix.oa.core.data.Ratio

class AgentRequest private constructor(builder: Builder) {

    /**
     * A InputType object
     */
    val inputType: InputType

    /**
     * input format
     */
    val inputFormat: InputFormat

    /**
     * A byte array object
     */
    val bytes: ByteArray?

    /**
     * context id
     */
    val contextId: String

    /**
     * output language.
     */
    val outputLanguage: String

    /**
     * Image drawing resolution.
     */
    val ratio: Ratio


    init {
        inputType = builder.inputType
        inputFormat = builder.inputFormat
        // Keeps the builder's array reference, so later changes to that array show through this
        // request.
        bytes = builder.bytes
        contextId = builder.contextId
        outputLanguage = builder.outputLanguage
        ratio = builder.ratio
    }

    /**
     * Defaults unless overridden: TEXT_BLOCK_BYTES input, TEXT format, empty context id and output
     * language, no bytes, and Ratio.R320.
     */
    class Builder {
        var inputType: InputType = InputType.TEXT_BLOCK_BYTES
            private set
        var inputFormat: InputFormat = InputFormat.TEXT
            private set
        var contextId: String = ""
            private set
        var outputLanguage: String = ""
            private set
        /**
         * Null until setData is called.
         */
        var bytes: ByteArray? = null
            private set
        var ratio: Ratio = Ratio.R320
            private set

        fun setContextId(id: String): Builder = also {
            contextId = id
        }

        fun setInputType(type: InputType): Builder = also {
            inputType = type
        }

        fun setInputFormat(format: InputFormat): Builder = also {
            inputFormat = format
        }

        fun setData(bytes: ByteArray): Builder = also {
            this.bytes = bytes
        }

        fun setOutputLanguage(language: String): Builder = also {
            outputLanguage = language
        }

        fun setDrawResolution(resolution: Ratio): Builder = also {
            ratio = resolution
        }

        /**
         * Reads the builder's current values, so one builder can produce several requests, each
         * fixed at the values of its own build call.
         */
        fun build() = AgentRequest(this)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
