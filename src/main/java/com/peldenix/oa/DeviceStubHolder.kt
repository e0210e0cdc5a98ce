/*
 * Builds a future-based gRPC stub for device calls from the given channel.
 */
package com.peldenix.oa

import device.DeviceGrpc

import io.grpc.ManagedChannel

internal class DeviceStubHolder(channel: ManagedChannel) {
    val stub: DeviceGrpc.DeviceFutureStub = DeviceGrpc.newFutureStub(channel)
}
