/*
 * Converts playback extras to and from Gson JSON, so they can travel inside a MediaContainer as a
 * string.
 */
package app.automotive2

import automotive.AutomotivePlaybackExtras
import com.google.gson.Gson
import java.io.IOException

internal object PlaybackExtrasCodec
{
	// Created on first use.
	private val adapter by lazy {
		Gson().getAdapter(AutomotivePlaybackExtras::class.java)
	}

	fun encode(extras: AutomotivePlaybackExtras): String
	{
		return adapter.toJson(extras)
	}

	@Throws(IOException::class)
	fun decode(json: String): AutomotivePlaybackExtras
	{
		return adapter.fromJson(json)
	}
}
