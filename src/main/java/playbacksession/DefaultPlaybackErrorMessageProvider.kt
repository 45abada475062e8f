/*
 * Turns the player's current playback error into a numeric code and a localized message. The
 * extension properties classify the error by its nested cause or by its HTTP response code.
 * getErrorInfo checks them in a fixed order and reads the subscription only when a stream link
 * failure was found. With no current error it returns null.
 */
package playbacksession

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import net.bravatec.livephish.R
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import app.playback.session.ErrorInfoProvider
import app.playback.core.PlayerControl
import dagger.hilt.android.qualifiers.ApplicationContext
import subscription.provider.SubscriptionProvider

class DefaultPlaybackErrorMessageProvider(
    @ApplicationContext private val context: Context,
    private val playbackManager: PlayerControl,
    private val subscriptionProvider: SubscriptionProvider
) : ErrorInfoProvider {
    private
    /**
     * True only when the ExoPlaybackException's cause itself has a
     * FailedStreamLinkResolutionException as its cause; a missing inner cause gives false.
     */
    val Throwable.isStreamLinkResolutionFailure: Boolean
        get() {
            if (this !is ExoPlaybackException) {
                return false
            }
            val cause =
                cause?.cause
                    ?: return false
            return cause is FailedStreamLinkResolutionException
        }

    private val Throwable.isForbiddenSourceError: Boolean
        get() {
            if (this !is ExoPlaybackException) {
                return false
            }

            // Only source errors (type 0) carry an HTTP response code
            if(type != ExoPlaybackException.TYPE_SOURCE)
                return false

            // Read only after the type check, because ExoPlaybackException gives a source
            // exception only for source errors.
            val cause =
                sourceException
            return cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403
        }

    private
    val isNonPremiumUser: Boolean
        get() = !subscriptionProvider.getSubscription().isUserSubscribed

    /**
     * The non-premium branch must come before the plain stream link branch, or it could never
     * match; a 403 source error is checked only when no stream link failure was found.
     */
    override fun getErrorInfo(): Pair<Int, String>? {
        return playbackManager.playbackError?.let { error ->
            when {
                error.isStreamLinkResolutionFailure && isNonPremiumUser ->
                    Pair(4,
                        context.getString(
                            R.string.premium_account_required_error))

                error.isStreamLinkResolutionFailure ->
                    Pair(1,
                        context.getString(
                            R.string.unavailable_content_error))

                error.isForbiddenSourceError ->
                    Pair(7,
                        context.getString(
                            R.string.not_available_in_region_error))

                else -> Pair(0,
                    context.getString(
                        R.string.error_common))
            }
        }
    }
}
