/*
 * Sends device initialization requests over gRPC and reports the outcome asynchronously. create
 * takes a channel from ChannelPool for the given host. initDevice adds AuthInterceptor on each
 * call and attaches DeviceInitCallback to the returned future.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors

import device.DeviceGrpc
import device.DeviceOuterClass

import io.grpc.ManagedChannel

class DeviceInitClient(channel: ManagedChannel) {

    private val stub = DeviceGrpc.newFutureStub(channel)

    fun initDevice(request: DeviceOuterClass.DeviceInitReq, callback: DeviceInitResultCallback) {
        val future = stub.withInterceptors(AuthInterceptor()).deviceInit(request)
        // With directExecutor, the callback runs on whichever thread completes the future.
        Futures.addCallback(future, DeviceInitCallback(callback), MoreExecutors.directExecutor())
    }

    companion object ChannelFactory {
        fun create(host: String): DeviceInitClient {
            val channel = ChannelPool.getChannel(host)
            return DeviceInitClient(channel)
        }
    }
}
