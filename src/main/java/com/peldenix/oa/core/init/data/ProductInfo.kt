/*
 * Immutable product record; all four constructor values take part in equality and copy.
 */
package com.peldenix.oa.core.init.data

data class ProductInfo(
    val source: Int,
    val type: Int,
    val remNum: Int,
    val expireAt: Long
)
