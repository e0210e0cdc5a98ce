/*
 * Wraps a gRPC channel for one bidirectional agent stream at a time. startStream opens the call
 * through an AuthInterceptor, sendRequest and completeStream write to it, and a ResponseObserver
 * passes server messages and errors to the listener. A server error sets the volatile failed flag,
 * which callers read through isFailed to decide whether to open a fresh stream.
 */
package com.peldenix.oa

import aiAgent.AgentGrpc
import aiAgent.AiAgent.AgentStreamReq
import aiAgent.AiAgent.AgentStreamResp
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

class AgentStreamClient internal constructor(private val channel: ManagedChannel) {

  private var requestStream: StreamObserver<AgentStreamReq>? = null
  private val stub: AgentGrpc.AgentStub = AgentGrpc.newStub(channel)
  @Volatile
  private var failed: Boolean = false

  /**
   * 通过已存在的通道并发送完成信号。
   */
  fun completeStream() {
    // Does nothing when no stream is open, and clearing the field makes later sendRequest calls
    // no-ops until startStream runs again.
    requestStream?.onCompleted()
    requestStream = null
  }

  /**
   * 将AgentStreamReq数据包发送到服务器。
   */
  fun sendRequest(request: AgentStreamReq) {
    requestStream?.onNext(request)
  }

   /**
   * 通过自定义语言和代理代码初始化通道。
   */
  fun startStream(language: String, agentCode: String, observer: AgentResponseListener) {
    // Any earlier stream is half-closed first, and failed is reset so the new stream starts out
    // healthy.
    requestStream?.onCompleted()
    failed = false
    val responseObserver = ResponseObserver(observer, this)
    requestStream = stub.withInterceptors(AuthInterceptor(language, agentCode)).streamAgent(responseObserver)
  }

  fun isFailed() = failed

  /**
   * 检查通道是否已终止或关闭。
   */
  fun isChannelClosed(): Boolean {
    return channel.isShutdown || channel.isTerminated
  }

  class ResponseObserver(private val listener: AgentResponseListener,
                         private val owner: AgentStreamClient) : StreamObserver<AgentStreamResp> {

    override fun onNext(response: AgentStreamResp) {
      listener.onResponse(response)
    }

    override fun onError(t: Throwable) {
      owner.failed = true
      listener.onError(t)
    }

    override fun onCompleted() {
    }
  }

  companion object AgentStreamClientFactory {
    fun create(host: String): AgentStreamClient {
      return AgentStreamClient(ChannelFactory.getChannel(host))
    }
  }


  interface AgentResponseListener {
    fun onResponse(response: AgentStreamResp)

    fun onError(t: Throwable)
  }
}
