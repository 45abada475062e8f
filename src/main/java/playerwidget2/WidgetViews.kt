/*
 * Builds the RemoteViews layouts and button PendingIntents that the updater uses.
 */
package playerwidget2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import net.bravatec.livephish.R

object WidgetViews {
    /**
     * All action intents share this code; they stay separate PendingIntents because their Intent
     * actions differ.
     */
    private const val REQUEST_CODE = 7225

    fun createActionIntent(context: Context, action: String): PendingIntent {
        // Flags: FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(action).setPackage(context.getPackageName()),
            201326592
        )
    }

    fun createPlaybackViews(context: Context): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.widget_playback)
    }

    fun createIdleViews(context: Context): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.widget_idle)
    }
}
