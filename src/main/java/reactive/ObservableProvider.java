/*
 * Single-method interface whose source() returns an RxJava ObservableSource.
 */
package reactive;

import io.reactivex.ObservableSource;

public interface ObservableProvider<T> {

    ObservableSource<T> source();

}
