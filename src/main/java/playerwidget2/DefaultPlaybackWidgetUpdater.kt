/*
 * Draws a PlaybackState onto every placed widget of PlaybackWidgetProvider. update looks up the
 * widget ids, chooses a partial or full update by comparing the state's class with the previous
 * one, then builds RemoteViews from a WidgetViews layout for the active or idle case and pushes
 * them through AppWidgetManager. Buttons send broadcast PendingIntents carrying WidgetActions
 * strings, and tapping the background opens the app's launch activity.
 */
package playerwidget2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import net.bravatec.livephish.R

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget

import net.bravatec.player_widget.PlaybackWidgetProvider

import playerwidget2.PlaybackState.ActiveState
import playerwidget2.PlaybackState.IdleState

class DefaultPlaybackWidgetUpdater(
    private val context: Context
) : WidgetUpdater {

    private val widgetManager by lazy {
        AppWidgetManager.getInstance(context)
    }

    /**
     * State from the last update that found widgets; while it is null the next update is full.
     */
    private var lastState: PlaybackState? = null

    private fun createLaunchPendingIntent(): PendingIntent {
        // Flags: FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        return PendingIntent.getActivity(
            context,
            4194304,
            context.packageManager.getLaunchIntentForPackage(context.getPackageName()),
            201326592
        )
    }

    private fun getAppWidgetManager(): AppWidgetManager {
        return widgetManager
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden button's space, so the other controls stay in
     * place.
     */
    private fun visibilityOf(visible: Boolean) = if (visible) View.VISIBLE else View.INVISIBLE

    private fun bindControls(remoteViews: RemoteViews, state: ActiveState) {
        remoteViews.setOnClickPendingIntent(
            R.id.previous_button,
            WidgetViews.createActionIntent(context, WidgetActions.PREV_ACTION)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.next_button,
            WidgetViews.createActionIntent(context, WidgetActions.NEXT_ACTION)
        )

        // Radio and live streams get STOP whatever isPlaying says; this order must match the icon
        // choice in updateActive, or the button would show one action and send another.
        val playStopAction = when {
            state.isRadio || state.isLiveStream -> WidgetActions.STOP_ACTION
            state.isPlaying -> WidgetActions.PAUSE_ACTION
            else -> WidgetActions.PLAY_ACTION
        }
        remoteViews.setOnClickPendingIntent(
            R.id.play_pause_button,
            WidgetViews.createActionIntent(context, playStopAction)
        )
        remoteViews.setOnClickPendingIntent(
            android.R.id.background,
            createLaunchPendingIntent()
        )
    }

    private fun pushUpdate(
        appWidgetIds: IntArray,
        remoteViews: RemoteViews,
        isPartialUpdate: Boolean
    ) {
        // A partial update merges these views into what the host already shows, while a full
        // update replaces the widget's views, which is needed when the layout changes.
        if (isPartialUpdate) {
            getAppWidgetManager().partiallyUpdateAppWidget(appWidgetIds, remoteViews)
        } else {
            getAppWidgetManager().updateAppWidget(appWidgetIds, remoteViews)
        }
    }

    private fun updateActive(
        state: ActiveState,
        appWidgetIds: IntArray,
        isPartialUpdate: Boolean
    ) {
        val remoteViews = WidgetViews.createPlaybackViews(context)
        remoteViews.setTextViewText(R.id.title, state.title)
        remoteViews.setTextViewText(R.id.subtitle, state.subtitle)
        remoteViews.setViewVisibility(R.id.previous_button, visibilityOf(state.hasPrevious))
        remoteViews.setViewVisibility(R.id.next_button, visibilityOf(state.hasNext))

        val actionIcon = when {
            state.isRadio || state.isLiveStream -> R.drawable.ic_stop
            state.isPlaying -> R.drawable.ic_pause
            else -> R.drawable.ic_play
        }
        remoteViews.setImageViewResource(R.id.play_pause_button, actionIcon)

        val imagePx = context.resources.getDimensionPixelSize(R.dimen.widget_artwork_size)
        val cornerRadius =
            RoundedCorners(context.resources.getDimension(R.dimen.widget_artwork_corner_radius).toInt())
        // Glide loads the artwork asynchronously; when the bitmap is ready, AppWidgetTarget sets
        // it on R.id.artwork in these same RemoteViews and pushes them to the given ids, so the
        // image can appear after pushUpdate has run.
        Glide.with(context)
            .asBitmap()
            .load(state.imageUrl)
            .apply(RequestOptions()
                .transform(CenterCrop(), cornerRadius))
            .into(
                AppWidgetTarget(
                    context,
                    imagePx,
                    imagePx,
                    R.id.artwork,
                    remoteViews,
                    *appWidgetIds
                )
            )

        remoteViews.setImageViewResource(R.id.logo, state.logoIconResId)
        bindControls(remoteViews, state)
        pushUpdate(appWidgetIds, remoteViews, isPartialUpdate)
    }

    private fun updateIdle(
        @DrawableRes logoResId: Int,
        appWidgetIds: IntArray,
        isPartialUpdate: Boolean
    ) {
        val remoteViews = WidgetViews.createIdleViews(context)
        remoteViews.setImageViewResource(R.id.logo, logoResId)
        remoteViews.setOnClickPendingIntent(
            android.R.id.background,
            createLaunchPendingIntent()
        )
        pushUpdate(appWidgetIds, remoteViews, isPartialUpdate)
    }

    override fun update(state: PlaybackState) {
        val appWidgetIds = getAppWidgetManager().getAppWidgetIds(
            ComponentName(context, PlaybackWidgetProvider::class.java)
        )
        // With no widgets placed, nothing is drawn and lastState is left unchanged.
        if (appWidgetIds.size == 0) return

        // A partial update is enough while the state keeps the same kind (same layout).
        val isPartialUpdate = lastState?.let { last ->
            last.javaClass == state.javaClass
        } ?: false
        // Example: Idle, then Active gives a full update because the classes differ; a second
        // Active gives a partial update.
        lastState = state

        // The when needs no else branch because PlaybackState is sealed with exactly these two
        // subclasses.
        when (state) {
            is ActiveState -> updateActive(state, appWidgetIds, isPartialUpdate)
            is IdleState -> updateIdle(state.logoIconResId, appWidgetIds, isPartialUpdate)
        }
    }
}
