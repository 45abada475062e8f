package feed

/** How an item in the feed should be displayed. */
enum class ViewType {
  /** How a section's header should be displayed. */
  Header,

  /** How blank space should be displayed. */
  Space,

  /** How a highlighted release should be displayed. */
  HighlightedRelease,

  /** How a carousel of releases should be displayed. */
  ReleasesCarousel,

  /** How the list of available artists should be displayed. */
  BrowseArtists,

  /** How a carousel of webcasts should be displayed. */
  WebcastsCarousel,

  /** How an item in a user's playlist should be displayed */
  PlaylistItem,

  /** How an action button should be displayed.*/
  ActionButton,

  /** How the "Top Songs" section of the Feed should be displayed. */
  TopSongs
}
