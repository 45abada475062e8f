package ui.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Interpolator that samples a <code>Path</code> into a look-up table and
 * interpolates linearly between the sampled points.
 * <p>
 * The path is sampled every 0.002 units of its length. The input is searched
 * among the sampled x values and the matching y value is returned.
 */
class SampledPathInterpolator implements Interpolator {

    /**
     * Distance between samples, in path-length units. A path of length 1.5 gives 1 + (int) (1.5 /
     * 0.002) = 751 samples, so the table size grows with the path length.
     */
    private static final float sampleStep = 0.002f;

    private final float[] xValues;
    private final float[] yValues;

    /**
     * Creates an interpolator that samples the given <code>Path</code>.
     *
     * @param path The path which represents the Interpolator.
     */
    SampledPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();

        // The extra point makes both ends of the path sampled; the cast truncates, so the real
        // spacing is never below sampleStep.
        int numPoints = 1 + (int) (pathLength / sampleStep);
        xValues = new float[numPoints];
        yValues = new float[numPoints];

        float[] position = new float[2];

        for (int i = 0; i < numPoints; ++i) {
            // Spreads the points evenly over the whole length so the last sample lands exactly on
            // the end of the path. For length 1.5 and 751 points the spacing is 1.5 / 750 = 0.002.
            float distance = (i * pathLength) / (numPoints - 1);
            // Only the position is read; the tangent is not requested.
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    /**
     * Creates an interpolator for a quadratic bezier curve.
     * <p>
     * The curve runs from the origin <0, 0> to the point <1, 1> using the control point
     * <cx, cy>.
     * </p>
     * @param cx The x coordinate of the bezier control point.
     * @param cy The y coordinate of the bezier control point.
     */
    SampledPathInterpolator(float cx, float cy) {
        this(quadPath(cx, cy));
    }

    /**
     * Creates an interpolator for a cubic bezier curve.
     * <p>
     * The curve runs from the origin <0, 0> to the point <1, 1> using the control points
     * <ax, ay> and <bx, by>.
     * </p>
     * @param ax The x coordinate of the first bezier control point.
     * @param ay The y coordinate of the first bezier control point.
     * @param bx The x coordinate of the second bezier control point.
     * @param by The y coordinate of the second bezier control point.
     */
    SampledPathInterpolator(float ax, float ay, float bx, float by) {
        this(cubicPath(ax, ay, bx, by));
    }

    /** Build a path for a quadratic bezier curve from <0, 0> to <1, 1>. */
    private static Path quadPath(float cx, float cy) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(cx, cy, 1.0f, 1.0f);
        return path;
    }

    /** Build a path for a cubic bezier curve from <0, 0> to <1, 1>. */
    private static Path cubicPath(float ax, float ay, float bx, float by) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(ax, ay, bx, by, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float v) {
        // Inputs at or beyond the ends are clamped to 0 and 1 without a search.
        if (v <= 0.0f) {
            return 0.0f;
        } else if (v >= 1.0f) {
            return 1.0f;
        }

        /* Do a binary search for the correct x to interpolate between. */
        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // Relies on xValues never decreasing along the path. Stops when the two indices are
        // adjacent, leaving v between their x values.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (v < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xValues[endIndex] - xValues[startIndex];
        // Two samples with the same x, as on a vertical stretch, would divide by zero; the start
        // sample's y is used instead.
        if (xRange == 0) {
            return yValues[startIndex];
        }

        float tInRange = v - xValues[startIndex];
        float fraction = tInRange / xRange;

        return yValues[startIndex] + (fraction * (yValues[endIndex] - yValues[startIndex]));
    }
}
