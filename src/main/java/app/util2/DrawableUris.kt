package app.util2

import android.content.Context
import androidx.annotation.DrawableRes

object DrawableUris {
    fun getResourceUri(context: Context, @DrawableRes drawableResId: Int): String {
        val resContext = context.packageName
        return "android.resource://$resContext/$drawableResId"
    }
}
