package reactive;

import org.reactivestreams.Subscription;

/**
 * A fusable queue that also implements {@link Subscription}.
 *
 * @param <T> the element type
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {

}
