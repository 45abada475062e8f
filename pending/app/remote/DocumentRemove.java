package app.remote;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DocumentRemove extends com.google.protobuf.GeneratedMessageLite<DocumentRemove, DocumentRemove.Builder>
        implements DocumentRemoveOrBuilder {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    private static final DocumentRemove DEFAULT_INSTANCE;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static volatile parsing.MessageParser<DocumentRemove> PARSER;
    private int removedTargetIdsMemoizedSerializedSize;
    private com.google.protobuf.Timestamp readTime_;
    private String document_;
    private com.google.protobuf.Internal.IntList removedTargetIds_;

    private DocumentRemove() {
        document_ = "";
        removedTargetIdsMemoizedSerializedSize = -1;
        removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.go();
    }

    static {
        DEFAULT_INSTANCE = new DocumentRemove();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DocumentRemove.class, DEFAULT_INSTANCE);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.Ko(DEFAULT_INSTANCE, data);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.Lo(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Mo(DEFAULT_INSTANCE, input);
    }

    public static DocumentRemove parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.No(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentRemove parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Oo(DEFAULT_INSTANCE, inputStream);
    }

    public static DocumentRemove parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Po(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DocumentRemove parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.Qo(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DocumentRemove parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.Ro(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DocumentRemove parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.So(DEFAULT_INSTANCE, bytes);
    }

    public static DocumentRemove parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.To(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static parsing.MessageParser<DocumentRemove> parser() {
        return DEFAULT_INSTANCE.j5();
    }

    @Override
    public int getRemovedTargetIdsCount() {
        return this.removedTargetIds_.size();
    }

    @Override
    public com.google.protobuf.ByteString getDocumentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.document_);
    }

    @Override
    public List<Integer> getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }

    @Override
    public com.google.protobuf.Timestamp getReadTime() {
        com.google.protobuf.Timestamp readTime = this.readTime_;
        return readTime == null ? com.google.protobuf.Timestamp.kp() : readTime;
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
        document.getClass();
        this.document_ = document;
    }

    private void setDocumentBytes(com.google.protobuf.ByteString documentBytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(documentBytes);
        this.document_ = documentBytes.M0();
    }

    private void setReadTime(com.google.protobuf.Timestamp readTime) {
        readTime.getClass();
        this.readTime_ = readTime;
    }

    private void setRemovedTargetIds(int index, int value) {
        ensureRemovedTargetIdsIsMutable();
        this.removedTargetIds_.setInt(index, value);
    }

    private void addAllRemovedTargetIds(Iterable<? extends Integer> iterable) {
        ensureRemovedTargetIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.removedTargetIds_);
    }

    private void addRemovedTargetIds(int value) {
        ensureRemovedTargetIdsIsMutable();
        this.removedTargetIds_.K0(value);
    }

    private void clearDocument() {
        this.document_ = getDefaultInstance().getDocument();
    }

    private void clearReadTime() {
        this.readTime_ = null;
    }

    private void clearRemovedTargetIds() {
        this.removedTargetIds_ = com.google.protobuf.GeneratedMessageLite.go();
    }

    // Replaces a list that can't be changed with a mutable copy before it is written to.
    private void ensureRemovedTargetIdsIsMutable() {
        com.google.protobuf.Internal.IntList ids = this.removedTargetIds_;
        if (!ids.D0()) {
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
        if (current == null || current == com.google.protobuf.Timestamp.kp()) {
            this.readTime_ = readTime;
        } else {
            this.readTime_ = com.google.protobuf.Timestamp.newBuilder(this.readTime_).Fo(readTime).h3();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Cc();
    }

    public static Builder newBuilder(DocumentRemove documentRemove) {
        return (Builder) DEFAULT_INSTANCE.ie(documentRemove);
    }

    public static DocumentRemove parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Io(DEFAULT_INSTANCE, inputStream);
    }

    public static DocumentRemove parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Jo(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentRemove();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"document_", "readTime_", "removedTargetIds_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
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
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DocumentRemove, Builder> implements DocumentRemoveOrBuilder {
        private Builder() {
            super(DocumentRemove.DEFAULT_INSTANCE);
        }

        public Builder clearDocument() {
            Ao();
            ((DocumentRemove) this.e).clearDocument();
            return this;
        }

        public Builder clearReadTime() {
            Ao();
            ((DocumentRemove) this.e).clearReadTime();
            return this;
        }

        public Builder clearRemovedTargetIds() {
            Ao();
            ((DocumentRemove) this.e).clearRemovedTargetIds();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getDocumentBytes() {
            return this.e.getDocumentBytes();
        }

        @Override
        public List<Integer> getRemovedTargetIdsList() {
            return Collections.unmodifiableList(((DocumentRemove) this.e).getRemovedTargetIdsList());
        }

        @Override
        public com.google.protobuf.Timestamp getReadTime() {
            return this.e.getReadTime();
        }

        @Override
        public boolean hasReadTime() {
            return this.e.hasReadTime();
        }

        @Override
        public int getRemovedTargetIds(int index) {
            return this.e.getRemovedTargetIds(index);
        }

        @Override
        public int getRemovedTargetIdsCount() {
            return this.e.getRemovedTargetIdsCount();
        }

        @Override
        public String getDocument() {
            return this.e.getDocument();
        }

        public Builder setDocument(String document) {
            Ao();
            ((DocumentRemove) this.e).setDocument(document);
            return this;
        }

        public Builder setDocumentBytes(com.google.protobuf.ByteString documentBytes) {
            Ao();
            ((DocumentRemove) this.e).setDocumentBytes(documentBytes);
            return this;
        }

        public Builder setReadTime(com.google.protobuf.Timestamp.Builder readTimeBuilder) {
            Ao();
            ((DocumentRemove) this.e).setReadTime(readTimeBuilder.build());
            return this;
        }

        public Builder setReadTime(com.google.protobuf.Timestamp readTime) {
            Ao();
            ((DocumentRemove) this.e).setReadTime(readTime);
            return this;
        }

        public Builder setRemovedTargetIds(int index, int value) {
            Ao();
            ((DocumentRemove) this.e).setRemovedTargetIds(index, value);
            return this;
        }

        public Builder addRemovedTargetIds(int value) {
            Ao();
            ((DocumentRemove) this.e).addRemovedTargetIds(value);
            return this;
        }

        public Builder addAllRemovedTargetIds(Iterable<? extends Integer> iterable) {
            Ao();
            ((DocumentRemove) this.e).addAllRemovedTargetIds(iterable);
            return this;
        }

        public Builder mergeReadTime(com.google.protobuf.Timestamp readTime) {
            Ao();
            ((DocumentRemove) this.e).mergeReadTime(readTime);
            return this;
        }
    }
}
