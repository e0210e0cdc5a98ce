/*
 * Describes one unary remote call, GetOssConfig, of the gRPC service "talneVia.TalneVia", and
 * gives both the client and the server side of it. Clients get one of four stub styles (async
 * callback, blocking, blocking with checked exceptions, ListenableFuture), and each opens a call
 * on its channel with the shared method descriptor. On the server, bindService registers a
 * MethodHandlers instance that switches on a numeric method id and forwards the request to an
 * AsyncService implementation. The method and service descriptors are built lazily, once, behind
 * double-checked locking on the TalneViaGrpc class monitor, and both are cached in volatile
 * fields.
 */
package talneVia;

public final class TalneViaGrpc {

  private TalneViaGrpc() {}

  /**
   * Joined with the method name and a slash by generateFullMethodName, this gives the wire path
   * "talneVia.TalneVia/GetOssConfig", so it must match the server's service name exactly.
   */
  public static final java.lang.String SERVICE_NAME = "talneVia.TalneVia";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<talneVia.TalneViaOuterClass.GetOssConfigReq,
      talneVia.TalneViaOuterClass.GetOssConfigRes> getGetOssConfigMethod;

  public static io.grpc.MethodDescriptor<talneVia.TalneViaOuterClass.GetOssConfigReq,
      talneVia.TalneViaOuterClass.GetOssConfigRes> getGetOssConfigMethod() {
    // Double-checked locking: the volatile field is read once into a local, so the common path
    // costs one volatile read and no lock. The second read inside the synchronized block stops two
    // racing threads from each building a descriptor. The volatile write guarantees that other
    // threads see a fully built object.
    io.grpc.MethodDescriptor<talneVia.TalneViaOuterClass.GetOssConfigReq, talneVia.TalneViaOuterClass.GetOssConfigRes> getGetOssConfigMethod;
    if ((getGetOssConfigMethod = TalneViaGrpc.getGetOssConfigMethod) == null) {
      synchronized (TalneViaGrpc.class) {
        if ((getGetOssConfigMethod = TalneViaGrpc.getGetOssConfigMethod) == null) {
          // Each marshaller is given the message's default instance so it can parse incoming bytes
          // into that type. UNARY means exactly one request and one response per call.
          TalneViaGrpc.getGetOssConfigMethod = getGetOssConfigMethod =
              io.grpc.MethodDescriptor.<talneVia.TalneViaOuterClass.GetOssConfigReq, talneVia.TalneViaOuterClass.GetOssConfigRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOssConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  talneVia.TalneViaOuterClass.GetOssConfigReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  talneVia.TalneViaOuterClass.GetOssConfigRes.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, which saves a second volatile read.
    return getGetOssConfigMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TalneViaStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub build the stub with default call options. Later
    // derived copies go through the stub's own build method instead.
    io.grpc.stub.AbstractStub.StubFactory<TalneViaStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TalneViaStub>() {
        @java.lang.Override
        public TalneViaStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TalneViaStub(channel, callOptions);
        }
      };
    return TalneViaStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TalneViaBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same pattern as newStub, but returns a stub whose calls block the calling thread until the
    // response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<TalneViaBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TalneViaBlockingStub>() {
        @java.lang.Override
        public TalneViaBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TalneViaBlockingStub(channel, callOptions);
        }
      };
    return TalneViaBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TalneViaBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    // Same pattern again, yielding the blocking variant whose getOssConfig declares the checked
    // StatusException.
    io.grpc.stub.AbstractStub.StubFactory<TalneViaBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TalneViaBlockingV2Stub>() {
        @java.lang.Override
        public TalneViaBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TalneViaBlockingV2Stub(channel, callOptions);
        }
      };
    return TalneViaBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TalneViaFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern, yielding a stub whose call returns a future instead of blocking or taking a
    // callback.
    io.grpc.stub.AbstractStub.StubFactory<TalneViaFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TalneViaFutureStub>() {
        @java.lang.Override
        public TalneViaFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TalneViaFutureStub(channel, callOptions);
        }
      };
    return TalneViaFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * The default answers with status UNIMPLEMENTED instead of throwing, so an implementation that
     * does not override this still compiles and replies to clients.
     */
    default void getOssConfig(talneVia.TalneViaOuterClass.GetOssConfigReq request,
        io.grpc.stub.StreamObserver<talneVia.TalneViaOuterClass.GetOssConfigRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOssConfigMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service TalneVia.
   */
  public static abstract class TalneViaImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so that binding always goes through the static bindService. Subclasses supply
     * behaviour only by overriding getOssConfig.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return TalneViaGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service TalneVia.
   */
  public static final class TalneViaStub
      extends io.grpc.stub.AbstractAsyncStub<TalneViaStub> {
    private TalneViaStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with-style methods, such as those setting a deadline, to produce a
     * copy that keeps the channel but carries changed call options.
     */
    @java.lang.Override
    public TalneViaStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TalneViaStub(channel, callOptions);
    }

    public void getOssConfig(talneVia.TalneViaOuterClass.GetOssConfigReq request,
        io.grpc.stub.StreamObserver<talneVia.TalneViaOuterClass.GetOssConfigRes> responseObserver) {
      // Returns at once. The single response comes through responseObserver.onNext followed by
      // onCompleted, and a failure comes through onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOssConfigMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service TalneVia.
   */
  public static final class TalneViaBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<TalneViaBlockingV2Stub> {
    private TalneViaBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TalneViaBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TalneViaBlockingV2Stub(channel, callOptions);
    }

    /**
     * Blocks until the call ends. A non-OK status surfaces as the checked StatusException, so
     * callers must handle it.
     */
    public talneVia.TalneViaOuterClass.GetOssConfigRes getOssConfig(talneVia.TalneViaOuterClass.GetOssConfigReq request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetOssConfigMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service TalneVia.
   */
  public static final class TalneViaBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<TalneViaBlockingStub> {
    private TalneViaBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TalneViaBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TalneViaBlockingStub(channel, callOptions);
    }

    public talneVia.TalneViaOuterClass.GetOssConfigRes getOssConfig(talneVia.TalneViaOuterClass.GetOssConfigReq request) {
      // Blocks the calling thread. A failed call surfaces as the unchecked StatusRuntimeException
      // rather than a checked exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOssConfigMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service TalneVia.
   */
  public static final class TalneViaFutureStub
      extends io.grpc.stub.AbstractFutureStub<TalneViaFutureStub> {
    private TalneViaFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TalneViaFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TalneViaFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<talneVia.TalneViaOuterClass.GetOssConfigRes> getOssConfig(
        talneVia.TalneViaOuterClass.GetOssConfigReq request) {
      // The returned future completes with the response or fails with the call's status.
      // Cancelling it cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOssConfigMethod(), getCallOptions()), request);
    }
  }

  /**
   * Id that bindService passes to MethodHandlers. It must equal the case label in invoke, or the
   * request reaches the AssertionError branch.
   */
  private static final int METHODID_GET_OSS_CONFIG = 0;

  /**
   * One handler class implements all four server call shapes, so bindService can wrap it for any
   * of them. methodId picks which service method a given instance dispatches to.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs this id only with the
      // GetOssConfig descriptor, whose marshallers yield these types.
      switch (methodId) {
        case METHODID_GET_OSS_CONFIG:
          serviceImpl.getOssConfig((talneVia.TalneViaOuterClass.GetOssConfigReq) request,
              (io.grpc.stub.StreamObserver<talneVia.TalneViaOuterClass.GetOssConfigRes>) responseObserver);
          break;
        default:
          // Reached only if an instance was built with an id that has no case here.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service defines no streaming-request methods, so this overload has only the failing
      // default. It is never registered by bindService.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Wraps the handler with asyncUnaryCall to adapt it to a unary server call, and registers it
    // under the same cached method descriptor that the service descriptor lists.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetOssConfigMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              talneVia.TalneViaOuterClass.GetOssConfigReq,
              talneVia.TalneViaOuterClass.GetOssConfigRes>(
                service, METHODID_GET_OSS_CONFIG)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked locking as getGetOssConfigMethod, on the same class monitor. Calling
    // that method inside this block re-enters the lock, which Java monitors allow.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TalneViaGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetOssConfigMethod())
              .build();
        }
      }
    }
    // The service descriptor lists one method; adding an RPC requires adding it here and in
    // bindService.
    return result;
  }
}
