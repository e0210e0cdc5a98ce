/*
 * gRPC client and server glue for the router.Router service and its single unary method
 * RouterChoice, which maps a RouterChoiceReq to a RouterChoiceRes. getRouterChoiceMethod builds
 * the method descriptor once, with protobuf-lite marshallers, and every stub call and the server
 * binding use it. Clients build one of four stubs from a Channel: async with a StreamObserver, two
 * blocking kinds, or ListenableFuture. Servers extend RouterImplBase or implement AsyncService and
 * register through bindService, which routes incoming calls by method id to routerChoice. Both
 * descriptors are cached in volatile fields filled under the class lock.
 */
package router;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RouterGrpc {

  /**
   * The class holds only static members and is never instantiated.
   */
  private RouterGrpc() {}

  /**
   * The method name is joined to this, giving router.Router/RouterChoice.
   */
  public static final java.lang.String SERVICE_NAME = "router.Router";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<router.RouterOuterClass.RouterChoiceReq,
      router.RouterOuterClass.RouterChoiceRes> getRouterChoiceMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RouterChoice",
      requestType = router.RouterOuterClass.RouterChoiceReq.class,
      responseType = router.RouterOuterClass.RouterChoiceRes.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<router.RouterOuterClass.RouterChoiceReq,
      router.RouterOuterClass.RouterChoiceRes> getRouterChoiceMethod() {
    // Double-checked locking on the volatile field. The first read skips the lock once the
    // descriptor exists, and the second read inside the lock stops two threads from each building
    // one. The local copy means the fast path reads the volatile only once.
    io.grpc.MethodDescriptor<router.RouterOuterClass.RouterChoiceReq, router.RouterOuterClass.RouterChoiceRes> getRouterChoiceMethod;
    if ((getRouterChoiceMethod = RouterGrpc.getRouterChoiceMethod) == null) {
      synchronized (RouterGrpc.class) {
        if ((getRouterChoiceMethod = RouterGrpc.getRouterChoiceMethod) == null) {
          // Unary, with marshallers built from the default instances of the request and response
          // messages, and marked for local tracing.
          RouterGrpc.getRouterChoiceMethod = getRouterChoiceMethod =
              io.grpc.MethodDescriptor.<router.RouterOuterClass.RouterChoiceReq, router.RouterOuterClass.RouterChoiceRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RouterChoice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  router.RouterOuterClass.RouterChoiceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  router.RouterOuterClass.RouterChoiceRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRouterChoiceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RouterStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create stubs of this kind; newStub returns one with default
    // call options.
    io.grpc.stub.AbstractStub.StubFactory<RouterStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RouterStub>() {
        @java.lang.Override
        public RouterStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RouterStub(channel, callOptions);
        }
      };
    return RouterStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static RouterBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    // Same pattern as newStub; this stub's call throws a checked StatusException on failure.
    io.grpc.stub.AbstractStub.StubFactory<RouterBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RouterBlockingV2Stub>() {
        @java.lang.Override
        public RouterBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RouterBlockingV2Stub(channel, callOptions);
        }
      };
    return RouterBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static RouterBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same pattern; this stub blocks and reports failure as a runtime exception.
    io.grpc.stub.AbstractStub.StubFactory<RouterBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RouterBlockingStub>() {
        @java.lang.Override
        public RouterBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RouterBlockingStub(channel, callOptions);
        }
      };
    return RouterBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RouterFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern; this stub returns a ListenableFuture instead of blocking.
    io.grpc.stub.AbstractStub.StubFactory<RouterFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RouterFutureStub>() {
        @java.lang.Override
        public RouterFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RouterFutureStub(channel, callOptions);
        }
      };
    return RouterFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default void routerChoice(router.RouterOuterClass.RouterChoiceReq request,
        io.grpc.stub.StreamObserver<router.RouterOuterClass.RouterChoiceRes> responseObserver) {
      // The default body replies with the UNIMPLEMENTED status, so a server that does not override
      // routerChoice still answers each call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRouterChoiceMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Router.
   */
  public static abstract class RouterImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass is bound through the same bindService definition.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return RouterGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Router.
   */
  public static final class RouterStub
      extends io.grpc.stub.AbstractAsyncStub<RouterStub> {
    /**
     * Private; instances come only from newStub or build.
     */
    private RouterStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods call this to copy the stub with new call options.
     */
    @java.lang.Override
    protected RouterStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RouterStub(channel, callOptions);
    }

    /**
     */
    public void routerChoice(router.RouterOuterClass.RouterChoiceReq request,
        io.grpc.stub.StreamObserver<router.RouterOuterClass.RouterChoiceRes> responseObserver) {
      // Returns before the reply; the response or the error arrives on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRouterChoiceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Router.
   */
  public static final class RouterBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<RouterBlockingV2Stub> {
    private RouterBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RouterBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RouterBlockingV2Stub(channel, callOptions);
    }

    /**
     */
    public router.RouterOuterClass.RouterChoiceRes routerChoice(router.RouterOuterClass.RouterChoiceReq request) throws io.grpc.StatusException {
      // A failed call throws the checked StatusException rather than a runtime exception.
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getRouterChoiceMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service Router.
   */
  public static final class RouterBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<RouterBlockingStub> {
    private RouterBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RouterBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RouterBlockingStub(channel, callOptions);
    }

    /**
     */
    public router.RouterOuterClass.RouterChoiceRes routerChoice(router.RouterOuterClass.RouterChoiceReq request) {
      // Blocks until the reply; a failed call throws StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRouterChoiceMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Router.
   */
  public static final class RouterFutureStub
      extends io.grpc.stub.AbstractFutureStub<RouterFutureStub> {
    private RouterFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RouterFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RouterFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<router.RouterOuterClass.RouterChoiceRes> routerChoice(
        router.RouterOuterClass.RouterChoiceReq request) {
      // Returns at once; the future completes with the reply or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRouterChoiceMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only method id; MethodHandlers dispatches on it.
   */
  private static final int METHODID_ROUTER_CHOICE = 0;

  /**
   * One handler type covers every call shape, but bindService registers it only as a unary
   * handler.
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
      // Id 0 casts the generic request and observer to the RouterChoice types and hands them to
      // the service. Any other id throws AssertionError.
      switch (methodId) {
        case METHODID_ROUTER_CHOICE:
          serviceImpl.routerChoice((router.RouterOuterClass.RouterChoiceReq) request,
              (io.grpc.stub.StreamObserver<router.RouterOuterClass.RouterChoiceRes>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this streaming entry point always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs the RouterChoice descriptor with a unary handler that forwards to service.routerChoice.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getRouterChoiceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              router.RouterOuterClass.RouterChoiceReq,
              router.RouterOuterClass.RouterChoiceRes>(
                service, METHODID_ROUTER_CHOICE)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Uses the same double-checked locking as getRouterChoiceMethod; the descriptor lists the one
    // method.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (RouterGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getRouterChoiceMethod())
              .build();
        }
      }
    }
    return result;
  }
}
