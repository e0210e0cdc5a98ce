/*
 * Wraps the outcome of a device subscription future in a Result and hands it to ProductListHandler
 * for parsing.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.FutureCallback

import device.DeviceOuterClass

import kotlin.Result

internal class DeviceSubCallback(private val callback: ProductListHandler) :
    FutureCallback<DeviceOuterClass.DeviceSubRes> {
    override fun onSuccess(result: DeviceOuterClass.DeviceSubRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
