/*
 * Single-method interface for types that can hand out a Flowable.
 */
package reactive;

public interface FlowableProvider<T> {

    io.reactivex.Flowable<T> getFlowable();

}
