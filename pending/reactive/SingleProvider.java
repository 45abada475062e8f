package reactive;

import bs.s_2;

/**
 * Implementers expose their value source only through getSingle.
 */
public interface SingleProvider<T> {

    s_2<T> getSingle();

}
