package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read side shared by Invocation and its builder, so callers can read storeReference and the
 * arguments from either.
 */
public
interface InvocationOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_state_store.Invocation)
        MessageOrBuilder {

    /**
     * <code>string storeReference = 1;</code>
     *
     * @return The storeReference.
     */
    String getStoreReference();

    /**
     * <code>string storeReference = 1;</code>
     *
     * @return The bytes for storeReference.
     */
    ByteString getStoreReferenceBytes();

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    boolean containsArguments(int key);

    /**
     * Use {@link #getArgumentsMap()} instead.
     */
    @Deprecated
    Map<Integer, ByteString> getArguments();

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    Map<Integer, ByteString> getArgumentsMap();

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    ByteString getArgumentsOrDefault(int key, ByteString defaultValue);

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    ByteString getArgumentsOrThrow(int key);
}
