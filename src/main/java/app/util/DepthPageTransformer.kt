package app.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val DIMMED_SCALE = 0.85f
private const val ALPHA_HALF = 0.5f

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            // Pages within one width of center shrink and fade. For example, position 0.1 gives
            // scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(DIMMED_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // For example, a 1000×2000 page at scale 0.85 has margins 75 and 150, giving 0 on
                // the left and 150 on the right.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

                // Scale the page down (between DIMMED_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (ALPHA_HALF +
                    (scaleFactor - DIMMED_SCALE) /
                    (1 - DIMMED_SCALE) *
                    (1 - ALPHA_HALF))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
