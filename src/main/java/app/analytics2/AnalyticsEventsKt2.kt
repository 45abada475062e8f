/*
 * Turns user actions and screen visits into analytics calls. Each function is an extension on
 * AnalyticsTracker, and most of them pass a fixed event name, plus an optional Bundle built with
 * bundleOf, to logEventWithKeys. Booleans and enum choices are never put in a bundle raw: they
 * first become an enum's label or a humanReadable() string, so each key carries the same kind of
 * value in every event. Some functions also write user-level data through setUserAttributes,
 * setUserProperty, setUserPropertyOnce or incrementUserProperty, and when a function does both,
 * the event is logged first. The functions keep no state between calls and need no call order. The
 * JvmName annotation makes Java callers see them as static methods of AnalyticsEventsKt2.
 */
@file:JvmName("AnalyticsEventsKt2")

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
import androidx.core.os.bundleOf
import app.playback.model.PlayableItem.ContainerType2
import bundle.putNonBlankString

/**
 * Logs the home-screen visit with the screen the user came from. A no-argument trackHomeOpened
 * further down logs nothing, so the compiler picks between the two by whether an argument is
 * passed.
 */
fun AnalyticsTracker.trackHomeOpened(previousScreen: String) =
    logEventWithKeys("User_Home_Opened", bundleOf("previous screen" to previousScreen))

fun AnalyticsTracker.trackHomeWatchButtonTapped() =
    logEventWithKeys("User_Home_WatchButton_Tapped")

fun AnalyticsTracker.trackHomeRadioButtonTapped() =
    logEventWithKeys("User_Home_RadioButton_Tapped")

fun AnalyticsTracker.trackHomeWeeklyArchivesViewAllOpened() =
    logEventWithKeys("User_Home_WeeklyArchivesViewAll_Opened")

fun AnalyticsTracker.trackHomeLatestShowsViewAllOpened() =
    logEventWithKeys("User_Home_LatestShowsViewAll_Opened")

fun AnalyticsTracker.trackHomeTopSongsViewAllOpened() =
    logEventWithKeys("User_Home_TopSongsViewAll_Opened")

fun AnalyticsTracker.trackHomeMostPopularShowsViewAllOpened() =
    logEventWithKeys("User_Home_MostPopularShowsViewAll_Opened")

/**
 * Closed, shown and button-tapped events for the promo banner all key the banner under the same
 * "banner id" name, so they can be matched up per banner.
 */
fun AnalyticsTracker.trackHomePromoBannerClosed(bannerId: String): Unit =
    logEventWithKeys("User_Home_PromoBanner_Closed", bundleOf("banner id" to bannerId))

fun AnalyticsTracker.trackHomePromoBannerShown(bannerId: String): Unit =
    logEventWithKeys("User_Home_PromoBanner_Shown", bundleOf("banner id" to bannerId))

/**
 * Sends the deeplink scheme as given, beside the banner id, with no parsing or validation here.
 */
fun AnalyticsTracker.trackHomePromoBannerButtonTapped(bannerId: String, deeplinkScheme: String): Unit =
    logEventWithKeys(
        "User_Home_PromoBanner_Button_Tapped",
        bundleOf(
            "banner id" to bannerId,
            "deeplink scheme" to deeplinkScheme
        )
    )

fun AnalyticsTracker.trackHomeFeaturedArtistOpened() =
    logEventWithKeys("User_Home_FeaturedArtist_Opened")

fun AnalyticsTracker.trackHomeSonyShowsViewAllOpened() =
    logEventWithKeys("User_Home_Sony360ShowsViewAll_Opened")


/**
 * Mirrors trackHomeOpened: same "previous screen" key, different event name.
 */
fun AnalyticsTracker.trackMyLibraryOpened(previousScreen: String) =
    logEventWithKeys("User_MyLibrary_Opened", bundleOf("previous screen" to previousScreen))

fun AnalyticsTracker.trackPurchasedSinglesOpened() =
    logEventWithKeys("User_MyLibrary_PurchasedSingles_Opened")

fun AnalyticsTracker.trackPlaylistCreated() =
    logEventWithKeys("User_Playlist_Created")

fun AnalyticsTracker.trackMyLibraryPlaylistOpened() =
    logEventWithKeys("User_MyLibrary_Playlist_Opened")

fun AnalyticsTracker.trackPurchasedShowsOpened() =
    logEventWithKeys("User_MyLibrary_PurchasedShows_Opened")

fun AnalyticsTracker.trackMyPlaylistsViewAllOpened() =
    logEventWithKeys("User_MyLibrary_MyPlaylists_ViewAll_Opened")

fun AnalyticsTracker.trackBrowseArtistsPageOpened() =
    logEventWithKeys("User_BrowseArtistsPage_Opened")

fun AnalyticsTracker.trackMyLibraryBrowseEventsTapped() =
    logEventWithKeys("User_MyLibrary_BrowseEventsButton_Tapped")

fun AnalyticsTracker.trackTvBannerWatchNowTapped() =
    logEventWithKeys("User_Watch_NugsTVBanner_WatchNowButton_Tapped")

/**
 * Logs a follow or an unfollow and updates the two "following artists" user properties. A follow
 * writes them through setUserPropertyOnce, while an unfollow writes the same keys through
 * setUserProperty. Whatever difference follows from that lives in AnalyticsTracker.
 */
fun AnalyticsTracker.trackFollowingStateChanged(
    artistId: String,
    artistName: String,
    followingState: ArtistFollowAction,
    followedFromSection: String?
) {
    // Holds the parameters shared by both outcomes; only the Followed branch adds to the bundle
    // after this point.
    val bundle = bundleOf(
        "artist id" to artistId,
        "artist name" to artistName
    )
    when (followingState) {
        ArtistFollowAction.Followed -> {
            // putString is called even when followedFromSection is null, so the key is written
            // with a null value instead of being left out. Unfollow events never carry this key.
            bundle.putString("followed from section", followedFromSection)
            logEventWithKeys("User_Artist_Followed", bundle)
            // The user properties are written only after the event call, using the raw id and name
            // rather than the bundle.
            setUserPropertyOnce("following artists id", artistId)
            setUserPropertyOnce("following artists name", artistName)
        }
        ArtistFollowAction.Unfollowed -> {
            logEventWithKeys("User_Artist_Unfollowed", bundle)
            setUserProperty("following artists id", artistId)
            setUserProperty("following artists name", artistName)
        }
    }
}

fun AnalyticsTracker.trackBrowseArtistsPageClosed() =
    logEventWithKeys("User_BrowseArtistsPage_Closed")

/**
 * The when is the function's expression body, so it must cover every LibrarySection constant, and
 * its value is what logEventWithKeys returns. Only the event name differs between branches; the
 * bundle is always the single "sorting type" key.
 */
fun AnalyticsTracker.trackSortingChanged(sortingType: String, sortingPageType: LibrarySection) =
    when (sortingPageType) {
        LibrarySection.PurchasedShows ->
            logEventWithKeys(
                "User_MyLibrary_PurchasedShows_Sorting_Changed",
                bundleOf("sorting type" to sortingType)
            )
        LibrarySection.PurchasedSingles ->
            logEventWithKeys(
                "User_MyLibrary_PurchasedSingles_Sorting_Changed",
                bundleOf("sorting type" to sortingType)
            )
        LibrarySection.MyPlaylists ->
            logEventWithKeys(
                "User_MyLibrary_MyPlaylists_Sorting_Changed",
                bundleOf("sorting type" to sortingType)
            )
    }

fun AnalyticsTracker.trackMyLibraryMyEventsViewAllOpened() =
    logEventWithKeys("User_MyLibrary_MyEvents_ViewAll_Opened")

/**
 * Sends the same one-key bundle twice, first as event parameters and then as user attributes, so
 * the latest count is stored against the user as well. The two functions below follow the same
 * pattern with their own keys.
 */
fun AnalyticsTracker.trackMyDownloadsShowsAlbumsListOpened(showsAndAlbumsCount: Int) {
    val bundle = bundleOf(
        "saved offline shows quantity" to showsAndAlbumsCount
    )
    logEventWithKeys("User_MyLibrary_MyDownloads_Shows&AlbumsList_Opened", bundle)
    // Reuses the bundle object already handed to logEventWithKeys. Any change to its keys changes
    // both the event and the user attribute.
    setUserAttributes(bundle)
}

fun AnalyticsTracker.trackMyDownloadsPlaylistsListOpened(playlistsCount: Int) {
    val bundle = bundleOf(
        "saved offline playlists quantity" to playlistsCount
    )
    logEventWithKeys("User_MyLibrary_MyDownloads_PlaylistsList_Opened", bundle)
    setUserAttributes(bundle)
}

fun AnalyticsTracker.trackSavedShowsViewAllOpened(showsCount: Int) {
    val bundle = bundleOf(
        "saved shows quantity" to showsCount
    )
    logEventWithKeys("User_MyLibrary_SavedShows_ViewAll_Opened", bundle)
    setUserAttributes(bundle)
}

/**
 * Maps ArtistActivity onto show keys: subtitle goes to "show name" and title goes to "show id".
 * trackEventOpened and trackWebcastPageOpened use the same mapping, so change all three together
 * to keep reports consistent.
 */
fun AnalyticsTracker.trackPurchasedShowOpened(eventAnalytics: ArtistActivity) {
    val bundle = bundleOf(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
    )
    logEventWithKeys("User_MyLibrary_PurchasedShows_Show_Opened", bundle)
}


/**
 * Builds the bundle once, adding the event date, and then picks the event name from the source
 * screen. MyLibrary logs User_MyLibrary_Event_Opened, and the view-all screen logs the longer
 * MyEvents_ViewAll name.
 */
fun AnalyticsTracker.trackEventOpened(eventAnalytics: ArtistActivity, openedFromType: EventLibrarySource) {
    val bundle = bundleOf(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
        "event date" to eventAnalytics.date
    )

    when (openedFromType) {
        EventLibrarySource.MyLibrary -> logEventWithKeys("User_MyLibrary_Event_Opened", bundle)
        EventLibrarySource.MyLibraryMyEventsViewAll -> logEventWithKeys("User_MyLibrary_MyEvents_ViewAll_Event_Opened", bundle)
    }
}

fun AnalyticsTracker.trackLoggedOut() =
    logEventWithKeys("User_LoggedOut")

fun AnalyticsTracker.trackLoginButtonTapped() =
    logEventWithKeys("User_LoginButton_Tapped")

/**
 * A null provider still writes the "type" key, but with a null value, because the safe call yields
 * null instead of a label.
 */
fun AnalyticsTracker.trackSignedIn(type: LoginProvider?) =
    logEventWithKeys("User_SignedIn", bundleOf("type" to type?.label))

fun AnalyticsTracker.trackSearchOpened() =
    logEventWithKeys("User_Search_Opened")

/**
 * Collapses the result count into a two-state label. For example, isEmptyResults = true sends the
 * NoResults label, and false sends Success, whatever the actual count is.
 */
fun AnalyticsTracker.trackSearchSearched(query: String, isEmptyResults: Boolean, source: SearchSource) {
    val searchResultStatus = if (isEmptyResults) SearchResultStatus.NoResults else SearchResultStatus.Success
    logEventWithKeys("User_Search_Searched", bundleOf(
        "query" to query,
        "result" to searchResultStatus.label,
        "source" to source.label
    ))
}

/**
 * The query, result and result type are sent as free-form strings, so any normalisation has to
 * happen in the caller.
 */
fun AnalyticsTracker.trackSearchResultOpened(query: String, resultType: String, result: String) =
    logEventWithKeys(
        "User_SearchResult_Opened",
        bundleOf(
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
    logEventWithKeys("User_Watch_Opened", bundleOf("previous screen" to previousScreen))

fun AnalyticsTracker.trackBrowseByArtistArtistOpened(artistName: String) =
    logEventWithKeys("User_Watch_BrowseByArtist_Artist_Opened", bundleOf("artist name" to artistName))

fun AnalyticsTracker.trackTvOpened() =
    logEventWithKeys("User_Nugstv_Opened")

fun AnalyticsTracker.trackBrowseByArtistViewAllTapped() =
    logEventWithKeys("User_Watch_BrowseByArtist_ViewAll_Tapped")

fun AnalyticsTracker.trackBrowseByArtistIndexTapped() =
    logEventWithKeys("User_Watch_BrowseByArtistPage_Index_Tapped")

/**
 * Sends the enum's label, not its name, so renaming a WatchSortType constant does not change the
 * stored value unless its label changes too.
 */
fun AnalyticsTracker.trackBrowseByArtistSortingApplied(sortingType: WatchSortType) =
    logEventWithKeys(
        "User_Watch_BrowseByArtistPage_Sorting_Applied",
        bundleOf("sorting type" to sortingType.label)
    )

/**
 * Passes null explicitly as the bundle, where the other parameterless events leave the second
 * argument out.
 */
fun AnalyticsTracker.trackUpcomingWebcastsOpened() =
    logEventWithKeys("User_UpcomingWebcasts_Opened", null)

fun AnalyticsTracker.trackRecentlyAddedVideosViewAllTapped() =
    logEventWithKeys("User_Watch_RecentlyAddedVideos_ViewAll_Tapped")

/**
 * The origin label tells apart the entry points that lead to the same show page event.
 */
fun AnalyticsTracker.trackWatchVodShowPageOpened(origin: WatchOrigin) =
    logEventWithKeys("User_Watch_VOD_ShowPage_Opened", bundleOf("origin" to origin.label))

fun AnalyticsTracker.trackWatchSonyShowsViewAllOpened() =
    logEventWithKeys("User_Watch_Sony360ShowsViewAll_Opened")

fun AnalyticsTracker.trackWatchUpcomingViewAllOpened() =
    logEventWithKeys("User_Watch_UpcomingEvents_ViewAll_Opened")

/**
 * The Watch Now and Buy Now events use the same "origin" key, so the two buttons can be compared
 * per origin.
 */
fun AnalyticsTracker.trackWatchUpcomingWatchNowTapped(origin: WatchOrigin) =
    logEventWithKeys(
        "User_Watch_UpcomingEvents_WatchNow_Tapped",
        bundleOf("origin" to origin.label)
    )

fun AnalyticsTracker.trackWatchUpcomingBuyNowTapped(origin: WatchOrigin) =
    logEventWithKeys(
        "User_Watch_UpcomingEvents_BuyNow_Tapped",
        bundleOf("origin" to origin.label)
    )

fun AnalyticsTracker.trackExclusivesViewAllOpened(previousScreen: ExclusivesOrigin) =
    logEventWithKeys(
        "User_NugsExclusives_ViewAll_Opened",
        bundleOf("origin" to previousScreen.label)
    )

/**
 * Logs which exclusives origin and action led to the subscribe tap, together with the show and
 * artist it concerns. All six values are required and are sent as given.
 */
fun AnalyticsTracker.trackExclusivesSubscribeTapped(
    origin: ExclusivesOrigin,
    action: ExclusivesAction,
    showId: String,
    showName: String,
    artistId: String,
    artistName: String,
) {
    logEventWithKeys(
        "User_NugsExclusives_SubscribeButton_Tapped",
        bundleOf(
            "origin" to origin.label,
            "action" to action.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        )
    )
}

/**
 * Same keys as the subscribe event except "action", which a watch-now tap does not carry.
 */
fun AnalyticsTracker.trackExclusivesWatchNowTapped(
    origin: ExclusivesOrigin,
    showId: String,
    showName: String,
    artistId: String,
    artistName: String,
) {
    logEventWithKeys(
        "User_NugsExclusives_WatchNow_Tapped",
        bundleOf(
            "origin" to origin.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        )
    )
}

/**
 * Records any deeplink by its type and scheme, both passed through unchanged.
 */
fun AnalyticsTracker.trackDeeplink(type: String, scheme: String) =
    logEventWithKeys(
        "User_Deeplink",
        bundleOf("type" to type, "scheme" to scheme)
    )

/**
 * Maps the toggle's new state onto a DataMigrationToggle label: true gives TurnedOn and false
 * gives TurnedOff.
 */
fun AnalyticsTracker.trackDownloadUsingCellularSettingTapped(enabled: Boolean) {
    val dataMigrationToggle = if (enabled) DataMigrationToggle.TurnedOn else DataMigrationToggle.TurnedOff
    logEventWithKeys(
        "User_DownloadUsingCellular_Setting_Tapped",
        bundleOf("action" to dataMigrationToggle.label)
    )
}

fun AnalyticsTracker.trackDownloadsModalOpened(path: String) =
    logEventWithKeys("User_DownloadsModal_Opened", bundleOf("path" to path))

/**
 * true gives the HiFi label and false gives Standard; no other quality level can be reported
 * through this function.
 */
fun AnalyticsTracker.trackDownloadsQualityPicked(isHiFi: Boolean) {
    val downloadQuality = if (isHiFi) DataMigrationQuality.HiFi else DataMigrationQuality.Standard
    logEventWithKeys(
        "User_DownloadsQualitySetting_Picked",
        bundleOf("quality" to downloadQuality.label)
    )
}

/**
 * The view-all tap is tagged with the downloads mode label, the same key the edit-downloads events
 * use.
 */
fun AnalyticsTracker.trackDownloadsModalViewAllTapped(mode: DownloadsMode) =
    logEventWithKeys(
        "User_DownloadsModal_ViewAll_Tapped",
        bundleOf("mode" to mode.label)
    )

/**
 * The offline flag is turned into a string through humanReadable(), the same form the show page
 * event uses under the same key.
 */
fun AnalyticsTracker.trackPlaylistPageOpened(isSavedOffline: Boolean) =
    logEventWithKeys(
        "User_PlaylistPage_Opened",
        bundleOf("saved offline" to isSavedOffline.humanReadable())
    )

// Logs nothing.
@Suppress("UNUSED_PARAMETER")
fun AnalyticsTracker.noOpTrackPlaylistPlay(startedFromType: PlaylistPlayAction) { }

/**
 * Delegates with only the container type, so every optional artist and show argument stays null.
 */
fun AnalyticsTracker.trackPlaylistSaved() =
    trackOfflineSaved(ContainerType2.Playlist)

/**
 * Logs one User_Offline_Saved event for any kind of container. The optional fields go through
 * putNonBlankString, so whether each key is written depends on that helper, not on this function.
 */
fun AnalyticsTracker.trackOfflineSaved(
    type: ContainerType2,
    artistName: String? = null,
    artistId: String? = null,
    showName: String? = null,
    showId: String? = null,
) {
    // The "type" value comes from converting ContainerType2 with toContentType() and then reading
    // that result's label.
    val bundle = bundleOf("type" to type.toContentType().label)
    bundle.putNonBlankString("artist name", artistName)
    bundle.putNonBlankString("artist id", artistId)
    bundle.putNonBlankString("show name", showName)
    bundle.putNonBlankString("show id", showId)
    logEventWithKeys("User_Offline_Saved", bundle)
}

fun AnalyticsTracker.trackEditDownloadsOpened(mode: DownloadsMode) =
    logEventWithKeys(
        "User_EditDownloads_Opened",
        bundleOf("mode" to mode.label)
    )

/**
 * The counts are sent as plain ints, with no check that removedCount stays within initialCount.
 */
fun AnalyticsTracker.trackEditDownloadsClosed(mode: DownloadsMode, initialCount: Int, removedCount: Int) =
    logEventWithKeys(
        "User_EditDownloads_Closed",
        bundleOf(
            "mode" to mode.label,
            "initial count" to initialCount,
            "removed count" to removedCount
        )
    )

fun AnalyticsTracker.trackSettingsOpened() =
    logEventWithKeys("User_Settings_Opened")

/**
 * The position and total are passed through unchanged; this code does not fix whether the position
 * counts from zero or one.
 */
fun AnalyticsTracker.trackQueueOpened(currentTrackPosition: Int, totalTracks: Int) =
    logEventWithKeys("User_Queue_Opened", bundleOf(
        "current track position" to currentTrackPosition,
        "total tracks" to totalTracks
    ))

/**
 * Sends three independent counters for the queue session just closed.
 */
fun AnalyticsTracker.trackQueueClosed(tracksAdded: Int, tracksRemoved: Int, tracksMoved: Int) =
    logEventWithKeys("User_Queue_Closed", bundleOf(
        "tracks added" to tracksAdded,
        "tracks removed" to tracksRemoved,
        "tracks moved" to tracksMoved
    ))

fun AnalyticsTracker.trackQueueHistoryCleared() =
    logEventWithKeys("User_Queue_History_Cleared")

// Logs nothing.
fun AnalyticsTracker.noOpTrackEvent() {

}

// Logs nothing.
fun AnalyticsTracker.noOpTrack() {

}

fun AnalyticsTracker.trackWelcomeFirstTimeOpened() =
    logEventWithKeys("User_WelcomeScreen_FirstTime_Opened")

fun AnalyticsTracker.trackWelcomeFirstTimeLoginTapped() =
    logEventWithKeys("User_WelcomeScreen_FirstTime_LoginButton_Tapped")

fun AnalyticsTracker.trackWelcomeFirstTimeStartStreamingTapped() =
    logEventWithKeys("User_WelcomeScreen_FirstTime_StartStreamingButton_Tapped")

fun AnalyticsTracker.trackWelcomeScreenOpened() =
    logEventWithKeys("User_WelcomeScreen_Opened")

// Logs nothing.
fun AnalyticsTracker.trackMyEventsViewAllOpened() {
}

/**
 * origin, action and type are nullable, and the safe calls put a null value under their keys when
 * they are absent. Note that action's label is stored under the key "category", not "action".
 */
fun AnalyticsTracker.trackWebcastPageOpened(eventAnalytics: ArtistActivity) {
    val bundle = bundleOf(
        "artist name" to eventAnalytics.artistName,
        "artist id" to eventAnalytics.artistId,
        "show name" to eventAnalytics.subtitle,
        "show id" to eventAnalytics.title,
        "origin" to eventAnalytics.origin?.label,
        "event date" to eventAnalytics.date,
        "category" to eventAnalytics.action?.label,
        "type" to eventAnalytics.type?.label
    )
    logEventWithKeys("User_WebcastPage_Opened", bundle)
}

/**
 * Both ends of the migration go through toStorageLocation. For example, (true, false) sends the
 * DeviceMemory label as source and the SDCard label as target.
 */
fun AnalyticsTracker.trackDataMigrationInitiated(isSourceDeviceMemory: Boolean, isTargetDeviceMemory: Boolean) {
    logEventWithKeys("User_DataMigration_Initiated", bundleOf(
        "source" to toStorageLocation(isSourceDeviceMemory).label,
        "target" to toStorageLocation(isTargetDeviceMemory).label
    ))
}

/**
 * isSuccess picks the Success or Failed label, and the duration, track count and size go in as raw
 * ints in the units their parameter names give.
 */
fun AnalyticsTracker.trackDataMigrationCompleted(isSuccess: Boolean, timeInSeconds: Int, tracksQuantity: Int, sizeInMb: Int) {
    val resultStatus = if (isSuccess) ResultStatus.Success else ResultStatus.Failed
    logEventWithKeys("User_DataMigration_Completed", bundleOf(
        "result" to resultStatus.label,
        "time" to timeInSeconds,
        "tracks quantity" to tracksQuantity,
        "size" to sizeInMb,
    ))
}

/**
 * Maps the flag to a storage label: true gives DeviceMemory, and anything else gives SDCard. It is
 * private, and trackDataMigrationInitiated is its only caller here. It never reads its receiver.
 */
private fun AnalyticsTracker.toStorageLocation(isDeviceMemory: Boolean): DataMigrationStorage =
    if (isDeviceMemory) DataMigrationStorage.DeviceMemory else DataMigrationStorage.SDCard

// Logs nothing.
fun AnalyticsTracker.trackHomeOpened() {
}

/**
 * Both booleans are sent through humanReadable(). openedFromSection may be null, in which case its
 * key is still written, with a null value.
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
    logEventWithKeys(
        "User_ShowPage_Opened",
        bundleOf(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
            "saved to library" to isSavedToLibrary.humanReadable(),
            "saved offline" to isSavedOffline.humanReadable(),
            "previous screen" to previousScreen,
            "opened from section" to openedFromSection
        )
    )
}

/**
 * Unlike the show page event, this one carries no artist id, only the name, the previous screen
 * and the optional section.
 */
fun AnalyticsTracker.trackArtistPageOpened(
    artistName: String,
    previousScreen: String,
    openedFromSection: String?,
) {
    logEventWithKeys(
        "User_ArtistPage_Opened",
        bundleOf(
            "artist name" to artistName,
            "previous screen" to previousScreen,
            "opened from section" to openedFromSection,
        )
    )
}

fun AnalyticsTracker.trackArtistShortcutTapped(artistId: String, artistName: String) =
    logEventWithKeys(
        "User_ArtistShortcut_TappedEvent",
        bundleOf(
            "artist id" to artistId,
            "artist name" to artistName,
        )
    )

/**
 * The page-open and submitted events carry the same four show and artist keys, so they can be
 * joined per show.
 */
fun AnalyticsTracker.trackShowReviewsPageOpened(
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
) {
    logEventWithKeys(
        "User_ShowReviewsPage_Opened",
        bundleOf(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
        )
    )
}

/**
 * Logs the review first, then bumps the "Submitted reviews" user property by one. Both happen on
 * every call, so calling it twice for one review counts it twice.
 */
fun AnalyticsTracker.trackShowReviewSubmitted(
    artistName: String,
    artistId: String,
    showName: String,
    showId: String,
) {
    logEventWithKeys(
        "User_ShowReview_Submitted",
        bundleOf(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
        )
    )
    incrementUserProperty("Submitted reviews")
}

/**
 * Each key is prefixed with "origin" or "destination", so one event describes both the show being
 * viewed and the recommended show opened from it.
 */
fun AnalyticsTracker.trackShowRecommendationOpened(
    originArtistName: String,
    originArtistId: String,
    originShowName: String,
    originShowId: String,
    destinationArtistName: String,
    destinationShowName: String,
    destinationShowId: String,
) {
    logEventWithKeys(
        "User_ShowRecommendation_Opened",
        bundleOf(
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
    logEventWithKeys("User_SkipTrialConfirmation_Opened")

/**
 * The close action's label records how the user left the confirmation.
 */
fun AnalyticsTracker.trackSkipTrialConfirmationClosed(action: SkipTrialAction) =
    logEventWithKeys("User_SkipTrialConfirmation_Closed", bundleOf("action" to action.label))

fun AnalyticsTracker.trackRecommendationsInitiationCompleted() =
    logEventWithKeys("User_RecommendationsInitiation_Completed")

/**
 * Logs no event at all; it only stores the status label as a user attribute.
 */
fun AnalyticsTracker.trackRecommendationsStatus(status: RecommendationsStatus) =
    setUserAttributes(bundleOf("recommendations status" to status.label))

/**
 * "following count" is taken from the size of artistIds. The two lists are copied into ArrayList
 * because putStringArrayList takes that type; the copies are added after bundleOf because bundleOf
 * is not used for them here.
 */
fun AnalyticsTracker.trackFollowFavoritesSelectionCompleted(
    action: FollowActionType,
    artistIds: List<String>,
    artistNames: List<String>,
    flowType: FollowFlowType,
) {
    val bundle = bundleOf(
        "action" to action.label,
        "following count" to artistIds.size,
        "flow type" to flowType.label,
    )

    bundle.putStringArrayList("following artists id", ArrayList(artistIds))
    bundle.putStringArrayList("following artists name", ArrayList(artistNames))

    logEventWithKeys("User_FollowYourFavoritesPage_Selection_Completed", bundle)
}

fun AnalyticsTracker.trackFollowFavoritesPageOpened(flowType: FollowFlowType) =
    logEventWithKeys(
        "User_FollowYourFavoritesPage_Opened",
        bundleOf("flow type" to flowType.label)
    )

fun AnalyticsTracker.trackFollowFavoritesSkipped() =
    logEventWithKeys("User_FollowYourFavoritesPage_Skipped")

fun AnalyticsTracker.trackScanTicketOpened() =
    logEventWithKeys("User_ScanTicket_Opened")

/**
 * The code, result label and error type go into the event, while ticketsScanned goes only into
 * user attributes, set after the event is logged.
 */
fun AnalyticsTracker.trackScanTicketScanned(code: String, result: ResultStatus, errorType: String, ticketsScanned: Int) {
    logEventWithKeys("User_ScanTicket_Scanned", bundleOf(
        "code" to code,
        "result" to result.label,
        "error type" to errorType,
    ))
    setUserAttributes(bundleOf("tickets scanned" to ticketsScanned))
}

fun AnalyticsTracker.trackForYouOpened() =
    logEventWithKeys("User_ForYou_Opened")

fun AnalyticsTracker.trackForYouArtistYouMayLikeOpened(artistId: String, artistName: String) =
    logEventWithKeys("User_ForYou_ArtistYouMayLike_Artist_Opened", bundleOf(
        "artist id" to artistId,
        "artist name" to artistName,
    ))

fun AnalyticsTracker.trackRecentlyAddedViewAllOpened() =
    logEventWithKeys("User_ForYou_RecentlyAdded_ViewAll_Opened")

/**
 * Shares one bundle between two possible event names. Only the screen the show was opened from
 * changes which name is used.
 */
fun AnalyticsTracker.trackRecentlyAddedShowOpened(
    artistId: String,
    artistName: String,
    showId: String,
    showName: String,
    fromType: ForYouViewType
) {
    val bundle = bundleOf(
        "artist id" to artistId,
        "artist name" to artistName,
        "show id" to showId,
        "show name" to showName,
    )

    // Being an expression, this when must cover every ForYouViewType constant, so a new constant
    // needs its own event name here.
    val event = when (fromType) {
        ForYouViewType.ForYou -> "User_ForYou_RecentlyAdded_Show_Opened"
        ForYouViewType.ForYouViewAll -> "User_ForYou_RecentlyAdded_ViewAll_Show_Opened"
    }

    logEventWithKeys(event, bundle)
}

fun AnalyticsTracker.trackForYouBrowseArtistsTapped() =
    logEventWithKeys("User_ForYou_BrowseArtistsButton_Tapped")

// Logs nothing.
fun AnalyticsTracker.trackSharingOpened() {
}

/**
 * Splits its inputs between two bundles: details of what was shared go with the User_Shared event,
 * and the three running totals become user attributes. Note that showShared is stored under the
 * plural key "shows shared".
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
    val bundle = bundleOf(
        "content type" to contentType.label,
        "artist id" to artistId,
        "artist name" to artistName,
        "show id" to showId,
        "show name" to showName,
        "track id" to trackId,
        "track name" to trackName,
        "channel" to channel,
    )

    val userPropertyBundle = bundleOf(
        "tracks shared" to tracksShared,
        "shows shared" to showShared,
        "playlists shared" to playlistsShared,
    )

    logEventWithKeys("User_Shared", bundle)
    // Runs after the event, with a bundle separate from the event's, so the totals never show up
    // as event parameters.
    setUserAttributes(userPropertyBundle)
}

fun AnalyticsTracker.trackSignUpButtonTapped() =
    logEventWithKeys("User_SignUpButton_Tapped")

/**
 * Records which screen led to the subscription page, under the same key the other screen-open
 * events use.
 */
fun AnalyticsTracker.trackSubscriptionPageOpened(previousScreen: String) =
    logEventWithKeys("User_SubscriptionPage_Opened", bundleOf(
        "previous screen" to previousScreen
    ))

fun AnalyticsTracker.trackSubscriptionPageSkipped() =
    logEventWithKeys("User_SubscriptionPage_Skipped")

fun AnalyticsTracker.trackSubscriptionPlanLevelViewed(planLevel: SubscriptionLevel) =
    logEventWithKeys("User_SubscriptionPage_PlanLevel_Viewed", bundleOf(
        "level" to planLevel.label
    ))

/**
 * The viewed, tapped and changed plan events all send the same "level" and "option" labels, so
 * they can be lined up per plan.
 */
fun AnalyticsTracker.trackSubscriptionPlanOptionViewed(planLevel: SubscriptionLevel, planOption: SubscriptionOption) =
    logEventWithKeys("User_SubscriptionPage_PlanOption_Viewed", bundleOf(
        "level" to planLevel.label,
        "option" to planOption.label,
    ))

fun AnalyticsTracker.trackSubscriptionStartStreamingTapped(planLevel: SubscriptionLevel, planOption: SubscriptionOption) =
    logEventWithKeys("User_SubscriptionPage_StartStreamingButton_Tapped", bundleOf(
        "level" to planLevel.label,
        "option" to planOption.label,
    ))

fun AnalyticsTracker.trackHifiPlansSuggestionTapped() =
    logEventWithKeys("User_SubscriptionPage_ViewHifiPlansSuggestion_Tapped")

fun AnalyticsTracker.trackFreeTrialPopupOpened() =
    logEventWithKeys("User_FreeTrialPopup_Opened")

fun AnalyticsTracker.trackFreeTrialStartStreamingTapped() =
    logEventWithKeys("User_FreeTrialPopup_StartStreamingButton_Tapped")

/**
 * Reduces the download outcome to the Success or Failed label of WhitelistResult before logging
 * it.
 */
fun AnalyticsTracker.trackSiriusWhitelistDownloaded(isSuccess: Boolean) {
    val whitelistResult = if (isSuccess) AnalyticsEvents2.SiriusWhitelistEvents.WhitelistResult.Success
    else AnalyticsEvents2.SiriusWhitelistEvents.WhitelistResult.Failed
    logEventWithKeys(
        "User_TeldaVia_Whitelist_Downloaded",
        bundleOf("result" to whitelistResult.label)
    )
}

fun AnalyticsTracker.trackSiriusLearnMoreOpened() {
    logEventWithKeys("User_TeldaVia_LearnMorePage_Opened")
}

fun AnalyticsTracker.trackSiriusArtistOpened() =
    logEventWithKeys("User_TeldaVia_AvailableContent_Artist_Opened")

fun AnalyticsTracker.trackSiriusArtistsListOpened() =
    logEventWithKeys("User_TeldaVia_AvailableContent_ArtistsList_Opened")

fun AnalyticsTracker.trackSiriusFeaturedShowTapped() =
    logEventWithKeys("User_TeldaVia_Home_FeaturedShow_Tapped")

fun AnalyticsTracker.trackSiriusWelcomeOpened() =
    logEventWithKeys("User_TeldaVia_WelcomeScreen_Opened")

fun AnalyticsTracker.trackSiriusWelcomeLoginTapped() =
    logEventWithKeys("User_TeldaVia_WelcomeScreen_LoginButton_Tapped")

/**
 * The action label records how the free live audio subscribe popup was closed.
 */
fun AnalyticsTracker.trackFreeLiveAudioPopupClosed(action: AnalyticsEvents2.FreeLiveAudioEvents.FreeLiveAudioAction) =
    logEventWithKeys("User_FreeLiveAudioStream_SubscribePopup_Closed", bundleOf(
        "action" to action.label,
    ))

/**
 * The offer name is sent as given, so it is the only thing that tells offers apart in this event.
 */
fun AnalyticsTracker.trackExclusiveOffersLearnMoreTapped(offerName: String) =
    logEventWithKeys("User_ExclusiveOffers_LearnMore_Button_Tapped", bundleOf(
        "offer name" to offerName,
    ))

fun AnalyticsTracker.trackExclusiveOffersPageOpened() =
    logEventWithKeys("User_ExclusiveOffers_Page_Opened")

/**
 * A null value leaves the property untouched. For example, false sets "HiFi subscriber" to
 * humanReadable(false), while null writes nothing.
 */
fun AnalyticsTracker.setHiFiProperty(isHiFi: Boolean?) {
    if (isHiFi != null) setUserProperty("HiFi subscriber", isHiFi.humanReadable())
}

/**
 * Like setHiFiProperty: it writes only when the value is known, and stores it in humanReadable()
 * form.
 */
fun AnalyticsTracker.setPushEnabledProperty(enabled: Boolean?) {
    if (enabled != null) setUserProperty("push enabled", enabled.humanReadable())
}

fun AnalyticsTracker.trackConnectionChanged() =
    logEventWithKeys("User_Connection_Changed")

fun AnalyticsTracker.trackDownloadsListOpened() =
    logEventWithKeys("User_MyLibrary_MyDownloads_Opened")

fun AnalyticsTracker.trackLoginOpened() =
    logEventWithKeys("User_Login_Opened")

fun AnalyticsTracker.trackNotificationsDisabled() =
    logEventWithKeys("User_Notifications_Disabled")

fun AnalyticsTracker.trackOnboardingCompleted() =
    logEventWithKeys("User_Onboarding_Completed")

/**
 * Records the screen under the overlay when it closes, under the shared "previous screen" key.
 */
fun AnalyticsTracker.trackOverlayClosed(previousScreen: String) =
    logEventWithKeys("User_Overlay_Closed", bundleOf("previous screen" to previousScreen))

fun AnalyticsTracker.trackPremiumOpened() =
    logEventWithKeys("User_Premium_Opened")

fun AnalyticsTracker.trackProfileOpened() =
    logEventWithKeys("User_Profile_Opened")

fun AnalyticsTracker.trackRecommendationsOpened() =
    logEventWithKeys("User_Recommendations_Opened")

fun AnalyticsTracker.trackSearchScreenOpened() =
    logEventWithKeys("User_SearchScreen_Opened")

fun AnalyticsTracker.trackSessionRestarted() =
    logEventWithKeys("User_Session_Restarted")

/**
 * Same keys as the viewed and tapped plan events, so a change can be traced against them.
 */
fun AnalyticsTracker.trackSubscriptionPlanOptionChanged(planLevel: SubscriptionLevel, planOption: SubscriptionOption) =
    logEventWithKeys("User_SubscriptionPage_PlanOption_Changed", bundleOf(
        "level" to planLevel.label,
        "option" to planOption.label,
    ))

fun AnalyticsTracker.trackTutorialClosed() =
    logEventWithKeys("User_Tutorial_Closed")
