/*
 * Storage provider choices, each paired with a fixed integer value.
 */
package com.peldenix.oa.core.sf

enum class OssType(val value: Int) {
    ALI(0),
    AWS(1)
}
