/*
 * Wraps a gRPC channel in a future-based stub for agent configuration calls.
 */
package com.peldenix.oa

import agentConfig.AgentConfigGrpc

import io.grpc.ManagedChannel

internal class AgentConfigStubHolder(channel: ManagedChannel) {
    val stub: AgentConfigGrpc.AgentConfigFutureStub = AgentConfigGrpc.newFutureStub(channel)
}
