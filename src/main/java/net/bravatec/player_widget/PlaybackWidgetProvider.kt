/*
 * An app widget provider that pushes the current playback state to the widget whenever the system
 * enables, updates or disables it. Hilt injects the updater and the state source before these
 * callbacks run. Each callback first runs the base behaviour, then reads the state and passes it
 * to WidgetUpdater.
 */
package net.bravatec.player_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import playerwidget2.StateProvider
import playerwidget2.WidgetUpdater

@AndroidEntryPoint
class PlaybackWidgetProvider : BasePlaybackWidgetProvider() {

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var playbackStateSource: StateProvider

    /**
     * This also pushes the state when the last widget instance is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        widgetUpdater.update(playbackStateSource.getState())
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        widgetUpdater.update(playbackStateSource.getState())
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        widgetUpdater.update(playbackStateSource.getState())
    }

}
