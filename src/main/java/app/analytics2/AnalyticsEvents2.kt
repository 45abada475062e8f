/*
 * Defines the fixed strings for analytics events and their properties. Each string starting with
 * "User_" names an event, and the lower-case constants and companion keys name properties that go
 * with events. The outer class holds no state, and every group is a nested object or enum reached
 * by its qualified name, so there is no setup and no call order. Many enums pair a key in their
 * companion object with a label string for each constant, which together give one property's key
 * and value. Two enums also implement Parcelable by writing their constant name, so they can be
 * written to a Parcel and read back.
 */
package app.analytics2

import android.os.Parcel
import android.os.Parcelable
import parcel.ClassAnnotation

/**
 * Has no fields or methods of its own and only scopes the nested groups.
 * AnalyticsEvents2.HomeEvents.homeOpened is therefore reachable without an instance.
 */
class AnalyticsEvents2 {
    /**
     * Every string here is a const val, which the Kotlin compiler inlines at each use site.
     * Editing a value changes the text every caller sends. Giving two constants the same text
     * makes them indistinguishable downstream.
     */
    object HomeEvents {
        // event names
        const val homeOpened = "User_Home_Opened"
        /**
         * Most event names read as User_ plus screen, element and action: here they are Home,
         * LatestShowsViewAll and Opened.
         */
        const val latestShowsViewAllOpened = "User_Home_LatestShowsViewAll_Opened"
        const val weeklyArchivesViewAllOpened = "User_Home_WeeklyArchivesViewAll_Opened"
        const val mostPopularShowsViewAllOpened = "User_Home_MostPopularShowsViewAll_Opened"
        /**
         * WatchEvents has a constant with the same Kotlin name whose text starts with User_Watch_
         * instead. The qualifying object decides which of the two distinct events is used.
         */
        const val sony360ShowsViewAllOpened = "User_Home_Sony360ShowsViewAll_Opened"

        const val topSongsViewAllOpened = "User_Home_TopSongsViewAll_Opened"
        const val featuredArtistOpened = "User_Home_FeaturedArtist_Opened"
        const val latestShowsPlayed = "User_Home_LatestShows_Played"
        const val featuredShowsPlayed = "User_Home_FeaturedShows_Played"
        const val mostPopularShowsPlayed = "User_Home_MostPopularShows_Played"
        const val sony360ShowsPlayed = "User_Home_Sony360Shows_Played"
        const val topSongsViewAllPlayed = "User_Home_TopSongsViewAll_Played"
        const val watchButtonTapped = "User_Home_WatchButton_Tapped"
        const val radioButtonTapped = "User_Home_RadioButton_Tapped"
        const val siriusFeaturedShowTapped = "User_TeldaVia_Home_FeaturedShow_Tapped"
        const val promoBannerShown = "User_Home_PromoBanner_Shown"
        const val promoBannerClosed = "User_Home_PromoBanner_Closed"
        const val promoBannerButtonTapped = "User_Home_PromoBanner_Button_Tapped"
        /**
         * Unlike its neighbours, this text has no Home_ segment and ends in TappedEvent rather
         * than _Tapped. Filters on the User_Home_ prefix or the _Tapped suffix do not match it.
         */
        const val artistShortcutTapped = "User_ArtistShortcut_TappedEvent"

        // event properties
        const val bannerId = "banner id"
        /**
         * This key is separate from DeeplinkEvents.scheme, whose text is just "scheme", so the two
         * produce different properties.
         */
        const val deeplinkScheme = "deeplink scheme"
        /**
         * Has the same two constants, the same labels and the same key as LibraryPreviousScreen
         * and WatchPreviousScreen. A "previous screen" value alone cannot show which of the three
         * produced it; only the event name can.
         */
        enum class HomePreviousScreen {
            Navigation,
            Deeplink;

            /**
             * The when has no else branch, so it must name every constant. A new constant fails to
             * compile until it gets a label here, and the same holds for every label getter in
             * this file.
             */
            val label: String
                get() = when(this) {
                    Navigation -> "navigation panel"
                    Deeplink -> "deep link"
                }

            companion object {
                /**
                 * Five other enums here use this same key text: LibraryPreviousScreen,
                 * SubscriptionPreviousScreen, WatchPreviousScreen, ArtistPagePreviousScreen and
                 * ShowPageOrigin.
                 */
                const val propertyKey = "previous screen"
            }
        }

    }

    object ForYouEvents {
        const val forYouOpened = "User_ForYou_Opened"
        const val artistFollowed = "User_Artist_Followed"
        const val artistUnfollowed = "User_Artist_Unfollowed"
        const val browseArtistsButtonTapped = "User_ForYou_BrowseArtistsButton_Tapped"
        const val recentlyAddedViewAllOpened = "User_ForYou_RecentlyAdded_ViewAll_Opened"
        const val artistYouMayLikeArtistOpened = "User_ForYou_ArtistYouMayLike_Artist_Opened"
        const val recentlyAddedShowOpened = "User_ForYou_RecentlyAdded_Show_Opened"
        const val recentlyAddedViewAllShowOpened = "User_ForYou_RecentlyAdded_ViewAll_Show_Opened"
        /**
         * Has no label and no companion key in this file, unlike the labelled enums. Any text
         * recorded for these constants is formed elsewhere.
         */
        enum class ForYouViewType {
            ForYou,
            ForYouViewAll
        }

        /**
         * Has no label, and following and unfollowing already have separate event names in
         * artistFollowed and artistUnfollowed.
         */
        enum class ArtistFollowAction {
            Followed,
            Unfollowed
        }

        const val artistId = "artist id"
        const val artistName = "artist name"
        const val showId = "show id"
        const val showName = "show name"
        const val followedFromSection = "followed from section"
        /**
         * FollowFavoritesEvents defines these same two key strings, so a property built from
         * either object's constant looks the same.
         */
        const val followingArtistIds = "following artists id"
        const val followingArtistNames = "following artists name"
    }

    object UpcomingWebcastsEvents {
        const val upcomingWebcastsOpened = "User_UpcomingWebcasts_Opened"
    }

    object DeeplinkEvents {
        /**
         * The label, not the constant name, supplies each destination's text, and the two do not
         * follow each other. Show yields "Specific Videos", while Video yields "Video section on
         * artist landing".
         */
        enum class DeeplinkType {
            Artist,
            ArtistVideoSection,
            Video,
            Show,
            MyStash,
            Playlist,
            UpcomingWebcasts,
            NugsTv,
            WeeklyArchives,
            Radio,
            MyWebcasts,
            FeaturedArtists,
            Settings,
            SpecificEvent,
            SubscriptionPlans,
            ExclusiveLivestreams,
            Sony360Audio,
            Sony360Video,
            FollowArtistsList,
            LiveAudioStreams,
            BriteNia,
            BriteNia2,
            WatchRecentlyAddedVideos,
            ExclusiveOffers;


            /**
             * Exhaustive when: a new DeeplinkType constant needs its own label before the code
             * compiles. BriteNia and BriteNia2 keep distinct labels, so the two trays stay
             * separable.
             */
            val label: String
                get() = when(this) {
                    Artist -> "Artist landing page"
                    ArtistVideoSection -> "Video listing page"
                    Video -> "Video section on artist landing"
                    Show -> "Specific Videos"
                    MyStash -> "My Stash Page"
                    Playlist -> "Playlist listing page"
                    UpcomingWebcasts -> "Webcasts listing page"
                    NugsTv -> "nugs.tv"
                    WeeklyArchives -> "Weekly Archives / Free Weekly Archives"
                    Radio -> "bravatec.net Radio"
                    MyWebcasts -> "My Webcasts Listing Page"
                    FeaturedArtists -> "featured artists"
                    Settings -> "settings"
                    SpecificEvent -> "Specific Event"
                    SubscriptionPlans -> "subscription plans"
                    ExclusiveLivestreams-> "Exclusive livestreams listing page"
                    Sony360Audio -> "Sony 360 audio list"
                    Sony360Video -> "Sony 360 video list"
                    FollowArtistsList -> "follow artist list"
                    LiveAudioStreams -> "Audio Streams Page"
                    BriteNia -> "Content Tray page"
                    BriteNia2 -> "Content Tray 2 page"
                    WatchRecentlyAddedVideos -> "Watch RecentlyAdded Videos"
                    ExclusiveOffers -> "exclusive offers"
                }
            companion object {
                /**
                 * WebcastEvents.EventType uses the same key, and it is also the text of
                 * SignInEvents.type. A "type" property therefore does not say which kind of type
                 * it holds.
                 */
                const val propertyKey = "type"
            }
        }

        /**
         * This event text is shorter than the others, with no screen or action segment after
         * User_.
         */
        const val deeplinkOpened = "User_Deeplink"
        const val scheme = "scheme"
    }

    object SiriusLearnMoreEvents {
        const val siriusLearnMorePageOpened = "User_TeldaVia_LearnMorePage_Opened"
    }

    object SiriusWelcomeEvents {
        const val siriusWelcomeScreenOpened = "User_TeldaVia_WelcomeScreen_Opened"
        const val siriusLoginButtonTapped = "User_TeldaVia_WelcomeScreen_LoginButton_Tapped"
    }

    object SiriusWhitelistEvents {
        const val whitelistDownloaded = "User_TeldaVia_Whitelist_Downloaded"
        /**
         * Has the same constants, labels and "result" key as the class-level ResultStatus. The two
         * can be swapped without changing any text produced.
         */
        enum class WhitelistResult {
            Success,
            Failed;

            val label: String
                get() = when(this) {
                    Success -> "success"
                    Failed -> "failed"
                }

            companion object {
                const val propertyKey = "result"
            }
        }
    }

    object WelcomeEvents {
        const val welcomeScreenOpened = "User_WelcomeScreen_Opened"
        const val loginButtonTapped = "User_LoginButton_Tapped"
        const val signUpButtonTapped = "User_SignUpButton_Tapped"
    }

    object FreeTrialEvents {
        const val freeTrialPopupOpened = "User_FreeTrialPopup_Opened"
        const val startStreamingButtonTapped = "User_FreeTrialPopup_StartStreamingButton_Tapped"
    }

    object LibraryEvents {
        const val myLibraryOpened = "User_MyLibrary_Opened"
        const val myEventsViewAllOpened = "User_MyLibrary_MyEvents_ViewAll_Opened"
        const val purchasedShowsOpened = "User_MyLibrary_PurchasedShows_Opened"
        const val purchasedSinglesOpened = "User_MyLibrary_PurchasedSingles_Opened"
        const val playlistOpened = "User_MyLibrary_Playlist_Opened"
        const val browseEventsButtonTapped = "User_MyLibrary_BrowseEventsButton_Tapped"
        const val myPlaylistsViewAllOpened = "User_MyLibrary_MyPlaylists_ViewAll_Opened"
        const val savedShowsViewAllOpened = "User_MyLibrary_SavedShows_ViewAll_Opened"
        /**
         * The & is a literal character of this event name, so any consumer must accept it
         * unescaped.
         */
        const val myDownloadsShowsAlbumsOpened = "User_MyLibrary_MyDownloads_Shows&AlbumsList_Opened"
        const val myDownloadsPlaylistsOpened = "User_MyLibrary_MyDownloads_PlaylistsList_Opened"
        /**
         * These three sorting events match the three LibrarySection constants by name:
         * PurchasedShows, PurchasedSingles and MyPlaylists.
         */
        const val purchasedShowsSortingChanged = "User_MyLibrary_PurchasedShows_Sorting_Changed"
        const val purchasedSinglesSortingChanged = "User_MyLibrary_PurchasedSingles_Sorting_Changed"
        const val myPlaylistsSortingChanged = "User_MyLibrary_MyPlaylists_Sorting_Changed"
        /**
         * Carries no label or key, so the section text for a sorting event is not defined in this
         * file.
         */
        enum class LibrarySection {
            PurchasedShows,
            PurchasedSingles,
            MyPlaylists
        }
        /**
         * Has the same text as WatchSortType.propertyKey, so sorting from the library and from the
         * watch area share one property name.
         */
        const val sortingType = "sorting type"
        const val savedShowsQuantity = "saved shows quantity"
        const val savedOfflineShowsQuantity = "saved offline shows quantity"
        const val savedOfflinePlaylistsQuantity = "saved offline playlists quantity"

        /**
         * Is identical in constants, labels and key to HomePreviousScreen.
         */
        enum class LibraryPreviousScreen {
            Navigation,
            Deeplink;

            val label: String
                get() = when(this) {
                    Navigation -> "navigation panel"
                    Deeplink -> "deep link"
                }

            companion object {
                const val propertyKey = "previous screen"
            }
        }
    }

    object WebcastEvents {
        const val webcastPageOpened = "User_WebcastPage_Opened"
        const val myLibraryEventOpened = "User_MyLibrary_Event_Opened"
        const val myEventsViewAllEventOpened = "User_MyLibrary_MyEvents_ViewAll_Event_Opened"

        /**
         * These four keys have the same text as the matching keys in ForYouEvents, ShowPageEvents,
         * SharingEvents and others. Only the event name separates them downstream.
         */
        const val artistName = "artist name"
        const val artistId = "artist id"
        const val showName = "show name"
        const val showId = "show id"
        const val eventDate = "event date"
        /**
         * Each label is the constant name in lower case; for example, VOD becomes "vod".
         */
        enum class EventType {
            Upcoming,
            Live,
            VOD,
            Recent;

            val label: String
                get() = when(this) {
                    Upcoming -> "upcoming"
                    Live -> "live"
                    VOD -> "vod"
                    Recent -> "recent"
                }

            companion object {
                /**
                 * Shares the "type" key with DeeplinkEvents.DeeplinkType.
                 */
                const val propertyKey = "type"
            }
        }
        /**
         * PPV keeps its upper-case label, while the other three are lower case, so case-sensitive
         * matching must use "PPV" exactly.
         */
        enum class EventCategory {
            PPV,
            Free,
            Paid,
            Exclusive;

            val label: String
                get() = when(this) {
                    PPV -> "PPV"
                    Free -> "free"
                    Paid -> "paid"
                    Exclusive -> "exclusive"
                }

            companion object {
                const val propertyKey = "category"
            }
        }
        /**
         * Has no label or key. Its two constants match the names of myLibraryEventOpened and
         * myEventsViewAllEventOpened above.
         */
        enum class EventLibrarySource {
            MyLibrary,
            MyLibraryMyEventsViewAll
        }
    }

    object SubscriptionEvents {
        const val subscriptionPageOpened = "User_SubscriptionPage_Opened"
        const val subscriptionPageSkipped = "User_SubscriptionPage_Skipped"
        const val planLevelViewed = "User_SubscriptionPage_PlanLevel_Viewed"
        const val planOptionViewed = "User_SubscriptionPage_PlanOption_Viewed"
        const val viewHifiPlansSuggestionTapped = "User_SubscriptionPage_ViewHifiPlansSuggestion_Tapped"
        const val subscriptionStartStreamingTapped = "User_SubscriptionPage_StartStreamingButton_Tapped"
        /**
         * The label is a constructor parameter, fixed per constant, so no when is needed. The
         * companion member is named property rather than propertyKey, so callers must use the
         * member name that each enum actually has.
         */
        enum class SubscriptionLevel(val label: String) {
            Premium("premium"),
            HiFi("hifi");
            companion object {
                const val property = "level"
            }
        }
        enum class SubscriptionOption(val label: String) {
            Monthly("monthly"),
            Yearly("yearly"),
            /**
             * This label contains a space, unlike the single-word labels of Monthly and Yearly.
             */
            TryHifi("try hifi");
            companion object {
                const val property = "option"
            }
        }
        /**
         * Its 12 constants map to 12 distinct labels, so each previous screen stays separable in
         * the data.
         */
        enum class SubscriptionPreviousScreen {
            Trial,
            GetFreeTrialPopUp,
            GetFreeTrialBanner,
            Settings,
            NavigationPanel,
            Webcasts,
            NugsExclusives,
            Playlist,
            Sony360LearnMore,
            Sony360OptimizationComplete,
            Deeplink,
            FreeLiveAudioSubscribePopup;


            /**
             * Branch order here differs from declaration order, which has no effect because each
             * branch matches one constant. Trial's label is "welcome", not a form of its own name.
             */
            val label: String
                get() = when(this) {
                    Trial -> "welcome"
                    GetFreeTrialPopUp -> "get free trial pop-up"
                    GetFreeTrialBanner -> "get free trial banner"
                    Settings -> "settings"
                    Webcasts -> "webcasts"
                    NugsExclusives -> "nugs exclusives"
                    Sony360LearnMore -> "Sony 360 learn more"
                    NavigationPanel -> "navigation panel"
                    Sony360OptimizationComplete -> "Sony 360 optimization complete"
                    Playlist -> "playlist"
                    Deeplink -> "deep link"
                    FreeLiveAudioSubscribePopup -> "Live Audio Streams Subscribe Popup"
                }

            companion object {
                const val propertyKey = "previous screen"
            }
        }
    }

    object WatchEvents {
        const val watchOpened = "User_Watch_Opened"
        const val watchUpcomingViewAllOpened = "User_Watch_UpcomingEvents_ViewAll_Opened"
        const val watchRecentlyAddedViewAllTapped = "User_Watch_RecentlyAddedVideos_ViewAll_Tapped"
        const val watchBrowseByArtistViewAllTapped = "User_Watch_BrowseByArtist_ViewAll_Tapped"
        const val nugsTvBannerWatchNowTapped = "User_Watch_NugsTVBanner_WatchNowButton_Tapped"
        const val browseByArtistPageIndexTapped = "User_Watch_BrowseByArtistPage_Index_Tapped"
        const val upcomingWatchNowTapped = "User_Watch_UpcomingEvents_WatchNow_Tapped"
        const val upcomingBuyNowTapped = "User_Watch_UpcomingEvents_BuyNow_Tapped"
        const val sony360ShowsViewAllOpened = "User_Watch_Sony360ShowsViewAll_Opened"
        const val svodPlayed = "User_Watch_SVOD_Played"
        const val vodShowPageOpened = "User_Watch_VOD_ShowPage_Opened"
        const val browseByArtistArtistOpened = "User_Watch_BrowseByArtist_Artist_Opened"
        const val browseByArtistSortingApplied = "User_Watch_BrowseByArtistPage_Sorting_Applied"


        /**
         * Its key "sorting type" is the same text as LibraryEvents.sortingType.
         */
        enum class WatchSortType {
            RecentlyAdded,
            Location,
            Newest,
            Oldest;
            val label: String
                get() = when(this) {
                    RecentlyAdded -> "recently added"
                    Location -> "location"
                    Newest -> "newest"
                    Oldest -> "oldest"
                }
            companion object {
                const val propertyKey = "sorting type"
            }
        }

        /**
         * The key "origin" and the labels "watch - main section" and "watch - view all list" also
         * appear in ExclusivesEvents.ExclusivesOrigin. Values recorded from either enum
         * look identical.
         */
        enum class WatchOrigin {
            WatchMain,
            WatchViewAll,
            WatchBrowseByArtist,
            StashMyWebcasts,
            Deeplink,
            ArtistPage;

            val label: String
                get() = when(this) {
                    WatchMain -> "watch - main section"
                    WatchViewAll -> "watch - view all list"
                    WatchBrowseByArtist -> "watch - browse by artist"
                    // StashMyWebcasts, Deeplink and ArtistPage have labels without the "watch - "
                    // prefix, so an origin value does not always name the watch area.
                    StashMyWebcasts -> "stash - my webcasts"
                    Deeplink -> "deep link"
                    ArtistPage -> "artist page"
                }

            companion object {
                const val propertyKey = "origin"
            }
        }

        /**
         * Is identical in constants, labels and key to HomePreviousScreen and
         * LibraryPreviousScreen.
         */
        enum class WatchPreviousScreen {
            Navigation,
            Deeplink;

            val label: String
                get() = when(this) {
                    Navigation -> "navigation panel"
                    Deeplink -> "deep link"
                }

            companion object {
                const val propertyKey = "previous screen"
            }
        }

        const val artistName = "artist name"
    }

    /**
     * Sits directly in the outer class rather than in an event object, so it is not tied to one
     * event group. Its "result" key is also used by WhitelistResult, SearchResultStatus and
     * SearchEvents.result.
     */
    enum class ResultStatus {
        Success,
        Failed;

        val label: String
            get() = when(this) {
                Success -> "success"
                Failed -> "failed"
            }

        companion object {
            const val propertyKey = "result"
        }
    }

    object BrowseArtistsEvents {
        const val browseArtistsOpened = "User_BrowseArtistsPage_Opened"
        const val browseArtistsClosed = "User_BrowseArtistsPage_Closed"
    }

    object SiriusArtistsListEvents {
        const val artistsListOpened = "User_TeldaVia_AvailableContent_ArtistsList_Opened"
    }

    object SiriusArtistEvents {
        const val siriusArtistOpened = "User_TeldaVia_AvailableContent_Artist_Opened"
    }

    object DownloadEvents {
       const val editDownloadsOpened = "User_EditDownloads_Opened"
       const val editDownloadsClosed = "User_EditDownloads_Closed"
       const val downloadsModalOpened = "User_DownloadsModal_Opened"
       const val downloadsModalViewAllTapped = "User_DownloadsModal_ViewAll_Tapped"

       const val initialCount = "initial count"
       const val removedCount = "removed count"
       const val path = "path"
       /**
        * The label comes from the constructor, and the key is exposed as property, not
        * propertyKey.
        */
       enum class DownloadsMode(val label: String) {
           Playlists("playlists"),
           Releases("releases");

           companion object {
               const val property = "mode"
           }
       }
    }

    object SignInEvents {
        const val userSignedIn = "User_SignedIn"
        /**
         * Has the same text as the "type" keys of DeeplinkType and EventType.
         */
        const val type = "type"
    }

    object ArtistPageEvents {
        const val artistPageOpened = "User_ArtistPage_Opened"
        const val artistName = "artist name"
        /**
         * Has the same text as ShowPageEvents.openedFromSection.
         */
        const val openedFromSection = "opened from section"
        @ClassAnnotation
        enum class ArtistPagePreviousScreen : Parcelable {
            /**
             * The enum is Parcelable, so a constant can be put into a Parcel. Each constant writes
             * only its name, and Creator looks that name up again.
             */
            Browse,
            Search,
            FeaturedArtists,
            MoreInfo,
            BottomPanel,
            DeepLink,
            Player,
            Show,
            PlaylistDetail,
            Home,
            FollowedArtists,
            ArtistsYouMightLike,
            ArtistPage,
            TrendingForYou;

            /**
             * Returns 0 because the parcel holds only a string and no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Maps 14 constants onto 12 labels, so some sources cannot be told apart by this
             * value.
             */
            val label: String
                get() = when(this) {
                    Browse -> "browse"
                    Search -> "search"
                    FeaturedArtists -> "featured artists"
                    MoreInfo -> "more info"
                    Player -> "Player"
                    BottomPanel -> "navigation panel"
                    DeepLink -> "deep link"
                    Show -> "show"
                    PlaylistDetail -> "playlist"
                    // Both constants give "home page", so the value does not separate Home from
                    // TrendingForYou.
                    Home, TrendingForYou -> "home page"
                    // FollowedArtists and ArtistsYouMightLike both give "for you".
                    FollowedArtists, ArtistsYouMightLike -> "for you"
                    ArtistPage -> "artist page"
                }

            /**
             * flags is ignored. Writing the name ties the parcel contents to the Kotlin constant
             * names, so renaming a constant stops parcels written under the old name from being
             * read back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            // Restores the constant from the name written by writeToParcel
            class Creator : Parcelable.Creator<ArtistPagePreviousScreen> {
                override fun createFromParcel(parcel: Parcel): ArtistPagePreviousScreen {
                    // valueOf throws IllegalArgumentException for a string that is not a constant
                    // name. The !! throws NullPointerException if a null string sits at this
                    // position, so this read must line up with the single writeString.
                    return ArtistPagePreviousScreen.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ArtistPagePreviousScreen?> {
                    // Every slot starts as null, and a negative size throws
                    // NegativeArraySizeException.
                    return arrayOfNulls(size)
                }
            }

            companion object {
                const val propertyKey = "previous screen"

                @JvmField
                val CREATOR: Parcelable.Creator<ArtistPagePreviousScreen> = Creator()
            }
        }
    }

    object PlaylistEvents {
        const val playlistCreated = "User_Playlist_Created"
    }

    object FollowFavoritesEvents {
        const val followFavoritesOpened = "User_FollowYourFavoritesPage_Opened"
        const val followFavoritesSkipped = "User_FollowYourFavoritesPage_Skipped"
        const val followFavoritesSelectionCompleted= "User_FollowYourFavoritesPage_Selection_Completed"
        /**
         * The third label contains an apostrophe, which becomes part of the property value.
         */
        enum class FollowActionType(val label: String) {
            Save("save"),
            BrowseArtists("browse artists"),
            LetsGetStarted("let's get started");

            companion object {
                const val property = "action"
            }
        }
        enum class FollowFlowType(val label: String) {
            Onboarding("onboarding"),
            /**
             * The label adds a word to the constant name: Recommendations gives "recommendations
             * initiation".
             */
            Recommendations("recommendations initiation");

            companion object {
                const val property = "flow type"
            }
        }
        /**
         * Has the same key texts as ForYouEvents.followingArtistIds and followingArtistNames.
         */
        const val followingArtistIds = "following artists id"
        const val followingArtistNames = "following artists name"
        const val followingCount = "following count"
    }

    object QueueEvents {
        const val queueOpened = "User_Queue_Opened"
        const val queueClosed = "User_Queue_Closed"
        const val queueHistoryCleared = "User_Queue_History_Cleared"
        const val currentTrackPosition = "current track position"
        const val totalTracks = "total tracks"
        const val tracksAdded = "tracks added"
        const val tracksRemoved = "tracks removed"
        const val tracksMoved = "tracks moved"
    }

    object FreeLiveAudioEvents {
        const val subscribePopupClosed = "User_FreeLiveAudioStream_SubscribePopup_Closed"
        /**
         * The key is named property, and the labels are fixed through the constructor.
         */
        enum class FreeLiveAudioAction(val label: String) {
            ViewPlansButtonTapped("view plans button tapped"),
            Closed("closed");

            companion object {
                const val property = "action"
            }
        }
    }

    object RecommendationsEvents {
        const val recommendationsInitiationCompleted = "User_RecommendationsInitiation_Completed"
        /**
         * The key text has a space in it: "recommendations status".
         */
        enum class RecommendationsStatus(val label: String) {
            Available("available"),
            NotAvailable("not available");

            companion object {
                const val property = "recommendations status"
            }
        }
    }

    object ShowPageEvents {
        const val showPageOpened = "User_ShowPage_Opened"
        const val purchasedShowOpened = "User_MyLibrary_PurchasedShows_Show_Opened"
        @ClassAnnotation
        enum class ShowPageOrigin : Parcelable {
            /**
             * Has the same Parcel format as ArtistPagePreviousScreen: the constant name is
             * written, and valueOf reads it back. Undefined is a real constant with its own label
             * "undefined", so it can be parcelled like any other.
             */
            Undefined,
            Browse,
            Search,
            ArtistPage,
            ShowPage,
            LatestShows,
            WeeklyArchives,
            MostPopular,
            TopSongs,
            Sony360RealityAudio,
            AvailableToYou,
            PlaylistDetail,
            MyStash,
            ScanTicket,
            MoreInfo,
            Player,
            DeepLink,
            Home,
            ForYou,
            Watch,
            TrendingForYou,
            PromoReleases1,
            PromoReleases2,
            LiveAudioStreams;


            /**
             * Returns 0 because the parcel holds only a string.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The getter is named openedFrom, not label. Its 24 constants fall into 14 distinct
             * values.
             */
            val openedFrom: String
                get() = when(this) {
                    Undefined -> "undefined"
                    Browse -> "browse"
                    Search -> "search"
                    ArtistPage -> "artist page"
                    ShowPage -> "show page"
                    PlaylistDetail -> "playlist"
                    MyStash -> "My Stash"
                    Player -> "Player"
                    MoreInfo -> "more info"
                    DeepLink -> "deep link"
                    ScanTicket -> "scan ticket"
                    ForYou -> "for you"
                    // Eleven constants collapse to "home page" across these three lines. The
                    // specific home row, such as LatestShows versus TopSongs, is lost from this
                    // value.
                    Home, LatestShows, MostPopular, PromoReleases1, PromoReleases2,
                    TopSongs, Sony360RealityAudio,
                    WeeklyArchives, AvailableToYou, TrendingForYou, LiveAudioStreams -> "home page"
                    Watch -> "watch"
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Renaming a constant breaks reading parcels written under its old name.
                parcel.writeString(name)
            }

            // Restores the constant from the name written by writeToParcel
            class Creator : Parcelable.Creator<ShowPageOrigin> {
                override fun createFromParcel(parcel: Parcel): ShowPageOrigin {
                    // Throws IllegalArgumentException on an unknown name and NullPointerException
                    // on a null string.
                    return ShowPageOrigin.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ShowPageOrigin?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                /**
                 * The key is "previous screen", not the "opened from section" text of
                 * openedFromSection below, even though the getter is named openedFrom.
                 */
                const val propertyKey = "previous screen"

                @JvmField
                val CREATOR: Parcelable.Creator<ShowPageOrigin> = Creator()
            }
        }

        const val artistName = "artist name"
        const val artistId = "artist id"
        const val showName = "show name"
        const val showId = "show id"
        const val savedToLibrary = "saved to library"
        const val savedOffline = "saved offline"
        /**
         * ArtistPageEvents.openedFromSection has the same text.
         */
        const val openedFromSection = "opened from section"

    }

    /**
     * Has labels but no companion key, unlike most labelled enums here.
     */
    enum class LoginProvider(val label: String) {
        Facebook("fb"),
        Google("google"),
        Email("e-mail"),
        TeldaVia("teldaVia")
    }

    object SkipTrialEvents {
        const val skipTrialConfirmationOpened = "User_SkipTrialConfirmation_Opened"
        const val skipTrialConfirmationClosed = "User_SkipTrialConfirmation_Closed"
        /**
         * Its "action" key is also used by FollowActionType, FreeLiveAudioAction, ExclusivesAction
         * and DataMigrationEvents.action.
         */
        enum class SkipTrialAction(val label: String) {
            Confirm("confirm"),
            Cancel("cancel");

            companion object {
                const val property = "action"
            }
        }
    }

    object SettingsEvents {
        const val settingsOpened = "User_Settings_Opened"
        const val userLoggedOut = "User_LoggedOut"
    }

    object SharingEvents {
        const val userShared = "User_Shared"

        const val artistName = "artist name"
        const val artistId = "artist id"
        const val showName = "show name"
        const val showId = "show id"
        const val trackName = "track name"
        const val trackId = "track id"
        const val channel = "channel"
        const val tracksShared = "tracks shared"
        const val showsShared = "shows shared"
        const val playlistsShared = "playlists shared"

        /**
         * Each label is the constant name in lower case, stored under "content type".
         */
        enum class SharedContentType {
            Show,
            Track,
            Playlist,
            Event;

            val label: String
                get() = when(this) {
                    Show -> "show"
                    Track -> "track"
                    Playlist -> "playlist"
                    Event -> "event"
                }

            companion object {
                const val propertyKey = "content type"
            }
        }
    }

    object SearchEvents {
        const val searchOpened = "User_Search_Opened"
        const val searchSearched = "User_Search_Searched"
        const val searchResultOpened = "User_SearchResult_Opened"
        const val query = "query"
        /**
         * Has the same text as SearchResultStatus.propertyKey, so either constant gives the same
         * key.
         */
        const val result = "result"
        /**
         * Mixes the two styles in this file: the label comes from the constructor, but the key is
         * named propertyKey.
         */
        enum class SearchSource(val label: String) {
            Onboarding("onboarding"),
            Search("search");

            companion object {
                const val propertyKey = "source"
            }
        }
        /**
         * Each label equals its constant name exactly; for example, AlbumTitles gives
         * "AlbumTitles". Renaming a constant still leaves the label unchanged until the string is
         * edited.
         */
        enum class SearchResultType {
            Songs,
            Artists,
            Locations,
            AlbumTitles,
            Date;

            val label: String
                get() = when(this) {
                    Songs -> "Songs"
                    Artists -> "Artists"
                    Locations -> "Locations"
                    AlbumTitles -> "AlbumTitles"
                    Date -> "Date"
                }

            companion object {
                const val propertyKey = "result type"
            }
        }
        /**
         * Has the same "result" key as ResultStatus, but its second value is "no results" rather
         * than "failed".
         */
        enum class SearchResultStatus {
            Success,
            NoResults;

            val label: String
                get() = when(this) {
                    Success -> "success"
                    NoResults -> "no results"
                }

            companion object {
                const val propertyKey = "result"
            }
        }
    }

    object ShowReviewEvents {
        const val showReviewSubmitted= "User_ShowReview_Submitted"
        const val showReviewsPageOpened = "User_ShowReviewsPage_Opened"

        const val artistName = "artist name"
        const val artistId = "artist id"
        const val showName = "show name"
        const val showId = "show id"
        /**
         * Begins with a capital S, unlike most keys. ShowRecommendationEvents.submittedReviews has
         * the same text.
         */
        const val submittedReviews = "Submitted reviews"
    }

    object PlaylistPageEvents {
        const val playlistPageOpened = "User_PlaylistPage_Opened"
        const val playlistPlayed = "User_Playlist_Played"
        const val startedFrom = "started from"
        /**
         * ShowPageEvents.savedOffline has the same key text.
         */
        const val savedOffline = "saved offline"

        /**
         * Has labels but no companion key.
         */
        enum class PlaylistPlayAction {
            Shuffle,
            Play,
            Track;

            val label: String
                get() = when(this) {
                    Shuffle -> "shuffle button"
                    Play -> "play button"
                    Track -> "track"
                }
        }

        /**
         * Has no label or key.
         */
        enum class PlaylistSource {
            MyPlaylists,
            Unknown
        }
    }

    object DataMigrationEvents {
        const val dataMigrationInitiated = "User_DataMigration_Initiated"
        const val dataMigrationCompleted = "User_DataMigration_Completed"
        const val downloadUsingCellularSettingTapped = "User_DownloadUsingCellular_Setting_Tapped"
        const val downloadsQualitySettingPicked = "User_DownloadsQualitySetting_Picked"
        const val source = "source"
        const val target = "target"
        const val time = "time"
        const val tracksQuantity = "tracks quantity"
        const val size = "size"
        /**
         * The keys of this group live on the object, since none of its three enums has a companion
         * key.
         */
        const val action = "action"
        const val quality = "quality"
        /**
         * The labels mix case, "turned ON" and "turned OFF", so matching must keep the upper-case
         * part.
         */
        enum class DataMigrationToggle {
            TurnedOn,
            TurnedOff;

            val label: String
                get() = when(this) {
                    TurnedOn -> "turned ON"
                    TurnedOff -> "turned OFF"
                }
        }

        enum class DataMigrationQuality {
            HiFi,
            Standard;

            val label: String
                get() = when(this) {
                    HiFi -> "hifi"
                    Standard -> "standard"
                }
        }

        /**
         * SDCard keeps upper case in its label "SD card", while DeviceMemory is all lower case.
         */
        enum class DataMigrationStorage {
            DeviceMemory,
            SDCard;
            val label: String
                get() = when(this) {
                    DeviceMemory -> "device memory"
                    SDCard -> "SD card"
                }
        }
    }

    object ShowRecommendationEvents {
        const val showRecommendationOpened = "User_ShowRecommendation_Opened"

        /**
         * The origin side has both artist name and artist id keys, while the destination side has
         * only an artist name key.
         */
        const val originArtistName = "origin artist name"
        const val originArtistId = "origin artist id"
        const val originShowId = "origin show id"
        const val originShowName = "origin show name"
        const val destinationArtistName = "destination artist name"
        const val destinationShowId = "destination show id"
        const val destinationShowName = "destination show name"
        const val submittedReviews = "Submitted reviews"
    }

    object NugstvEvents {
        const val nugstvOpened = "User_Nugstv_Opened"
    }

    object ExclusivesEvents {
        const val nugsExclusivesViewAllOpened= "User_NugsExclusives_ViewAll_Opened"
        const val subscribeButtonTapped = "User_NugsExclusives_SubscribeButton_Tapped"
        const val watchNowTapped = "User_NugsExclusives_WatchNow_Tapped"

        const val showId = "show id"
        const val showName = "show name"
        const val artistId = "artist id"
        const val artistName = "artist name"

        enum class ExclusivesOrigin( val label: String) {
            Watch("watch - main section"),
            WatchViewAll("watch - view all list"),
            /**
             * WatchDetails has no counterpart among the WatchOrigin labels, so "watch - livestream
             * page" occurs only here.
             */
            WatchDetails("watch - livestream page");

            companion object {
                const val property = "origin"
            }
        }

        /**
         * Shares the "action" key with the other action enums in this file.
         */
        enum class ExclusivesAction( val label: String) {
            Subscribe("subscribe"),
            UpgradeTrial("upgrade trial");

            companion object {
                const val property = "action"
            }
        }
    }

    object WelcomeFirstTimeEvents {
        const val welcomeFirstTimeOpened = "User_WelcomeScreen_FirstTime_Opened"
        /**
         * Has the same Kotlin name as WelcomeEvents.loginButtonTapped but different text. The
         * qualifying object decides which event is used.
         */
        const val loginButtonTapped = "User_WelcomeScreen_FirstTime_LoginButton_Tapped"
        const val startStreamingButtonTapped = "User_WelcomeScreen_FirstTime_StartStreamingButton_Tapped"
    }

    object ExclusiveOffersEvents {
        const val exclusiveOffersPageOpened = "User_ExclusiveOffers_Page_Opened"
        const val learnMoreTapped = "User_ExclusiveOffers_LearnMore_Button_Tapped"
        /**
         * Is the one property key defined for the two offer events above.
         */
        const val offerName = "offer name"
    }

    object ScanTicketEvents {
        const val scanTicketOpened = "User_ScanTicket_Opened"
        const val scanTicketScanned = "User_ScanTicket_Scanned"
        /**
         * The key texts here are separate from every other group's keys. "code" and "error type"
         * occur nowhere else in this file.
         */
        const val code = "code"
        const val errorType = "error type"
        const val ticketsScanned = "tickets scanned"
    }
}
