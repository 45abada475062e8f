package reactive;

import bs.q0_2;

/**
 * Implementers expose their single-value source only through source().
 */
public interface SingleSourceProvider<T> {

    q0_2<T> source();

}
