/*
 * Declares read access shared by RunQueryRequest and its builder: the parent as text or bytes, the
 * structured query with its QueryTypeCase, and transaction, new-transaction and read-time fields
 * with has-checks, plus the consistency selector case.
 */
package app.remote;

public interface RunQueryRequestOrBuilder extends protolite.MessageAccessor {

    /**
     * @return Whether the structuredQuery field is set.
     */
    boolean hasStructuredQuery();

    com.google.protobuf.ByteString getParentBytes();

    /**
     * @return The structuredQuery.
     */
    StructuredQuery getStructuredQuery();

    public RunQueryRequest.ConsistencySelectorCase getConsistencySelectorCase();

    com.google.protobuf.Timestamp getReadTime();

    boolean hasReadTime();

    boolean hasTransaction();

    RunQueryRequest.QueryTypeCase getQueryTypeCase();

    String getParent();

    boolean hasNewTransaction();

    TransactionOptions getNewTransaction();

    com.google.protobuf.ByteString getTransaction();

}
