/*
 * One bilingual output: message ID, source, output type and format, lid, raw data bytes and
 * status. equals and hashCode are overridden because the generated versions compare the ByteArray
 * by reference, so two results holding equal bytes would otherwise differ.
 */
package com.peldenix.oa.core.bilingual.data

import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.SourceType

data class BilingualResult(
    val messageId: String,
    val sourceType: SourceType,
    val outputType: OutputType,
    val outputFormat: OutputFormat,
    val lid: String,
    val data: ByteArray,
    val status: Int,
) {
    // Compares the audio bytes by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object whose runtime class is different.
        if (javaClass != other?.javaClass) return false

        other as BilingualResult

        if (status != other.status) return false
        if (messageId != other.messageId) return false
        if (sourceType != other.sourceType) return false
        if (outputType != other.outputType) return false
        if (outputFormat != other.outputFormat) return false
        if (lid != other.lid) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with status and folds in every field that equals checks, using multiplier 31, so
        // equal results always hash equally.
        var result = status
        result = 31 * result + messageId.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + outputType.hashCode()
        result = 31 * result + outputFormat.hashCode()
        result = 31 * result + lid.hashCode()
        // contentHashCode matches contentEquals, so two separate arrays that both hold [1, 2] give
        // the same hash.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
