package reactive;

import io.reactivex.FlowableSubscriber;

/**
 * Extends FlowableSubscriber with tryAccept, whose boolean result callers branch on.
 */
public interface Filterable<T> extends FlowableSubscriber<T> {
    boolean tryAccept(T value);
}
