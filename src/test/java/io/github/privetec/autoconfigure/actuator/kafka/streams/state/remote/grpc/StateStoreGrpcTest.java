/*
 * Tests the generated StateStore gRPC stubs end to end over an in-process server. Each test calls
 * start to bind a service behind a freshly named server and channel, then sends the shared
 * INVOCATION through a blocking or async stub, and stop shuts both down after every test. The echo
 * service turns each argument into a "reference:value" Value, so the two arguments yield
 * "counts:a" and "counts:b". Results are compared in any order because the arguments come from a
 * map.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ByteString;

import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.stub.StreamObserver;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Calls the StateStore service through an in-process gRPC server and the generated stubs.
 */
class StateStoreGrpcTest {

    /**
     * Two map entries, keyed 1 and 2, so a service that streams one Value per entry sends exactly
     * two messages.
     */
    private static final Invocation INVOCATION = Invocation.newBuilder()
            .setStoreReference("counts")
            .putArguments(1, ByteString.copyFromUtf8("a"))
            .putArguments(2, ByteString.copyFromUtf8("b"))
            .build();

    /**
     * Streams one Value per argument, the argument's bytes behind the store reference.
     */
    private static final class EchoStateStore extends StateStoreGrpc.StateStoreImplBase {

        @Override
        public void invoke(final Invocation request, final StreamObserver<Value> responseObserver) {
            // Map iteration order is not fixed, which is why the assertions accept either order.
            for (final Map.Entry<Integer, ByteString> argument : request.getArgumentsMap().entrySet()) {
                responseObserver.onNext(Value.newBuilder()
                        .setContent(ByteString.copyFromUtf8(request.getStoreReference() + ":")
                                .concat(argument.getValue()))
                        .build());
            }
            // Completing the stream is what lets the blocking iterator finish and the async
            // observer's onCompleted fire.
            responseObserver.onCompleted();
        }
    }

    private Server server;

    private ManagedChannel channel;

    private ManagedChannel start(final BindableService service) throws Exception {
        // A generated name keeps each test's server separate from any other in-process server in
        // the same JVM.
        final String name = InProcessServerBuilder.generateName();
        // The direct executor runs server calls on the calling thread instead of a thread pool.
        server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        return channel;
    }

    @AfterEach
    void stop() {
        // Every test calls start, so both fields are set by the time this runs.
        channel.shutdownNow();
        server.shutdownNow();
    }

    private static List<String> contents(final List<Value> values) {
        return values.stream().map(value -> value.getContent().toStringUtf8()).toList();
    }

    @Test
    void blockingStubReceivesEveryStreamedValue() throws Exception {
        final List<Value> values = new ArrayList<>();
        // forEachRemaining drains the blocking iterator, returning only after the server completes
        // the stream.
        StateStoreGrpc.newBlockingStub(start(new EchoStateStore())).invoke(INVOCATION).forEachRemaining(values::add);

        assertThat(contents(values)).containsExactlyInAnyOrder("counts:a", "counts:b");
        // Checks that the method's schema descriptor declares the proto file's Value message as
        // its output type.
        final ProtoMethodDescriptorSupplier schema =
                (ProtoMethodDescriptorSupplier) StateStoreGrpc.getInvokeMethod().getSchemaDescriptor();
        assertThat(schema.getMethodDescriptor().getOutputType())
                .isEqualTo(RemoteState.getDescriptor().findMessageTypeByName("Value"));
    }

    @Test
    void asyncStubReceivesEveryStreamedValueThenCompletion() throws Exception {
        final List<Value> values = new ArrayList<>();
        // Completed by onCompleted with the collected values or by onError with the failure; get
        // waits at most five seconds.
        final CompletableFuture<List<Value>> completed = new CompletableFuture<>();
        StateStoreGrpc.newStub(start(new EchoStateStore())).invoke(INVOCATION, new StreamObserver<>() {
            @Override
            public void onNext(final Value value) {
                values.add(value);
            }

            @Override
            public void onError(final Throwable error) {
                completed.completeExceptionally(error);
            }

            @Override
            public void onCompleted() {
                completed.complete(values);
            }
        });

        assertThat(contents(completed.get(5, TimeUnit.SECONDS))).containsExactlyInAnyOrder("counts:a", "counts:b");
    }

    @Test
    void serviceThatLeavesInvokeAloneAnswersUnimplemented() throws Exception {
        final StateStoreGrpc.StateStoreBlockingStub stub =
                StateStoreGrpc.newBlockingStub(start(new StateStoreGrpc.StateStoreImplBase() { }));

        // The base class's default invoke answers UNIMPLEMENTED, and the blocking stub throws it
        // when hasNext first reads the stream.
        assertThatThrownBy(() -> stub.invoke(INVOCATION).hasNext())
                .isInstanceOfSatisfying(StatusRuntimeException.class,
                        error -> assertThat(error.getStatus().getCode()).isEqualTo(Status.Code.UNIMPLEMENTED));
    }
}
