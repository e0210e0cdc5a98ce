/*
 * Sends router choice requests over a pooled gRPC channel and passes the response or failure to a
 * Result callback through RouterCallback.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import io.grpc.ManagedChannel
import kotlin.Result
import router.RouterGrpc
import router.RouterOuterClass.RouterChoiceReq
import router.RouterOuterClass.RouterChoiceRes

class RouterClient(channel: ManagedChannel) {
    private val stub: RouterGrpc.RouterFutureStub = RouterGrpc.newFutureStub(channel)

    fun chooseRoute(request: RouterChoiceReq, callback: (Result<RouterChoiceRes>) -> Unit) {
        // withInterceptors returns a new stub, so the header interceptor is added per call and the
        // stored stub stays unchanged.
        val futureStub = stub.withInterceptors(HeaderInterceptor())
        val future = futureStub.routerChoice(request)
        val futureCallback = RouterCallback(callback)
        // directExecutor runs the callback on the thread that completes the future, so the
        // callback should finish quickly.
        Futures.addCallback(future, futureCallback, MoreExecutors.directExecutor())
    }

    companion object Factory {
        fun create(host: String): RouterClient {
            // Clients for the same host share one pooled channel on port 443.
            val channel = ChannelPool.getChannel(host)
            return RouterClient(channel)
        }
    }
}
