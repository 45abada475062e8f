/*
 * Read-only view of a write message: document name as text or bytes, optional update time,
 * update-mask bytes and DocumentTransform entries read by index or as a list.
 */
package app.remote;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import java.util.List;

import proto.MessageView;

public interface WriteReader extends MessageView {
    boolean hasUpdateTime();

    Timestamp getUpdateTime();

    List<DocumentTransform> getUpdateTransformsList();

    DocumentTransform getUpdateTransforms(int i);

    int getUpdateTransformsCount();

    String getName();

    ByteString getNameBytes();

    ByteString getUpdateMaskBytes();
}
