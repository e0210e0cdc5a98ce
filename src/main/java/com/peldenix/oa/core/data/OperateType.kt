package com.peldenix.oa.core.data

/**
 * Represents different types of operations.
 *
 * @property value Integer representation of the operation type
 */
enum class OperateType(val value: Int) {
    /** Add item(s) */
    ADD(0),

    /** Delete item(s) */
    DELETE(1),

    /** Sort/reorder items */
    SORT(2)
}
