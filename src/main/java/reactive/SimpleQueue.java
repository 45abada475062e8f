package reactive;

/**
 * Interface definition for a simple queue.
 *
 * @param <T> the queued element type
 */
public interface SimpleQueue<T> {

    /**
     * Drops the references to all queued values.
     */
    void clear();

    /**
     * Check if the queue is empty at the moment.
     * @return {@code true} if empty
     */
    boolean isEmpty();

    /**
     * Enqueue a value.
     * @param value the value to enqueue
     * @return true if the value was successfully enqueued
     */
    boolean offer(@io.reactivex.annotations.NonNull T value);

    /**
     * Enqueue two values.
     * @param v1 the first value to enqueue
     * @param v2 the second value to enqueue
     * @return true if successful
     */
    boolean offer(@io.reactivex.annotations.NonNull T v1, @io.reactivex.annotations.NonNull T v2);

    /**
     * Dequeue a value.
     * @return the value, or null if there is none
     * @throws Exception on error
     */
    @io.reactivex.annotations.Nullable T poll() throws Exception;
}
