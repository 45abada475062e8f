/*
 * Single-method interface; getSingle() is declared to return an RxJava Observable.
 */
package reactive;

import io.reactivex.Observable;

public interface SingleProvider<T> {

    Observable<T> getSingle();

}
