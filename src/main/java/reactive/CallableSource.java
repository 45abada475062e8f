package reactive;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@link #call()} declares no checked exception.
 *
 * @param <T> the value type to return
 * @see Callable
 */
public interface CallableSource<T> extends Callable<T> {

    /**
     * Narrowed to throw no checked exception, so callers need no try/catch.
     */
    @Override
    T call();
}
