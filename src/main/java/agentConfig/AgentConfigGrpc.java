/*
 * Client stubs and server bindings for the gRPC service "agentConfig.AgentConfig", which has four
 * unary calls whose messages are encoded with protobuf-lite marshallers. Each call's
 * MethodDescriptor is built lazily, at most once, behind double-checked locking on the class
 * object, and the same instance is shared by every client stub and by the server binding. Callers
 * get one of four stub styles (async observer, blocking, blocking with checked exceptions,
 * ListenableFuture) from the static factories, and each stub opens a new call on its channel per
 * request. On the server, an implementation of AsyncService is wrapped by bindService, which
 * routes each incoming call through MethodHandlers using an integer id.
 */
package agentConfig;

/**
 * Holds only static members and nested types; the private constructor below keeps it from being
 * instantiated.
 */
public final class AgentConfigGrpc {

  private AgentConfigGrpc() {}

  /**
   * Prefix of every full method name. generateFullMethodName joins it with a method name using a
   * slash, so AgentOperate travels as "agentConfig.AgentConfig/AgentOperate"; changing it breaks
   * calls between peers that still use the old value.
   */
  public static final String SERVICE_NAME = "agentConfig.AgentConfig";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentOperateReq,
      agentConfig.AgentConfigOuterClass.AgentOperateRes> getAgentOperateMethod;

  /**
   * Returns the shared descriptor for the AgentOperate call, building it on first use; every later
   * call returns that same instance.
   */
  public static io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentOperateReq,
      agentConfig.AgentConfigOuterClass.AgentOperateRes> getAgentOperateMethod() {
    // The local copy lets the fast path read the volatile field only once.
    io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentOperateReq, agentConfig.AgentConfigOuterClass.AgentOperateRes> getAgentOperateMethod;
    // First check without a lock, so threads that arrive after initialization never synchronize.
    if ((getAgentOperateMethod = AgentConfigGrpc.getAgentOperateMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock on this same class object.
      synchronized (AgentConfigGrpc.class) {
        // Second check under the lock: if two threads both passed the first check, only the first
        // to get here builds the descriptor, and the other reuses it.
        if ((getAgentOperateMethod = AgentConfigGrpc.getAgentOperateMethod) == null) {
          // Writing the volatile field only after build() completes means no reader can see a
          // half-built descriptor. The default instances serve as prototypes from which the lite
          // marshallers parse incoming bytes.
          AgentConfigGrpc.getAgentOperateMethod = getAgentOperateMethod =
              io.grpc.MethodDescriptor.<agentConfig.AgentConfigOuterClass.AgentOperateReq, agentConfig.AgentConfigOuterClass.AgentOperateRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AgentOperate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.AgentOperateReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.AgentOperateRes.getDefaultInstance()))
              .build();
        }
      }
    }
    // On the fast path this is the value read at the first check. Otherwise it is the instance
    // built or found under the lock.
    return getAgentOperateMethod;
  }

  /**
   * Cache for the GetAgentDepot descriptor; it stays null until the getter below first runs.
   */
  private static volatile io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAgentDepotReq,
      agentConfig.AgentConfigOuterClass.AgentDepotRes> getGetAgentDepotMethod;

  /**
   * Same lazy, once-only construction as getAgentOperateMethod, for GetAgentDepot, which answers a
   * GetAgentDepotReq with an AgentDepotRes.
   */
  public static io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAgentDepotReq,
      agentConfig.AgentConfigOuterClass.AgentDepotRes> getGetAgentDepotMethod() {
    io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAgentDepotReq, agentConfig.AgentConfigOuterClass.AgentDepotRes> getGetAgentDepotMethod;
    if ((getGetAgentDepotMethod = AgentConfigGrpc.getGetAgentDepotMethod) == null) {
      synchronized (AgentConfigGrpc.class) {
        // Re-read under the lock for the same race reason as in getAgentOperateMethod.
        if ((getGetAgentDepotMethod = AgentConfigGrpc.getGetAgentDepotMethod) == null) {
          AgentConfigGrpc.getGetAgentDepotMethod = getGetAgentDepotMethod =
              io.grpc.MethodDescriptor.<agentConfig.AgentConfigOuterClass.GetAgentDepotReq, agentConfig.AgentConfigOuterClass.AgentDepotRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAgentDepot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.GetAgentDepotReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.AgentDepotRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAgentDepotMethod;
  }

  /**
   * Cache for the GetAgentDetailed descriptor; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentDetailedReq,
      agentConfig.AgentConfigOuterClass.AgentDetailedRes> getGetAgentDetailedMethod;

  /**
   * Lazily builds and caches the GetAgentDetailed descriptor, using the same double-checked
   * locking pattern.
   */
  public static io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentDetailedReq,
      agentConfig.AgentConfigOuterClass.AgentDetailedRes> getGetAgentDetailedMethod() {
    io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.AgentDetailedReq, agentConfig.AgentConfigOuterClass.AgentDetailedRes> getGetAgentDetailedMethod;
    if ((getGetAgentDetailedMethod = AgentConfigGrpc.getGetAgentDetailedMethod) == null) {
      synchronized (AgentConfigGrpc.class) {
        if ((getGetAgentDetailedMethod = AgentConfigGrpc.getGetAgentDetailedMethod) == null) {
          AgentConfigGrpc.getGetAgentDetailedMethod = getGetAgentDetailedMethod =
              io.grpc.MethodDescriptor.<agentConfig.AgentConfigOuterClass.AgentDetailedReq, agentConfig.AgentConfigOuterClass.AgentDetailedRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAgentDetailed"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.AgentDetailedReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.AgentDetailedRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAgentDetailedMethod;
  }

  /**
   * Cache for the GetAllAgent descriptor; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAllAgentReq,
      agentConfig.AgentConfigOuterClass.GetAllAgentRes> getGetAllAgentMethod;

  /**
   * Lazily builds and caches the GetAllAgent descriptor. bindService and getServiceDescriptor both
   * list this method first.
   */
  public static io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAllAgentReq,
      agentConfig.AgentConfigOuterClass.GetAllAgentRes> getGetAllAgentMethod() {
    io.grpc.MethodDescriptor<agentConfig.AgentConfigOuterClass.GetAllAgentReq, agentConfig.AgentConfigOuterClass.GetAllAgentRes> getGetAllAgentMethod;
    if ((getGetAllAgentMethod = AgentConfigGrpc.getGetAllAgentMethod) == null) {
      synchronized (AgentConfigGrpc.class) {
        if ((getGetAllAgentMethod = AgentConfigGrpc.getGetAllAgentMethod) == null) {
          AgentConfigGrpc.getGetAllAgentMethod = getGetAllAgentMethod =
              io.grpc.MethodDescriptor.<agentConfig.AgentConfigOuterClass.GetAllAgentReq, agentConfig.AgentConfigOuterClass.GetAllAgentRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAllAgent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.GetAllAgentReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  agentConfig.AgentConfigOuterClass.GetAllAgentRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAllAgentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AgentConfigStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the gRPC base class create the stub with default call options
    // while the constructor stays private.
    io.grpc.stub.AbstractStub.StubFactory<AgentConfigStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentConfigStub>() {
        @java.lang.Override
        public AgentConfigStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Also used when a caller derives a new stub from an existing one, so the options it
          // passes are kept.
          return new AgentConfigStub(channel, callOptions);
        }
      };
    // Binds the factory to the caller's channel and returns the finished stub.
    return AgentConfigStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentConfigBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, here producing the blocking stub whose calls return results directly.
    io.grpc.stub.AbstractStub.StubFactory<AgentConfigBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentConfigBlockingStub>() {
        @java.lang.Override
        public AgentConfigBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentConfigBlockingStub(channel, callOptions);
        }
      };
    return AgentConfigBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AgentConfigFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern for the future stub, whose calls return ListenableFuture results.
    io.grpc.stub.AbstractStub.StubFactory<AgentConfigFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentConfigFutureStub>() {
        @java.lang.Override
        public AgentConfigFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentConfigFutureStub(channel, callOptions);
        }
      };
    return AgentConfigFutureStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentConfigBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    // Same factory pattern for the second blocking stub, whose calls declare the checked
    // StatusException.
    io.grpc.stub.AbstractStub.StubFactory<AgentConfigBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentConfigBlockingV2Stub>() {
        @java.lang.Override
        public AgentConfigBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentConfigBlockingV2Stub(channel, callOptions);
        }
      };
    return AgentConfigBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Each default method rejects its call, so an implementation overrides
   * only the calls it supports and the rest fail with an UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void agentOperate(agentConfig.AgentConfigOuterClass.AgentOperateReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentOperateRes> responseObserver) {
      // Reports UNIMPLEMENTED to the client for this method through responseObserver.onError; no
      // response message is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAgentOperateMethod(), responseObserver);
    }

    default void getAgentDepot(agentConfig.AgentConfigOuterClass.GetAgentDepotReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDepotRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAgentDepotMethod(), responseObserver);
    }

    default void getAgentDetailed(agentConfig.AgentConfigOuterClass.AgentDetailedReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDetailedRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAgentDetailedMethod(), responseObserver);
    }

    default void getAllAgent(agentConfig.AgentConfigOuterClass.GetAllAgentReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.GetAllAgentRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAllAgentMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service AgentConfig.
   */
  public static abstract class AgentConfigImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass is registered through the static bindService with all four methods.
     * The subclass only overrides the AsyncService defaults it needs.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return AgentConfigGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service AgentConfig.
   */
  public static final class AgentConfigStub
      extends io.grpc.stub.AbstractAsyncStub<AgentConfigStub> {
    /**
     * Private; instances come only from newStub or from build.
     */
    private AgentConfigStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub base class calls this when deriving a copy with changed options, such as a
     * deadline, so each derived stub keeps this concrete type.
     */
    @java.lang.Override
    public AgentConfigStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentConfigStub(channel, callOptions);
    }

    public void agentOperate(agentConfig.AgentConfigOuterClass.AgentOperateReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentOperateRes> responseObserver) {
      // Starts a new call and returns at once. The result or the failure reaches responseObserver
      // through onNext and onCompleted, or through onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAgentOperateMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAgentDepot(agentConfig.AgentConfigOuterClass.GetAgentDepotReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDepotRes> responseObserver) {
      // Same asynchronous pattern for GetAgentDepot. The observer gets one AgentDepotRes or an
      // error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAgentDepotMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAgentDetailed(agentConfig.AgentConfigOuterClass.AgentDetailedReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDetailedRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAgentDetailedMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAllAgent(agentConfig.AgentConfigOuterClass.GetAllAgentReq request,
        io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.GetAllAgentRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAllAgentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service AgentConfig.
   */
  public static final class AgentConfigBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<AgentConfigBlockingStub> {
    /**
     * Private constructor; callers obtain this stub through newBlockingStub.
     */
    private AgentConfigBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentConfigBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentConfigBlockingStub(channel, callOptions);
    }

    public agentConfig.AgentConfigOuterClass.AgentOperateRes agentOperate(agentConfig.AgentConfigOuterClass.AgentOperateReq request) {
      // Blocks the calling thread until the server answers. A failed call surfaces as the
      // unchecked StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAgentOperateMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.AgentDepotRes getAgentDepot(agentConfig.AgentConfigOuterClass.GetAgentDepotReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAgentDepotMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.AgentDetailedRes getAgentDetailed(agentConfig.AgentConfigOuterClass.AgentDetailedReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAgentDetailedMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.GetAllAgentRes getAllAgent(agentConfig.AgentConfigOuterClass.GetAllAgentReq request) {
      // Blocking GetAllAgent call; the options given at stub creation, such as a deadline, govern
      // how long it can wait.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAllAgentMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service AgentConfig.
   */
  public static final class AgentConfigBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<AgentConfigBlockingV2Stub> {
    /**
     * Calls return results directly, like AgentConfigBlockingStub, but failures come back as the
     * checked StatusException.
     */
    private AgentConfigBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentConfigBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentConfigBlockingV2Stub(channel, callOptions);
    }

    public agentConfig.AgentConfigOuterClass.AgentOperateRes agentOperate(agentConfig.AgentConfigOuterClass.AgentOperateReq request) throws io.grpc.StatusException {
      // A failing status is thrown as StatusException, so the compiler makes callers handle the
      // error.
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getAgentOperateMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.AgentDepotRes getAgentDepot(agentConfig.AgentConfigOuterClass.GetAgentDepotReq request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetAgentDepotMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.AgentDetailedRes getAgentDetailed(agentConfig.AgentConfigOuterClass.AgentDetailedReq request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetAgentDetailedMethod(), getCallOptions(), request);
    }

    public agentConfig.AgentConfigOuterClass.GetAllAgentRes getAllAgent(agentConfig.AgentConfigOuterClass.GetAllAgentReq request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetAllAgentMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service AgentConfig.
   */
  public static final class AgentConfigFutureStub
      extends io.grpc.stub.AbstractFutureStub<AgentConfigFutureStub> {
    /**
     * Private constructor; callers obtain this stub through newFutureStub.
     */
    private AgentConfigFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentConfigFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentConfigFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<agentConfig.AgentConfigOuterClass.AgentOperateRes> agentOperate(
        agentConfig.AgentConfigOuterClass.AgentOperateReq request) {
      // Returns a ListenableFuture that completes with the response or fails with the call's
      // status. Cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAgentOperateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<agentConfig.AgentConfigOuterClass.AgentDepotRes> getAgentDepot(
        agentConfig.AgentConfigOuterClass.GetAgentDepotReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAgentDepotMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<agentConfig.AgentConfigOuterClass.AgentDetailedRes> getAgentDetailed(
        agentConfig.AgentConfigOuterClass.AgentDetailedReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAgentDetailedMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<agentConfig.AgentConfigOuterClass.GetAllAgentRes> getAllAgent(
        agentConfig.AgentConfigOuterClass.GetAllAgentReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAllAgentMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids used only inside this class to route server calls in MethodHandlers.invoke. They must be
   * distinct, and each must be paired in bindService with its own descriptor. For example, a
   * GetAllAgent call is registered with id 0 and so reaches the case that calls getAllAgent.
   */
  private static final int METHODID_AGENT_OPERATE = 3;
  private static final int METHODID_GET_AGENT_DEPOT = 1;
  private static final int METHODID_GET_AGENT_DETAILED = 2;
  private static final int METHODID_GET_ALL_AGENT = 0;

  /**
   * Implements all four handler shapes, but bindService wraps every method with asyncUnaryCall, so
   * only the unary invoke below is ever reached.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user implementation that receives every routed call.
     */
    private final AsyncService serviceImpl;
    /**
     * One of the METHODID constants; it selects which AsyncService method the unary invoke calls.
     */
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService gives each id the descriptor whose marshaller
      // produces exactly that request type.
      switch (methodId) {
        case METHODID_AGENT_OPERATE:
          serviceImpl.agentOperate((agentConfig.AgentConfigOuterClass.AgentOperateReq) request,
              (io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentOperateRes>) responseObserver);
          break;
        case METHODID_GET_AGENT_DEPOT:
          serviceImpl.getAgentDepot((agentConfig.AgentConfigOuterClass.GetAgentDepotReq) request,
              (io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDepotRes>) responseObserver);
          break;
        case METHODID_GET_AGENT_DETAILED:
          serviceImpl.getAgentDetailed((agentConfig.AgentConfigOuterClass.AgentDetailedReq) request,
              (io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.AgentDetailedRes>) responseObserver);
          break;
        case METHODID_GET_ALL_AGENT:
          serviceImpl.getAllAgent((agentConfig.AgentConfigOuterClass.GetAllAgentReq) request,
              (io.grpc.stub.StreamObserver<agentConfig.AgentConfigOuterClass.GetAllAgentRes>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id outside 0 to 3; bindService never does
          // that.
          throw new AssertionError();
      }
    }

    /**
     * Handles client-streaming and bidirectional calls. The service has none, so every id falls
     * through to the error below.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition from the shared service descriptor, pairing each method
   * descriptor with a unary handler carrying the matching id. The builder checks that the
   * registered methods match the descriptor, so a new call must be added both here and in
   * getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetAllAgentMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              agentConfig.AgentConfigOuterClass.GetAllAgentReq,
              agentConfig.AgentConfigOuterClass.GetAllAgentRes>(
                service, METHODID_GET_ALL_AGENT)))
        .addMethod(
          getGetAgentDepotMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              agentConfig.AgentConfigOuterClass.GetAgentDepotReq,
              agentConfig.AgentConfigOuterClass.AgentDepotRes>(
                service, METHODID_GET_AGENT_DEPOT)))
        .addMethod(
          getGetAgentDetailedMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              agentConfig.AgentConfigOuterClass.AgentDetailedReq,
              agentConfig.AgentConfigOuterClass.AgentDetailedRes>(
                service, METHODID_GET_AGENT_DETAILED)))
        .addMethod(
          getAgentOperateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              agentConfig.AgentConfigOuterClass.AgentOperateReq,
              agentConfig.AgentConfigOuterClass.AgentOperateRes>(
                service, METHODID_AGENT_OPERATE)))
        .build();
  }

  /**
   * Cached ServiceDescriptor; getServiceDescriptor fills it at most once and shares it.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked lazy initialization as the method getters, using the same lock. Calling
   * the method getters while holding it is fine because the lock can be re-entered.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AgentConfigGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that each method's full name is under SERVICE_NAME and that
          // no name is repeated, so a mismatched or duplicate descriptor fails here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetAllAgentMethod())
              .addMethod(getGetAgentDepotMethod())
              .addMethod(getGetAgentDetailedMethod())
              .addMethod(getAgentOperateMethod())
              .build();
        }
      }
    }
    // Either the value cached earlier or the one just built under the lock.
    return result;
  }
}
