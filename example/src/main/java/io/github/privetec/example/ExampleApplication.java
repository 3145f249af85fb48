/*
 * Builds a word-count Kafka Streams topology and a gRPC server that reads its state stores. Spring
 * creates the words topic. The topology bean splits each line, regroups by word and counts into
 * the store named counts. The gRPC server binds to localhost on grpc.port and hands each
 * Invocation to StateStoreService. That service looks stores up through the same
 * StreamsBuilderFactoryBean that runs the topology, so a store that cannot be queried yet is
 * answered with NOT_FOUND rather than values.
 */
package io.github.privetec.example;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.TreeMap;

import com.google.protobuf.ByteString;

import io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc.Invocation;
import io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc.StateStoreGrpc;
import io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc.Value;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.streams.StoreQueryParameters;
import org.apache.kafka.streams.StreamsBuilder;
import org.apache.kafka.streams.errors.InvalidStateStoreException;
import org.apache.kafka.streams.kstream.KStream;
import org.apache.kafka.streams.kstream.Materialized;
import org.apache.kafka.streams.state.QueryableStoreTypes;
import org.apache.kafka.streams.state.ReadOnlyKeyValueStore;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.annotation.EnableKafkaStreams;
import org.springframework.kafka.config.StreamsBuilderFactoryBean;
import org.springframework.kafka.config.TopicBuilder;

/**
 * Counts the words of topic {@code words} into the store {@code counts} and serves the stores of
 * its Kafka Streams over gRPC.
 */
@SpringBootApplication
@EnableKafkaStreams
public class ExampleApplication {

    public static void main(final String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public NewTopic wordsTopic() {
        // No partition count or replica count is set, so the broker's defaults apply when the
        // topic is created.
        return TopicBuilder.name("words").build();
    }

    @Bean
    public KStream<String, String> words(final StreamsBuilder builder) {
        final KStream<String, String> words = builder.stream("words");
        // The split is on a single space, so "a  b" also yields an empty word between the two
        // spaces, and it is counted like any other. For example, the line "to be to" adds to=2 and
        // be=1.
        words.flatMapValues(line -> Arrays.asList(line.split(" ")))
                .groupBy((key, word) -> word)
                .count(Materialized.as("counts"));
        // The source stream is returned, not the counted table; the counts exist only as the store
        // named counts.
        return words;
    }

    @Bean(destroyMethod = "shutdown")
    public Server grpcServer(@org.springframework.beans.factory.annotation.Value("${grpc.port:9090}") final int port,
            final StreamsBuilderFactoryBean streams) throws IOException {
        // start() runs during bean creation, so the port is bound before the streams need to be
        // running, and a port already in use makes startup fail with IOException. The shutdown
        // destroy method stops the server when the context closes.
        return NettyServerBuilder.forAddress(new InetSocketAddress("localhost", port))
                .addService(new StateStoreService(streams))
                .build()
                .start();
    }

    /**
     * Answers each argument, in argument-key order, with the value of the UTF-8 key it carries in
     * the key-value store that storeReference names; empty when the store lacks the key.
     */
    static final class StateStoreService extends StateStoreGrpc.StateStoreImplBase {

        /**
         * The factory bean is kept rather than a KafkaStreams, and getKafkaStreams is read on each
         * call rather than once at construction.
         */
        private final StreamsBuilderFactoryBean streams;

        StateStoreService(final StreamsBuilderFactoryBean streams) {
            this.streams = streams;
        }

        @Override
        public void invoke(final Invocation request, final StreamObserver<Value> responseObserver) {
            final ReadOnlyKeyValueStore<String, Object> store;
            try {
                // The value type is Object, so a store of any value type can be queried; values
                // are rendered with toString below.
                store = streams.getKafkaStreams().store(StoreQueryParameters.fromNameAndType(
                        request.getStoreReference(), QueryableStoreTypes.<String, Object>keyValueStore()));
            } catch (InvalidStateStoreException e) {
                // The return keeps onCompleted from being called after onError, which would end
                // the same call twice.
                responseObserver.onError(Status.NOT_FOUND.withDescription(e.getMessage()).asRuntimeException());
                return;
            }
            // The TreeMap orders arguments by their int key, so replies follow argument numbers
            // whatever the wire order. For example, {2:"b", 1:"a"} is answered for a, then b. The
            // argument numbers themselves are not sent back.
            for (final ByteString key : new TreeMap<>(request.getArgumentsMap()).values()) {
                // Both a missing key and a value whose toString is empty give empty content. A
                // count of 3 comes back as the text "3".
                final Object value = store.get(key.toStringUtf8());
                responseObserver.onNext(Value.newBuilder()
                        .setContent(ByteString.copyFromUtf8(value == null ? "" : value.toString()))
                        .build());
            }
            // One Value is sent per argument, so an Invocation with no arguments completes with no
            // values at all.
            responseObserver.onCompleted();
        }
    }
}
