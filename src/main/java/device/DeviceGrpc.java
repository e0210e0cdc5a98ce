/*
 * Client and server bindings for the gRPC service "device.Device", which has two unary calls,
 * DeviceInit and DeviceSub, whose messages are marshalled with protobuf-lite. Each call's
 * MethodDescriptor is built lazily once and cached. The stub classes use these descriptors to
 * issue calls over a Channel in async, blocking or future form. On the server side an AsyncService
 * is wrapped in MethodHandlers keyed by a method id and registered through bindService under a
 * lazily built ServiceDescriptor.
 */
package device;

public final class DeviceGrpc {

  private DeviceGrpc() {}

  /**
   * Prefix of every full method name, so DeviceInit is addressed as "device.Device/DeviceInit";
   * client and server must agree on it.
   */
  public static final String SERVICE_NAME = "device.Device";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceInitReq,
      device.DeviceOuterClass.DeviceInitRes> getDeviceInitMethod;

  /**
   * Double-checked lazy initialization: the volatile field is read once into a local, and only
   * while it is still null does the thread lock the class, re-check and build the descriptor, so
   * concurrent first callers all get one shared instance.
   */
  public static io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceInitReq,
      device.DeviceOuterClass.DeviceInitRes> getDeviceInitMethod() {
    io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceInitReq, device.DeviceOuterClass.DeviceInitRes> getDeviceInitMethod;
    if ((getDeviceInitMethod = DeviceGrpc.getDeviceInitMethod) == null) {
      synchronized (DeviceGrpc.class) {
        // The second check stops a thread that waited on the lock from replacing a descriptor
        // another thread has just built.
        if ((getDeviceInitMethod = DeviceGrpc.getDeviceInitMethod) == null) {
          // Both the field and the local are assigned, so the method returns the new value without
          // another volatile read; the marshallers come from the default instances of the request
          // and response messages.
          DeviceGrpc.getDeviceInitMethod = getDeviceInitMethod =
              io.grpc.MethodDescriptor.<device.DeviceOuterClass.DeviceInitReq, device.DeviceOuterClass.DeviceInitRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeviceInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  device.DeviceOuterClass.DeviceInitReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  device.DeviceOuterClass.DeviceInitRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeviceInitMethod;
  }

  private static volatile io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceSubReq,
      device.DeviceOuterClass.DeviceSubRes> getDeviceSubMethod;

  /**
   * Same lazy, once-only construction as getDeviceInitMethod, for the DeviceSub call.
   */
  public static io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceSubReq,
      device.DeviceOuterClass.DeviceSubRes> getDeviceSubMethod() {
    io.grpc.MethodDescriptor<device.DeviceOuterClass.DeviceSubReq, device.DeviceOuterClass.DeviceSubRes> getDeviceSubMethod;
    if ((getDeviceSubMethod = DeviceGrpc.getDeviceSubMethod) == null) {
      synchronized (DeviceGrpc.class) {
        if ((getDeviceSubMethod = DeviceGrpc.getDeviceSubMethod) == null) {
          // setSampledToLocalTracing(true) marks calls of this method for local tracing sampling,
          // as for DeviceInit.
          DeviceGrpc.getDeviceSubMethod = getDeviceSubMethod =
              io.grpc.MethodDescriptor.<device.DeviceOuterClass.DeviceSubReq, device.DeviceOuterClass.DeviceSubRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeviceSub"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  device.DeviceOuterClass.DeviceSubReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  device.DeviceOuterClass.DeviceSubRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeviceSubMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DeviceStub newStub(io.grpc.Channel channel) {
    // The factory lets the stub base class construct this concrete type; DeviceStub's constructor
    // is private, so these newXxxStub methods are the way to obtain one.
    io.grpc.stub.AbstractStub.StubFactory<DeviceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceStub>() {
        @java.lang.Override
        public DeviceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceStub(channel, callOptions);
        }
      };
    // Each call returns a fresh stub with default CallOptions; deadlines and other options are
    // applied later through the withXxx copies that build() produces.
    return DeviceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static DeviceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingV2Stub>() {
        @java.lang.Override
        public DeviceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceBlockingV2Stub(channel, callOptions);
        }
      };
    // Its methods declare the checked io.grpc.StatusException, unlike those of the stub from
    // newBlockingStub.
    return DeviceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DeviceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceBlockingStub>() {
        @java.lang.Override
        public DeviceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceBlockingStub(channel, callOptions);
        }
      };
    // Failures of these blocking calls surface as unchecked exceptions, since their signatures
    // declare none.
    return DeviceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DeviceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DeviceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceFutureStub>() {
        @java.lang.Override
        public DeviceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceFutureStub(channel, callOptions);
        }
      };
    // Each unary call yields one future that callers can wait on or attach callbacks to.
    return DeviceFutureStub.newStub(factory, channel);
  }

  /**
   * Default methods let an implementation override only the calls it serves; the rest reply
   * UNIMPLEMENTED.
   */
  public interface AsyncService {

    /**
     * An override must finish the call through responseObserver, normally one onNext then
     * onCompleted for a unary call, or onError.
     */
    default void deviceInit(device.DeviceOuterClass.DeviceInitReq request,
        io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceInitRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeviceInitMethod(), responseObserver);
    }

    /**
     * <pre>
     * rpc method
     * </pre>
     */
    default void deviceSub(device.DeviceOuterClass.DeviceSubReq request,
        io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceSubRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeviceSubMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Device.
   */
  public static abstract class DeviceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change registration; it hands this instance to the static
     * bindService, which routes both calls to its overridden methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DeviceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Device.
   */
  public static final class DeviceStub
      extends io.grpc.stub.AbstractAsyncStub<DeviceStub> {
    /**
     * Private; instances come from DeviceGrpc.newStub or from build when a withXxx method copies
     * the stub with new options.
     */
    private DeviceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base class to make a copy carrying a changed channel or options; the
     * original stub is left as it was.
     */
    @java.lang.Override
    public DeviceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceStub(channel, callOptions);
    }

    public void deviceInit(device.DeviceOuterClass.DeviceInitReq request,
        io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceInitRes> responseObserver) {
      // A new ClientCall is created per request with the stub's current options; the result or
      // error arrives on responseObserver, not as a return value.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeviceInitMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * rpc method
     * </pre>
     */
    public void deviceSub(device.DeviceOuterClass.DeviceSubReq request,
        io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceSubRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeviceSubMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Device.
   */
  public static final class DeviceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<DeviceBlockingV2Stub> {
    private DeviceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DeviceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceBlockingV2Stub(channel, callOptions);
    }

    public device.DeviceOuterClass.DeviceInitRes deviceInit(device.DeviceOuterClass.DeviceInitReq request) throws io.grpc.StatusException {
      // Waits on the calling thread for the single response; a non-OK status is thrown as
      // StatusException.
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getDeviceInitMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * rpc method
     * </pre>
     */
    public device.DeviceOuterClass.DeviceSubRes deviceSub(device.DeviceOuterClass.DeviceSubReq request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getDeviceSubMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service Device.
   */
  public static final class DeviceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DeviceBlockingStub> {
    private DeviceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DeviceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceBlockingStub(channel, callOptions);
    }

    public device.DeviceOuterClass.DeviceInitRes deviceInit(device.DeviceOuterClass.DeviceInitReq request) {
      // Waits on the calling thread for the single response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeviceInitMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * rpc method
     * </pre>
     */
    public device.DeviceOuterClass.DeviceSubRes deviceSub(device.DeviceOuterClass.DeviceSubReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeviceSubMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Device.
   */
  public static final class DeviceFutureStub
      extends io.grpc.stub.AbstractFutureStub<DeviceFutureStub> {
    private DeviceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DeviceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<device.DeviceOuterClass.DeviceInitRes> deviceInit(
        device.DeviceOuterClass.DeviceInitReq request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeviceInitMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * rpc method
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<device.DeviceOuterClass.DeviceSubRes> deviceSub(
        device.DeviceOuterClass.DeviceSubReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeviceSubMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids let one MethodHandlers class dispatch each bound call; they must match the switch
   * cases in invoke.
   */
  private static final int METHODID_DEVICE_INIT = 0;
  private static final int METHODID_DEVICE_SUB = 1;

  /**
   * Implements all four ServerCalls method shapes so one class fits any of them, though
   * bindService uses it only as a unary method.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Implementation that receives dispatched calls; both handlers created in bindService share
     * it.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the descriptor of
      // the same request and response types.
      switch (methodId) {
        case METHODID_DEVICE_INIT:
          serviceImpl.deviceInit((device.DeviceOuterClass.DeviceInitReq) request,
              (io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceInitRes>) responseObserver);
          break;
        case METHODID_DEVICE_SUB:
          serviceImpl.deviceSub((device.DeviceOuterClass.DeviceSubReq) request,
              (io.grpc.stub.StreamObserver<device.DeviceOuterClass.DeviceSubRes>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id not listed above.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming calls exist, so this form has no valid id and always throws if invoked.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition that maps each full method name to its handler; adding it to a
   * server makes both calls reachable.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getDeviceInitMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              device.DeviceOuterClass.DeviceInitReq,
              device.DeviceOuterClass.DeviceInitRes>(
                service, METHODID_DEVICE_INIT)))
        .addMethod(
          getDeviceSubMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              device.DeviceOuterClass.DeviceSubReq,
              device.DeviceOuterClass.DeviceSubRes>(
                service, METHODID_DEVICE_SUB)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked lazy pattern as the method getters, read through the local result.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DeviceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Listing both descriptors here ties the service descriptor to exactly the methods
          // registered in bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getDeviceInitMethod())
              .addMethod(getDeviceSubMethod())
              .build();
        }
      }
    }
    return result;
  }
}
