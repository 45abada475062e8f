/*
 * Lists what a notification needs: a channel id, resource ids for its texts, icons and color, an
 * action count, and the intents sent on tap and on dismissal. Only deleteIntent may be null.
 */
package cast

import android.app.PendingIntent
import androidx.annotation.StringRes
import androidx.annotation.DrawableRes

interface NotificationSpec {
    val channelId: String
    @get:StringRes
    val titleRes: Int
    @get:StringRes
    val actionLabelRes: Int
    @get:StringRes
    val largeIconRes: Int
    @get:DrawableRes
    val smallIconRes: Int
    @get:StringRes
    val colorRes: Int
    val actionCount: Int
    @get:DrawableRes
    val badgeIconRes: Int
    val contentIntent: PendingIntent
    val deleteIntent: PendingIntent?
}
