/*
 * Holds one removal notice as a protocol buffer message (a document string, an optional read
 * timestamp and a list of int target ids) and converts it to and from the wire format. Callers
 * read it through the public getters, while changes go only through the nested Builder, which
 * copies its instance before each write and then calls the private setters of the message. Parsing
 * and building both start from the shared DEFAULT_INSTANCE, which the static block registers with
 * the protobuf runtime. dynamicMethod is the hook the runtime calls to get new instances,
 * builders, the field table and the parser.
 */
package app.remote;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Instances handed out by parse or build are not changed by any public method; every field write
 * is private and reached through Builder.
 */
public final class DocumentRemove extends com.google.protobuf.GeneratedMessageLite<DocumentRemove, DocumentRemove.Builder>
        implements DocumentRemoveOrBuilder {
    /**
     * Tag numbers used on the wire; they are fixed and must not be renumbered, or bytes written
     * earlier would decode into the wrong fields.
     */
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    private static final DocumentRemove DEFAULT_INSTANCE;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    private static volatile parsing.MessageParser<DocumentRemove> PARSER;
    private int removedTargetIdsMemoizedSerializedSize;
    /**
     * Null means unset; getReadTime and hasReadTime tell unset apart from a set but all-zero
     * timestamp.
     */
    private com.google.protobuf.Timestamp readTime_;
    private String document_;
    /**
     * Starts as the shared unmodifiable empty list and is swapped for a mutable copy only when
     * first written.
     */
    private com.google.protobuf.Internal.IntList removedTargetIds_;

    /**
     * Fields start at proto3 defaults: an empty string and an empty list, with readTime_ left null
     * as unset.
     */
    private DocumentRemove() {
        document_ = "";
        removedTargetIdsMemoizedSerializedSize = -1;
        removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    }

    static {
        // Registration lets the runtime find this default by class, which it needs when parsing
        // nested or Any-wrapped occurrences of this message.
        DEFAULT_INSTANCE = new DocumentRemove();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DocumentRemove.class, DEFAULT_INSTANCE);
    }

    /**
     * Every parseFrom overload uses DEFAULT_INSTANCE as the prototype, and malformed input ends in
     * an InvalidProtocolBufferException or IOException rather than a partial message.
     */
    public static DocumentRemove parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentRemove parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DocumentRemove parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DocumentRemove parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DocumentRemove parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DocumentRemove parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static DocumentRemove parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static parsing.MessageParser<DocumentRemove> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getRemovedTargetIdsCount() {
        return this.removedTargetIds_.size();
    }

    @Override
    public com.google.protobuf.ByteString getDocumentBytes() {
        // Encodes the stored String anew on each call, so callers that need the bytes often should
        // keep the result.
        return com.google.protobuf.ByteString.copyFromUtf8(this.document_);
    }

    @Override
    public List<Integer> getRemovedTargetIdsList() {
        // Returns the internal list itself; the Builder getter wraps it in an unmodifiable view
        // before handing it out.
        return this.removedTargetIds_;
    }

    @Override
    public com.google.protobuf.Timestamp getReadTime() {
        com.google.protobuf.Timestamp readTime = this.readTime_;
        // Never returns null: an unset read time reads as the default Timestamp, with zero seconds
        // and nanos, so call hasReadTime to tell the cases apart.
        return readTime == null ? com.google.protobuf.Timestamp.getDefaultInstance() : readTime;
    }

    @Override
    public boolean hasReadTime() {
        return this.readTime_ != null;
    }

    @Override
    public int getRemovedTargetIds(int index) {
        return this.removedTargetIds_.getInt(index);
    }

    @Override
    public String getDocument() {
        return this.document_;
    }

    private void setDocument(String document) {
        // Throws NullPointerException for a null argument before any field is touched.
        document.getClass();
        this.document_ = document;
    }

    private void setDocumentBytes(com.google.protobuf.ByteString documentBytes) {
        // Rejects bytes that are not valid UTF-8 before decoding, so document_ never holds a lossy
        // decode.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(documentBytes);
        this.document_ = documentBytes.toStringUtf8();
    }

    private void setReadTime(com.google.protobuf.Timestamp readTime) {
        readTime.getClass();
        this.readTime_ = readTime;
    }

    private void setRemovedTargetIds(int index, int value) {
        // setInt still throws for an index outside 0 to size minus 1; making the list mutable does
        // not grow it.
        ensureRemovedTargetIdsIsMutable();
        this.removedTargetIds_.setInt(index, value);
    }

    private void addAllRemovedTargetIds(Iterable<? extends Integer> iterable) {
        ensureRemovedTargetIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.removedTargetIds_);
    }

    private void addRemovedTargetIds(int value) {
        ensureRemovedTargetIdsIsMutable();
        this.removedTargetIds_.addInt(value);
    }

    private void clearDocument() {
        // Resets to the default instance's value, the empty string.
        this.document_ = getDefaultInstance().getDocument();
    }

    private void clearReadTime() {
        this.readTime_ = null;
    }

    private void clearRemovedTargetIds() {
        // Installs the shared empty list instead of clearing in place, so a list returned earlier
        // by the getter keeps its contents.
        this.removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    }

    // Replaces a list that can't be changed with a mutable copy before it is written to.
    private void ensureRemovedTargetIdsIsMutable() {
        com.google.protobuf.Internal.IntList ids = this.removedTargetIds_;
        // The shared empty list from the constructor and from clearRemovedTargetIds is not
        // modifiable, so writing to it without this copy would throw.
        if (!ids.isModifiable()) {
            this.removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(ids);
        }
    }

    public static DocumentRemove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Merges into the current read time, or simply takes the given one when none is set.
    private void mergeReadTime(com.google.protobuf.Timestamp readTime) {
        readTime.getClass();
        com.google.protobuf.Timestamp current = this.readTime_;
        // Identity check on the default instance, not equals; a distinct timestamp that is zero is
        // merged rather than replaced.
        if (current == null || current == com.google.protobuf.Timestamp.getDefaultInstance()) {
            this.readTime_ = readTime;
        } else {
            // Merges field by field, where nonzero scalars in the argument win: current seconds 10
            // nanos 5 merged with seconds 20 nanos 0 gives seconds 20 nanos 5.
            this.readTime_ = com.google.protobuf.Timestamp.newBuilder(this.readTime_).mergeFrom(readTime).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DocumentRemove documentRemove) {
        // Starts the builder from a copy of the given message, so later builder calls leave the
        // argument unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(documentRemove);
    }

    /**
     * Reads a varint length prefix and then that many bytes, and returns null if the stream is
     * already at its end.
     */
    public static DocumentRemove parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DocumentRemove parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentRemove();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names the backing fields in tag order for the runtime's reflective field table;
                // renaming a field without changing this array breaks parsing and serialization.
                Object[] objects = new Object[]{"document_", "readTime_", "removedTargetIds_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second read inside the lock stops two threads from
                // each creating a parser.
                parsing.MessageParser<DocumentRemove> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentRemove.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, as the message has no required fields to check.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to store, since the answer above is constant.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Each mutator calls copyOnWrite first so a message already returned by build is never changed
     * by later builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DocumentRemove, Builder> implements DocumentRemoveOrBuilder {
        private Builder() {
            super(DocumentRemove.DEFAULT_INSTANCE);
        }

        public Builder clearDocument() {
            copyOnWrite();
            ((DocumentRemove) this.instance).clearDocument();
            return this;
        }

        public Builder clearReadTime() {
            copyOnWrite();
            ((DocumentRemove) this.instance).clearReadTime();
            return this;
        }

        public Builder clearRemovedTargetIds() {
            copyOnWrite();
            ((DocumentRemove) this.instance).clearRemovedTargetIds();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getDocumentBytes() {
            return this.instance.getDocumentBytes();
        }

        @Override
        public List<Integer> getRemovedTargetIdsList() {
            // Wraps the list so callers cannot bypass copyOnWrite by changing the list directly.
            return Collections.unmodifiableList(((DocumentRemove) this.instance).getRemovedTargetIdsList());
        }

        @Override
        public com.google.protobuf.Timestamp getReadTime() {
            return this.instance.getReadTime();
        }

        @Override
        public boolean hasReadTime() {
            return this.instance.hasReadTime();
        }

        @Override
        public int getRemovedTargetIds(int index) {
            return this.instance.getRemovedTargetIds(index);
        }

        @Override
        public int getRemovedTargetIdsCount() {
            return this.instance.getRemovedTargetIdsCount();
        }

        @Override
        public String getDocument() {
            return this.instance.getDocument();
        }

        public Builder setDocument(String document) {
            copyOnWrite();
            ((DocumentRemove) this.instance).setDocument(document);
            return this;
        }

        public Builder setDocumentBytes(com.google.protobuf.ByteString documentBytes) {
            copyOnWrite();
            ((DocumentRemove) this.instance).setDocumentBytes(documentBytes);
            return this;
        }

        public Builder setReadTime(com.google.protobuf.Timestamp.Builder readTimeBuilder) {
            copyOnWrite();
            ((DocumentRemove) this.instance).setReadTime(readTimeBuilder.build());
            return this;
        }

        public Builder setReadTime(com.google.protobuf.Timestamp readTime) {
            copyOnWrite();
            ((DocumentRemove) this.instance).setReadTime(readTime);
            return this;
        }

        public Builder setRemovedTargetIds(int index, int value) {
            copyOnWrite();
            ((DocumentRemove) this.instance).setRemovedTargetIds(index, value);
            return this;
        }

        public Builder addRemovedTargetIds(int value) {
            copyOnWrite();
            ((DocumentRemove) this.instance).addRemovedTargetIds(value);
            return this;
        }

        public Builder addAllRemovedTargetIds(Iterable<? extends Integer> iterable) {
            copyOnWrite();
            ((DocumentRemove) this.instance).addAllRemovedTargetIds(iterable);
            return this;
        }

        public Builder mergeReadTime(com.google.protobuf.Timestamp readTime) {
            copyOnWrite();
            ((DocumentRemove) this.instance).mergeReadTime(readTime);
            return this;
        }
    }
}
