/*
 * Builds the protobuf file descriptor for the remote state store schema from its serialized form,
 * once, during class initialisation. From it, it derives the message descriptors and reflection
 * accessor tables that are held in package-private static fields. The static block finishes before
 * getDescriptor or any of those fields can be read, so every reader sees them fully set. The empty
 * dependency array means the schema imports no other files.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class RemoteState {

    /**
     * Holds only static state, so instances are blocked.
     */
    private RemoteState() {
    }

    /**
     * Descriptor of message type index 0 and its accessor table; the single property name Content
     * is matched to that message's accessor methods by reflection.
     */
    static final Descriptors.Descriptor internal_static_remote_state_store_Value_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_remote_state_store_Value_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_remote_state_store_Invocation_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_remote_state_store_Invocation_fieldAccessorTable;
    /**
     * The map entry type is nested inside message index 1, and its Key and Value accessors back
     * the Arguments map field.
     */
    static final Descriptors.Descriptor internal_static_remote_state_store_Invocation_ArgumentsEntry_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_remote_state_store_Invocation_ArgumentsEntry_fieldAccessorTable;

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Widens the full registry to its lite supertype so both overloads take the same path.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of remote_state.proto
        final String[] descriptorData = {
                "\n\022remote_state.proto\022\022remote_state_store" +
                        "\"\030\n\005Value\022\017\n\007content\030\001 \001(\014\"\230\001\n\nInvocatio" +
                        "n\022\026\n\016storeReference\030\001 \001(\t\022@\n\targuments\030\002 " +
                        "\003(\0132-.remote_state_store.Invocat" +
                        "ion.ArgumentsEntry\0320\n\016ArgumentsEntry\022\013\n\003" +
                        "key\030\001 \001(\005\022\r\n\005value\030\002 \001(\014:\0028\0012U\n\nStateSto" +
                        "re\022G\n\006invoke\022\036.remote_state_store.Invoc" +
                        "ation\032\031.remote_state_store.Value\"\0000\001BM\nI" +
                        "io.github.privetec.autoconfigure.actuato" +
                        "r.kafka.streams.state.remote.grpcP\001b\006pro" +
                        "to3"
        };
        // Parses the serialized FileDescriptorProto and cross-links its types.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // Indices follow declaration order in the serialized schema: 0 is the message whose table
        // lists Content, and 1 the one listing StoreReference and Arguments. Reordering messages
        // there would shift these lookups.
        internal_static_remote_state_store_Value_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_remote_state_store_Value_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_remote_state_store_Value_descriptor,
                new String[] { "Content", });
        internal_static_remote_state_store_Invocation_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_remote_state_store_Invocation_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_remote_state_store_Invocation_descriptor,
                new String[] { "StoreReference", "Arguments", });
        // Protobuf models a map field as a synthetic nested entry message; here it is nested index
        // 0.
        internal_static_remote_state_store_Invocation_ArgumentsEntry_descriptor = internal_static_remote_state_store_Invocation_descriptor
                .getNestedTypes().get(0);
        internal_static_remote_state_store_Invocation_ArgumentsEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_remote_state_store_Invocation_ArgumentsEntry_descriptor,
                new String[] { "Key", "Value", });
    }
}
