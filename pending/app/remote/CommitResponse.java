package app.remote;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CommitResponse extends com.google.protobuf.r0_2<
        CommitResponse, CommitResponse.Builder> implements CommitResponseOrBuilder {
    private CommitResponse() {
    }

    public static final int COMMIT_TIME_FIELD_NUMBER = 2;
    private static volatile protolite.MessageParser<CommitResponse> PARSER;
    public static final int WRITE_RESULTS_FIELD_NUMBER = 1;
    private com.google.protobuf.q2_2 commitTime_;
    private static final CommitResponse DEFAULT_INSTANCE;

    static {
        CommitResponse defaultInstance = new CommitResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.r0_2.ap(CommitResponse.class, defaultInstance);
    }

    private com.google.protobuf.w0_2.k_2<DocumentTransform> writeResults_ = com.google.protobuf.r0_2
            .io();

    public static CommitResponse parseDelimitedStream(InputStream input,
                                                      com.google.protobuf.f0_2 extensionRegistry) throws IOException {
        return com.google.protobuf.r0_2.Jo(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommitResponse parseFromByteString(com.google.protobuf.o_2 data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.Ko(DEFAULT_INSTANCE, data);
    }

    public static CommitResponse parseFromByteStringRegistry(com.google.protobuf.o_2 data,
                                                               com.google.protobuf.f0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.Lo(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommitResponse parseFromCodedStream(com.google.protobuf.s_2 input)
            throws IOException {
        return com.google.protobuf.r0_2.Mo(DEFAULT_INSTANCE, input);
    }

    public static CommitResponse parseFromCodedStreamRegistry(com.google.protobuf.s_2 input,
                                                                com.google.protobuf.f0_2 extensionRegistry)
            throws IOException {
        return com.google.protobuf.r0_2.No(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommitResponse parseFromStream(InputStream input) throws IOException {
        return com.google.protobuf.r0_2.Oo(DEFAULT_INSTANCE, input);
    }

    public static CommitResponse parseFromStreamRegistry(InputStream input,
                                                           com.google.protobuf.f0_2 extensionRegistry) throws IOException {
        return com.google.protobuf.r0_2.Po(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommitResponse parseFromBuffer(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.Qo(DEFAULT_INSTANCE, data);
    }

    public static CommitResponse parseFromBufferRegistry(ByteBuffer data,
                                                           com.google.protobuf.f0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.Ro(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommitResponse parseFromBytes(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.So(DEFAULT_INSTANCE, data);
    }

    public static CommitResponse parseFromBytesRegistry(byte[] data,
                                                          com.google.protobuf.f0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.r0_2.To(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static protolite.MessageParser<CommitResponse> parser() {
        return DEFAULT_INSTANCE.j5();
    }

    private void removeWriteResults(int index) {
        ensureWriteResultsIsMutable();
        writeResults_.remove(index);
    }

    private void setCommitTime(com.google.protobuf.q2_2 value) {
        value.getClass();
        commitTime_ = value;
    }

    private void setWriteResults(int index, DocumentTransform value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.set(index, value);
    }

    private void addAllWriteResults(Iterable<? extends DocumentTransform> values) {
        ensureWriteResultsIsMutable();
        com.google.protobuf.a_2.j0(
                values, writeResults_);
    }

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
        commitTime_ = null;
    }

    private void clearWriteResults() {
        writeResults_ = com.google.protobuf.r0_2.io();
    }

    // Replaces a frozen list with a mutable copy before it is changed.
    private void ensureWriteResultsIsMutable() {
        com.google.protobuf.w0_2.k_2<DocumentTransform> tmp = writeResults_;
        if (!tmp.D0()) {
            writeResults_ = com.google.protobuf.r0_2.Co(tmp);
        }
    }

    public static CommitResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCommitTime(com.google.protobuf.q2_2 value) {
        value.getClass();
        if (commitTime_ != null
                && commitTime_ != com.google.protobuf.q2_2.kp()) {
            commitTime_ =
                    com.google.protobuf.q2_2.mp(commitTime_).Fo(value).h3();
        } else {
            commitTime_ = value;
        }
    }

    public static CommitResponse.Builder newBuilder() {
        return (CommitResponse.Builder) DEFAULT_INSTANCE.Cc();
    }

    public static CommitResponse.Builder newBuilderFrom(CommitResponse prototype) {
        return (CommitResponse.Builder) DEFAULT_INSTANCE.ie(prototype);
    }

    public static CommitResponse parseDelimitedStreamNoRegistry(InputStream input) throws IOException {
        return com.google.protobuf.r0_2.Io(DEFAULT_INSTANCE, input);
    }

    // Answers the runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object Hg(com.google.protobuf.r0_2.i_2 method,
                              Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE: {
                return new CommitResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "writeResults_",
                                DocumentTransform.class,
                                "commitTime_",
                        };
                String info =
                        "";
                return com.google.protobuf.r0_2.Eo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                protolite.MessageParser<CommitResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CommitResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new com.google.protobuf.r0_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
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
        return writeResults_;
    }

    @Override
    public com.google.protobuf.q2_2 getCommitTime() {
        return commitTime_ == null ? com.google.protobuf.q2_2.kp() : commitTime_;
    }

    public DocumentTransformAccessor getWriteResultsOrBuilder(
            int index) {
        return writeResults_.get(index);
    }

    public List<? extends DocumentTransformAccessor>
    getWriteResultsOrBuilderList() {
        return writeResults_;
    }

    public static final class Builder extends com.google.protobuf.r0_2.b_2<
            CommitResponse, CommitResponse.Builder> implements CommitResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public CommitResponse.Builder addAllWriteResults(
                Iterable<? extends DocumentTransform> values) {
            Ao();
            ((CommitResponse) this.e).addAllWriteResults(values);
            return this;
        }

        public CommitResponse.Builder addWriteResults(
                int index, DocumentTransform.Builder builderForValue) {
            Ao();
            ((CommitResponse) this.e).addWriteResults(
                    index, builderForValue.build());
            return this;
        }

        @Override
        public int getWriteResultsCount() {
            return e.getWriteResultsCount();
        }

        public CommitResponse.Builder addWriteResults(
                int index, DocumentTransform value) {
            Ao();
            ((CommitResponse) this.e).addWriteResults(index, value);
            return this;
        }

        public CommitResponse.Builder addWriteResults(
                DocumentTransform.Builder builderForValue) {
            Ao();
            ((CommitResponse) this.e).addWriteResults(
                    builderForValue.build());
            return this;
        }

        public CommitResponse.Builder addWriteResults(DocumentTransform value) {
            Ao();
            ((CommitResponse) this.e).addWriteResults(value);
            return this;
        }

        @Override
        public boolean hasCommitTime() {
            return e.hasCommitTime();
        }

        public CommitResponse.Builder clearCommitTime() {
            Ao();
            ((CommitResponse) this.e).clearCommitTime();
            return this;
        }

        public CommitResponse.Builder clearWriteResults() {
            Ao();
            ((CommitResponse) this.e).clearWriteResults();
            return this;
        }

        public CommitResponse.Builder mergeCommitTime(com.google.protobuf.q2_2 value) {
            Ao();
            ((CommitResponse) this.e).mergeCommitTime(value);
            return this;
        }

        public CommitResponse.Builder removeWriteResults(int index) {
            Ao();
            ((CommitResponse) this.e).removeWriteResults(index);
            return this;
        }

        public CommitResponse.Builder setCommitTime(
                com.google.protobuf.q2_2.b_2 builderForValue) {
            Ao();
            ((CommitResponse) this.e).setCommitTime(
                    builderForValue.build());
            return this;
        }

        @Override
        public DocumentTransform getWriteResults(int index) {
            return e.getWriteResults(index);
        }

        public CommitResponse.Builder setCommitTime(com.google.protobuf.q2_2 value) {
            Ao();
            ((CommitResponse) this.e).setCommitTime(value);
            return this;
        }

        public CommitResponse.Builder setWriteResults(
                int index, DocumentTransform.Builder builderForValue) {
            Ao();
            ((CommitResponse) this.e).setWriteResults(
                    index, builderForValue.build());
            return this;
        }

        public CommitResponse.Builder setWriteResults(
                int index, DocumentTransform value) {
            Ao();
            ((CommitResponse) this.e).setWriteResults(index, value);
            return this;
        }

        @Override
        public List<DocumentTransform> getWriteResultsList() {
            return Collections.unmodifiableList(
                    ((CommitResponse) this.e).getWriteResultsList());
        }

        @Override
        public com.google.protobuf.q2_2 getCommitTime() {
            return e.getCommitTime();
        }
    }

}
