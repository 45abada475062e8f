/*
 * Provides a view that reserves layout space without drawing: it starts invisible, measures to its
 * suggested minimum size fitted to the parent's measure spec, and draws nothing.
 */
package widgets.placeholder;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;

/**
 * An invisible view that draws nothing and only takes up space in the layout.
 */
@Deprecated
public class PlaceholderView extends View {

    @Deprecated
    public PlaceholderView(@NonNull final Context context) {
        this(context, null);
    }

    @Deprecated
    public PlaceholderView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Deprecated
    public PlaceholderView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a VISIBLE view is switched to INVISIBLE, so a view set to GONE stays GONE and takes
        // no space.
        if(getVisibility() == View.VISIBLE){
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Deprecated
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(
                resolveDimension(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveDimension(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    // Fits the desired size to the measure spec.
    private static int resolveDimension(int desired, final int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int size = MeasureSpec.getSize(measureSpec);
        // With AT_MOST 100, a desired 40 stays 40 and a desired 150 becomes 100. EXACTLY always
        // uses the spec size, and UNSPECIFIED keeps the desired value.
        if (mode == MeasureSpec.AT_MOST) {
            desired = Math.min(desired, size);
        } else if (mode == MeasureSpec.EXACTLY) {
            desired = size;
        }
        return desired;
    }

    @Override
    @Deprecated
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {}
}
