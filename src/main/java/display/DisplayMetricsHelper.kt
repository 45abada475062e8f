/*
 * Maps the screen's display density to a ScaleQualifier bucket by comparing it against fixed
 * thresholds.
 */
package display

import android.content.res.Resources
import app.scale.ScaleQualifier

object DisplayMetricsHelper {
    fun getDensity(resources: Resources): Float {
        return resources.displayMetrics.density
    }

    fun getDensityBucket(resources: Resources): ScaleQualifier {
        val density = getDensity(resources)
        // Checks run from the highest threshold down, so 2.625 gives X2 and anything below 2, such
        // as 1.5, gives X1.
        return when {
            4f <= density -> ScaleQualifier.X4
            3f <= density -> ScaleQualifier.X3
            2f <= density -> ScaleQualifier.X2
            else -> ScaleQualifier.X1
        }
    }
}
