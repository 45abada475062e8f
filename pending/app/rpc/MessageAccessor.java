/*
 * Declares accessors for a message view's text fields, most paired with a raw-bytes form, plus an
 * indexed list of Part entries, metadata, a payload flag and a Part.Kind.
 */
package app.rpc;

import java.util.List;

public interface MessageAccessor extends model.MessageView {
  Part.Kind getKind();
  String getSubject();
  boolean hasPayload();
  com.google.protobuf.ByteString getSubjectBytes();
  String getTitle();
  List<Part> getPartsList();
  Part getPart(int index);
  Metadata getMetadata();
  com.google.protobuf.ByteString getPrefixBytes();
  com.google.protobuf.ByteString getHeadingBytes();
  /**
   * Key and label appear only as bytes here, while footer and footer text have no byte form.
   */
  com.google.protobuf.ByteString getKeyBytes();
  int getPartCount();
  String getSummary();
  com.google.protobuf.ByteString getLabelBytes();
  String getHeading();
  String getBody();
  com.google.protobuf.ByteString getSummaryBytes();
  String getFooterText();
  String getFooter();
  com.google.protobuf.ByteString getTitleBytes();
  com.google.protobuf.ByteString getBodyBytes();
  String getPrefix();
}
