/*
 * Round-trips the remote state messages through their wire form and pins down their merge rules.
 * Parsing must give an equal message and must reject invalid UTF-8 in the string field. Merging
 * keeps an existing storeReference when the other's is empty, lets the other's map entries
 * overwrite per key and leaves the source message untouched. A Value carrying content must differ
 * from the default instance.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.jupiter.api.Test;

/**
 * Serializes the Invocation and Value messages through the schema in RemoteState and parses them
 * back.
 */
class RemoteStateMessagesTest {

    @Test
    void invocationSurvivesSerializationAndRejectsInvalidUtf8() throws Exception {
        final Invocation invocation = Invocation.newBuilder()
                .setStoreReference("counts")
                .putArguments(1, ByteString.copyFromUtf8("kafka"))
                .putArguments(2, ByteString.copyFromUtf8("streams"))
                .build();

        // Serializes to bytes and parses back, so equality covers both directions.
        final Invocation parsed = Invocation.parseFrom(invocation.toByteArray());

        assertThat(parsed).isEqualTo(invocation);
        assertThat(parsed.getStoreReference()).isEqualTo("counts");
        assertThat(parsed.getArgumentsMap()).containsEntry(1, ByteString.copyFromUtf8("kafka"))
                .containsEntry(2, ByteString.copyFromUtf8("streams"));
        // Field 1, length 1, a byte that is never valid UTF-8.
        assertThatThrownBy(() -> Invocation.parseFrom(new byte[] { 10, 1, (byte) 0xFF }))
                .isInstanceOf(InvalidProtocolBufferException.class);
    }

    @Test
    void invocationMergeKeepsStoreReferenceWhenOtherIsEmptyAndOtherArgumentsWin() {
        final Invocation base = Invocation.newBuilder()
                .setStoreReference("counts")
                .putArguments(1, ByteString.copyFromUtf8("a"))
                .putArguments(2, ByteString.copyFromUtf8("b"))
                .build();
        final Invocation other = Invocation.newBuilder()
                .putArguments(2, ByteString.copyFromUtf8("c"))
                .build();

        // toBuilder copies base, so the merge cannot change base itself.
        final Invocation merged = base.toBuilder().mergeFrom(other).build();

        // The other's storeReference is the empty default, which a merge does not copy over a set
        // value.
        assertThat(merged.getStoreReference()).isEqualTo("counts");
        // Map merge goes per key: key 1 is only in base and stays; key 2 is in both and takes
        // other's value.
        assertThat(merged.getArgumentsMap()).containsEntry(1, ByteString.copyFromUtf8("a"))
                .containsEntry(2, ByteString.copyFromUtf8("c"));
        // base still holds "b", showing the merge worked on a copy.
        assertThat(base.getArgumentsOrThrow(2)).isEqualTo(ByteString.copyFromUtf8("b"));
    }

    @Test
    void valueSurvivesSerialization() throws Exception {
        final Value value = Value.newBuilder().setContent(ByteString.copyFromUtf8("42")).build();

        // The content "42" serializes to 4 bytes: tag, length, then two bytes of text.
        final Value parsed = Value.parseFrom(value.toByteArray());

        assertThat(parsed).isEqualTo(value);
        assertThat(parsed.getContent().toStringUtf8()).isEqualTo("42");
        // The default instance has empty content, so any non-empty content makes the messages
        // unequal.
        assertThat(parsed).isNotEqualTo(Value.getDefaultInstance());
    }
}
