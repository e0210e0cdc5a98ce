package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.SourceType

data class AgentResult(
    /**
     * Messages Id which can match Agent error.
     */
    val messageId: String,

    /**
     * Source type of the data.
     */
    val sourceType: SourceType,

    /**
     *  The type of the Agent result data.
     */
    val outputType: OutputType,

    /**
     *  The format of the Agent result data.
     */
    val outputFormat: OutputFormat,

    /**
     * Result data.
     */
    val data: ByteArray,

    /**
     * Context id.
     */
    val contextId: String = "",

    /**
     * status code
     */
    val status: Int = 0,

    /**
     * language id
     */
    val lid: String = ""
) {
    // Compares the data array by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        // Generated data-class equality would compare data by reference, so it is written out by
        // hand.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AgentResult

        if (status != other.status) return false
        if (messageId != other.messageId) return false
        if (sourceType != other.sourceType) return false
        if (outputType != other.outputType) return false
        if (outputFormat != other.outputFormat) return false
        // Arrays with the same bytes count as equal even when they are different instances.
        if (!data.contentEquals(other.data)) return false
        if (contextId != other.contextId) return false
        if (lid != other.lid) return false

        return true
    }

    /**
     * Must use the same fields as equals, with contentHashCode for data, so equal results hash
     * equally.
     */
    override fun hashCode(): Int {
        // Starts from status and folds in each field with the usual multiplier of 31.
        var result = status
        result = 31 * result + messageId.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + outputType.hashCode()
        result = 31 * result + outputFormat.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + contextId.hashCode()
        result = 31 * result + lid.hashCode()
        return result
    }
}
