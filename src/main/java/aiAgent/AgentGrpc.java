/*
 * Declares the client and server bindings for one bidirectional-streaming gRPC method,
 * StreamAgent, of service aiAgent.Agent. Its requests and responses are AgentStreamReq and
 * AgentStreamResp messages, which the protobuf-lite marshaller serializes. getStreamAgentMethod
 * lazily builds a single MethodDescriptor, and every stub, the service descriptor and bindService
 * share it. Clients wrap a Channel with one of the four stub factories; only the async stub and
 * the blocking-V2 stub carry streamAgent. Servers extend AgentImplBase or implement AsyncService
 * and register through bindService, which routes each incoming call through MethodHandlers to
 * streamAgent.
 */
package aiAgent;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class AgentGrpc {

  /**
   * Private so the class is never instantiated; callers use only its static members and nested
   * types.
   */
  private AgentGrpc() {}

  /**
   * Joined with '/' to "StreamAgent" to form the full method name "aiAgent.Agent/StreamAgent",
   * which client and server must both use for a call to match.
   */
  public static final java.lang.String SERVICE_NAME = "aiAgent.Agent";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq,
      aiAgent.AiAgent.AgentStreamResp> getStreamAgentMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "StreamAgent",
      requestType = aiAgent.AiAgent.AgentStreamReq.class,
      responseType = aiAgent.AiAgent.AgentStreamResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq,
      aiAgent.AiAgent.AgentStreamResp> getStreamAgentMethod() {
    // Double-checked locking: the volatile field is read once into a local, and the lock is taken
    // only when that read is null. Inside the lock the field is read again, so a thread that lost
    // the race reuses the descriptor the winner built instead of building a second one.
    io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp> getStreamAgentMethod;
    if ((getStreamAgentMethod = AgentGrpc.getStreamAgentMethod) == null) {
      synchronized (AgentGrpc.class) {
        if ((getStreamAgentMethod = AgentGrpc.getStreamAgentMethod) == null) {
          // Assigns the field and the local together. BIDI_STREAMING must agree with the RpcMethod
          // annotation above. Each marshaller parses incoming bytes by using the message's default
          // instance as a prototype.
          AgentGrpc.getStreamAgentMethod = getStreamAgentMethod =
              io.grpc.MethodDescriptor.<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "StreamAgent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  aiAgent.AiAgent.AgentStreamReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  aiAgent.AiAgent.AgentStreamResp.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the volatile field, which saves a second read on
    // the fast path.
    return getStreamAgentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AgentStub newStub(io.grpc.Channel channel) {
    // Each factory method builds an anonymous StubFactory that AbstractStub.newStub calls with the
    // channel and default CallOptions; the stub's private constructor is reachable only from here
    // and from build.
    io.grpc.stub.AbstractStub.StubFactory<AgentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentStub>() {
        @java.lang.Override
        public AgentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentStub(channel, callOptions);
        }
      };
    return AgentStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static AgentBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentBlockingV2Stub>() {
        @java.lang.Override
        public AgentBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentBlockingV2Stub(channel, callOptions);
        }
      };
    return AgentBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentBlockingStub>() {
        @java.lang.Override
        public AgentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentBlockingStub(channel, callOptions);
        }
      };
    return AgentBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AgentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentFutureStub>() {
        @java.lang.Override
        public AgentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentFutureStub(channel, callOptions);
        }
      };
    return AgentFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamReq> streamAgent(
        io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp> responseObserver) {
      // An implementor that does not override this method answers every call with status
      // UNIMPLEMENTED instead of failing at bind time.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getStreamAgentMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Agent.
   */
  public static abstract class AgentImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so a subclass supplies only streamAgent; binding always goes through the static
     * bindService with this instance.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return AgentGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Agent.
   */
  public static final class AgentStub
      extends io.grpc.stub.AbstractAsyncStub<AgentStub> {
    private AgentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method (deadline, interceptors and the like)
     * derives a copy with new CallOptions, so the copy keeps the concrete stub type.
     */
    @java.lang.Override
    protected AgentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentStub(channel, callOptions);
    }

    /**
     */
    public io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamReq> streamAgent(
        io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp> responseObserver) {
      // Each call opens a new ClientCall with this stub's call options. The caller sends requests
      // through the returned observer, and server messages and completion arrive on
      // responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getStreamAgentMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Agent.
   */
  public static final class AgentBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<AgentBlockingV2Stub> {
    private AgentBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AgentBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentBlockingV2Stub(channel, callOptions);
    }

    /**
     */
    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp>
        streamAgent() {
      // The returned BlockingClientCall lets one thread write requests and read responses in turn,
      // without callbacks.
      return io.grpc.stub.ClientCalls.blockingBidiStreamingCall(
          getChannel(), getStreamAgentMethod(), getCallOptions());
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service Agent.
   */
  public static final class AgentBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<AgentBlockingStub> {
    /**
     * The only method is bidirectional streaming, which this stub kind does not support, so the
     * class offers nothing beyond construction and build.
     */
    private AgentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AgentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Agent.
   */
  public static final class AgentFutureStub
      extends io.grpc.stub.AbstractFutureStub<AgentFutureStub> {
    /**
     * Like the limited blocking stub, this future stub has no call method, because the service has
     * no unary method.
     */
    private AgentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AgentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentFutureStub(channel, callOptions);
    }
  }

  /**
   * Id that bindService passes to MethodHandlers and that both invoke switches dispatch on;
   * StreamAgent is the only method, so this is the only id.
   */
  private static final int METHODID_STREAM_AGENT = 0;

  /**
   * One class implements all four handler interfaces so any method kind can share it; methodId
   * selects which serviceImpl method a call reaches.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Entry point for unary and server-streaming calls. No method of those kinds exists, so
      // every id falls to default and throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked because Req and Resp are generic here. They hold because
      // bindService pairs METHODID_STREAM_AGENT only with AgentStreamReq and AgentStreamResp.
      switch (methodId) {
        case METHODID_STREAM_AGENT:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.streamAgent(
              (io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Builds the server definition under the shared service descriptor. asyncBidiStreamingCall
    // adapts MethodHandlers so that each incoming call asks the implementation for a request
    // observer.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getStreamAgentMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              aiAgent.AiAgent.AgentStreamReq,
              aiAgent.AiAgent.AgentStreamResp>(
                service, METHODID_STREAM_AGENT)))
        .build();
  }

  /**
   * Cached descriptor, volatile for the same safe lazy publication as the method descriptor above.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as getStreamAgentMethod, locking on the same class monitor.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AgentGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getStreamAgentMethod())
              .build();
        }
      }
    }
    return result;
  }
}
