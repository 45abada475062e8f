package reactive;

import bs.g0_2;

/**
 * Implementers expose their source only through source().
 */
public interface SourceProvider<T> {

    g0_2<T> source();

}
