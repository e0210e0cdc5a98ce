/*
 * Bridges device initialization futures to the DeviceInitResultCallback function type by wrapping
 * the response or throwable in a Result.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.FutureCallback

import device.DeviceOuterClass

import kotlin.Result

class DeviceInitCallback(private val callback: DeviceInitResultCallback) :
    FutureCallback<DeviceOuterClass.DeviceInitRes> {
    override fun onSuccess(result: DeviceOuterClass.DeviceInitRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}

/**
 * The function type receives either the init response or the cause of the failure.
 */
typealias DeviceInitResultCallback = (Result<DeviceOuterClass.DeviceInitRes>) -> Unit
