package app.analytics2

import app.analytics2.AnalyticsEvents2.DataMigrationEvents.DataMigrationQuality
import app.analytics2.AnalyticsEvents2.DataMigrationEvents.DataMigrationStorage
import app.analytics2.AnalyticsEvents2.DataMigrationEvents.DataMigrationToggle
import app.analytics2.AnalyticsEvents2.DownloadEvents.DownloadsMode
import app.analytics2.AnalyticsEvents2.ExclusivesEvents.ExclusivesAction
import app.analytics2.AnalyticsEvents2.ExclusivesEvents.ExclusivesOrigin
import app.analytics2.AnalyticsEvents2.FollowFavoritesEvents.FollowActionType
import app.analytics2.AnalyticsEvents2.FollowFavoritesEvents.FollowFlowType
import app.analytics2.AnalyticsEvents2.ForYouEvents.ArtistFollowAction
import app.analytics2.AnalyticsEvents2.ForYouEvents.ForYouViewType
import app.analytics2.AnalyticsEvents2.LibraryEvents.LibrarySection
import app.analytics2.AnalyticsEvents2.LoginProvider
import app.analytics2.AnalyticsEvents2.PlaylistPageEvents.PlaylistPlayAction
import app.analytics2.AnalyticsEvents2.RecommendationsEvents.RecommendationsStatus
import app.analytics2.AnalyticsEvents2.ResultStatus
import app.analytics2.AnalyticsEvents2.SearchEvents.SearchResultStatus
import app.analytics2.AnalyticsEvents2.SearchEvents.SearchSource
import app.analytics2.AnalyticsEvents2.SharingEvents.SharedContentType
import app.analytics2.AnalyticsEvents2.SkipTrialEvents.SkipTrialAction
import app.analytics2.AnalyticsEvents2.SubscriptionEvents.SubscriptionLevel
import app.analytics2.AnalyticsEvents2.SubscriptionEvents.SubscriptionOption
import app.analytics2.AnalyticsEvents2.WatchEvents.WatchOrigin
import app.analytics2.AnalyticsEvents2.WatchEvents.WatchSortType
import app.analytics2.AnalyticsEvents2.WebcastEvents.EventLibrarySource
import app.compat2.BundleFactory
import app.playback.model.PlayableItem.ContainerType2
import bundle.putNonBlankString

fun AnalyticsTracker.trackHomeOpened(previousScreen: String) =
    logEvent("User_Home_Opened", BundleFactory.create("previous screen" to previousScreen))

fun AnalyticsTracker.trackHomeWatchButtonTapped() =
    logEvent("User_Home_WatchButton_Tapped")

fun AnalyticsTracker.trackHomeRadioButtonTapped() =
    logEvent("User_Home_RadioButton_Tapped")

fun AnalyticsTracker.trackHomeWeeklyArchivesViewAllOpened() =
    logEvent("User_Home_WeeklyArchivesViewAll_Opened")

fun AnalyticsTracker.trackHomeLatestShowsViewAllOpened() =
    logEvent("User_Home_LatestShowsViewAll_Opened")

fun AnalyticsTracker.trackHomeTopSongsViewAllOpened() =
    logEvent("User_Home_TopSongsViewAll_Opened")

fun AnalyticsTracker.trackHomeMostPopularShowsViewAllOpened() =
    logEvent("User_Home_MostPopularShowsViewAll_Opened")

fun AnalyticsTracker.trackHomePromoBannerClosed(bannerId: String): Unit =
    logEvent("User_Home_PromoBanner_Closed", BundleFactory.create("banner id" to bannerId))

fun AnalyticsTracker.trackHomePromoBannerShown(bannerId: String): Unit =
    logEvent("User_Home_PromoBanner_Shown", BundleFactory.create("banner id" to bannerId))

fun AnalyticsTracker.trackHomePromoBannerButtonTapped(bannerId: String, deeplinkScheme: String): Unit =
    logEvent(
        "User_Home_PromoBanner_Button_Tapped",
        BundleFactory.create(
            "banner id" to bannerId,
            "deeplink scheme" to deeplinkScheme
        )
    )

fun AnalyticsTracker.trackHomeFeaturedArtistOpened() =
    logEvent("User_Home_FeaturedArtist_Opened")

/**
 * The logged name says Sony360 while the function name says Sony. The string is what gets
 * recorded, so renaming the function leaves the data unchanged, but editing the string does not.
 */
fun AnalyticsTracker.trackHomeSonyShowsViewAllOpened() =
    logEvent("User_Home_Sony360ShowsViewAll_Opened")


fun AnalyticsTracker.trackMyLibraryOpened(previousScreen: String) =
    logEvent("User_MyLibrary_Opened", BundleFactory.create("previous screen" to previousScreen))

fun AnalyticsTracker.trackPurchasedSinglesOpened() =
    logEvent("User_MyLibrary_PurchasedSingles_Opened")

fun AnalyticsTracker.trackPlaylistCreated() =
    logEvent("User_Playlist_Created")

fun AnalyticsTracker.trackMyLibraryPlaylistOpened() =
    logEvent("User_MyLibrary_Playlist_Opened")

fun AnalyticsTracker.trackPurchasedShowsOpened() =
    logEvent("User_MyLibrary_PurchasedShows_Opened")

fun AnalyticsTracker.trackMyPlaylistsViewAllOpened() =
    logEvent("User_MyLibrary_MyPlaylists_ViewAll_Opened")

fun AnalyticsTracker.trackBrowseArtistsPageOpened() =
    logEvent("User_BrowseArtistsPage_Opened")

fun AnalyticsTracker.trackMyLibraryBrowseEventsTapped() =
    logEvent("User_MyLibrary_BrowseEventsButton_Tapped")

fun AnalyticsTracker.trackTvBannerWatchNowTapped() =
    logEvent("User_Watch_NugsTVBanner_WatchNowButton_Tapped")

/**
 * Following and unfollowing log different event names from one shared bundle of artist id and
 * name. Only the followed branch adds "followed from section", and it is added even when the
 * section is null. A followed artist's id and name go through setUserPropertyOnce, while an
 * unfollowed one's go through setUserProperty, so changing a key in one branch means changing it
 * in the other.
 */
fun AnalyticsTracker.trackFollowingStateChanged(
    artistId: String,
    artistName: String,
    followingState: ArtistFollowAction,
    followedFromSection: String?
) {
    val bundle = BundleFactory.create(
        "artist id" to artistId,
        "artist name" to artistName
    )
    when (followingState) {
        ArtistFollowAction.Followed -> {
            bundle.putString("followed from section", followedFromSection)
            logEvent("User_Artist_Followed", bundle)
            setUserPropertyOnce("following artists id", artistId)
            setUserPropertyOnce("following artists name", artistName)
        }
        ArtistFollowAction.Unfollowed -> {
            logEvent("User_Artist_Unfollowed", bundle)
            setUserProperty("following artists id", artistId)
            setUserProperty("following artists name", artistName)
        }
    }
}

fun AnalyticsTracker.trackBrowseArtistsPageClosed() =
    logEvent("User_BrowseArtistsPage_Closed")

/**
 * The expression body makes this when exhaustive over LibrarySection, so a new section will not
 * compile until it gets an event name. All three branches send the same "sorting type" key.
 */
fun AnalyticsTracker.trackSortingChanged(sortingType: String, sortingPageType: LibrarySection) =
    when (sortingPageType) {
        LibrarySection.PurchasedShows ->
            logEvent(
                "User_MyLibrary_PurchasedShows_Sorting_Changed",
                BundleFactory.create("sorting type" to sortingType)
            )
        LibrarySection.PurchasedSingles ->
            logEvent(
                "User_MyLibrary_PurchasedSingles_Sorting_Changed",
                BundleFactory.create("sorting type" to sortingType)
            )
        LibrarySection.MyPlaylists ->
            logEvent(
                "User_MyLibrary_MyPlaylists_Sorting_Changed",
                BundleFactory.create("sorting type" to sortingType)
            )
    }

fun AnalyticsTracker.trackMyLibraryMyEventsViewAllOpened() =
    logEvent("User_MyLibrary_MyEvents_ViewAll_Opened")

/**
 * The same bundle is logged with the event and then stored as user attributes, so the count lands
 * in both places. A count of 3 gives "saved offline shows quantity" 3 on the event and 3 on the
 * user.
 */
fun AnalyticsTracker.trackMyDownloadsShowsAlbumsListOpened(showsAndAlbumsCount: Int) {
    val bundle = BundleFactory.create(
        "saved offline shows quantity" to showsAndAlbumsCount
    )
    logEvent("User_MyLibrary_MyDownloads_Shows&AlbumsList_Opened", bundle)
    setUserAttributes(bundle)
}

/**
 * The same bundle feeds both the event and the user attributes, as with the shows and albums
 * count.
 */
fun AnalyticsTracker.trackMyDownloadsPlaylistsListOpened(playlistsCount: Int) {
    val bundle = BundleFactory.create(
        "saved offline playlists quantity" to playlistsCount
    )
    logEvent("User_MyLibrary_MyDownloads_PlaylistsList_Opened", bundle)
    setUserAttributes(bundle)
}

/**
 * The same bundle feeds both the event and the user attributes.
 */
fun AnalyticsTracker.trackSavedShowsViewAllOpened(showsCount: Int) {
    val bundle = BundleFactory.create(
        "saved shows quantity" to showsCount
    )
    logEvent("User_MyLibrary_SavedShows_ViewAll_Opened", bundle)
    setUserAttributes(bundle)
}

fun AnalyticsTracker.trackPurchasedShowOpened(eventAnalytics: ArtistActivity) {
    val bundle = BundleFactory.create(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
    )
    logEvent("User_MyLibrary_PurchasedShows_Show_Opened", bundle)
}


fun AnalyticsTracker.trackEventOpened(eventAnalytics: ArtistActivity, openedFromType: EventLibrarySource) {
    val bundle = BundleFactory.create(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
        "event date" to eventAnalytics.date
    )

    // The bundle is built once, and the source only selects the event name.
    when (openedFromType) {
        EventLibrarySource.MyLibrary -> logEvent("User_MyLibrary_Event_Opened", bundle)
        EventLibrarySource.MyLibraryMyEventsViewAll -> logEvent("User_MyLibrary_MyEvents_ViewAll_Event_Opened", bundle)
    }
}

fun AnalyticsTracker.trackLoggedOut() =
    logEvent("User_LoggedOut")

fun AnalyticsTracker.trackLoginButtonTapped() =
    logEvent("User_LoginButton_Tapped")

/**
 * A null provider still logs the event, with a null "type" value.
 */
fun AnalyticsTracker.trackSignedIn(type: LoginProvider?) =
    logEvent("User_SignedIn", BundleFactory.create("type" to type?.label))

fun AnalyticsTracker.trackSearchOpened() =
    logEvent("User_Search_Opened")

/**
 * The boolean becomes a SearchResultStatus label. true sends the NoResults label and false the
 * Success label.
 */
fun AnalyticsTracker.trackSearchSearched(query: String, isEmptyResults: Boolean, source: SearchSource) {
    val searchResultStatus = if (isEmptyResults) SearchResultStatus.NoResults else SearchResultStatus.Success
    logEvent("User_Search_Searched", BundleFactory.create(
        "query" to query,
        "result" to searchResultStatus.label,
        "source" to source.label
    ))
}

fun AnalyticsTracker.trackSearchResultOpened(query: String, resultType: String, result: String) =
    logEvent(
        "User_SearchResult_Opened",
        BundleFactory.create(
            "query" to query,
            "result" to result,
            "result type" to resultType,
        )
    )

// Logs nothing.
@Suppress("UNUSED_PARAMETER")
fun AnalyticsTracker.noOpTrackWatchOrigin(origin: WatchOrigin) {

}

fun AnalyticsTracker.trackWatchOpened(previousScreen: String) =
    logEvent("User_Watch_Opened", BundleFactory.create("previous screen" to previousScreen))

fun AnalyticsTracker.trackBrowseByArtistArtistOpened(artistName: String) =
    logEvent("User_Watch_BrowseByArtist_Artist_Opened", BundleFactory.create("artist name" to artistName))

fun AnalyticsTracker.trackTvOpened() =
    logEvent("User_Nugstv_Opened")

fun AnalyticsTracker.trackBrowseByArtistViewAllTapped() =
    logEvent("User_Watch_BrowseByArtist_ViewAll_Tapped")

fun AnalyticsTracker.trackBrowseByArtistIndexTapped() =
    logEvent("User_Watch_BrowseByArtistPage_Index_Tapped")

fun AnalyticsTracker.trackBrowseByArtistSortingApplied(sortingType: WatchSortType) =
    logEvent(
        "User_Watch_BrowseByArtistPage_Sorting_Applied",
        BundleFactory.create("sorting type" to sortingType.label)
    )

/**
 * Passes an explicit null bundle, so the event carries no parameters.
 */
fun AnalyticsTracker.trackUpcomingWebcastsOpened() =
    logEvent("User_UpcomingWebcasts_Opened", null)

fun AnalyticsTracker.trackRecentlyAddedVideosViewAllTapped() =
    logEvent("User_Watch_RecentlyAddedVideos_ViewAll_Tapped")

fun AnalyticsTracker.trackWatchVodShowPageOpened(origin: WatchOrigin) =
    logEvent("User_Watch_VOD_ShowPage_Opened", BundleFactory.create("origin" to origin.label))

fun AnalyticsTracker.trackWatchSonyShowsViewAllOpened() =
    logEvent("User_Watch_Sony360ShowsViewAll_Opened")

fun AnalyticsTracker.trackWatchUpcomingViewAllOpened() =
    logEvent("User_Watch_UpcomingEvents_ViewAll_Opened")

fun AnalyticsTracker.trackWatchUpcomingWatchNowTapped(origin: WatchOrigin) =
    logEvent(
        "User_Watch_UpcomingEvents_WatchNow_Tapped",
        BundleFactory.create("origin" to origin.label)
    )

fun AnalyticsTracker.trackWatchUpcomingBuyNowTapped(origin: WatchOrigin) =
    logEvent(
        "User_Watch_UpcomingEvents_BuyNow_Tapped",
        BundleFactory.create("origin" to origin.label)
    )

fun AnalyticsTracker.trackExclusivesViewAllOpened(previousScreen: ExclusivesOrigin) =
    logEvent(
        "User_NugsExclusives_ViewAll_Opened",
        BundleFactory.create("origin" to previousScreen.label)
    )

fun AnalyticsTracker.trackExclusivesSubscribeTapped(
    origin: ExclusivesOrigin,
    action: ExclusivesAction,
    showId: String,
    showName: String,
    artistId: String,
    artistName: String,
) {
    logEvent(
        "User_NugsExclusives_SubscribeButton_Tapped",
        BundleFactory.create(
            "origin" to origin.label,
            "action" to action.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        )
    )
}

fun AnalyticsTracker.trackExclusivesWatchNowTapped(
    origin: ExclusivesOrigin,
    showId: String,
    showName: String,
    artistId: String,
    artistName: String,
) {
    logEvent(
        "User_NugsExclusives_WatchNow_Tapped",
        BundleFactory.create(
            "origin" to origin.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        )
    )
}

fun AnalyticsTracker.trackDeeplink(type: String, scheme: String) =
    logEvent(
        "User_Deeplink",
        BundleFactory.create("type" to type, "scheme" to scheme)
    )

/**
 * enabled maps to the TurnedOn label and disabled to TurnedOff, sent under "action". The toggle
 * enum is the one declared for data migration events.
 */
fun AnalyticsTracker.trackDownloadUsingCellularSettingTapped(enabled: Boolean) {
    val dataMigrationToggle = if (enabled) DataMigrationToggle.TurnedOn else DataMigrationToggle.TurnedOff
    logEvent(
        "User_DownloadUsingCellular_Setting_Tapped",
        BundleFactory.create("action" to dataMigrationToggle.label)
    )
}

fun AnalyticsTracker.trackDownloadsModalOpened(path: String) =
    logEvent("User_DownloadsModal_Opened", BundleFactory.create("path" to path))

/**
 * false is reported as Standard, so any quality that is not hi-fi falls into that label.
 */
fun AnalyticsTracker.trackDownloadsQualityPicked(isHiFi: Boolean) {
    val downloadQuality = if (isHiFi) DataMigrationQuality.HiFi else DataMigrationQuality.Standard
    logEvent(
        "User_DownloadsQualitySetting_Picked",
        BundleFactory.create("quality" to downloadQuality.label)
    )
}

fun AnalyticsTracker.trackDownloadsModalViewAllTapped(mode: DownloadsMode) =
    logEvent(
        "User_DownloadsModal_ViewAll_Tapped",
        BundleFactory.create("mode" to mode.label)
    )

/**
 * The flag is sent through toYesNo, matching the "saved offline" value on the show page event.
 */
fun AnalyticsTracker.trackPlaylistPageOpened(isSavedOffline: Boolean) =
    logEvent(
        "User_PlaylistPage_Opened",
        BundleFactory.create("saved offline" to isSavedOffline.toYesNo())
    )

// Logs nothing.
@Suppress("UNUSED_PARAMETER")
fun AnalyticsTracker.noOpTrackPlaylistPlay(startedFromType: PlaylistPlayAction) { }

/**
 * Records a playlist save as "User_Offline_Saved" with only the playlist type and none of the
 * artist or show fields.
 */
fun AnalyticsTracker.trackPlaylistSaved() =
    trackOfflineSaved(ContainerType2.Playlist)

/**
 * "type" is always present, mapped from the container type by TrackAnalyticsMapper. The four
 * optional fields go through putNonBlankString and default to null, so callers such as
 * trackPlaylistSaved can omit them.
 */
fun AnalyticsTracker.trackOfflineSaved(
    type: ContainerType2,
    artistName: String? = null,
    artistId: String? = null,
    showName: String? = null,
    showId: String? = null,
) {
    val bundle = BundleFactory.create("type" to TrackAnalyticsMapper.toContentType(type).label)
    bundle.putNonBlankString("artist name", artistName)
    bundle.putNonBlankString("artist id", artistId)
    bundle.putNonBlankString("show name", showName)
    bundle.putNonBlankString("show id", showId)
    logEvent("User_Offline_Saved", bundle)
}

fun AnalyticsTracker.trackEditDownloadsOpened(mode: DownloadsMode) =
    logEvent(
        "User_EditDownloads_Opened",
        BundleFactory.create("mode" to mode.label)
    )

/**
 * Both counts are sent as given and no difference is computed. 10 initial and 4 removed sends 10
 * and 4, not 6 remaining.
 */
fun AnalyticsTracker.trackEditDownloadsClosed(mode: DownloadsMode, initialCount: Int, removedCount: Int) =
    logEvent(
        "User_EditDownloads_Closed",
        BundleFactory.create(
            "mode" to mode.label,
            "initial count" to initialCount,
            "removed count" to removedCount
        )
    )

fun AnalyticsTracker.trackSettingsOpened() =
    logEvent("User_Settings_Opened")

fun AnalyticsTracker.trackQueueOpened(currentTrackPosition: Int, totalTracks: Int) =
    logEvent("User_Queue_Opened", BundleFactory.create(
        "current track position" to currentTrackPosition,
        "total tracks" to totalTracks
    ))

/**
 * The three counters are sent as given, with zero counts included rather than omitted.
 */
fun AnalyticsTracker.trackQueueClosed(tracksAdded: Int, tracksRemoved: Int, tracksMoved: Int) =
    logEvent("User_Queue_Closed", BundleFactory.create(
        "tracks added" to tracksAdded,
        "tracks removed" to tracksRemoved,
        "tracks moved" to tracksMoved
    ))

fun AnalyticsTracker.trackQueueHistoryCleared() =
    logEvent("User_Queue_History_Cleared")

// Logs nothing.
fun AnalyticsTracker.noOpTrackEvent() {

}

// Logs nothing.
fun AnalyticsTracker.noOpTrack() {

}

fun AnalyticsTracker.trackWelcomeFirstTimeOpened() =
    logEvent("User_WelcomeScreen_FirstTime_Opened")

fun AnalyticsTracker.trackWelcomeFirstTimeLoginTapped() =
    logEvent("User_WelcomeScreen_FirstTime_LoginButton_Tapped")

fun AnalyticsTracker.trackWelcomeFirstTimeStartStreamingTapped() =
    logEvent("User_WelcomeScreen_FirstTime_StartStreamingButton_Tapped")

fun AnalyticsTracker.trackWelcomeScreenOpened() =
    logEvent("User_WelcomeScreen_Opened")

// Logs nothing.
fun AnalyticsTracker.trackMyEventsViewAllOpened() {
}

/**
 * origin, action and type are nullable, and a missing one is passed as a null value. The
 * "category" key carries the action label.
 */
fun AnalyticsTracker.trackWebcastPageOpened(eventAnalytics: ArtistActivity) {
    val bundle = BundleFactory.create(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
        "origin" to eventAnalytics.origin?.label,
        "event date" to eventAnalytics.date,
        "category" to eventAnalytics.action?.label,
        "type" to eventAnalytics.type?.label
    )
    logEvent("User_WebcastPage_Opened", bundle)
}

/**
 * Each flag maps to a storage label, true to device memory and false to SD card. The pair (true,
 * false) records the DeviceMemory label as source and the SDCard label as target.
 */
fun AnalyticsTracker.trackDataMigrationInitiated(isSourceDeviceMemory: Boolean, isTargetDeviceMemory: Boolean) {
    logEvent("User_DataMigration_Initiated", BundleFactory.create(
        "source" to toStorageLocation(isSourceDeviceMemory).label,
        "target" to toStorageLocation(isTargetDeviceMemory).label
    ))
}

/**
 * The units exist only in the parameter names: "time" is seconds and "size" is megabytes. A
 * 90-second migration of 120 tracks totalling 450 MB sends time 90, tracks quantity 120 and size
 * 450.
 */
fun AnalyticsTracker.trackDataMigrationCompleted(isSuccess: Boolean, timeInSeconds: Int, tracksQuantity: Int, sizeInMb: Int) {
    val resultStatus = if (isSuccess) ResultStatus.Success else ResultStatus.Failed
    logEvent("User_DataMigration_Completed", BundleFactory.create(
        "result" to resultStatus.label,
        "time" to timeInSeconds,
        "tracks quantity" to tracksQuantity,
        "size" to sizeInMb,
    ))
}

/**
 * There are only two outcomes, so any storage that is not device memory is reported as SD card.
 */
private fun AnalyticsTracker.toStorageLocation(isDeviceMemory: Boolean): DataMigrationStorage =
    if (isDeviceMemory) DataMigrationStorage.DeviceMemory else DataMigrationStorage.SDCard

// Logs nothing.
fun AnalyticsTracker.trackHomeOpened() {
}

/**
 * Both boolean flags are sent through toYesNo rather than as raw booleans. openedFromSection may
 * be null and is passed as is.
 */
fun AnalyticsTracker.trackShowPageOpened(
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
    isSavedToLibrary: Boolean,
    isSavedOffline: Boolean,
    previousScreen: String,
    openedFromSection: String?,
) {
    logEvent(
        "User_ShowPage_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
            "saved to library" to isSavedToLibrary.toYesNo(),
            "saved offline" to isSavedOffline.toYesNo(),
            "previous screen" to previousScreen,
            "opened from section" to openedFromSection
        )
    )
}

fun AnalyticsTracker.trackArtistPageOpened(
    artistName: String,
    previousScreen: String,
    openedFromSection: String?,
) {
    logEvent(
        "User_ArtistPage_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "previous screen" to previousScreen,
            "opened from section" to openedFromSection,
        )
    )
}

fun AnalyticsTracker.trackArtistShortcutTapped(artistId: String, artistName: String) =
    logEvent(
        "User_ArtistShortcut_TappedEvent",
        BundleFactory.create(
            "artist id" to artistId,
            "artist name" to artistName,
        )
    )

fun AnalyticsTracker.trackShowReviewsPageOpened(
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
) {
    logEvent(
        "User_ShowReviewsPage_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
        )
    )
}

fun AnalyticsTracker.trackShowReviewSubmitted(
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
) {
    logEvent(
        "User_ShowReview_Submitted",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
        )
    )
    // Runs after the event, once per call, so each submission adds one to the property.
    incrementUserProperty("Submitted reviews")
}

fun AnalyticsTracker.trackShowRecommendationOpened(
    originArtistName: String,
    originArtistId: String,
    originShowName: String,
    originShowId: String,
    destinationArtistName: String,
    destinationShowName: String,
    destinationShowId: String,
) {
    logEvent(
        "User_ShowRecommendation_Opened",
        BundleFactory.create(
            "origin artist name" to originArtistName,
            "origin artist id" to originArtistId,
            "origin show name" to originShowName,
            "origin show id" to originShowId,
            "destination artist name" to destinationArtistName,
            "destination show name" to destinationShowName,
            "destination show id" to destinationShowId,
        )
    )
}

fun AnalyticsTracker.trackSkipTrialConfirmationOpened() =
    logEvent("User_SkipTrialConfirmation_Opened")

/**
 * The action label records how the confirmation was closed. Opening is a separate event with no
 * parameters.
 */
fun AnalyticsTracker.trackSkipTrialConfirmationClosed(action: SkipTrialAction) =
    logEvent("User_SkipTrialConfirmation_Closed", BundleFactory.create("action" to action.label))

fun AnalyticsTracker.trackRecommendationsInitiationCompleted() =
    logEvent("User_RecommendationsInitiation_Completed")

/**
 * Sets a user attribute only. No event is logged.
 */
fun AnalyticsTracker.trackRecommendationsStatus(status: RecommendationsStatus) =
    setUserAttributes(BundleFactory.create("recommendations status" to status.label))

/**
 * "following count" is taken from artistIds alone. The id and name lists are passed through
 * unchanged and are not checked to have the same length.
 */
fun AnalyticsTracker.trackFollowFavoritesSelectionCompleted(
    action: FollowActionType,
    artistIds: List<String>,
    artistNames: List<String>,
    flowType: FollowFlowType,
) {
    val bundle = BundleFactory.create(
        "action" to action.label,
        "following count" to artistIds.size,
        "flow type" to flowType.label,
    )

    // Each list is copied into an ArrayList because Bundle.putStringArrayList accepts only an
    // ArrayList, not any List.
    bundle.putStringArrayList("following artists id", ArrayList(artistIds))
    bundle.putStringArrayList("following artists name", ArrayList(artistNames))

    logEvent("User_FollowYourFavoritesPage_Selection_Completed", bundle)
}

fun AnalyticsTracker.trackFollowFavoritesPageOpened(flowType: FollowFlowType) =
    logEvent(
        "User_FollowYourFavoritesPage_Opened",
        BundleFactory.create("flow type" to flowType.label)
    )

fun AnalyticsTracker.trackFollowFavoritesSkipped() =
    logEvent("User_FollowYourFavoritesPage_Skipped")

fun AnalyticsTracker.trackScanTicketOpened() =
    logEvent("User_ScanTicket_Opened")

/**
 * ticketsScanned is not part of the event. It goes only to the user attributes, in a second bundle
 * set after the event is logged. errorType is sent as given whatever the result.
 */
fun AnalyticsTracker.trackScanTicketScanned(code: String, result: ResultStatus, errorType: String, ticketsScanned: Int) {
    logEvent("User_ScanTicket_Scanned", BundleFactory.create(
        "code" to code,
        "result" to result.label,
        "error type" to errorType,
    ))
    setUserAttributes(BundleFactory.create("tickets scanned" to ticketsScanned))
}

fun AnalyticsTracker.trackForYouOpened() =
    logEvent("User_ForYou_Opened")

fun AnalyticsTracker.trackForYouArtistYouMayLikeOpened(artistId: String, artistName: String) =
    logEvent("User_ForYou_ArtistYouMayLike_Artist_Opened", BundleFactory.create(
        "artist id" to artistId,
        "artist name" to artistName,
    ))

fun AnalyticsTracker.trackRecentlyAddedViewAllOpened() =
    logEvent("User_ForYou_RecentlyAdded_ViewAll_Opened")

fun AnalyticsTracker.trackRecentlyAddedShowOpened(
    artistId: String,
    artistName: String,
    showId: String,
    showName: String,
    fromType: ForYouViewType
) {
    val bundle = BundleFactory.create(
        "artist id" to artistId,
        "artist name" to artistName,
        "show id" to showId,
        "show name" to showName,
    )

    // Exhaustive over ForYouViewType. The bundle is the same for both sources, and only the event
    // name depends on where the show was opened.
    val event = when (fromType) {
        ForYouViewType.ForYou -> "User_ForYou_RecentlyAdded_Show_Opened"
        ForYouViewType.ForYouViewAll -> "User_ForYou_RecentlyAdded_ViewAll_Show_Opened"
    }

    logEvent(event, bundle)
}

fun AnalyticsTracker.trackForYouBrowseArtistsTapped() =
    logEvent("User_ForYou_BrowseArtistsButton_Tapped")

// Logs nothing.
fun AnalyticsTracker.trackSharingOpened() {
}

/**
 * The three counters never reach the "User_Shared" event. They are set as user attributes after
 * the event is logged, and showShared is stored under the plural key "shows shared".
 */
fun AnalyticsTracker.trackContentShared(
    contentType: SharedContentType,
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
    trackName: String,
    trackId: String,
    channel: String,
    tracksShared: Int,
    showShared: Int,
    playlistsShared: Int,
) {
    val bundle = BundleFactory.create(
        "content type" to contentType.label,
        "artist id" to artistId,
        "artist name" to artistName,
        "show id" to showId,
        "show name" to showName,
        "track id" to trackId,
        "track name" to trackName,
        "channel" to channel,
    )

    val userPropertyBundle = BundleFactory.create(
        "tracks shared" to tracksShared,
        "shows shared" to showShared,
        "playlists shared" to playlistsShared,
    )

    logEvent("User_Shared", bundle)
    setUserAttributes(userPropertyBundle)
}

fun AnalyticsTracker.trackSignUpButtonTapped() =
    logEvent("User_SignUpButton_Tapped")

fun AnalyticsTracker.trackSubscriptionPageOpened(previousScreen: String) =
    logEvent("User_SubscriptionPage_Opened", BundleFactory.create(
        "previous screen" to previousScreen
    ))

fun AnalyticsTracker.trackSubscriptionPageSkipped() =
    logEvent("User_SubscriptionPage_Skipped")

fun AnalyticsTracker.trackSubscriptionPlanLevelViewed(planLevel: SubscriptionLevel) =
    logEvent("User_SubscriptionPage_PlanLevel_Viewed", BundleFactory.create(
        "level" to planLevel.label
    ))

fun AnalyticsTracker.trackSubscriptionPlanOptionViewed(planLevel: SubscriptionLevel, planOption: SubscriptionOption) =
    logEvent("User_SubscriptionPage_PlanOption_Viewed", BundleFactory.create(
        "level" to planLevel.label,
        "option" to planOption.label,
    ))

fun AnalyticsTracker.trackSubscriptionStartStreamingTapped(planLevel: SubscriptionLevel, planOption: SubscriptionOption) =
    logEvent("User_SubscriptionPage_StartStreamingButton_Tapped", BundleFactory.create(
        "level" to planLevel.label,
        "option" to planOption.label,
    ))

fun AnalyticsTracker.trackHifiPlansSuggestionTapped() =
    logEvent("User_SubscriptionPage_ViewHifiPlansSuggestion_Tapped")

fun AnalyticsTracker.trackFreeTrialPopupOpened() =
    logEvent("User_FreeTrialPopup_Opened")

fun AnalyticsTracker.trackFreeTrialStartStreamingTapped() =
    logEvent("User_FreeTrialPopup_StartStreamingButton_Tapped")

/**
 * true reports the Success label and false the Failed label under "result".
 */
fun AnalyticsTracker.trackSiriusWhitelistDownloaded(isSuccess: Boolean) {
    val whitelistResult = if (isSuccess) AnalyticsEvents2.SiriusWhitelistEvents.WhitelistResult.Success
    else AnalyticsEvents2.SiriusWhitelistEvents.WhitelistResult.Failed
    logEvent(
        "User_TeldaVia_Whitelist_Downloaded",
        BundleFactory.create("result" to whitelistResult.label)
    )
}

fun AnalyticsTracker.trackSiriusLearnMoreOpened() {
    logEvent("User_TeldaVia_LearnMorePage_Opened")
}

fun AnalyticsTracker.trackSiriusArtistOpened() =
    logEvent("User_TeldaVia_AvailableContent_Artist_Opened")

fun AnalyticsTracker.trackSiriusArtistsListOpened() =
    logEvent("User_TeldaVia_AvailableContent_ArtistsList_Opened")

fun AnalyticsTracker.trackSiriusFeaturedShowTapped() =
    logEvent("User_TeldaVia_Home_FeaturedShow_Tapped")

fun AnalyticsTracker.trackSiriusWelcomeOpened() =
    logEvent("User_TeldaVia_WelcomeScreen_Opened")

fun AnalyticsTracker.trackSiriusWelcomeLoginTapped() =
    logEvent("User_TeldaVia_WelcomeScreen_LoginButton_Tapped")

fun AnalyticsTracker.trackFreeLiveAudioPopupClosed(action: AnalyticsEvents2.FreeLiveAudioEvents.FreeLiveAudioAction) =
    logEvent("User_FreeLiveAudioStream_SubscribePopup_Closed", BundleFactory.create(
        "action" to action.label,
    ))

fun AnalyticsTracker.trackExclusiveOffersLearnMoreTapped(offerName: String) =
    logEvent("User_ExclusiveOffers_LearnMore_Button_Tapped", BundleFactory.create(
        "offer name" to offerName,
    ))

fun AnalyticsTracker.trackExclusiveOffersPageOpened() =
    logEvent("User_ExclusiveOffers_Page_Opened")
