/*
 * Builds media items exactly as MediaItemConverter does, except that the performance date stored
 * in each item's metadata comes from the release's date field instead of its performanceDate.
 */
package app.playback.media

import app.playback.permissions.PlaybackPermissionsSource
import app.playback7.PlaybackAccess
import app.playback7.ReleaseContainer
import subscription.provider.SubscriptionProvider
import java.util.Date

class DatedMediaItemConverter(
    streamingPermissions: PlaybackAccess,
    subscriptionProvider: SubscriptionProvider,
    featurePolicyProvider: PlaybackPermissionsSource,
) : MediaItemConverter(
    streamingPermissions,
    subscriptionProvider,
    featurePolicyProvider
) {
    override fun getDisplayDate(media: ReleaseContainer): Date? {
        return media.date
    }
}
