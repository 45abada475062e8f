/*
 * Single-method interface whose source() returns an RxJava MaybeSource.
 */
package reactive;

import io.reactivex.MaybeSource;

public interface SourceProvider<T> {

    MaybeSource<T> source();

}
