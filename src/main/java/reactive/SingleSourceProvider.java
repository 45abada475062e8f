/*
 * Single-method interface whose source() returns an RxJava SingleSource.
 */
package reactive;

import io.reactivex.SingleSource;

public interface SingleSourceProvider<T> {

    SingleSource<T> source();

}
