package reactive;

import ld0.q_2;

/**
 * A fusable queue that also implements {@link q_2}.
 *
 * @param <T> the element type
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, q_2 {

}
