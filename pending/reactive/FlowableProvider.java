package reactive;

/**
 * Implementers expose their stream only through getFlowable.
 */
public interface FlowableProvider<T> {

    bs.l_2<T> getFlowable();

}
