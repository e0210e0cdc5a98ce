/*
 * Holds a future-style gRPC stub built from the given channel.
 */
package com.peldenix.oa

import io.grpc.ManagedChannel
import talneVia.TalneViaGrpc

class TalneViaClient(channel: ManagedChannel) {
    val futureStub: TalneViaGrpc.TalneViaFutureStub = TalneViaGrpc.newFutureStub(channel)
}
