package app.remote;

public interface WriteOrBuilder extends protolite.MessageAccessor {

    public Write.OperationCase getOperationCase();

    /**
     * @return Whether the updateMask field is set.
     */
    boolean hasUpdateMask();

    com.google.protobuf.ByteString getNameBytes();
    /**
     * @return The updateTime.
     */
    com.google.protobuf.Timestamp getUpdateTime();
    /**
     * @return Whether the updateTime field is set.
     */
    boolean hasUpdateTime();


    /**
     * @return Whether the currentDocument field is set.
     */
    boolean hasCurrentDocument();

    DocumentMask getMask();

    String getName();


    com.google.protobuf.ByteString getTransformBytes();
}
