/*
 * Draws velocity "telltales" for a view inside a MotionLayout: at 25 fixed fractional points of
 * the view it asks the parent for the view's velocity there and draws a short tail line against
 * that motion. Three XML attributes set the tail color, the velocity mode passed to the parent,
 * and the tail length scale. onDraw first caches the parent and only draws on later frames.
 * onLayout schedules a redraw, so the tails follow each new layout.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.widget.R;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Draws a 5x5 grid of lines over this view, but only after its parent is found to be a MotionLayout.
 */
public class MotionTelltalesView extends BaseMotionView {
    private static final String TAG = "MotionTelltales";
    /**
     * Cached on the first draw; stays null for a non-MotionLayout parent.
     */
    MotionLayout motionLayout;
    private Paint paint = new Paint();
    /**
     * Reused output buffer that receives the velocity for each grid point, so no array is
     * allocated per line.
     */
    float[] mapPoint = new float[2];
    /**
     * Refreshed at the start of every draw from the view's current transform.
     */
    Matrix inverseMatrix = new Matrix();

    /**
     * Passed unchanged as the mode argument of MotionLayout.getViewVelocity.
     */
    int telltaleMode = 0;
    int telltaleColor = 0xFFFF00FF;
    /**
     * Multiplies the velocity to give the tail length; at 0.25, a velocity of (40, -20) gives a
     * tail of (10, -5) pixels.
     */
    float telltaleScale = 0.25f;

    public MotionTelltalesView(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public MotionTelltalesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MotionTelltalesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Each styleable value defaults to the field's current value, so an attribute that is absent
     * leaves its default in place. The paint is set up even when attrs is null, so the code-only
     * constructor still draws in the default color.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MotionTelltales);
            final int N = array.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = array.getIndex(i);
                if (attr == R.styleable.MotionTelltales_telltales_tailColor) {
                    telltaleColor = array.getColor(attr, telltaleColor);
                } else if (attr == R.styleable.MotionTelltales_telltales_velocityMode) {
                    telltaleMode = array.getInt(attr, telltaleMode);
                } else if (attr == R.styleable.MotionTelltales_telltales_tailScale) {
                    telltaleScale = array.getFloat(attr, telltaleScale);
                }
            }
            // Returns the TypedArray to the system; reading from it after this is not allowed.
            array.recycle();
        }
        paint.setColor(telltaleColor);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Matrix matrix = getMatrix();
        // Velocities come back in parent coordinates; the inverse of this view's transform turns
        // them into the view's own rotated or scaled frame. mapVectors ignores translation, so
        // only direction and length change.
        matrix.invert(inverseMatrix);
        // The parent layout is picked up on the first draw; telltales are drawn from the next one on
        if (motionLayout == null) {
            ViewParent parent = getParent();
            if (parent instanceof MotionLayout) {
                motionLayout = (MotionLayout) parent;
            }
            // If the parent is not a MotionLayout, motionLayout stays null and every draw returns here.
            return;
        }
        final int w = getWidth();
        final int h = getHeight();
        // One velocity line per point of a 5x5 grid
        float[] pos = {0.1f, 0.25f, 0.5f, 0.75f, 0.9f};
        for (int j = 0; j < pos.length; j++) {
            float v = pos[j];
            for (int i = 0; i < pos.length; i++) {
                float x = pos[i];

                float dx, dy;
                // x and v are fractions of width and height, not pixels.
                motionLayout.getViewVelocity(this, x, v, mapPoint, telltaleMode);
                inverseMatrix.mapVectors(mapPoint);
                // For a 200x100 view at (0.5, 0.25) this gives the point (100, 25).
                float oldX = w * x;
                float oldY = h * v;

                dx = mapPoint[0];
                dy = mapPoint[1];
                inverseMatrix.mapVectors(mapPoint);

                // The tail points opposite to the motion: with dx=40, dy=-20 and scale 0.25, the
                // line runs from (100, 25) to (90, 30).
                canvas.drawLine(oldX, oldY, oldX - dx * telltaleScale, oldY - dy * telltaleScale, paint);
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Asks for a redraw after each layout pass, so the grid is redrawn at the new width and
        // height.
        postInvalidate();

    }

    public void setText(CharSequence s) {
        // A null argument throws NullPointerException here. The new text triggers a fresh layout,
        // and onLayout then redraws.
        text = s.toString();

        requestLayout();
    }
}
