/*
 * Holds a commit reply on the protobuf-lite runtime: a repeated list of DocumentTransform results
 * (wire field 1) and an optional Timestamp (wire field 2). Every static parse method hands the
 * shared DEFAULT_INSTANCE to GeneratedMessageLite, which fills a new instance using the schema
 * that dynamicMethod supplies. The private mutators change this message's own fields and are
 * called from Builder, whose public methods run copyOnWrite first so that an already built message
 * is not changed in place. Before its first change, writeResults_ is swapped for a private copy
 * whenever the current list is not modifiable.
 */
package app.remote;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * The private constructor leaves commitTime_ null and writeResults_ as the shared empty list, so a
 * fresh instance reports no commit time and zero results.
 */
public final class CommitResponse extends com.google.protobuf.GeneratedMessageLite<
        CommitResponse, CommitResponse.Builder> implements CommitResponseOrBuilder {
    private CommitResponse() {
    }

    /**
     * Wire tag of the timestamp field, matching the second entry named in the BUILD_MESSAGE_INFO
     * objects.
     */
    public static final int COMMIT_TIME_FIELD_NUMBER = 2;
    /**
     * Created lazily in the GET_PARSER branch; volatile so that the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    private static volatile protolite.MessageParser<CommitResponse> PARSER;
    /**
     * Wire tag of the repeated results field.
     */
    public static final int WRITE_RESULTS_FIELD_NUMBER = 1;
    /**
     * Null means unset: hasCommitTime tests for null, and getCommitTime returns Timestamp's
     * default instance in its place so callers never see null.
     */
    private com.google.protobuf.Timestamp commitTime_;
    private static final CommitResponse DEFAULT_INSTANCE;

    static {
        CommitResponse defaultInstance = new CommitResponse();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance lets the runtime look it up by class, for example when
        // this type has to be parsed or built as a nested message.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(CommitResponse.class, defaultInstance);
    }

    /**
     * Starts as the shared empty list, which cannot be modified, so each add, set or remove goes
     * through ensureWriteResultsIsMutable first.
     */
    private com.google.protobuf.Internal.ProtobufList<DocumentTransform> writeResults_ = com.google.protobuf.GeneratedMessageLite
            .emptyProtobufList();

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static CommitResponse parseDelimitedStream(InputStream input,
                                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The ByteString, byte array and ByteBuffer variants throw InvalidProtocolBufferException when
     * the bytes do not form a valid message.
     */
    public static CommitResponse parseFromByteString(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The Registry variants also resolve extension fields from the given registry; the plain
     * variants parse without one.
     */
    public static CommitResponse parseFromByteStringRegistry(com.google.protobuf.ByteString data,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads from the coded stream's current position as one message.
     */
    public static CommitResponse parseFromCodedStream(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommitResponse parseFromCodedStreamRegistry(com.google.protobuf.CodedInputStream input,
                                                                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Treats everything up to the end of the stream as a single message, unlike the delimited
     * variants.
     */
    public static CommitResponse parseFromStream(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommitResponse parseFromStreamRegistry(InputStream input,
                                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommitResponse parseFromBuffer(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommitResponse parseFromBufferRegistry(ByteBuffer data,
                                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommitResponse parseFromBytes(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommitResponse parseFromBytesRegistry(byte[] data,
                                                          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the same lazily created parser that the GET_PARSER branch of dynamicMethod stores in
     * PARSER.
     */
    public static protolite.MessageParser<CommitResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Later elements shift down by one; an index outside 0 to size-1 makes the list throw
     * IndexOutOfBoundsException.
     */
    private void removeWriteResults(int index) {
        ensureWriteResultsIsMutable();
        writeResults_.remove(index);
    }

    private void setCommitTime(com.google.protobuf.Timestamp value) {
        // getClass throws NullPointerException on a null value before the field is touched.
        value.getClass();
        commitTime_ = value;
    }

    /**
     * Replaces one element in place; the index must lie within 0 to size-1.
     */
    private void setWriteResults(int index, DocumentTransform value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.set(index, value);
    }

    /**
     * Appends the values in iteration order after any existing results.
     */
    private void addAllWriteResults(Iterable<? extends DocumentTransform> values) {
        ensureWriteResultsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, writeResults_);
    }

    /**
     * Inserts before the given position, so index 0 puts the value first and index equal to size
     * appends it.
     */
    private void addWriteResults(int index, DocumentTransform value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.add(index, value);
    }

    private void addWriteResults(DocumentTransform value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.add(value);
    }

    private void clearCommitTime() {
        // After this, hasCommitTime returns false and getCommitTime returns the default Timestamp.
        commitTime_ = null;
    }

    private void clearWriteResults() {
        // Assigns the shared empty list instead of emptying the current one, so a list handed out
        // earlier by getWriteResultsList keeps its elements.
        writeResults_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces a frozen list with a mutable copy before it is changed.
    private void ensureWriteResultsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<DocumentTransform> tmp = writeResults_;
        if (!tmp.isModifiable()) {
            writeResults_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static CommitResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCommitTime(com.google.protobuf.Timestamp value) {
        value.getClass();
        // With a set, non-default time, the fields are merged, not replaced: existing seconds 10
        // and nanos 5 merged with seconds 20 and nanos 0 give seconds 20 and nanos 5, because a
        // zero scalar in value is not copied. Otherwise value is stored as it is.
        if (commitTime_ != null
                && commitTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            commitTime_ =
                    com.google.protobuf.Timestamp.newBuilder(commitTime_).mergeFrom(value).buildPartial();
        } else {
            commitTime_ = value;
        }
    }

    public static CommitResponse.Builder newBuilder() {
        // The builder starts from the default instance, with no commit time and no results.
        return (CommitResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CommitResponse.Builder newBuilderFrom(CommitResponse prototype) {
        // The new builder starts with the prototype's fields merged in; the prototype itself is
        // not changed.
        return (CommitResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CommitResponse parseDelimitedStreamNoRegistry(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    // Answers the runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                              Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Gives the runtime an empty instance to fill, as used when parsing.
            case NEW_MUTABLE_INSTANCE: {
                return new CommitResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names the fields and the element class of the repeated field, in the order the
                // schema description expects them.
                Object[] objects =
                        new Object[]{
                                "writeResults_",
                                DocumentTransform.class,
                                "commitTime_",
                        };
                String info =
                        "";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                // Reads the volatile field once, locks only when it is null, and checks again
                // inside the lock so that racing threads store a single parser.
                protolite.MessageParser<CommitResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CommitResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized; the matching SET request stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any request not handled above ends here.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getWriteResultsCount() {
        return writeResults_.size();
    }

    @Override
    public boolean hasCommitTime() {
        return commitTime_ != null;
    }

    @Override
    public DocumentTransform getWriteResults(int index) {
        return writeResults_.get(index);
    }

    @Override
    public List<DocumentTransform> getWriteResultsList() {
        // Returns the field itself, not a copy; Builder wraps it in an unmodifiable view before
        // handing it out.
        return writeResults_;
    }

    @Override
    public com.google.protobuf.Timestamp getCommitTime() {
        return commitTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : commitTime_;
    }

    /**
     * Return the same elements as getWriteResults and getWriteResultsList, typed as
     * DocumentTransformAccessor.
     */
    public DocumentTransformAccessor getWriteResultsOrBuilder(
            int index) {
        return writeResults_.get(index);
    }

    public List<? extends DocumentTransformAccessor>
    getWriteResultsOrBuilderList() {
        return writeResults_;
    }

    /**
     * Wraps a CommitResponse held in instance; each mutator calls copyOnWrite, delegates to the
     * matching private method and returns this for chaining, while getters read instance directly
     * without copying.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<
            CommitResponse, CommitResponse.Builder> implements CommitResponseOrBuilder {
        private Builder() {
            // Starts from DEFAULT_INSTANCE; copyOnWrite before the first change keeps the shared
            // default from being altered.
            super(DEFAULT_INSTANCE);
        }

        public CommitResponse.Builder addAllWriteResults(
                Iterable<? extends DocumentTransform> values) {
            copyOnWrite();
            ((CommitResponse) this.instance).addAllWriteResults(values);
            return this;
        }

        public CommitResponse.Builder addWriteResults(
                int index, DocumentTransform.Builder builderForValue) {
            // The passed builder is built at call time, so later changes to it do not reach this
            // list.
            copyOnWrite();
            ((CommitResponse) this.instance).addWriteResults(
                    index, builderForValue.build());
            return this;
        }

        @Override
        public int getWriteResultsCount() {
            return instance.getWriteResultsCount();
        }

        public CommitResponse.Builder addWriteResults(
                int index, DocumentTransform value) {
            copyOnWrite();
            ((CommitResponse) this.instance).addWriteResults(index, value);
            return this;
        }

        public CommitResponse.Builder addWriteResults(
                DocumentTransform.Builder builderForValue) {
            copyOnWrite();
            ((CommitResponse) this.instance).addWriteResults(
                    builderForValue.build());
            return this;
        }

        public CommitResponse.Builder addWriteResults(DocumentTransform value) {
            copyOnWrite();
            ((CommitResponse) this.instance).addWriteResults(value);
            return this;
        }

        @Override
        public boolean hasCommitTime() {
            return instance.hasCommitTime();
        }

        public CommitResponse.Builder clearCommitTime() {
            copyOnWrite();
            ((CommitResponse) this.instance).clearCommitTime();
            return this;
        }

        public CommitResponse.Builder clearWriteResults() {
            copyOnWrite();
            ((CommitResponse) this.instance).clearWriteResults();
            return this;
        }

        public CommitResponse.Builder mergeCommitTime(com.google.protobuf.Timestamp value) {
            // Uses the same merge rule as the message's mergeCommitTime: field by field when a
            // non-default time is already set.
            copyOnWrite();
            ((CommitResponse) this.instance).mergeCommitTime(value);
            return this;
        }

        public CommitResponse.Builder removeWriteResults(int index) {
            copyOnWrite();
            ((CommitResponse) this.instance).removeWriteResults(index);
            return this;
        }

        public CommitResponse.Builder setCommitTime(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((CommitResponse) this.instance).setCommitTime(
                    builderForValue.build());
            return this;
        }

        @Override
        public DocumentTransform getWriteResults(int index) {
            return instance.getWriteResults(index);
        }

        public CommitResponse.Builder setCommitTime(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            ((CommitResponse) this.instance).setCommitTime(value);
            return this;
        }

        public CommitResponse.Builder setWriteResults(
                int index, DocumentTransform.Builder builderForValue) {
            copyOnWrite();
            ((CommitResponse) this.instance).setWriteResults(
                    index, builderForValue.build());
            return this;
        }

        public CommitResponse.Builder setWriteResults(
                int index, DocumentTransform value) {
            copyOnWrite();
            ((CommitResponse) this.instance).setWriteResults(index, value);
            return this;
        }

        @Override
        public List<DocumentTransform> getWriteResultsList() {
            // Wrapped in an unmodifiable view so callers cannot change the list without going
            // through copyOnWrite.
            return Collections.unmodifiableList(
                    ((CommitResponse) this.instance).getWriteResultsList());
        }

        @Override
        public com.google.protobuf.Timestamp getCommitTime() {
            return instance.getCommitTime();
        }
    }

}
