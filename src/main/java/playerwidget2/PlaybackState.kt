/*
 * Models what the widget shows, either an idle logo or an active track with its controls. The
 * states are Parcelable, so they can travel in a Bundle or an Intent.
 */
package playerwidget2

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

/**
 * The updater compares subclasses by class alone, so each new subclass means a distinct layout and
 * forces a full update.
 */
sealed class PlaybackState : Parcelable {

    @Parcelize
    data class IdleState(
        @DrawableRes val logoIconResId: Int
    ) : PlaybackState() {
        override fun toString(): String = "Idle(logoIconResId=$logoIconResId)"
    }

    @Parcelize
    data class ActiveState(
        @DrawableRes val logoIconResId: Int,
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val hasPrevious: Boolean,
        val hasNext: Boolean,
        val isPlaying: Boolean,
        val isLiveStream: Boolean,
        val isRadio: Boolean
    ) : PlaybackState() {
        override fun toString(): String =
            "Active(logoIconResId=$logoIconResId, title=$title, subtitle=$subtitle, imageUrl=$imageUrl" +
                ", hasPrevious=$hasPrevious, hasNext=$hasNext, isPlaying=$isPlaying, isLiveStream=$isLiveStream" +
                ", isRadio=$isRadio)"
    }
}
