/*
 * Read-only view of a write response: stream token bytes, plus a commit time and write result that
 * each have a presence check.
 */
package app.remote;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import proto.MessageView;

public interface WriteResponseReader extends MessageView {
    ByteString getStreamTokenBytes();

    boolean hasCommitTime();

    Timestamp getCommitTime();

    boolean hasWriteResult();

    WriteResult getResult();
}
