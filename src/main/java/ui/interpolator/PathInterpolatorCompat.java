package ui.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Creates {@link android.view.animation.PathInterpolator} instances.
 */
public final class PathInterpolatorCompat {

    /**
     * Holds only static factories and is never instantiated.
     */
    private PathInterpolatorCompat() {
    }

    /**
     * Returns an interpolator based on a quadratic bezier curve.
     * <p>
     * The <code>Path</code> used to create the interpolator builds a quadratic bezier
     * curve from the origin <0, 0> to the point <1, 1> using the control point
     * <controlX, controlY>.</p>
     * @param controlX The x coordinate of the control point on the quadratic bezier curve.
     * @param controlY The y coordinate of the control point on the quadratic bezier curve.
     */
    @NonNull
    public static Interpolator createQuadInterpolator(float controlX, float controlY) {
        // Returns the platform PathInterpolator, which fixes the curve's ends at <0, 0> and <1,
        // 1>.
        return PathInterpolatorApi21.createQuad(controlX, controlY);
    }

    /**
     * Returns an interpolator based on a cubic bezier curve.
     * <p>
     * The <code>Path</code> used to create the interpolator builds a cubic bezier
     * curve from the origin <0, 0> to the point <1, 1> using the control points
     * <controlX1, controlY1> and <controlX2, controlY2>.</p>
     * @param controlX1 The x coordinate of the 1st control point on the cubic bezier curve.
     * @param controlY1 The y coordinate of the first control point on the cubic bezier curve.
     * @param controlX2 The x coordinate of the 2nd control point on the cubic bezier curve.
     * @param controlY2 The y coordinate of the second control point on the cubic bezier curve.
     */
    @NonNull
    public static Interpolator createCubicInterpolator(float controlX1, float controlY1,
                                                       float controlX2, float controlY2) {
        return PathInterpolatorApi21.createCubic(
                controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * Returns an interpolator based on an arbitrary <code>Path</code>.
     *
     * @param path The path which defines the interpolation curve.
     */
    @NonNull
    public static Interpolator createPathInterpolator(@NonNull Path path) {
        // The platform constructor rejects a path that does not start at <0, 0>, does not end at
        // <1, 1>, or runs backwards in x, by throwing IllegalArgumentException.
        return PathInterpolatorApi21.createFromPath(path);
    }

    /**
     * Every direct reference to the platform PathInterpolator constructors is kept in this nested
     * class, and the public factories go through it.
     */
    @RequiresApi(21)
    static class PathInterpolatorApi21 {
        /**
         * Only static factories; never instantiated.
         */
        private PathInterpolatorApi21() { }

        @DoNotInline
        static android.view.animation.PathInterpolator createQuad(float cx, float cy) {
            return new android.view.animation.PathInterpolator(cx, cy);
        }

        @DoNotInline
        static android.view.animation.PathInterpolator createCubic(
                float ax, float ay, float bx, float by) {
            return new android.view.animation.PathInterpolator(ax, ay, bx, by);
        }

        @DoNotInline
        static android.view.animation.PathInterpolator createFromPath(Path path) {
            return new android.view.animation.PathInterpolator(path);
        }
    }
}
