package feed

import top.songs.TopSongData

/** Represents a ViewItem for a list of top songs. */
data class TopSongsListData(
  val topSongs: List<TopSongData>
) : ViewItem()
