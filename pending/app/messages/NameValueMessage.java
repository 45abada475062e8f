/*
 * A protobuf-lite message holding a single string field, name, which outside code changes only
 * through NameValueMessageBuilder. Each builder setter runs copyOnWrite and then the matching
 * private setter, so messages handed out earlier stay unchanged. The GeneratedMessageLite runtime
 * drives dynamicMethod to create instances and builders, to fetch the shared DEFAULT_INSTANCE and
 * to fetch a parser created once on demand. Every static parseFrom overload passes
 * DEFAULT_INSTANCE as its first argument, so the static block must run before any of them.
 */
package app.messages;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import vn.MessageParser;

public final class NameValueMessage extends
        GeneratedMessageLite<NameValueMessage, NameValueMessage.NameValueMessageBuilder> implements
        NameValueMessageOrBuilder {
    /**
     * Private, so instances come only from dynamicMethod and the static block; name_ never starts
     * as null.
     */
    private NameValueMessage() {
        name_ = "";
    }

    /**
     * Number given to the name field; protobuf tags a length-delimited field numbered 1 as (1 <<
     * 3) | 2 = 10.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Set on the first GET_PARSER call; volatile so that an unlocked reader that sees it non-null
     * also sees the parser fully constructed.
     */
    private static volatile MessageParser<NameValueMessage> PARSER;
    private String name_;

    public String getName() {
        return name_;
    }
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        // Builds a new UTF-8 ByteString on each call; a name of "é" gives 2 bytes, so cache the
        // result if it is reused.
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    // Field is set by the builder
    private void setName(
            String value) {
        // Throws NullPointerException for null before the assignment, so the old name survives.
        value.getClass();

        name_ = value;
    }
    private void clearName() {

        // Copies the default instance's value, the one the constructor set, so clear and the
        // default stay the same.
        name_ = getDefaultInstance().getName();
    }
    // Field is set by the builder
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, leaving name_
        // untouched.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Handled cases return directly; any MethodToInvoke value not listed ends in the throw
        // below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh, unshared instance for the runtime to fill in during parsing or copying.
                return new NameValueMessage();
            }
            case NEW_BUILDER: {
                return new NameValueMessage.NameValueMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime matches these identifiers to fields, so "name_" must equal the
                // field's name or the field is not encoded.
                Object[] objects = new Object[]{
                        "name_"
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Reads the volatile field once and locks only if it is null; the second read
                // under the lock stops two threads from each storing a parser.
                MessageParser<NameValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NameValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<NameValueMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, because there are no required fields whose presence needs checking.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // No memoized state is kept, so arg0 is discarded.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static NameValueMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Malformed input throws InvalidProtocolBufferException rather than returning a partial
        // message.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameValueMessage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return Lo(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NameValueMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameValueMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NameValueMessage parseFrom(InputStream input)
            throws IOException {
        return Io(DEFAULT_INSTANCE, input);
    }
    public static NameValueMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return Jo(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameValueMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return Oo(DEFAULT_INSTANCE, input);
    }
    public static NameValueMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return Po(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameValueMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return Mo(DEFAULT_INSTANCE, input);
    }
    public static NameValueMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return No(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameValueMessage parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameValueMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The shared instance cannot be changed by callers, since every setter is private.
     */
    public static NameValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameValueMessageBuilder newBuilder() {
        // The cast holds because createBuilder leads to the NEW_BUILDER case, which returns a
        // NameValueMessageBuilder.
        return (NameValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static NameValueMessageBuilder newBuilder(NameValueMessage prototype) {
        // The prototype's name is merged into the new builder.
        return (NameValueMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MessageParser<NameValueMessage> parser() {
        // Served by the GET_PARSER case, so every call after the first returns the same parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class NameValueMessageBuilder extends
            GeneratedMessageLite.Builder<
                    NameValueMessage, NameValueMessage.NameValueMessageBuilder> implements
            NameValueMessageOrBuilder {
        // Construct using NameValueMessage.newBuilder()
        private NameValueMessageBuilder() {
            // Starts from the default instance, which the first setter copies before writing.
            super(DEFAULT_INSTANCE);
        }
        @Override
        public com.google.protobuf.ByteString getNameBytes() {
            return e.getNameBytes();
        }
        @Override
        public String getName() {
            return e.getName();
        }
        public NameValueMessageBuilder setName(
                String value) {
            // Must run before each change, so that messages already built from this builder keep
            // the value they had.
            copyOnWrite();
            e.setName(value);
            return this;
        }
        public NameValueMessageBuilder clearName() {
            copyOnWrite();
            e.clearName();
            return this;
        }
        public NameValueMessageBuilder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            e.setNameBytes(value);
            return this;
        }

    }

    /**
     * Declared after the builder, but the static block assigns it before any method here can run.
     */
    private static final NameValueMessage DEFAULT_INSTANCE;
    static {
        NameValueMessage defaultInstance = new NameValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Assigned first and registered second, so a lookup by class never finds a missing
        // instance.
        GeneratedMessageLite.registerDefaultInstance(
                NameValueMessage.class, defaultInstance);
    }
}
