/*
 * Declares queries over a message view's string attributes, with or without a fallback, plus its
 * version number, type string and raw data bytes.
 */
package app.rpc;

import java.util.Map;

public interface HeaderAccessor extends model.MessageView {
  String getAttribute(String key);
  Map<String, String> getAttributes();
  @Deprecated Map<String, String> getLegacyMap();
  boolean hasAttribute(String key);
  int getVersion();
  String getType();
  String getAttributeOr(String key, String fallback);
  com.google.protobuf.ByteString getDataBytes();
}
