/*
 * Single-method interface whose source() returns a Reactive Streams Publisher.
 */
package reactive;

public interface PublisherProvider<T> {

    org.reactivestreams.Publisher<T> source();

}
