/*
 * A protobuf-lite message with one string field, name, that outside code changes only through
 * NameMessageBuilder. The builder's setters call copyOnWrite first and then the private setters
 * here, so messages already returned keep their value. The GeneratedMessageLite runtime uses
 * dynamicMethod to create instances and builders, to reach the shared DEFAULT_INSTANCE and to
 * reach a parser made on first use. Every static parseFrom overload passes DEFAULT_INSTANCE as its
 * first argument, so the static block has to have run before any of them.
 */
package app.messages;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;

import vn.MessageParser;

public final class NameMessage extends
        GeneratedMessageLite<NameMessage, NameMessage.NameMessageBuilder> implements
        NameMessageOrBuilder {
    /**
     * Only dynamicMethod and the static block call this; it gives name_ a non-null starting value.
     */
    private NameMessage() {
        name_ = "";
    }

    /**
     * Field number of name; a string field with this number is tagged (1 << 3) | 2 = 10 under
     * protobuf's wire rules.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Filled lazily by GET_PARSER; volatile so that an unlocked read of a non-null value sees a
     * fully built parser.
     */
    private static volatile MessageParser<NameMessage> PARSER;
    private String name_;

    @Override
    public String getName() {
        return name_;
    }
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        // Re-encodes name_ as UTF-8 on each call and returns a new ByteString; "é" becomes 2
        // bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    // Field is set by the builder
    private void setName(
            String value) {
        // A null value throws NullPointerException here, before name_ is changed.
        value.getClass();

        name_ = value;
    }
    private void clearName() {

        // Takes the default instance's value, so a cleared message matches a freshly made one.
        name_ = getDefaultInstance().getName();
    }
    // Field is set by the builder
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        // Bytes that are not valid UTF-8 throw IllegalArgumentException and leave name_ as it was.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Listed cases return directly; any other MethodToInvoke value reaches the throw at the
        // end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new, unshared instance that the runtime fills in while parsing or copying.
                return new NameMessage();
            }
            case NEW_BUILDER: {
                return new NameMessage.NameMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime looks fields up by these identifiers, so "name_" must stay identical
                // to the field's name.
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
                // Locks only while the parser is still missing and re-reads under the lock, so two
                // threads cannot both store a parser.
                MessageParser<NameMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<NameMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Fixed at 1 because this message has no required fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // No state is cached; arg0 is not used.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static NameMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; no partial message is returned.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameMessage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return Lo(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NameMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NameMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return Io(DEFAULT_INSTANCE, input);
    }
    public static NameMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return Jo(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return Oo(DEFAULT_INSTANCE, input);
    }
    public static NameMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return Po(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameMessage parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return Mo(DEFAULT_INSTANCE, input);
    }
    public static NameMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return No(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NameMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NameMessage parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Callers cannot change this shared instance, because all setters are private.
     */
    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameMessageBuilder newBuilder() {
        // The cast is valid because createBuilder ends in the NEW_BUILDER case, which builds a
        // NameMessageBuilder.
        return (NameMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static NameMessageBuilder newBuilder(NameMessage prototype) {
        // The new builder starts with the prototype's name merged in.
        return (NameMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static vn.MessageParser<NameMessage> parser() {
        // Goes through GET_PARSER, so the same parser object comes back on each call after the
        // first.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class NameMessageBuilder extends
            GeneratedMessageLite.Builder<
                    NameMessage, NameMessage.NameMessageBuilder> implements
            NameMessageOrBuilder {
        // Construct using NameMessage.newBuilder()
        private NameMessageBuilder() {
            // The builder begins on the default instance and copies it at the first change.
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
        public NameMessageBuilder setName(
                String value) {
            // Called before every change, so that a message already produced by build() is never
            // modified through this builder.
            copyOnWrite();
            e.setName(value);
            return this;
        }
        public NameMessageBuilder clearName() {
            copyOnWrite();
            e.clearName();
            return this;
        }
        public NameMessageBuilder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            e.setNameBytes(value);
            return this;
        }

    }

    /**
     * The static block below assigns this before any method of the class can run.
     */
    private static final NameMessage DEFAULT_INSTANCE;
    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration follows assignment, so the runtime finds a non-null instance for this
        // class.
        GeneratedMessageLite.registerDefaultInstance(
                NameMessage.class, defaultInstance);
    }
}
