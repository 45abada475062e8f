package feed

/**
 * Returns the [ViewType] associated with an object that the user would see in their feed.
 */
val ViewItem.viewType: ViewType
  get() {
    // The when covers every subtype of the sealed class with no else branch, so a new ViewItem
    // fails compilation until it is mapped here.
    return when (this) {
      is HeaderData -> ViewType.Header
      is SpaceData -> ViewType.Space
      is HighlightedReleaseData -> ViewType.HighlightedRelease
      is ReleasesCarouselData -> ViewType.ReleasesCarousel
      is BrowseArtistsData -> ViewType.BrowseArtists
      is WebcastsCarouselData -> ViewType.WebcastsCarousel
      is PlaylistItemData -> ViewType.PlaylistItem
      is ActionButtonData -> ViewType.ActionButton
      is TopSongsListData -> ViewType.TopSongs
    }
  }
