/*
 * Read-only view of name shared by the message and its builder.
 */
package app.messages;

import vn.MessageView;

public interface NameMessageOrBuilder extends
        MessageView {
    com.google.protobuf.ByteString getNameBytes();
    String getName();
}
