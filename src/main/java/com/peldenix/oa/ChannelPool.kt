package com.peldenix.oa

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * One channel per host, reused across clients; a channel is recreated only once it is shut down or
 * terminated.
 */
object ChannelPool {
    private val channels = ConcurrentHashMap<String, ManagedChannel>()
    private val lastAccessTimes = ConcurrentHashMap<String, Long>()

    /**
     * Synchronized so two threads asking for the same host cannot both build a channel and leave
     * one orphaned.
     */
    @Synchronized
    fun getChannel(host: String): ManagedChannel {
        // The port is always 443, so the key differs only by host.
        val channelKey = "$host:443"
        // Recorded on every lookup, hits and rebuilds alike.
        lastAccessTimes[channelKey] = System.currentTimeMillis()

        // Check if channel exists and is active
        val existingChannel = channels[channelKey]
        if (existingChannel != null && !existingChannel.isShutdown && !existingChannel.isTerminated) {
            return existingChannel
        } else if (existingChannel != null) {
            // Remove dead channel
            channels.remove(channelKey)
        }

        // Create new channel with keepalive settings
        val managedChannel = ManagedChannelBuilder.forAddress(host, 443)
            .useTransportSecurity()
            .maxInboundMessageSize(10 * 1024 * 1024) // 10MB message size
            .keepAliveTime(30, TimeUnit.SECONDS) // Send ping every 30 seconds
            .keepAliveTimeout(10, TimeUnit.SECONDS) // Wait 10 seconds for ping response
            .keepAliveWithoutCalls(true) // Keep alive even when no active calls
            .idleTimeout(30, TimeUnit.MINUTES) // Idle timeout of 30 minutes
            .enableRetry()
            .maxRetryAttempts(3)
            .build()

        // Replaces any dead channel removed above; shut-down channels are never reused.
        channels[channelKey] = managedChannel
        return managedChannel
    }
}

internal typealias ChannelFactory = ChannelPool
