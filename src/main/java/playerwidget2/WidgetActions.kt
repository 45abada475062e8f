/*
 * Lists the broadcast action strings for widget buttons; DefaultPlaybackWidgetUpdater attaches
 * every one except STOP_CAST_ACTION.
 */
package playerwidget2

object WidgetActions {
    const val PAUSE_ACTION = "net.bravatec.player_widget.pause"
    const val PLAY_ACTION = "net.bravatec.player_widget.play"
    const val PREV_ACTION = "net.bravatec.player_widget.prev"
    const val NEXT_ACTION = "net.bravatec.player_widget.next"
    const val STOP_ACTION = "net.bravatec.player_widget.stop"
    const val STOP_CAST_ACTION = "net.bravatec.player_widget.stop_cast"
}
