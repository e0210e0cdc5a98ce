package com.peldenix.oa.core.data

/**
 * Enumeration of different depot types in the system.
 *
 * @property value Integer representation of the depot type
 */
enum class DepotType(val value: Int) {
    /** Depot */
    DEPOT(0),

    /** Home depot */
    HOME(1)
}
