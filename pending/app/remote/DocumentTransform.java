/*
 * Defines a protobuf-lite message with an optional update time (a Timestamp) and a repeated list
 * of FieldTransform results. Builder methods call copyOnWrite and then pass the change to a
 * private mutator on the wrapped instance, while its getters read that instance directly. The
 * static parseFrom and parseDelimitedFrom overloads hand DEFAULT_INSTANCE to GeneratedMessageLite
 * as the prototype to parse into. dynamicMethod gives the runtime its hooks: new instances,
 * builders, the field layout and a lazily created, shared parser.
 */
package app.remote;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import proto.MessageParser;

public final class DocumentTransform extends com.google.protobuf.GeneratedMessageLite<DocumentTransform, DocumentTransform.Builder> implements DocumentTransformAccessor {
    /**
     * Public field-number constants: 2 for the transform results, and 1 for the update time
     * declared below.
     */
    public static final int TRANSFORM_RESULTS_FIELD_NUMBER = 2;
    /**
     * Empty prototype used by every parse, newBuilder and parser call, and registered with the
     * runtime in the static block.
     */
    private static final DocumentTransform DEFAULT_INSTANCE = new DocumentTransform();
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser<DocumentTransform> PARSER;
    /**
     * Null means unset: hasUpdateTime tests this field, and getUpdateTime returns the Timestamp
     * default in its place.
     */
    private Timestamp updateTime_;
    public static final int UPDATE_TIME_FIELD_NUMBER = 1;
    /**
     * Starts as the library's shared empty list, which cannot be changed; it is copied on first
     * mutation.
     */
    private Internal.ProtobufList<FieldTransform> transformResults_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    /**
     * Each mutator calls copyOnWrite before changing the instance, so a message already returned
     * by build is not altered by later builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DocumentTransform, Builder> implements DocumentTransformAccessor {
        private Builder() {
            super(DocumentTransform.DEFAULT_INSTANCE);
        }

        @Override
        public FieldTransform getTransformResults(int i) {
            return this.instance.getTransformResults(i);
        }

        @Override
        public Timestamp getUpdateTime() {
            return this.instance.getUpdateTime();
        }

        public Builder setTransformResults(int i, FieldTransform fieldTransform) {
            copyOnWrite();
            ((DocumentTransform) this.instance).setTransformResults(i, fieldTransform);
            return this;
        }

        public Builder clearUpdateTime() {
            copyOnWrite();
            ((DocumentTransform) this.instance).clearUpdateTime();
            return this;
        }

        @Override
        public int getTransformResultsCount() {
            return this.instance.getTransformResultsCount();
        }

        @Override
        public boolean hasUpdateTime() {
            return this.instance.hasUpdateTime();
        }

        /**
         * The Timestamp builder is built at call time, so later changes to that builder do not
         * reach this message.
         */
        public Builder setUpdateTime(Timestamp.Builder builder) {
            copyOnWrite();
            ((DocumentTransform) this.instance).setUpdateTime(builder.build());
            return this;
        }

        @Override
        public List<FieldTransform> getTransformResultsList() {
            // Wrapped as unmodifiable so callers cannot change the instance's list without going
            // through copyOnWrite.
            return Collections.unmodifiableList(((DocumentTransform) this.instance).getTransformResultsList());
        }

        public Builder mergeUpdateTime(Timestamp value) {
            copyOnWrite();
            ((DocumentTransform) this.instance).mergeUpdateTime(value);
            return this;
        }

        public Builder setUpdateTime(Timestamp value) {
            copyOnWrite();
            ((DocumentTransform) this.instance).setUpdateTime(value);
            return this;
        }

        public Builder clearTransformResults() {
            copyOnWrite();
            ((DocumentTransform) this.instance).clearTransformResults();
            return this;
        }

        public Builder setTransformResults(int i, FieldTransform.Builder builder) {
            copyOnWrite();
            ((DocumentTransform) this.instance).setTransformResults(i, builder.build());
            return this;
        }

        public Builder addAllTransformResults(Iterable<? extends FieldTransform> iterable) {
            copyOnWrite();
            ((DocumentTransform) this.instance).addAllTransformResults(iterable);
            return this;
        }

        public Builder addTransformResults(FieldTransform fieldTransform) {
            copyOnWrite();
            ((DocumentTransform) this.instance).addTransformResults(fieldTransform);
            return this;
        }

        public Builder removeTransformResults(int i) {
            copyOnWrite();
            ((DocumentTransform) this.instance).removeTransformResults(i);
            return this;
        }

        public Builder addTransformResults(int i, FieldTransform.Builder builder) {
            copyOnWrite();
            ((DocumentTransform) this.instance).addTransformResults(i, builder.build());
            return this;
        }

        public Builder addTransformResults(FieldTransform.Builder builder) {
            copyOnWrite();
            ((DocumentTransform) this.instance).addTransformResults(builder.build());
            return this;
        }

        public Builder addTransformResults(int i, FieldTransform fieldTransform) {
            copyOnWrite();
            ((DocumentTransform) this.instance).addTransformResults(i, fieldTransform);
            return this;
        }
    }

    /**
     * Private, so instances come only from newBuilder, the parse methods or the runtime's
     * NEW_MUTABLE_INSTANCE hook.
     */
    private DocumentTransform() {
    }

    public static DocumentTransform parseFrom(InputStream inputStream) throws IOException {
        // Malformed bytes raise InvalidProtocolBufferException, which is a subclass of the
        // declared IOException.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MessageParser<DocumentTransform> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DocumentTransform parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentTransform parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentTransform parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentTransform parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes, so several messages
     * can share one stream.
     */
    public static DocumentTransform parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DocumentTransform parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder(DocumentTransform documentTransform) {
        // The builder starts with a copy of the given message's fields, and changes made through
        // it leave that message unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(documentTransform);
    }

    public static DocumentTransform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentTransform parseFrom(CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    private void setUpdateTime(Timestamp value) {
        // getClass serves as a null check: a null value throws NullPointerException before the
        // field is touched.
        value.getClass();
        this.updateTime_ = value;
    }

    private void addAllTransformResults(Iterable<? extends FieldTransform> iterable) {
        ensureTransformResultsIsMutable();
        // Must follow ensureTransformResultsIsMutable, because the current list may be the frozen
        // shared empty list or a list taken from another message.
        AbstractMessageLite.addAll(iterable, this.transformResults_);
    }

    private void setTransformResults(int i, FieldTransform fieldTransform) {
        fieldTransform.getClass();
        ensureTransformResultsIsMutable();
        // The index must be in the range 0 to size minus one; otherwise the list throws
        // IndexOutOfBoundsException.
        this.transformResults_.set(i, fieldTransform);
    }

    public static DocumentTransform parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void addTransformResults(FieldTransform fieldTransform) {
        fieldTransform.getClass();
        ensureTransformResultsIsMutable();
        this.transformResults_.add(fieldTransform);
    }

    public static DocumentTransform parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addTransformResults(int i, FieldTransform fieldTransform) {
        fieldTransform.getClass();
        ensureTransformResultsIsMutable();
        // Unlike set, this accepts an index equal to size, which appends the element; later
        // elements shift up by one.
        this.transformResults_.add(i, fieldTransform);
    }

    public static DocumentTransform parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    private void clearTransformResults() {
        // Swaps in the shared empty list rather than clearing in place, so a list still referenced
        // by another message is left intact.
        this.transformResults_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    private void clearUpdateTime() {
        // Returning to null makes hasUpdateTime false and makes getUpdateTime return the default
        // Timestamp.
        this.updateTime_ = null;
    }

    // Replaces a frozen list with a modifiable copy before it is changed.
    private void ensureTransformResultsIsMutable() {
        // For example, just after clearTransformResults the field holds the frozen empty list, so
        // the first add here copies it into a modifiable list.
        Internal.ProtobufList<FieldTransform> results = this.transformResults_;
        if (!results.isModifiable()) {
            this.transformResults_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(results);
        }
    }

    // Merges into the current value unless it is unset or the default instance.
    private void mergeUpdateTime(Timestamp value) {
        value.getClass();
        Timestamp current = this.updateTime_;
        // The check against the default instance compares references. For example, current seconds
        // 5 and nanos 0 merged with a value of seconds 0 and nanos 7 gives seconds 5 and nanos 7,
        // because only the value's non-default fields overwrite.
        if (current != null && current != Timestamp.getDefaultInstance()) {
            // buildPartial skips the initialization check, which is not needed here because
            // Timestamp has no required fields.
            this.updateTime_ = Timestamp.newBuilder(this.updateTime_).mergeFrom(value).buildPartial();
        } else {
            this.updateTime_ = value;
        }
    }

    private void removeTransformResults(int i) {
        ensureTransformResultsIsMutable();
        // Later elements shift down by one; an index outside the range 0 to size minus one throws
        // IndexOutOfBoundsException.
        this.transformResults_.remove(i);
    }

    public static DocumentTransform parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public int getTransformResultsCount() {
        return this.transformResults_.size();
    }

    @Override
    public FieldTransform getTransformResults(int i) {
        return this.transformResults_.get(i);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point through which the lite runtime asks for instances, builders, field
        // layout, the parser and initialization state.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentTransform();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // These names must match the declared field names exactly, because the runtime
                // reads and writes the fields by name; the class gives the element type of the
                // repeated field.
                Object[] objects = {"updateTime_", "transformResults_", FieldTransform.class};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read once into a local, then read
                // again under the class lock, so only one parser is ever stored.
                MessageParser<DocumentTransform> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentTransform.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message has no required fields, so it always reports itself as initialized
                // and nothing needs to be memoized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any hook not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the prototype so the runtime can find this message's default instance by its
        // class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DocumentTransform.class, DEFAULT_INSTANCE);
    }

    @Override
    public Timestamp getUpdateTime() {
        Timestamp updateTime = this.updateTime_;
        // Never returns null; callers must use hasUpdateTime to tell an unset value from an
        // explicit default.
        return updateTime == null ? Timestamp.getDefaultInstance() : updateTime;
    }

    @Override
    public boolean hasUpdateTime() {
        return this.updateTime_ != null;
    }

    @Override
    public List<FieldTransform> getTransformResultsList() {
        // Returns the backing list itself, which may be a frozen list; the Builder's version wraps
        // it as unmodifiable.
        return this.transformResults_;
    }

    /**
     * Returns the same elements as getTransformResults, typed as the read-only FieldTransformView.
     */
    public FieldTransformView getTransformResultsOrBuilder(int i) {
        return this.transformResults_.get(i);
    }

    public List<? extends FieldTransformView> getTransformResultsOrBuilderList() {
        return this.transformResults_;
    }
}
