/*
 * Single-method interface for types that can hand out a Maybe.
 */
package reactive;

import io.reactivex.Maybe;

public interface MaybeProvider<T> {

    Maybe<T> getMaybe();
}
