/*
 * Holds a MediaContainer, an index, a position and playback flags as one record with a
 * Moshi-generated JSON adapter; shuffle, repeat and trackIds are nullable and may be null.
 */
package net.bravatec.livephish.player.staterestore

import com.squareup.moshi.JsonClass
import net.bravatec.livephish.player.MediaContainer

@JsonClass(generateAdapter = true)
public data class PlayerState(
        public val container: MediaContainer,
        public val index: Int,
        public val position: Long,
        public val isFspOpened: Boolean,
        public val shuffle: Boolean?,
        public val repeat: Int?,
        public val trackIds: List<String>?
)
