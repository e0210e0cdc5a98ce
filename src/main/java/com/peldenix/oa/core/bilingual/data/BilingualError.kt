/*
 * Bilingual error tied to a message ID, with a numeric code and text.
 */
package com.peldenix.oa.core.bilingual.data

data class BilingualError(
    val messageId: String,
    val code: Int,
    val message: String
)
