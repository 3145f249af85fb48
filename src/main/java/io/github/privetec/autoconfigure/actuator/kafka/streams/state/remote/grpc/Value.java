/*
 * Immutable protobuf message with a single bytes field, content (field number 1), used for each
 * reply item. Values are made through Builder, whose buildPartial copies the builder's content
 * into a new instance, or through PARSER, which runs the parsing constructor. Unrecognised wire
 * fields are kept and written back out. Serialized size and hash are cached after their first
 * computation because a built Value never changes. The shared default instance has empty content
 * and is the starting point of newBuilder.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code remote_state_store.Value}
 *
 */
public final class Value extends GeneratedMessageV3 implements ValueOrBuilder {

    /**
     * Fixed at zero.
     */
    private static final long serialVersionUID = 0L;

    // Use Value.newBuilder() to construct.
    private Value(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes the builder's unknown fields; buildPartial sets
        // content_ afterwards.
        super(builder);
    }

    /**
     * Starts content_ as empty bytes so the getter never sees null.
     */
    private Value() {
        content_ = ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh empty message for the protobuf runtime rather than the shared default
        // instance.
        return new Value();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor. It reads tags until tag 0 (end of input) or an end-group tag. A tag is
     * (field number << 3) | wire type.
     */
    private Value(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starting from the no-arg constructor makes a stream without field 1 read as empty
        // content.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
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
                    // Tag 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // Each occurrence replaces the previous one, so if field 1 appears twice,
                        // as "a" then "b", the content is "b".
                        content_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Unrecognised fields are kept in unknownFields so that writeTo emits them
                        // again.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            // was an endgroup tag
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception so Builder.mergeFrom can keep
            // what was read.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so the unfinished message carries the unknown fields read
            // before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RemoteState.internal_static_remote_state_store_Value_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective field accessors are set up on first use and then reused.
        return RemoteState.internal_static_remote_state_store_Value_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Value.class, Value.Builder.class);
    }

    /**
     * Matches the case 10 tag in the parsing constructor: (1 << 3) | 2 = 10.
     */
    public static final int CONTENT_FIELD_NUMBER = 1;
    private ByteString content_ = ByteString.EMPTY;

    /**
     * <code>bytes content = 1;</code>
     *
     * @return The content.
     */
    @Override
    public ByteString getContent() {
        return content_;
    }

    /**
     * -1 = not yet computed, 0 = false, 1 = true.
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

        // There are no required fields, so the first call settles on true and build never rejects
        // a Value.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Empty content is left out of the output entirely.
        if (!content_.isEmpty()) {
            // Writes tag 10, a varint length, then the bytes. For example, content "42" becomes
            // 0x0A 0x02 followed by the two bytes of the text, 4 bytes in all.
            output.writeBytes(CONTENT_FIELD_NUMBER, content_);
        }
        // Unknown fields follow the known one, so parse-then-write keeps them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cache holds because a built Value is never changed.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!content_.isEmpty()) {
            // Tag size plus length-varint size plus data: "42" gives 1 + 1 + 2 = 4, matching what
            // writeTo emits.
            size += CodedOutputStream.computeBytesSize(CONTENT_FIELD_NUMBER, content_);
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
        if (!(obj instanceof Value other)) {
            // Objects that are not Values are left to the superclass comparison.
            return super.equals(obj);
        }

        if (!getContent()
            .equals(other.getContent())) {
            return false;
        }
        // A message that carries extra unknown fields is not equal to one that doesn't, even if
        // content matches.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero stands for "not computed", so a hash that happens to be 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        // Mixes descriptor, field number, content and unknown fields. These are the same parts
        // equals compares, so equal messages hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CONTENT_FIELD_NUMBER;
        hash = (53 * hash) + getContent().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static Value parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        // Malformed input throws InvalidProtocolBufferException; the initialization check after
        // parsing always passes.
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
        // Other instances are copied through mergeFrom(Value).
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        // Used when this message sits inside a parent builder that must hear of changes.
        return new Builder(parent);
    }

    /**
     * Protobuf type {@code remote_state_store.Value}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:remote_state_store.Value)
        ValueOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return RemoteState.internal_static_remote_state_store_Value_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteState.internal_static_remote_state_store_Value_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Value.class, Builder.class);
        }

        // Construct using Value.newBuilder()
        private Builder() {
        }

        private Builder(BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // super.clear() also drops the unknown fields.
            super.clear();
            content_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RemoteState.internal_static_remote_state_store_Value_descriptor;
        }

        @Override
        public Value getDefaultInstanceForType() {
            return Value.getDefaultInstance();
        }

        @Override
        public Value build() {
            // Never throws here, since isInitialized is always true.
            Value result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Value buildPartial() {
            Value result = new Value(this);
            // ByteString is immutable, so the message and builder can share it; a later setContent
            // on the builder replaces the reference without touching result.
            result.content_ = content_;
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of any other type go through the superclass's field-by-field merge.
            if (other instanceof Value) {
                return mergeFrom((Value) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Value other) {
            // Merging the default instance changes nothing, so the identity check returns early.
            if (other == Value.getDefaultInstance()) {
                return this;
            }
            // Empty content in other leaves this value in place.
            if (!other.getContent().isEmpty()) {
                setContent(other.getContent());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,

            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            Value parsedMessage = null;
            try {
                // On failure, the finally block still merges the partial message, so the builder
                // keeps the fields read before the error.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Value) e.getUnfinishedMessage();
                // When the parse error came from the stream, the underlying IOException is
                // rethrown; otherwise the protobuf exception is thrown. The finally block still
                // merges the partial message.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private ByteString content_ = ByteString.EMPTY;

        /**
         * <code>bytes content = 1;</code>
         *
         * @return The content.
         */
        @Override
        public ByteString getContent() {
            return content_;
        }

        /**
         * <code>bytes content = 1;</code>
         *
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(ByteString value) {
            // Null is rejected; clearing the field takes ByteString.EMPTY or clear().
            if (value == null) {
                throw new NullPointerException();
            }
            content_ = value;
            // Lets a parent builder know this one was modified.
            onChanged();
            return this;
        }

    }

    // @@protoc_insertion_point(class_scope:remote_state_store.Value)
    private static final Value DEFAULT_INSTANCE;

    static {
        // Set once at class load; newBuilder and toBuilder both start from this instance.
        DEFAULT_INSTANCE = new Value();
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Value>
        PARSER = new AbstractParser<Value>() {
        @Override
        public Value parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Every parse builds its message through the parsing constructor.
            return new Value(input, extensionRegistry);
        }
    };

    public static Parser<Value> parser() {
        return PARSER;
    }

    @Override
    public Parser<Value> getParserForType() {
        return PARSER;
    }

    @Override
    public Value getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
