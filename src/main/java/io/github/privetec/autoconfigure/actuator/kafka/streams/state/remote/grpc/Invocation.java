/*
 * Protobuf message that carries a string storeReference (field 1), a map named arguments from
 * int32 keys to byte values (field 2), and any unknown fields kept from parsing. Bytes become an
 * instance through PARSER, which runs the private stream constructor. Otherwise instances come
 * from Builder, whose buildPartial hands its map field to the message and freezes it, so later
 * Builder edits copy it first. A built message doesn't change: storeReference_ only switches
 * between String and ByteString as cached forms of the same text. Size and hash are memoized in
 * inherited fields, and the shared DEFAULT_INSTANCE, with an empty reference and no map, is where
 * newBuilder starts.
 */
package io.github.privetec.autoconfigure.actuator.kafka.streams.state.remote.grpc;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Protobuf type {@code remote_state_store.Invocation}
 *
 */
public final class Invocation extends GeneratedMessageV3 implements InvocationOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use Invocation.newBuilder() to construct.
    private Invocation(GeneratedMessageV3.Builder<?> builder) {
        // Builder-side constructor; the field values are copied in afterward by
        // Builder.buildPartial, not by this call.
        super(builder);
    }

    /**
     * Empty-message constructor used for DEFAULT_INSTANCE and as the starting state before
     * parsing; arguments_ stays null, which the getters read as an empty map.
     */
    private Invocation() {
        storeReference_ = "";
    }

    /**
     * Lets the protobuf runtime create a blank instance without going through a Builder.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new Invocation();
    }

    /**
     * Returns the unrecognized fields that the parsing constructor collected, so writeTo can emit
     * them again.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag, filling the two known fields and
     * keeping every other field in unknownFields.
     */
    private Invocation(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required because it is passed on to the parsing of each map entry.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that arguments_ has already been created during this parse, so the map
        // field is allocated only once, on the first entry.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); a second field-1
                    // occurrence overwrites the first, and text that isn't valid UTF-8 makes the
                    // read throw.
                    case 10: {
                        storeReference_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); each occurrence is one
                    // length-delimited key/value entry, and a later entry with the same key
                    // replaces the earlier one.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            arguments_ = MapField.newMapField(ArgumentsDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<Integer, ByteString> arguments__ = input.readMessage(ArgumentsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        arguments_.getMutableMap().put(
                            arguments__.getKey(), arguments__.getValue());
                        break;
                    }
                    default: {
                        // Unrecognized tags are stored in the unknown-field set; parseUnknownField
                        // returns false only for an end-group tag, which ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            // was an endgroup tag
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Missing-field errors and plain I/O errors are both rewrapped as
            // InvalidProtocolBufferException, each carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the partial message handed to an exception
            // also has its unknown fields set and its extensions frozen.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor for this message type, held by RemoteState; the accessor table and the map entry
     * below are keyed on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return RemoteState.internal_static_remote_state_store_Invocation_descriptor;
    }

    @Override
    @SuppressWarnings({"rawtypes"})
    protected MapField internalGetMapField(
        int number) {
        // Reflection hook: field 2 is the only map field, so any other number throws.
        switch (number) {
            case ARGUMENTS_FIELD_NUMBER:
                return internalGetArguments();
            default:
                throw new RuntimeException(
                    "Invalid map field number: " + number);
        }
    }

    /**
     * Binds the descriptor's fields to this class and to Builder for reflective access;
     * ensureFieldAccessorsInitialized does that work on first use and returns the same table
     * afterward.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return RemoteState.internal_static_remote_state_store_Invocation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Invocation.class, Invocation.Builder.class);
    }

    public static final int STOREREFERENCE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text; each getter converts on
     * demand and caches the form it produced, and volatile makes that cached write visible to
     * other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object storeReference_ = "";

    /**
     * <code>string storeReference = 1;</code>
     *
     * @return The storeReference.
     */
    @Override
    public String getStoreReference() {
        // A ByteString left by parsing is decoded once and cached, so later calls return the
        // String directly.
        Object ref = storeReference_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            storeReference_ = s;
            return s;
        }
    }

    /**
     * <code>string storeReference = 1;</code>
     *
     * @return The bytes for storeReference.
     */
    @Override
    public ByteString
    getStoreReferenceBytes() {
        // The inverse of getStoreReference: a String is encoded to UTF-8 and the ByteString is
        // cached, e.g. "ab" becomes the two bytes 0x61 0x62.
        Object ref = storeReference_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            storeReference_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ARGUMENTS_FIELD_NUMBER = 2;

    /**
     * Lazy holder: the default entry (key 0, empty bytes) is created when this class is first
     * used, and it supplies the key and value wire types and the parser for map entries.
     */
    private static final class ArgumentsDefaultEntryHolder {

        @SuppressWarnings("deprecation")
        static final MapEntry<Integer, ByteString> defaultEntry =
            MapEntry.<Integer, ByteString>newDefaultInstance(
                RemoteState.internal_static_remote_state_store_Invocation_ArgumentsEntry_descriptor,
                WireFormat.FieldType.INT32,
                0,
                WireFormat.FieldType.BYTES,
                ByteString.EMPTY);
    }

    /**
     * Null until the first entry is parsed or a Builder hands its map over; readers go through
     * internalGetArguments, which substitutes an empty map.
     */
    @SuppressWarnings("serial")
    private MapField<Integer, ByteString> arguments_;

    private MapField<Integer, ByteString>
    internalGetArguments() {
        // A missing map is reported as empty, so an absent field and an empty map look the same to
        // callers.
        if (arguments_ == null) {
            return MapField.emptyMapField(
                ArgumentsDefaultEntryHolder.defaultEntry);
        }
        return arguments_;
    }

    /**
     * Counts distinct keys, since duplicate keys collapse into one entry while parsing.
     */
    public int getArgumentsCount() {
        return internalGetArguments().getMap().size();
    }

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */

    @Override
    public boolean containsArguments(
        int key) {

        return internalGetArguments().getMap().containsKey(key);
    }

    /**
     * Use {@link #getArgumentsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<Integer, ByteString> getArguments() {
        return getArgumentsMap();
    }

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    @Override

    public Map<Integer, ByteString> getArgumentsMap() {
        // A message with no map yields an empty map here rather than null.
        return internalGetArguments().getMap();
    }

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    @Override

    public ByteString getArgumentsOrDefault(
        int key,

        ByteString defaultValue) {

        Map<Integer, ByteString> map =
            internalGetArguments().getMap();
        // Returns the stored bytes when the key is present, even if they are empty, and
        // defaultValue otherwise; with {1: x}, key 1 gives x and key 2 gives defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * {@code map&lt;int32, bytes&gt; arguments = 2;}
     */
    @Override

    public ByteString getArgumentsOrThrow(
        int key) {

        Map<Integer, ByteString> map =
            internalGetArguments().getMap();
        // An absent key throws IllegalArgumentException with no message instead of returning null.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Memo for isInitialized, where -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // There are no required fields to verify, so every Invocation counts as initialized and
        // build never fails this check.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order, field 1 then field 2, followed by the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Field 1 is skipped when empty, so the default value takes no bytes on the wire.
        if (!isStringEmpty(storeReference_)) {
            writeString(output, STOREREFERENCE_FIELD_NUMBER, storeReference_);
        }
        // Each map entry is written as its own field-2 message that holds the key and the value.
        serializeIntegerMapTo(
            output,
            internalGetArguments(),
            ArgumentsDefaultEntryHolder.defaultEntry,
            ARGUMENTS_FIELD_NUMBER);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching works because a built message doesn't
        // change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!isStringEmpty(storeReference_)) {
            // E.g. storeReference "ab" adds 4 bytes: one tag byte, one length byte and two bytes
            // of text.
            size += computeStringSize(STOREREFERENCE_FIELD_NUMBER, storeReference_);
        }
        for (Map.Entry<Integer, ByteString> entry
            : internalGetArguments().getMap().entrySet()) {
            // A throwaway entry is built per key so that its encoded size, including tag and
            // length prefix, matches what writeTo emits.
            MapEntry<Integer, ByteString>
                arguments__ = ArgumentsDefaultEntryHolder.defaultEntry.newBuilderForType()
                .setKey(entry.getKey())
                .setValue(entry.getValue())
                .build();
            size += CodedOutputStream.computeMessageSize(ARGUMENTS_FIELD_NUMBER, arguments__);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another type go to the inherited comparison; for two Invocations the
        // reference, the map and the unknown fields must all match.
        if (!(obj instanceof Invocation other)) {
            return super.equals(obj);
        }

        if (!getStoreReference()
            .equals(other.getStoreReference())) {
            return false;
        }
        // MapField compares by contents, so an unset map and an empty one compare equal.
        if (!internalGetArguments().equals(
            other.internalGetArguments())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed; a hash that itself comes out as zero is recomputed
        // on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + STOREREFERENCE_FIELD_NUMBER;
        hash = (53 * hash) + getStoreReference().hashCode();
        // The map contributes only when it is non-empty, keeping the hash consistent with equals
        // for unset versus empty maps.
        if (!internalGetArguments().getMap().isEmpty()) {
            hash = (37 * hash) + ARGUMENTS_FIELD_NUMBER;
            hash = (53 * hash) + internalGetArguments().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload runs PARSER, which builds the message through the stream constructor
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static Invocation parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Invocation parseFrom(
        ByteBuffer data,

        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Invocation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Invocation parseFrom(
        ByteString data,

        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Invocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Invocation parseFrom(
        byte[] data,

        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants use parseWithIOException, so a real I/O error reaches the caller as
     * IOException instead of a protocol exception.
     */
    public static Invocation parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Invocation parseFrom(
        InputStream input,

        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; it returns null if the stream is already at its end.
     */
    public static Invocation parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Invocation parseDelimitedFrom(
        InputStream input,

        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Invocation parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Invocation parseFrom(
        CodedInputStream input,

        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so the Builder copies its reference, entries and
     * unknown fields.
     */
    public static Builder newBuilder(Invocation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // A non-default message is copied into the new Builder through mergeFrom, which leaves
        // this message unchanged.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder nested under parent, which is told when this Builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Protobuf type {@code remote_state_store.Invocation}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:remote_state_store.Invocation)
        InvocationOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return RemoteState.internal_static_remote_state_store_Invocation_descriptor;
        }

        @Override
        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
            int number) {
            switch (number) {
                case ARGUMENTS_FIELD_NUMBER:
                    return internalGetArguments();
                default:
                    throw new RuntimeException(
                        "Invalid map field number: " + number);
            }
        }

        @Override
        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMutableMapField(
            int number) {
            // Write access for reflection returns the copy-on-write map, so reflective edits don't
            // reach a message already built from this Builder.
            switch (number) {
                case ARGUMENTS_FIELD_NUMBER:
                    return internalGetMutableArguments();
                default:
                    throw new RuntimeException(
                        "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteState.internal_static_remote_state_store_Invocation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Invocation.class, Builder.class);
        }

        // Construct using Invocation.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (Invocation.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets both fields to their defaults; the map is cleared through the mutable
            // accessor, which first copies it if a built message still shares it.
            super.clear();
            storeReference_ = "";
            internalGetMutableArguments().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RemoteState.internal_static_remote_state_store_Invocation_descriptor;
        }

        @Override
        public Invocation getDefaultInstanceForType() {
            return Invocation.getDefaultInstance();
        }

        @Override
        public Invocation build() {
            // build adds only the initialization check, which always passes, so it returns the
            // same result as buildPartial.
            Invocation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Invocation buildPartial() {
            // Copies the reference in whatever form it has, String or ByteString, so no UTF-8
            // conversion happens here.
            Invocation result = new Invocation(this);
            result.storeReference_ = storeReference_;
            // The map field is handed to the message and frozen rather than copied; a later edit
            // on this Builder finds it immutable and copies it first, so the built message stays
            // unchanged.
            result.arguments_ = internalGetArguments();
            result.arguments_.makeImmutable();
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another Invocation takes the typed merge; any other message goes to reflective,
            // descriptor-driven merging.
            if (other instanceof Invocation) {
                return mergeFrom((Invocation) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Invocation other) {
            // Merging the default instance changes nothing, so it returns early.
            if (other == Invocation.getDefaultInstance()) {
                return this;
            }
            // An empty reference in other leaves this Builder's value as it is: merging "" onto
            // "a" keeps "a", while merging "b" gives "b".
            if (!other.getStoreReference().isEmpty()) {
                storeReference_ = other.storeReference_;
                onChanged();
            }
            // Entries from other are added and replace any with the same key: {1: x} merged with
            // {1: y, 2: z} gives {1: y, 2: z}.
            internalGetMutableArguments().mergeFrom(
                other.internalGetArguments());
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, matching the message's own check.
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,

            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // Parses a full message and then merges it; on a parse error the finally block merges
            // the partly read message before the error is rethrown, so the Builder keeps the
            // fields read so far.
            Invocation parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Invocation) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying IOException as itself, and otherwise
                // rethrows the protocol exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same String-or-ByteString storage as the message field, but not volatile.
         */
        private Object storeReference_ = "";

        /**
         * <code>string storeReference = 1;</code>
         *
         * @return The storeReference.
         */
        public String getStoreReference() {
            Object ref = storeReference_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                storeReference_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string storeReference = 1;</code>
         *
         * @return The bytes for storeReference.
         */
        public ByteString
        getStoreReferenceBytes() {
            Object ref = storeReference_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                storeReference_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string storeReference = 1;</code>
         *
         * @param value The storeReference to set.
         * @return This builder for chaining.
         */
        public Builder setStoreReference(
            String value) {
            // Null is rejected; clearStoreReference is the way to reset the value.
            if (value == null) {
                throw new NullPointerException();
            }
            storeReference_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string storeReference = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStoreReference() {
            // Resets to the default instance's value, the empty string, which writeTo then omits.
            storeReference_ = getDefaultInstance().getStoreReference();
            onChanged();
            return this;
        }

        /**
         * <code>string storeReference = 1;</code>
         *
         * @param value The bytes for storeReference to set.
         * @return This builder for chaining.
         */
        public Builder setStoreReferenceBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that aren't valid UTF-8 with IllegalArgumentException, so the stored
            // value can always be read back as a String.
            checkByteStringIsUtf8(value);
            storeReference_ = value;
            onChanged();
            return this;
        }

        /**
         * Null until first written, and possibly shared with and frozen by a message from
         * buildPartial.
         */
        private MapField<Integer, ByteString> arguments_;

        private MapField<Integer, ByteString>
        internalGetArguments() {
            if (arguments_ == null) {
                return MapField.emptyMapField(
                    ArgumentsDefaultEntryHolder.defaultEntry);
            }
            return arguments_;
        }

        private MapField<Integer, ByteString>
        internalGetMutableArguments() {
            // Marks the Builder as changed before any edit, including calls that only obtain the
            // map through getMutableArguments.
            onChanged();
            if (arguments_ == null) {
                arguments_ = MapField.newMapField(
                    ArgumentsDefaultEntryHolder.defaultEntry);
            }
            // A map frozen by buildPartial is copied here, so edits never reach a built message.
            if (!arguments_.isMutable()) {
                arguments_ = arguments_.copy();
            }
            return arguments_;
        }

        public int getArgumentsCount() {
            return internalGetArguments().getMap().size();
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */

        @Override
        public boolean containsArguments(
            int key) {

            return internalGetArguments().getMap().containsKey(key);
        }

        /**
         * Use {@link #getArgumentsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Integer, ByteString> getArguments() {
            return getArgumentsMap();
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */
        @Override

        public Map<Integer, ByteString> getArgumentsMap() {
            return internalGetArguments().getMap();
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */
        @Override

        public ByteString getArgumentsOrDefault(
            int key,

            ByteString defaultValue) {

            Map<Integer, ByteString> map =
                internalGetArguments().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */
        @Override

        public ByteString getArgumentsOrThrow(
            int key) {

            Map<Integer, ByteString> map =
                internalGetArguments().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearArguments() {
            internalGetMutableArguments().getMutableMap()
                .clear();
            return this;
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */

        public Builder removeArguments(
            int key) {

            // Removing an absent key does nothing.
            internalGetMutableArguments().getMutableMap()
                .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<Integer, ByteString>
        getMutableArguments() {
            // Edits made through the returned map go straight into this Builder.
            return internalGetMutableArguments().getMutableMap();
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */
        public Builder putArguments(
            int key,

            ByteString value) {

            // Null values are refused; keys need no check because an int can't be null.
            if (value == null) {
                throw new NullPointerException("map value");
            }

            internalGetMutableArguments().getMutableMap()
                .put(key, value);
            return this;
        }

        /**
         * {@code map&lt;int32, bytes&gt; arguments = 2;}
         */

        public Builder putAllArguments(
            Map<Integer, ByteString> values) {
            internalGetMutableArguments().getMutableMap()
                .putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    // @@protoc_insertion_point(class_scope:remote_state_store.Invocation)
    private static final Invocation DEFAULT_INSTANCE;

    static {
        // Built with the empty constructor, so it has an empty reference and no map;
        // getDefaultInstance, newBuilder and clearStoreReference all read it.
        DEFAULT_INSTANCE = new Invocation();
    }

    public static Invocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Invocation>
        PARSER = new AbstractParser<Invocation>() {
        @Override
        public Invocation parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Each parse runs the stream constructor; on malformed input the exception carries the
            // partial message.
            return new Invocation(input, extensionRegistry);
        }
    };

    public static Parser<Invocation> parser() {
        return PARSER;
    }

    @Override
    public Parser<Invocation> getParserForType() {
        return PARSER;
    }

    @Override
    public Invocation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
