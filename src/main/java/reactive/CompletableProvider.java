/*
 * Declares one method, source(), that yields an RxJava CompletableSource.
 */
package reactive;

public interface CompletableProvider {
    io.reactivex.CompletableSource source();
}
