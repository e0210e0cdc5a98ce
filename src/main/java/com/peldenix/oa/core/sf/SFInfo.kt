/*
 * Immutable storage connection settings tagged with an OssType; all six fields count in equality.
 */
package com.peldenix.oa.core.sf

data class SFInfo(
    val type: OssType,
    val endpoint: String,
    val key: String,
    val secret: String,
    val bucket: String,
    val cdn: String
)
