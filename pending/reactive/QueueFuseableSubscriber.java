package reactive;

/**
 * A fusable queue that also implements {@link gs.c_2}.
 *
 * @param <T> the element type
 */
public interface QueueFuseableSubscriber<T> extends QueueFuseable<T>, gs.c_2 {

}
