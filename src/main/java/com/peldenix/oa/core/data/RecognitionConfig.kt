package com.peldenix.oa.core.data

/**
 * Configuration class for recognition settings.
 * Contains parameters like audio format, context ID, output language and ratio.
 *
 * @property audioFormat The format of the audio data
 * @property contextId The context identifier for the recognition
 * @property outputLanguage The desired output language
 * @property ratio The drawing resolution setting
 */
class RecognitionConfig private constructor(builder: Builder) {
    val audioFormat: AudioFormat

    val contextId: String

    val outputLanguage: String

    val ratio: Ratio

    /**
     * Values are copied once from the builder, so changing the builder after build() leaves this
     * config unchanged.
     */
    init {
        audioFormat = builder.audioFormat
        contextId = builder.contextId
        outputLanguage = builder.outputLanguage
        ratio = builder.ratio
    }

    /**
     * Builder class for creating RecognitionConfig instances.
     * Provides methods to configure various recognition settings.
     */
    class Builder {
        /**
         * Default is 48 kHz PCM, so callers sending 16 kHz audio must set the format explicitly.
         */
        var audioFormat = AudioFormat.RAW_48KHZ_16BIT_MONO_PCM
            private set
        /**
         * An empty contextId or outputLanguage is the "not set" value; nothing here rejects empty
         * strings.
         */
        var contextId = ""
            private set
        var outputLanguage = ""
            private set
        /**
         * R320 is the drawing resolution used when setDrawResolution is never called; it needs no
         * range check because the preset is fixed.
         */
        var ratio = Ratio.R320
            private set

        /**
         * Sets the audio format for the recognition.
         * @param audioFormat The desired audio format
         * @return This builder instance for chaining
         * @see AudioFormat
         */
        fun setAudioFormat(audioFormat: AudioFormat): Builder {
            this.audioFormat = audioFormat
            return this
        }

        /**
         * Sets the context identifier for the recognition.
         * @param id The context identifier
         * @return This builder instance for chaining
         */
        fun setContextId(id: String): Builder {
            this.contextId = id
            return this
        }

        /**
         * Sets the drawing resolution/ratio for the recognition.
         * @param resolution The desired resolution
         * @return This builder instance for chaining
         * @see Ratio
         */
        fun setDrawResolution(resolution: Ratio): Builder {
            this.ratio = resolution
            return this
        }

        /**
         * Sets the desired output language.
         * @param language The language
         * @return This builder instance for chaining
         */
        fun setOutputLanguage(language: String): Builder {
            this.outputLanguage = language
            return this
        }

        /**
         * Builds a new RecognitionConfig instance with the configured settings.
         * @return A new RecognitionConfig instance
         */
        fun build(): RecognitionConfig {
            // A builder can be reused; each build() takes a snapshot of its current values.
            return RecognitionConfig(this)
        }
    }

    companion object {
        /**
         * Creates a new Builder instance for RecognitionConfig.
         * @return A new Builder instance
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
