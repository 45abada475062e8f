/*
 * Declares queries over a message view's string-keyed settings: lookups with or without a
 * fallback, an enabled flag, a count and raw bytes.
 */
package app.rpc;

import java.util.Map;

public interface ConfigAccessor extends model.MessageView {
  String resolveValue(String key, String fallback);
  boolean isEnabled();
  com.google.protobuf.ByteString getDefaultsBytes();
  Map<String, String> getAll();
  int getCount();
  @Deprecated Map<String, String> getLegacyMap();
  boolean hasKey(String key);
  String getValue(String key);
}
