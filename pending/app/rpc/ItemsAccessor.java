/*
 * Declares access to four string lists on a message view (labels, names, tags and values), each by
 * index, as bytes by index, as a whole list and as a count, plus a prefix string.
 */
package app.rpc;

import java.util.List;

public interface ItemsAccessor extends model.MessageView {
  String getNameAt(int index);
  /**
   * Unlike the other lists, names also expose one byte string that takes no index.
   */
  com.google.protobuf.ByteString getNamesBytes();
  com.google.protobuf.ByteString getValueBytesAt(int index);
  com.google.protobuf.ByteString getNameBytesAt(int index);
  String getValueAt(int index);
  String getTagAt(int index);
  com.google.protobuf.ByteString getTagBytesAt(int index);
  int getNamesCount();
  List<String> getValuesList();
  List<String> getNamesList();
  String getPrefix();
  int getTagCount();
  List<String> getTagsList();
  List<String> getLabelsList();
  int getValueCount();
  String getLabelAt(int index);
  int getLabelCount();
  com.google.protobuf.ByteString getLabelBytesAt(int index);
}
