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
    boolean offer(@fs.f_2 T value);

    /**
     * Enqueue two values.
     * @param v1 the first value to enqueue
     * @param v2 the second value to enqueue
     * @return true if successful
     */
    boolean offer(@fs.f_2 T v1, @fs.f_2 T v2);

    /**
     * Dequeue a value.
     * @return the value, or null if there is none
     * @throws Exception on error
     */
    @fs.g_2 T poll() throws Exception;
}
