package reactive;

/**
 * A fusable queue that also implements {@link io.reactivex.disposables.Disposable}.
 *
 * @param <T> the element type
 */
public interface QueueFuseableSubscriber<T> extends QueueFuseable<T>, io.reactivex.disposables.Disposable {

}
