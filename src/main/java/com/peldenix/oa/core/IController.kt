package com.peldenix.oa.core

/**
 * Interface for controller
 */
interface IController<T, K> {
    /**
     * Register callback
     */
    fun setCallback(callback: K)

    /**
     * Make a call to start controller.
     */
    fun run(request: T): String

    /**
     * Destroy controller
     */
    fun destroy()
}
