/*
 * Turns catalog models into automotive browse entries. Artists become Category items with
 * artist_-prefixed ids, and playlists, container sources and release responses become
 * MediaContainer items. Each container carries JSON extras from PlaybackExtrasCodec holding its id
 * and a context: Playlist for playlists, Release for the other two.
 */
package app.automotive2

import app.container.ArtistInfo2
import app.container.ContainerSource
import app.container.PlaylistContainer
import app.media.category.Category
import app.media.category.MediaContainer
import app.model.ReleaseResponse
import app.util2.DateUtils
import app.util2.StringUtils
import automotive.AutomotivePlaybackExtras
import automotive.PlaybackContext

internal const val yearToArtistSeparator = "|year_to_artist|"
internal const val artistPrefix = "artist_"

/**
 * For example "1997".appendArtistId("42") gives "1997|year_to_artist|42", which parseArtistEntry
 * splits back into its two parts.
 */
internal inline fun String.appendArtistId(artistId: String): String
{
	return "$this$yearToArtistSeparator$artistId"
}

/**
 * Uses the dated venue line only when a city is present; otherwise it falls back to the container
 * title, which may itself be null.
 */
private fun formatSubtitle(source: ContainerSource): String? = 
		if (!source.venueCity.isNullOrEmpty())
		{
			StringUtils.joinWithComma(
					listOf(
							DateUtils.formatMonthDayYear(source.date),
							source.venueName,
							source.venueCity,
							source.venueState
					)
			)
		}
		else
		{
			source.containerTitle
		}

private fun formatSubtitle(container: ReleaseResponse): String
{
	// The when covers both release types, so a show gets its date and venue name and an album gets
	// its title and release year.
	val subtitleElements: List<String?> = when(container.getTypeEnum())
	{
		ReleaseResponse.Type.Show -> listOf(
				DateUtils.reformatDate(container.performanceDate),
				container.venue?.name
		)
		ReleaseResponse.Type.Album -> listOf(
				container.albumTitle,
				DateUtils.formatYearOf(container.albumReleaseDate)
		)
	}
	// Returns an empty string when joinWithComma yields null.
	return StringUtils.joinWithComma(subtitleElements) ?: ""
}

internal fun String.parseArtistEntry(): Pair<String, String>
{
	// For "1997|year_to_artist|42" this yields ("1997", "42"). Parts after a second separator are
	// dropped, and a string without the separator has only one part, so destructuring throws
	// IndexOutOfBoundsException.
	val (year, artist) =
			split(yearToArtistSeparator)
					.take(2)
	return year to artist
}

internal fun toAutomotiveCategory(artist: ArtistInfo2): Category
{
	// The artist_ prefix marks the id as an artist entry, and a null name becomes an empty title.
	return Category(
		"$artistPrefix${artist.artistId()}",
		artist.artistName() ?: ""
	)
}

internal fun toAutomotiveMediaContainer(playlist: PlaylistContainer): MediaContainer
{
	// Playlists pass null where the other builders pass a formatted subtitle.
	return MediaContainer(
			playlist.id,
			playlist.title,
			null, playlist.imageUrl,
			encodedExtras = PlaybackExtrasCodec.encode(
				AutomotivePlaybackExtras(
						playlist.id,
						PlaybackContext.Playlist
				)
			)
	)
}

internal fun toAutomotiveMediaContainer(source: ContainerSource): MediaContainer
{
	return MediaContainer(
			source.id,
			source.artistName,
			formatSubtitle(source), source.imageUrl,
			encodedExtras = PlaybackExtrasCodec.encode(
					AutomotivePlaybackExtras(
							source.id,
							PlaybackContext.Release
					)
			)
	)
}

internal fun toAutomotiveMediaContainer2(container: ReleaseResponse): MediaContainer
{
	return MediaContainer(
		container.id,
		container.artist.name,
		formatSubtitle(container), container.image?.url,
		encodedExtras = PlaybackExtrasCodec.encode(
				AutomotivePlaybackExtras(
						container.id,
						PlaybackContext.Release
				)
		)
	)
}
