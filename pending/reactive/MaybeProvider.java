package reactive;

import bs.b0_2;

/**
 * Implementers expose their value source only through getMaybe.
 */
public interface MaybeProvider<T> {

    b0_2<T> getMaybe();
}
