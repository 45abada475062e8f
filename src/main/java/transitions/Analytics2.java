package transitions;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The transitions that image views run when a loaded image replaces the placeholder.
 */
public final class Analytics2 {
    private Analytics2() { }

    /** A cross-fade from the placeholder to the image. */
    public static DrawableTransitionOptions defaultTransition() {
        return DrawableTransitionOptions.withCrossFade();
    }

    /** Runs the given view animation on the image as it appears. */
    public static GenericTransitionOptions<Object> fadeTransition(int animationId) {
        return GenericTransitionOptions.with(animationId);
    }
}
