package reactive;

import bs.y_2;

/**
 * Implementers expose their stream only through source().
 */
public interface ObservableProvider<T> {

    y_2<T> source();

}
