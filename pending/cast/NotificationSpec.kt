package cast

import android.app.PendingIntent
import n.e1_2
import n.v_2

/**
 * Resource ids and intents for one notification; only deleteIntent may be null.
 */
interface NotificationSpec {
    val channelId: String
    @get:e1_2
    val titleRes: Int
    @get:e1_2
    val actionLabelRes: Int
    @get:e1_2
    val largeIconRes: Int
    @get:v_2
    val smallIconRes: Int
    @get:e1_2
    val colorRes: Int
    val actionCount: Int
    @get:v_2
    val badgeIconRes: Int
    val contentIntent: PendingIntent
    val deleteIntent: PendingIntent?
}
