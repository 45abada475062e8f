package net.bravatec.livephish.player.staterestore

import com.squareup.moshi.JsonClass
import net.bravatec.livephish.player.MediaContainer

/**
 * Saved player snapshot read and written by a generated Moshi adapter. The nullable fields may be
 * absent from stored JSON.
 */
@JsonClass(generateAdapter = true)
public data class PlayerState(
        public val mediaContainer: MediaContainer,
        public val currentIndex: Int,
        public val currentPosition: Long,
        public val isFspOpened: Boolean,
        public val isShuffleEnabled: Boolean?,
        public val repeatMode: Int?,
        public val originalTrackIdsOrder: List<String>?
)
