package reactive;

/**
 * Implementers expose their completion source only through source().
 */
public interface CompletableProvider {
    bs.i_2 source();
}
