package reactive;

import bs.q_2;

/**
 * Extends q_2 with tryAccept, whose boolean result callers branch on.
 */
public interface Filterable<T> extends q_2<T> {
    boolean tryAccept(T value);
}
