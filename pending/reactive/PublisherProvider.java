package reactive;

/**
 * Implementers expose their publisher only through source().
 */
public interface PublisherProvider<T> {

    ld0.o_2<T> source();

}
