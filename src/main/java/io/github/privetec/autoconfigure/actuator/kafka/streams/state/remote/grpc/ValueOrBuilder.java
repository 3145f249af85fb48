/*
 * Read-only view of the Value message's bytes content; as a MessageOrBuilder it can stand for a
 * message or its builder.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

public
interface ValueOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_state_store.Value)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>bytes content = 1;</code>
     *
     * @return The content.
     */
    com.google.protobuf.ByteString getContent();
}
