package reactive;

/**
 * A queue that supports fusion; the constants are the modes used with {@link #requestFusion(int)}.
 *
 * @param <T> the element type
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {
    int FUSION_NONE = 0;

    int FUSION_SYNC = 1;

    int FUSION_ASYNC = 2;

    /**
     * Bit flags: ANY = SYNC | ASYNC = 1 | 2 = 3. BOUNDARY (4) is a separate bit.
     */
    int FUSION_ANY = FUSION_SYNC | FUSION_ASYNC;

    int FUSION_BOUNDARY = 4;

    int requestFusion(int requestedMode);
}
