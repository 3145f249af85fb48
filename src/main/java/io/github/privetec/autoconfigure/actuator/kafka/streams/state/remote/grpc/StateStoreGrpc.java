/*
 * Describes the single server-streaming call of the StateStore service, in which one Invocation
 * request yields a stream of Value responses, and supplies both the client and server sides of it.
 * Clients wrap a Channel in an async, blocking or future stub, and each call goes through the
 * lazily built method descriptor. Servers extend StateStoreImplBase, whose bindService routes
 * incoming calls through MethodHandlers back to its invoke. The method and service descriptors are
 * cached in volatile static fields that are built under the class lock, and both link back to the
 * protobuf descriptors held in RemoteState for reflection.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import io.grpc.protobuf.ProtoUtils;

@io.grpc.stub.annotations.GrpcGenerated
public final class StateStoreGrpc {

    /**
     * Joined with the method name, this gives the wire path remote_state_store.StateStore/invoke.
     */
    public static final String SERVICE_NAME = "remote_state_store.StateStore";

    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "invoke",
            requestType = Invocation.class,
            responseType = Value.class,
            methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
    public static io.grpc.MethodDescriptor<Invocation, Value> getInvokeMethod() {
        // Double-checked lazy initialisation: the local copy means the volatile field is read only
        // once on the fast path, and the second check under the lock stops two threads from each
        // building a descriptor.
        io.grpc.MethodDescriptor<Invocation, Value> getInvokeMethod;
        if ((getInvokeMethod = StateStoreGrpc.getInvokeMethod) == null) {
            synchronized (StateStoreGrpc.class) {
                if ((getInvokeMethod = StateStoreGrpc.getInvokeMethod) == null) {
                    StateStoreGrpc.getInvokeMethod =
                            getInvokeMethod =
                                    io.grpc.MethodDescriptor.<Invocation, Value>newBuilder()
                                            .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "invoke"))
                                            .setSampledToLocalTracing(true)
                                            .setRequestMarshaller(ProtoUtils.marshaller(
                                                    Invocation.getDefaultInstance()))
                                            .setResponseMarshaller(ProtoUtils.marshaller(
                                                    Value.getDefaultInstance()))
                                            .setSchemaDescriptor(new StateStoreMethodDescriptorSupplier("invoke"))
                                            .build();
                }
            }
        }
        return getInvokeMethod;
    }

    private static volatile io.grpc.MethodDescriptor<Invocation, Value> getInvokeMethod;

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static StateStoreStub newStub(io.grpc.Channel channel) {
        // The factory lets the stub base class rebuild a stub of the same kind whenever call
        // options change, for example through withDeadline.
        io.grpc.stub.AbstractStub.StubFactory<StateStoreStub> factory = new io.grpc.stub.AbstractStub.StubFactory<StateStoreStub>() {
            @Override
            public StateStoreStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new StateStoreStub(channel, callOptions);
            }
        };
        return StateStoreStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static StateStoreBlockingStub newBlockingStub(io.grpc.Channel channel) {
        io.grpc.stub.AbstractStub.StubFactory<StateStoreBlockingStub> factory = new io.grpc.stub.AbstractStub.StubFactory<StateStoreBlockingStub>() {
            @Override
            public StateStoreBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new StateStoreBlockingStub(channel, callOptions);
            }
        };
        return StateStoreBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static StateStoreFutureStub newFutureStub(io.grpc.Channel channel) {
        io.grpc.stub.AbstractStub.StubFactory<StateStoreFutureStub> factory = new io.grpc.stub.AbstractStub.StubFactory<StateStoreFutureStub>() {
            @Override
            public StateStoreFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new StateStoreFutureStub(channel, callOptions);
            }
        };
        return StateStoreFutureStub.newStub(factory, channel);
    }

    /**
     * Server base class: a subclass overrides invoke, and bindService exposes it under the service
     * descriptor.
     */
    public static abstract class StateStoreImplBase implements io.grpc.BindableService {

        public void invoke(Invocation request,
                           io.grpc.stub.StreamObserver<Value> responseObserver) {
            // If invoke is not overridden, the call fails with status UNIMPLEMENTED on the
            // observer rather than with a thrown exception.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInvokeMethod(), responseObserver);
        }

        @Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Registers invoke as server-streaming, handled by a MethodHandlers tagged
            // METHODID_INVOKE that dispatches back to this object. Being final, this registration
            // cannot be dropped by a subclass.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getInvokeMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<
                                            Invocation,
                                            Value>(
                                            this, METHODID_INVOKE)))
                    .build();
        }
    }

    public static final class StateStoreStub extends io.grpc.stub.AbstractAsyncStub<StateStoreStub> {
        private StateStoreStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected StateStoreStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new StateStoreStub(channel, callOptions);
        }

        public void invoke(Invocation request,
                           io.grpc.stub.StreamObserver<Value> responseObserver) {
            // Returns at once; responses arrive on responseObserver as onNext calls, followed by
            // onCompleted or onError.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getInvokeMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class StateStoreBlockingStub extends io.grpc.stub.AbstractBlockingStub<StateStoreBlockingStub> {
        private StateStoreBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected StateStoreBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new StateStoreBlockingStub(channel, callOptions);
        }

        /**
         * The returned iterator blocks in hasNext and next until the next Value arrives, and a
         * failed call surfaces as a StatusRuntimeException thrown from the iterator.
         */
        public java.util.Iterator<Value> invoke(Invocation request) {
            return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
                    getChannel(), getInvokeMethod(), getCallOptions(), request);
        }
    }

    public static final class StateStoreFutureStub extends io.grpc.stub.AbstractFutureStub<StateStoreFutureStub> {
        private StateStoreFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected StateStoreFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new StateStoreFutureStub(channel, callOptions);
        }
    }

    /**
     * Selector for the MethodHandlers switch; invoke is the only method, so its id is 0.
     */
    private static final int METHODID_INVOKE = 0;

    /**
     * A single handler type covers every call shape and methodId picks the target. bindService
     * hands it only to asyncServerStreamingCall, so only the request-taking invoke is reached.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final StateStoreImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(StateStoreImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_INVOKE:
                    serviceImpl.invoke((Invocation) request, (io.grpc.stub.StreamObserver<Value>) responseObserver);
                    break;
                default:
                    // Reached only if a handler is built with an id other than METHODID_INVOKE.
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // No client-streaming or bidi-streaming method ids exist, so every call here throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Resolves descriptors on demand from RemoteState; the service is found by the name
     * StateStore, which must match the name in the serialized schema.
     */
    private static abstract class StateStoreBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
        StateStoreBaseDescriptorSupplier() {
        }

        @Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            return RemoteState.getDescriptor();
        }

        @Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("StateStore");
        }
    }

    private static final class StateStoreFileDescriptorSupplier extends StateStoreBaseDescriptorSupplier {
        StateStoreFileDescriptorSupplier() {
        }
    }

    private static final class StateStoreMethodDescriptorSupplier
            extends StateStoreBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        private final String methodName;

        StateStoreMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            // Looks up the method by the name given at construction, here invoke.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Uses the same double-checked caching as getInvokeMethod, and because it adds the cached
     * MethodDescriptor, the service descriptor and bindService share one instance.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (StateStoreGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new StateStoreFileDescriptorSupplier())
                            .addMethod(getInvokeMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
