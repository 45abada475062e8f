package reactive;

/**
 * A queue whose {@link #poll()} declares no checked exception.
 *
 * @param <T> the value type
 */
public interface SimplePlainQueue<T> extends SimpleQueue<T> {

    /**
     * Narrowed to throw no checked exception, unlike SimpleQueue.poll().
     */
    @Override
    @io.reactivex.annotations.Nullable T poll();
}
