/*
 * Recognition error tied to a message ID, with a numeric code and text.
 */
package com.peldenix.oa.core.asr.data

data class AsrError(
    val messageId: String,
    val code: Int,
    val message: String
)
