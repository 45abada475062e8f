/*
 * Routes the app's analytics events to several tracker objects that are injected once and kept in
 * final fields. The constructor turns on crash collection and initializes the attribution, svod,
 * amplitude and SolbeLix wrappers in that order. It then logs a first-open event if AnalyticsPrefs
 * shows the app was never opened before. Most public methods pass amplitudeAnalytics and their
 * arguments to a static event helper. Login, user, purchase, search and library-count methods also
 * reach firebase, the attribution wrapper or SolbeLix, and a few methods read a counter in
 * AnalyticsPrefs, add one, store it and send the new value.
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import analytics.AppsFlyerAnalyticsWrapper;
import app.analytics2.AnalyticsEventsKt;
import app.analytics2.AnalyticsEventsKt2;
import app.analytics2.AnalyticsEvents2;
import app.analytics2.AnalyticsNames;
import app.analytics2.AnalyticsTracker;
import app.analytics2.ArtistActivity;
import app.analytics2.AudioSettingsEvents;
import app.analytics2.PlaybackAnalyticsKt;
import app.analytics2.PlaybackInitEvent;
import app.analytics2.PlaybackModels;
import app.analytics2.TrackAnalyticsMapper;
import app.playback.model.PlayableItem;
import app.prefs.AnalyticsPrefs;
import dagger.Lazy;
import firebase.AnalyticsSession;
import svod.SvodAnalyticsManager;

import net.bravatec.analytics.solbeLix.SolbeLixWrapper;

/**
 * Facade pattern allows to reduce complexity by providing a unified interface to a set of interfaces in a subsystem.
 * Facade defines a higher-level interface that makes the subsystem easier to use.
 * <p>
 * This class works as a wrapper around two or more Analytic services and wraps their methods.
 */
public class AnalyticsFacade {
	/**
	 * Shared by every call that needs persisted state: it holds the first-open flag and the share,
	 * ticket-scan and optimization counters that later events read and update.
	 */
	@NonNull
	private final AnalyticsPrefs preferenceAnalytics;
	/**
	 * Receives initialization, sign-ins, user data, subscriber flags, push enabling and the
	 * messaging opt-out; no screen or playback event reaches it.
	 */
	@NonNull
	private final SolbeLixWrapper solbeLixWrapper;
	/**
	 * Gets the first-open, login, plan purchase, search query, library count, user id, session
	 * reset and session end calls.
	 */
	@NonNull
	private final AnalyticsSession firebaseAnalytics;
	/**
	 * Initialized in the constructor; apart from its public getter, no method in this class sends
	 * anything to it.
	 */
	@NonNull
	private final SvodAnalyticsManager svodAnalytics;
	/**
	 * Gets its session id at construction, and later the first-open, trial start, paid purchase,
	 * trial conversion and user id calls.
	 */
	@NonNull
	private final AppsFlyerAnalyticsWrapper appsFlyerAnalytics;
	/**
	 * Carries the bulk of the events: most methods hand it to a static helper in
	 * AnalyticsEventsKt, AnalyticsEventsKt2, AudioSettingsEvents or PlaybackAnalyticsKt instead of
	 * calling it directly.
	 */
	@NonNull
	private final AnalyticsTracker amplitudeAnalytics;
	/**
	 * Wrapped in a dagger Lazy, so the subscription status is not created until
	 * getUserSubscriberInfo first calls get().
	 */
	@NonNull
	private final Lazy<SubscriptionStatus> userSubscriberInfo;
	/**
	 * Snapshot of isSessionActive taken once during construction; getServiceInitResult returns
	 * this stored value and never asks the session again.
	 */
	private final Boolean serviceInitResult;

	/**
	 * The application goes to the attribution, amplitude and SolbeLix wrappers, and popupDrawable
	 * and smallIconColor are used only for SolbeLix. analyticsServiceInitCallback supplies the
	 * active flag, the attribution session id and the amplitude session token, and it is read only
	 * during this call and not kept.
	 */
	public AnalyticsFacade(
			@NonNull final AnalyticsPrefs preferenceAnalytics,
			@NonNull final SolbeLixWrapper solbeLixWrapper,
			@NonNull final AnalyticsSession firebaseAnalyticsWrapper,
			@NonNull final SvodAnalyticsManager svodAnalyticsManager,
			@NonNull final AppsFlyerAnalyticsWrapper appsFlyerAnalyticsWrapper,
			@NonNull final AnalyticsTracker amplitudeAnalyticsWrapper,
			@NonNull final Lazy<SubscriptionStatus> userSubscriberInformation,
			@NonNull final Application application,
			@NonNull final SessionState analyticsServiceInitCallback,
			@DrawableRes int popupDrawable,
			@ColorInt int smallIconColor) {
		this.preferenceAnalytics = preferenceAnalytics;
		this.solbeLixWrapper = solbeLixWrapper;
		this.firebaseAnalytics = firebaseAnalyticsWrapper;
		this.svodAnalytics = svodAnalyticsManager;
		this.appsFlyerAnalytics = appsFlyerAnalyticsWrapper;
		this.amplitudeAnalytics = amplitudeAnalyticsWrapper;
		this.userSubscriberInfo = userSubscriberInformation;
		// The callback is read here once; later changes to its state do not reach this field.
		this.serviceInitResult = analyticsServiceInitCallback.isSessionActive();

		// Crash collection is switched on first, so it is already active while the wrappers below
		// initialize.
		enableCrashlytics();
		// Every wrapper is initialized before the first-open block below, so the first-open events
		// go to trackers that have already been set up.
		getAppsFlyerAnalytics().initialize(analyticsServiceInitCallback.getSessionId(), application);
		getSvodAnalytics().initialize();
		getAmplitudeAnalytics().initialize(analyticsServiceInitCallback.getSessionToken(), application);
		getSolbeLix().initialize(application, popupDrawable, smallIconColor);

		// Report the first app open only once
		if (!preferenceAnalytics.getHasTheAppAlreadyBeenOpened()) {
			// If any first-open logging call throws, the flag below is never set and the next
			// construction tries again; setting the flag first would lose the event instead.
			clearSession();
			// Stored so that later constructions reading the same preferences skip this block.
			preferenceAnalytics.setHasTheAppAlreadyBeenOpened(true);
		}
	}

	/**
	 * Sends the first-open event to amplitude, firebase and the attribution wrapper, in that
	 * order; the constructor's first-run branch is its only caller.
	 */
	private void clearSession() {
		getAmplitudeAnalytics().logFirstOpened();
		getFirebaseAnalytics().logFirstOpen();
		getAppsFlyerAnalytics().trackFirstOpen();
	}

	/**
	 * Uses the FirebaseCrashlytics singleton rather than an injected field, and enables collection
	 * on every construction with no condition.
	 */
	private void enableCrashlytics() {
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
	}

	public void trackPlayerMode(final AnalyticsEvents2.DownloadEvents.DownloadsMode mode) {
		AnalyticsEventsKt2.trackEditDownloadsOpened(amplitudeAnalytics, mode);
	}

	/**
	 * Calls enablePush2 on the SolbeLix wrapper; amplitude does not receive this.
	 */
	public void flushSolbeLix() {
		getSolbeLix().enablePush2();
	}

	/**
	 * The plan level enum is forwarded unchanged; trackPlanOptionSelected and
	 * trackPlanOptionChange take a level and option pair but each sends a different event.
	 */
	public void trackPlanSelected(final AnalyticsEvents2.SubscriptionEvents.SubscriptionLevel planLevel) {
		AnalyticsEventsKt2.trackSubscriptionPlanLevelViewed(amplitudeAnalytics, planLevel);
	}

	public void trackEventOpened(@NonNull final ArtistActivity eventAnalytics,
								 final AnalyticsEvents2.WebcastEvents.EventLibrarySource openedFromType) {
		AnalyticsEventsKt2.trackEventOpened(amplitudeAnalytics, eventAnalytics, openedFromType);
	}

	/**
	 * Origin and action are enums, and the show and artist ids and names carry no nullability
	 * annotations; all are forwarded in the order received.
	 */
	public void trackShowAction(final AnalyticsEvents2.ExclusivesEvents.ExclusivesOrigin origin,
	                                   final AnalyticsEvents2.ExclusivesEvents.ExclusivesAction action,
	                                   final String showId,
	                                   final String showName,
	                                   final String artistId,
	                                   final String artistName) {
		AnalyticsEventsKt2.trackExclusivesSubscribeTapped(amplitudeAnalytics, origin, action, showId, showName, artistId, artistName);
	}

	public void trackPlanOptionSelected(final AnalyticsEvents2.SubscriptionEvents.SubscriptionLevel planLevel,
	                                           final AnalyticsEvents2.SubscriptionEvents.SubscriptionOption planOption) {
		AnalyticsEventsKt2.trackSubscriptionPlanOptionViewed(amplitudeAnalytics, planLevel, planOption);
	}

	public void trackOfferSelected(final String offerName) {
		AnalyticsEventsKt2.trackExclusiveOffersLearnMoreTapped(amplitudeAnalytics, offerName);
	}

	public void trackReturnFrom(final AnalyticsEvents2.ExclusivesEvents.ExclusivesOrigin previousScreen) {
		AnalyticsEventsKt2.trackExclusivesViewAllOpened(amplitudeAnalytics, previousScreen);
	}

	/**
	 * Amplitude receives the plan name in a Bundle under the key "plan name", which contains a
	 * space. Firebase gets only a bare purchase call with no name.
	 */
	public void trackPlanPurchaseName(@NonNull final String planName) {
		final Bundle planBundle = new Bundle();
		planBundle.putString("plan name", planName);
		getAmplitudeAnalytics().logTrialStarted(planBundle);
		getFirebaseAnalytics().logPlanPurchase();
	}

	public void trackStartup() {
		AnalyticsEventsKt2.trackExclusiveOffersPageOpened(amplitudeAnalytics);
	}

	public void trackShowOpened(final AnalyticsEvents2.ExclusivesEvents.ExclusivesOrigin origin,
	                                   final String showId,
	                                   final String showName,
	                                   final String artistId,
	                                   final String artistName) {
		AnalyticsEventsKt2.trackExclusivesWatchNowTapped(amplitudeAnalytics, origin, showId, showName, artistId, artistName);
	}

	public void trackSignupStart() {
		AnalyticsEventsKt2.trackHomeTopSongsViewAllOpened(amplitudeAnalytics);
	}

	public void trackUsageEnd() {
		AnalyticsEventsKt2.trackHomeFeaturedArtistOpened(amplitudeAnalytics);
	}

	public void trackOnboardingStart() {
		AnalyticsEventsKt2.trackTvOpened(amplitudeAnalytics);
	}

	public void trackOnboardingComplete() {
		AnalyticsEventsKt2.trackOnboardingCompleted(amplitudeAnalytics);
	}

	/**
	 * Audio-settings events go through AudioSettingsEvents rather than AnalyticsEventsKt2;
	 * screenType and closeWith must not be null.
	 */
	public void trackScreenClosed(@NonNull final String screenType, @NonNull final String closeWith) {
		AudioSettingsEvents.trackOptimizationCompletedClosed(amplitudeAnalytics, screenType, closeWith);
	}

	/**
	 * Sets the opt-in property from the given flag; enableAdTracking and disableAdTracking further
	 * down call their own helpers and do not go through this method.
	 */
	public void setAdTracking(boolean value) {
		AnalyticsEventsKt.setTrackingOptInProperty(amplitudeAnalytics, value);
	}

	public void trackFlowStart(final AnalyticsEvents2.FollowFavoritesEvents.FollowFlowType flowType) {
		AnalyticsEventsKt2.trackFollowFavoritesPageOpened(amplitudeAnalytics, flowType);
	}

	/**
	 * Counts completed optimizations: the stored counter is read, raised by one, saved, and the
	 * new value goes out with the event. For example, a stored 2 becomes 3 in both the preferences
	 * and the event. deviceName may be null and is passed through as is. A counter already at
	 * Integer.MAX_VALUE wraps to a negative number.
	 */
	public void trackDeviceScreen(@NonNull final String screenType,
								  @Nullable final String deviceName,
								  @NonNull final ArrayList<String> array) {
		final int i = preferenceAnalytics.getSony360OptimizationsCompleted() + 1;
		// Saved before the event is sent, so an exception thrown by the helper still leaves the
		// count advanced.
		preferenceAnalytics.setSony360OptimizationsCompleted(i);
		AudioSettingsEvents.trackOptimizationCompleted(amplitudeAnalytics, screenType, i, deviceName, array);
	}

	/**
	 * Only the attribution wrapper hears about this trial start; amplitude and firebase are not
	 * called here.
	 */
	public void logAppsFlyerEvent() {
		getAppsFlyerAnalytics().trackTrialStarted();
	}

	/**
	 * artistIds and artistNames travel as two separate lists; nothing here checks that they have
	 * the same length.
	 */
	public void trackFlowAction(@NonNull final AnalyticsEvents2.FollowFavoritesEvents.FollowActionType action,
	                                   final List<String> artistIds,
	                                   final List<String> artistNames,
	                                   final AnalyticsEvents2.FollowFavoritesEvents.FollowFlowType flowType) {
		AnalyticsEventsKt2.trackFollowFavoritesSelectionCompleted(amplitudeAnalytics, action, artistIds, artistNames, flowType);
	}

	public void trackDismissReason(@NonNull final String reason) {
		AudioSettingsEvents.trackOptimizationFailed(amplitudeAnalytics, reason);
	}

	public void trackDismissSession() {
		AnalyticsEventsKt2.trackUpcomingWebcastsOpened(amplitudeAnalytics);
	}

	public void trackClosed() {
		AnalyticsEventsKt2.trackFollowFavoritesSkipped(amplitudeAnalytics);
	}

	/**
	 * Takes the same non-null pair of strings as trackScreenClosed but reports through a different
	 * AudioSettingsEvents helper.
	 */
	public void trackCloseReason(@NonNull final String reason,
	                                    @NonNull final String closeWith) {
		AudioSettingsEvents.trackOptimizationFailedClosed(amplitudeAnalytics, reason, closeWith);
	}

	/**
	 * Builds the playback event through TrackAnalyticsMapper with the Audio content type;
	 * trackVideoPlayback differs only in using Video. metadata carries no annotation and is handed
	 * to the mapper unchanged.
	 */
	public void trackAudioPlayback(@NonNull final PlayableItem media,
								   final double duration,
								   PlaybackModels.PlaybackMetadata metadata) {
		PlaybackAnalyticsKt.trackContentPlayed(
				amplitudeAnalytics,
				TrackAnalyticsMapper.toPlaybackEvent(media, PlaybackModels.UserContentPlayed.ContentType2.Audio, duration, metadata)
		);
	}

	public void trackArtistEvent(final String artistId, final String artistName) {
		AnalyticsEventsKt2.trackForYouArtistYouMayLikeOpened(amplitudeAnalytics, artistId, artistName);
	}

	public void trackScreenViewStart() {
		AudioSettingsEvents.trackOptimizationStarted(amplitudeAnalytics);
	}

	/**
	 * Records no event; it opts the user out of SolbeLix messaging.
	 */
	public void trackMarketingEvent() {
		getSolbeLix().optOutOfMessaging();
	}

	public void trackPageVisit() {
		AnalyticsEventsKt2.trackForYouBrowseArtistsTapped(amplitudeAnalytics);
	}

	/**
	 * The permission name and result go through AnalyticsEventsKt to amplitude alone; no other
	 * tracker records them.
	 */
	public void trackPermissionResult(final String permission, final boolean isGranted) {
		AnalyticsEventsKt.logPermissionRequest(amplitudeAnalytics, permission, isGranted);
	}

	/**
	 * Explicit sign-ins reach amplitude and firebase, while automatic ones reach only SolbeLix.
	 * For example, autoLogin true skips both inner calls but still runs logUserSignIn. type may be
	 * null and is forwarded as is.
	 */
	public void trackLogin(@Nullable final AnalyticsEvents2.LoginProvider type, final boolean autoLogin) {
		if (!autoLogin) {
			AnalyticsEventsKt2.trackSignedIn(amplitudeAnalytics, type);
			getFirebaseAnalytics().logLogin();
		}
		// Runs on both paths, so SolbeLix sees every sign-in, manual or automatic.
		getSolbeLix().logUserSignIn();
	}

	public void trackPurchase() {
		AnalyticsEventsKt2.trackForYouOpened(amplitudeAnalytics);
	}

	public void trackPlaybackStart() {
		AnalyticsEventsKt2.trackPlaylistCreated(amplitudeAnalytics);
	}

	/**
	 * Same mapping as trackAudioPlayback, with the Video content type.
	 */
	public void trackVideoPlayback(@NonNull final PlayableItem media, final double duration, PlaybackModels.PlaybackMetadata metadata) {
		PlaybackAnalyticsKt.trackContentPlayed(amplitudeAnalytics,
				TrackAnalyticsMapper.toPlaybackEvent(media, PlaybackModels.UserContentPlayed.ContentType2.Video, duration, metadata)
		);
	}

	public void trackShowFromArtist(final String artistId,
	                                  final String artistName,
	                                  final String showId,
	                                  final String showName,
	                                  final AnalyticsEvents2.ForYouEvents.ForYouViewType fromType) {
		AnalyticsEventsKt2.trackRecentlyAddedShowOpened(amplitudeAnalytics, artistId, artistName, showId, showName, fromType);
	}

	public void trackOfflineSave(final boolean isSavedOffline) {
		AnalyticsEventsKt2.trackPlaylistPageOpened(amplitudeAnalytics, isSavedOffline);
	}

	public void trackArtistViewed(final String artistName) {
		AnalyticsEventsKt2.trackBrowseByArtistArtistOpened(amplitudeAnalytics, artistName);
	}

	public void trackSubscriptionStart() {
		AnalyticsEventsKt2.trackRecentlyAddedViewAllOpened(amplitudeAnalytics);
	}

	public void trackStartedFrom(@NonNull final AnalyticsEvents2.PlaylistPageEvents.PlaylistPlayAction startedFromType) {
		AnalyticsEventsKt2.noOpTrackPlaylistPlay(amplitudeAnalytics, startedFromType);
	}

	public void trackTrackPlayed() {
		AnalyticsEventsKt2.trackBrowseByArtistIndexTapped(amplitudeAnalytics);
	}

	public void trackSubscriptionAction(final AnalyticsEvents2.FreeLiveAudioEvents.FreeLiveAudioAction action) {
		AnalyticsEventsKt2.trackFreeLiveAudioPopupClosed(amplitudeAnalytics, action);
	}

	public void trackQueueOpen() {
		AnalyticsEventsKt2.trackPlaylistSaved(amplitudeAnalytics);
	}

	public void trackSortingChange(final AnalyticsEvents2.WatchEvents.WatchSortType sortingType) {
		AnalyticsEventsKt2.trackBrowseByArtistSortingApplied(amplitudeAnalytics, sortingType);
	}

	public void trackSignup() {
		AnalyticsEventsKt2.trackFreeTrialPopupOpened(amplitudeAnalytics);
	}

	/**
	 * The three counts are forwarded unchanged; nothing here checks for negative values.
	 */
	public void trackPlaylistEdit(final int tracksAdded, final int tracksRemoved, final int tracksMoved) {
		AnalyticsEventsKt2.trackQueueClosed(amplitudeAnalytics, tracksAdded, tracksRemoved, tracksMoved);
	}

	public void trackShareStart() {
		AnalyticsEventsKt2.trackBrowseByArtistViewAllTapped(amplitudeAnalytics);
	}

	public void setAdvertisingId(@NonNull final String gaid) {
		AnalyticsEventsKt.setGaidProperty(amplitudeAnalytics, gaid);
	}

	public void trackSearchStart() {
		AnalyticsEventsKt2.trackQueueHistoryCleared(amplitudeAnalytics);
	}

	public void trackShareEnd() {
		AnalyticsEventsKt2.trackHomeWatchButtonTapped(amplitudeAnalytics);
	}

	/**
	 * All three audio flags travel in one event together with screenType, rather than as separate
	 * events.
	 */
	public void trackAudioToggle(@NonNull final String screenType,
								 final boolean hifiEnabled,
								 final boolean mqaEnabled,
								 final boolean sony360Enabled) {
		AudioSettingsEvents.trackHiFiAudioToggle(amplitudeAnalytics, screenType, hifiEnabled, mqaEnabled, sony360Enabled);
	}

	/**
	 * Position and total are passed as given; nothing here checks that the position lies within
	 * the total.
	 */
	public void trackQueueProgress(final int currentTrackPosition, final int totalTracks) {
		AnalyticsEventsKt2.trackQueueOpened(amplitudeAnalytics, currentTrackPosition, totalTracks);
	}

	public void trackDownloadStart() {
		AnalyticsEventsKt2.trackTvBannerWatchNowTapped(amplitudeAnalytics);
	}

	public void trackScreenStart() {
		AudioSettingsEvents.trackHiFiSettingsOpened(amplitudeAnalytics);
	}

	public void trackDownloadEnd() {
		AnalyticsEventsKt2.trackHomeRadioButtonTapped(amplitudeAnalytics);
	}

	/**
	 * Passes the enum's label string rather than the enum itself, so a null previousScreen throws
	 * when getLabel is called.
	 */
	public void trackOfflineNavigation(@NonNull final AnalyticsEvents2.WatchEvents.WatchPreviousScreen previousScreen) {
		AnalyticsEventsKt2.trackWatchOpened(amplitudeAnalytics, previousScreen.getLabel());
	}

	public void trackSearchEnd() {
		AnalyticsEventsKt2.trackHifiPlansSuggestionTapped(amplitudeAnalytics);
	}

	/**
	 * All seven strings are non-null and passed in declaration order; the destination side has a
	 * name and show but no artist id.
	 */
	public void trackShowTransfer(@NonNull final String originArtistName,
								  @NonNull final String originArtistId,
								  @NonNull final String originShowName,
								  @NonNull final String originShowId,
								  @NonNull final String destinationArtistName,
								  @NonNull final String destinationShowName,
								  @NonNull final String destinationShowId) {
		AnalyticsEventsKt2.trackShowRecommendationOpened(
				amplitudeAnalytics,
				originArtistName,
				originArtistId,
				originShowName,
				originShowId,
				destinationArtistName,
				destinationShowName,
				destinationShowId
		);
	}

	public void trackSettingsOpen() {
		AnalyticsEventsKt2.trackRecentlyAddedVideosViewAllTapped(amplitudeAnalytics);
	}

	/**
	 * Follows the same pattern as trackOfflineNavigation: only the label string of previousScreen
	 * reaches the helper.
	 */
	public void trackScreenReturn(@NonNull final AnalyticsEvents2.HomeEvents.HomePreviousScreen previousScreen) {
		AnalyticsEventsKt2.trackHomeOpened(amplitudeAnalytics, previousScreen.getLabel());
	}

	public void trackLibraryOpen() {
		AnalyticsEventsKt2.trackRecommendationsInitiationCompleted(amplitudeAnalytics);
	}

	public void trackPlaylistOpenedFrom(final AnalyticsEvents2.WatchEvents.WatchOrigin origin) {
		AnalyticsEventsKt2.noOpTrackWatchOrigin(amplitudeAnalytics, origin);
	}

	/**
	 * bannerId and deeplinkScheme are forwarded unchanged; trackBannerView and trackBannerDismiss
	 * below send only the banner id.
	 */
	public void trackBannerTap(final String bannerId, final String deeplinkScheme) {
		AnalyticsEventsKt2.trackHomePromoBannerButtonTapped(amplitudeAnalytics, bannerId, deeplinkScheme);
	}

	public void trackAccountStatus(final AnalyticsEvents2.RecommendationsEvents.RecommendationsStatus status) {
		AnalyticsEventsKt2.trackRecommendationsStatus(amplitudeAnalytics, status);
	}

	public void trackNotificationOpen() {
		AnalyticsEventsKt2.trackWatchSonyShowsViewAllOpened(amplitudeAnalytics);
	}

	public void trackBannerView(final String bannerId) {
		AnalyticsEventsKt2.trackHomePromoBannerClosed(amplitudeAnalytics, bannerId);
	}

	/**
	 * Sends amplitude's registration-opened log, then resets the firebase session; no other
	 * tracker is touched.
	 */
	public void resetSessionState() {
		getAmplitudeAnalytics().logRegistrationOpened();
		getFirebaseAnalytics().resetSession();
	}

	public void trackPlaylistView(final AnalyticsEvents2.WatchEvents.WatchOrigin origin) {
		AnalyticsEventsKt2.trackWatchUpcomingBuyNowTapped(amplitudeAnalytics, origin);
	}

	public void trackBannerDismiss(final String bannerId) {
		AnalyticsEventsKt2.trackHomePromoBannerShown(amplitudeAnalytics, bannerId);
	}

	public void trackShowPlayed(@NonNull final String artistName,
	                                   @NonNull final String artistId,
	                                   @NonNull final String showName,
	                                   @NonNull final String showId) {
		AnalyticsEventsKt2.trackShowReviewsPageOpened(amplitudeAnalytics, artistName, artistId, showName, showId);
	}

	public void trackDownloadSuccess() {
		AnalyticsEventsKt2.trackWatchUpcomingViewAllOpened(amplitudeAnalytics);
	}

	public void trackStreamStart() {
		AnalyticsEventsKt2.trackHomeSonyShowsViewAllOpened(amplitudeAnalytics);
	}

	public void trackShowSaved(@NonNull final String artistName,
	                                  @NonNull final String artistId,
	                                  @NonNull final String showName,
	                                  @NonNull final String showId) {
		AnalyticsEventsKt2.trackShowReviewSubmitted(amplitudeAnalytics, artistName, artistId, showName, showId);
	}

	public void trackShowOriginSelected(final AnalyticsEvents2.WatchEvents.WatchOrigin origin) {
		AnalyticsEventsKt2.trackWatchUpcomingWatchNowTapped(amplitudeAnalytics, origin);
	}

	public void trackStreamEnd() {
		AnalyticsEventsKt2.trackHomeLatestShowsViewAllOpened(amplitudeAnalytics);
	}

	/**
	 * Reaches only the attribution wrapper's paid-purchase call; trackAttributionEnd likewise
	 * reaches only its trial-conversion call.
	 */
	public void trackAttributionStart() {
		getAppsFlyerAnalytics().trackPaidSubscriptionPurchase();
	}

	public void trackContentRemoved(final AnalyticsEvents2.WatchEvents.WatchOrigin origin) {
		AnalyticsEventsKt2.trackWatchVodShowPageOpened(amplitudeAnalytics, origin);
	}

	/**
	 * The constructor and the multi-tracker methods go through this getter, while the
	 * single-tracker forwards read the field directly; both refer to the same object.
	 */
	@NonNull
	public AnalyticsTracker getAmplitudeAnalytics() {
		return amplitudeAnalytics;
	}

	public void trackLogout() {
		AnalyticsEventsKt2.trackLoggedOut(amplitudeAnalytics);
	}

	public void trackAttributionEnd() {
		getAppsFlyerAnalytics().trackTrialConverted();
	}

	/**
	 * eventAnalytics must be non-null and is handed to the helper whole; trackEventOpened and
	 * trackEventReceived pass the same type in the same way.
	 */
	public void trackEventSent(@NonNull final ArtistActivity eventAnalytics) {
		AnalyticsEventsKt2.trackWebcastPageOpened(amplitudeAnalytics, eventAnalytics);
	}

	@NonNull
	public AppsFlyerAnalyticsWrapper getAppsFlyerAnalytics() {
		return appsFlyerAnalytics;
	}

	public void trackScreenCloseButton(@NonNull final String screenType, @NonNull final String closeWith) {
		AudioSettingsEvents.trackLearnMoreClosed(amplitudeAnalytics, screenType, closeWith);
	}

	public void trackPlayerOpen() {
		AnalyticsEventsKt2.trackScanTicketOpened(amplitudeAnalytics);
	}

	public void trackPlaybackSettings() {
		AnalyticsEventsKt2.trackHomeWeeklyArchivesViewAllOpened(amplitudeAnalytics);
	}

	@NonNull
	public AnalyticsSession getFirebaseAnalytics() {
		return firebaseAnalytics;
	}

	/**
	 * openWith has no nullability annotation and is forwarded as received, unlike the non-null
	 * screenType.
	 */
	public void trackScreenOpenedWith(@NonNull final String screenType, final String openWith) {
		AudioSettingsEvents.trackLearnMoreOpened(amplitudeAnalytics, screenType, openWith);
	}

	/**
	 * Counts every scan, whatever the result: the stored ticket count rises by one before the
	 * event. For example, the third scan overall sends 3 even if it failed. code, result and
	 * errorType are forwarded unchanged.
	 */
	public void trackError(@NonNull final String code,
	                              @NonNull final AnalyticsEvents2.ResultStatus result,
	                              @NonNull final String errorType) {
		final int i = preferenceAnalytics.getTicketsScanned() + 1;
		preferenceAnalytics.setTicketsScanned(i);
		AnalyticsEventsKt2.trackScanTicketScanned(amplitudeAnalytics, code, result, errorType, i);
	}

	public void trackConnectionChange() {
		AnalyticsEventsKt2.trackConnectionChanged(amplitudeAnalytics);
	}

	@NonNull
	public SolbeLixWrapper getSolbeLix() {
		return solbeLixWrapper;
	}

	public void trackCastStart() {
		AnalyticsEventsKt2.trackSiriusLearnMoreOpened(amplitudeAnalytics);
	}

	public void trackSupportOpen() {
		AnalyticsEventsKt2.trackSearchOpened(amplitudeAnalytics);
	}

	public void trackSupportClose() {
		AnalyticsEventsKt2.trackWelcomeFirstTimeOpened(amplitudeAnalytics);
	}

	/**
	 * Obtains the status through the Lazy on first use and returns its tier. The tier itself is
	 * not cached here, so each call asks the status object again.
	 */
	public SubscriptionStatus.SubscriptionTier getUserSubscriberInfo() {
		return userSubscriberInfo.get().getTier();
	}

	/**
	 * The event is always tagged as Audio with the Livestream subtype. tab lacks a nullability
	 * annotation, and section, page and the show and artist fields may each be null.
	 */
	public void trackLivestreamView(
			String tab,
			@Nullable String section,
			@Nullable String page,
			@Nullable String showId,
			@Nullable String showName,
			@Nullable String artistId,
			@Nullable String artistName
	) {
		PlaybackAnalyticsKt.trackPlaybackInitiated(amplitudeAnalytics, new PlaybackInitEvent(
				tab,
				section,
				page,
				PlaybackModels.UserContentPlayed.ContentType2.Audio,
				PlaybackModels.UserContentPlayed.ContentSubtype.Livestream,
				showId,
				showName,
				artistId,
				artistName
		));
	}

	public void trackSearchResult(@NonNull final String query,
	                                     @NonNull final String resultType,
	                                     @NonNull final String result) {
		AnalyticsEventsKt2.trackSearchResultOpened(amplitudeAnalytics, query, resultType, result);
	}

	public void trackHelpOpen() {
		AnalyticsEventsKt2.trackWelcomeScreenOpened(amplitudeAnalytics);
	}

	@NonNull
	public SvodAnalyticsManager getSvodAnalytics() {
		return svodAnalytics;
	}

	public void trackDeepLink() {
		AnalyticsEventsKt2.trackLoginButtonTapped(amplitudeAnalytics);
	}

	/**
	 * Firebase is called first and gets only the query text; amplitude also gets whether the
	 * results were empty and the search source.
	 */
	public void trackSearchQuery(@NonNull final String query,
								 final boolean isEmptyResults,
								 final AnalyticsEvents2.SearchEvents.SearchSource source) {
		firebaseAnalytics.logSearchQuery(query);
		AnalyticsEventsKt2.trackSearchSearched(amplitudeAnalytics, query, isEmptyResults, source);
	}

	/**
	 * Both trackers get the same two counts, amplitude first.
	 */
	public void trackLibraryCounts(final int showsCount, final int singlesCount) {
		getAmplitudeAnalytics().logStashQuantities(showsCount, singlesCount);
		getFirebaseAnalytics().updateLibraryCounts(showsCount, singlesCount);
	}

	public void trackRatingPrompt() {
		AnalyticsEventsKt2.trackWelcomeFirstTimeLoginTapped(amplitudeAnalytics);
	}

	public void trackRatingResponse() {
		AnalyticsEventsKt2.trackSettingsOpened(amplitudeAnalytics);
	}

	/**
	 * userId may be null and reaches amplitude, firebase, the attribution wrapper and SolbeLix, in
	 * that order; only SolbeLix also receives the email.
	 */
	public void setUser(@Nullable final String userId, @NonNull final String userEmail) {
		getAmplitudeAnalytics().setUserId(userId);
		getFirebaseAnalytics().setUserId(userId);
		getAppsFlyerAnalytics().setUserId(userId);
		getSolbeLix().updateUserData(userId, userEmail);
	}

	/**
	 * Returns the value captured in the constructor and never recomputes it.
	 */
	public Boolean getServiceInitResult() {
		return serviceInitResult;
	}

	public void trackTimelineOpen() {
		AnalyticsEventsKt2.trackSiriusWelcomeOpened(amplitudeAnalytics);
	}

	/**
	 * Reads all three share counters up front, raises only the one matching contentType, and sends
	 * all three. For example, stored counts of 4 tracks, 1 show and 0 playlists with contentType
	 * Show send 4, 2 and 0, and store 2 as the show count. A null contentType makes the switch
	 * throw NullPointerException before anything is sent.
	 */
	public void trackContentPlay(final AnalyticsEvents2.SharingEvents.SharedContentType contentType,
	                                    @NonNull final String artistName,
	                                    @NonNull final String artistId,
	                                    @NonNull final String showName,
	                                    @NonNull final String showId,
	                                    @NonNull final String trackName,
	                                    @NonNull final String trackId,
	                                    @NonNull final String channel) {
		// These local copies are what the event carries, so it holds the post-increment value for
		// the matched type and the stored values for the other two.
		int i = preferenceAnalytics.getTracksShared();
		int x = preferenceAnalytics.getShowsShared();
		int w = preferenceAnalytics.getPlaylistsShared();
		// Only the counter of the shared content type is increased
		switch (contentType) {
			case Track:
				i++;
				preferenceAnalytics.setTracksShared(i);
				break;
			case Show:
				x++;
				preferenceAnalytics.setShowsShared(x);
				break;
			case Playlist:
				w++;
				preferenceAnalytics.setPlaylistsShared(w);
				break;
			// Any other enum value lands here; the event is still sent, with every counter
			// unchanged.
			default:
				break;
		}
		AnalyticsEventsKt2.trackContentShared(amplitudeAnalytics, contentType, artistName, artistId, showName, showId, trackName, trackId, channel, i, x, w);
	}

	/**
	 * Only SolbeLix is told about subscriber status here; the amplitude HiFi property is set
	 * separately through setHiFi.
	 */
	public void setSubscriberFlags(boolean isSubscriber, boolean isHifiSubscriber) {
		getSolbeLix().updateSubscriptionInfo(isSubscriber, isHifiSubscriber);
	}

	public void enableAdTracking() {
		AnalyticsEventsKt.enableAdTracking(amplitudeAnalytics);
	}

	public void trackShareOpen() {
		AnalyticsEventsKt2.trackSharingOpened(amplitudeAnalytics);
	}

	/**
	 * Calls logShowLibraryToggle on the tracker directly instead of through a helper; artistId may
	 * be null, and the other strings must not be.
	 */
	public void trackFavouriteToggle(@NonNull final String artistName, @Nullable final String artistId,
	                                        @NonNull final String showName, @NonNull final String showId,
	                                        boolean isFavourite) {
		amplitudeAnalytics.logShowLibraryToggle(artistName, artistId, showName, showId, isFavourite);
	}

	public void disableAdTracking() {
		AnalyticsEventsKt.disableAdTracking(amplitudeAnalytics);
	}

	public void trackDownloadResult(final Boolean isSuccess, final int timeInSeconds, final int tracksQuantity, final int sizeInMb) {
		AnalyticsEventsKt2.trackDataMigrationCompleted(amplitudeAnalytics, isSuccess, timeInSeconds, tracksQuantity, sizeInMb);
	}

	public void trackEventReceived(@NonNull final ArtistActivity eventAnalytics) {
		AnalyticsEventsKt2.trackPurchasedShowOpened(amplitudeAnalytics, eventAnalytics);
	}

	/**
	 * followingState carries the follow or unfollow action, and followedFromSection may be null;
	 * both ids and names are forwarded unchanged.
	 */
	public void trackArtistFollow(final String artistId,
								  final String artistName,
								  final AnalyticsEvents2.ForYouEvents.ArtistFollowAction followingState,
								  @Nullable final String followedFromSection) {
		AnalyticsEventsKt2.trackFollowingStateChanged(amplitudeAnalytics, artistId, artistName, followingState, followedFromSection);
	}

	public void trackDeviceMigration(final Boolean isSourceDeviceMemory, final Boolean isTargetDeviceMemory) {
		AnalyticsEventsKt2.trackDataMigrationInitiated(amplitudeAnalytics, isSourceDeviceMemory, isTargetDeviceMemory);
	}

	/**
	 * Eight values go out in one event, two of them booleans; only openedFromSection may be null.
	 */
	public void trackLibrarySave(@NonNull final String artistName, @NonNull final String artistId,
	                                    @NonNull final String showName, @NonNull final String showId,
	                                    boolean isSavedToLibrary, boolean isSavedOffline,
	                                    @NonNull final String previousScreen, @Nullable final String openedFromSection) {
		AnalyticsEventsKt2.trackShowPageOpened(amplitudeAnalytics, artistName, artistId, showName, showId, isSavedToLibrary, isSavedOffline, previousScreen, openedFromSection);
	}

	public void trackArtistOpened(@NonNull final String artistName, @NonNull final String previousScreen, @Nullable final String openedFromSection) {
		AnalyticsEventsKt2.trackArtistPageOpened(amplitudeAnalytics, artistName, previousScreen, openedFromSection);
	}

	public void trackMiniPlayerOpen() {
		AnalyticsEventsKt2.trackHomeMostPopularShowsViewAllOpened(amplitudeAnalytics);
	}

	public void trackRecommendationsOpen() {
		AnalyticsEventsKt2.trackRecommendationsOpened(amplitudeAnalytics);
	}

	public void trackArtistFavorite(final String artistId, final String artistName) {
		AnalyticsEventsKt2.trackArtistShortcutTapped(amplitudeAnalytics, artistId, artistName);
	}

	public void trackHomeOpen() {
		AnalyticsEventsKt2.trackMyLibraryBrowseEventsTapped(amplitudeAnalytics);
	}

	public void trackSearchOpen() {
		AnalyticsEventsKt2.trackSearchScreenOpened(amplitudeAnalytics);
	}

	public void trackBack() {
		AnalyticsEventsKt2.trackSiriusArtistOpened(amplitudeAnalytics);
	}

	/**
	 * trackToggle, trackSettingToggle and trackSettingChange each take the same screenType and
	 * checked pair but report through a different AudioSettingsEvents helper.
	 */
	public void trackToggle(@NonNull final String screenType, final boolean checked) {
		AudioSettingsEvents.trackMqaToggle(amplitudeAnalytics, screenType, checked);
	}

	public void trackBrowseOpen() {
		AnalyticsEventsKt2.trackSiriusArtistsListOpened(amplitudeAnalytics);
	}

	public void trackNavigation() {
		AnalyticsEventsKt2.trackBrowseArtistsPageOpened(amplitudeAnalytics);
	}

	public void trackNotificationsOff() {
		AnalyticsEventsKt2.trackNotificationsDisabled(amplitudeAnalytics);
	}

	public void trackLoginResult(final boolean isSuccess) {
		AnalyticsEventsKt2.trackDownloadsQualityPicked(amplitudeAnalytics, isSuccess);
	}

	public void trackSubscriptionEnd() {
		AnalyticsEventsKt2.trackBrowseArtistsPageClosed(amplitudeAnalytics);
	}

	public void trackPlaylistCount(final int playlistsCount) {
		AnalyticsEventsKt2.trackMyDownloadsPlaylistsListOpened(amplitudeAnalytics, playlistsCount);
	}

	public void trackPromoAction(final AnalyticsEvents2.SkipTrialEvents.SkipTrialAction action) {
		AnalyticsEventsKt2.trackSkipTrialConfirmationClosed(amplitudeAnalytics, action);
	}

	public void trackShowCount(final int showsAndAlbumsCount) {
		AnalyticsEventsKt2.trackMyDownloadsShowsAlbumsListOpened(amplitudeAnalytics, showsAndAlbumsCount);
	}

	public void trackTutorialClose() {
		AnalyticsEventsKt2.trackTutorialClosed(amplitudeAnalytics);
	}

	/**
	 * Goes through AnalyticsEventsKt rather than AnalyticsEventsKt2, and its two non-null enums
	 * come from AnalyticsNames.
	 */
	public void trackQualityChange(@NonNull final AnalyticsNames.ChromecastEvents.ContentType contentType,
								   @NonNull final AnalyticsNames.ChromecastEvents.AudioQuality quality) {
		AnalyticsEventsKt.logChromecastSessionStarted(amplitudeAnalytics, contentType, quality);
	}

	public void trackSearchSave() {
		AnalyticsEventsKt2.trackMyPlaylistsViewAllOpened(amplitudeAnalytics);
	}

	public void trackDownloadsListOpen() {
		AnalyticsEventsKt2.trackDownloadsListOpened(amplitudeAnalytics);
	}

	public void trackSettingToggle(@NonNull final String screenType, final boolean checked) {
		AudioSettingsEvents.trackOptimizeHeadphonesToggle(amplitudeAnalytics, screenType, checked);
	}

	/**
	 * type is the playable item's container kind; artistId may be null, while the names and show
	 * id must not be.
	 */
	public void trackFollowAction(final PlayableItem.ContainerType2 type,
								  @NonNull final String artistName,
								  @Nullable final String artistId,
								  @NonNull final String showName,
								  @NonNull final String showId) {
		AnalyticsEventsKt2.trackOfflineSaved(amplitudeAnalytics, type, artistName, artistId, showName, showId);
	}

	public void trackProfileOpen() {
		AnalyticsEventsKt2.trackProfileOpened(amplitudeAnalytics);
	}

	/**
	 * preferredProfile may be null and is forwarded as is, next to the non-null screen name.
	 */
	public void trackPreferredProfile(@NonNull final String screen, @Nullable final String preferredProfile) {
		AudioSettingsEvents.trackPreferredProfileChanged(amplitudeAnalytics, screen, preferredProfile);
	}

	public void trackDeepLinkScheme(@NonNull final String type, @NonNull final String scheme) {
		AnalyticsEventsKt2.trackDeeplink(amplitudeAnalytics, type, scheme);
	}

	/**
	 * Ends the firebase session before sending the amplitude event. previousScreen must be
	 * non-null because its label is read.
	 */
	public void trackPurchaseBack(@NonNull final AnalyticsEvents2.LibraryEvents.LibraryPreviousScreen previousScreen) {
		getFirebaseAnalytics().endSession();
		AnalyticsEventsKt2.trackMyLibraryOpened(amplitudeAnalytics, previousScreen.getLabel());
	}

	public void trackLoginOpen() {
		AnalyticsEventsKt2.trackLoginOpened(amplitudeAnalytics);
	}

	public void trackScreenView(@NonNull final String screen) {
		AudioSettingsEvents.trackDeeplinkToHpc(amplitudeAnalytics, screen);
	}

	public void trackPremiumOpen() {
		AnalyticsEventsKt2.trackPremiumOpened(amplitudeAnalytics);
	}

	public void trackSettingChange(@NonNull final String screenType, final boolean checked) {
		AudioSettingsEvents.trackSony360Toggle(amplitudeAnalytics, screenType, checked);
	}

	public void setPushEnabled(Boolean enabled) {
		AnalyticsEventsKt2.setPushEnabledProperty(amplitudeAnalytics, enabled);
	}

	public void trackSubscriptionOpen() {
		AnalyticsEventsKt2.trackSubscriptionPageOpened(amplitudeAnalytics, "");
	}

	public void trackRegistrationOpen() {
		AnalyticsEventsKt2.trackWelcomeFirstTimeStartStreamingTapped(amplitudeAnalytics);
	}

	public void trackPathView(final String path) {
		AnalyticsEventsKt2.trackDownloadsModalOpened(amplitudeAnalytics, path);
	}

	public void trackAccountOpen() {
		AnalyticsEventsKt2.trackSubscriptionPageSkipped(amplitudeAnalytics);
	}

	public void trackPlanOptionChange(final AnalyticsEvents2.SubscriptionEvents.SubscriptionLevel planLevel,
	                                         final AnalyticsEvents2.SubscriptionEvents.SubscriptionOption planOption) {
		AnalyticsEventsKt2.trackSubscriptionPlanOptionChanged(amplitudeAnalytics, planLevel, planOption);
	}

	public void trackModeChange(final AnalyticsEvents2.DownloadEvents.DownloadsMode mode) {
		// Takes the same downloads-mode enum as trackPlayerMode and trackModeCounts, but each
		// sends a different event.
		AnalyticsEventsKt2.trackDownloadsModalViewAllTapped(amplitudeAnalytics, mode);
	}

	public void trackShowsCount(final int showsCount) {
		AnalyticsEventsKt2.trackSavedShowsViewAllOpened(amplitudeAnalytics, showsCount);
	}

	public void trackSessionReset() {
		AnalyticsEventsKt2.trackSessionRestarted(amplitudeAnalytics);
	}

	/**
	 * Sets a property on amplitude only; SolbeLix learns subscriber status through
	 * setSubscriberFlags instead.
	 */
	public void setHiFi(final Boolean isHiFi) {
		AnalyticsEventsKt2.setHiFiProperty(amplitudeAnalytics, isHiFi);
	}

	/**
	 * sortingType arrives as a free string while the page is an enum section; both are forwarded
	 * unchanged.
	 */
	public void trackSortingPage(final String sortingType, final AnalyticsEvents2.LibraryEvents.LibrarySection sortingPageType) {
		AnalyticsEventsKt2.trackSortingChanged(amplitudeAnalytics, sortingType, sortingPageType);
	}

	public void trackOverlayClose(@NonNull final String previousScreen) {
		AnalyticsEventsKt2.trackOverlayClosed(amplitudeAnalytics, previousScreen);
	}

	/**
	 * initialCount and removedCount are sent as given; no remaining count is derived from them
	 * here.
	 */
	public void trackModeCounts(final AnalyticsEvents2.DownloadEvents.DownloadsMode mode, final int initialCount, final int removedCount) {
		AnalyticsEventsKt2.trackEditDownloadsClosed(amplitudeAnalytics, mode, initialCount, removedCount);
	}

	/**
	 * Only forwards the flag to the helper. No method in this class checks it, so later calls
	 * still reach every tracker they normally would.
	 */
	public void setAnalyticsEnabled(final boolean value) {
		AnalyticsEventsKt.setAnalyticsEnabled(amplitudeAnalytics, value);
	}

	public void trackSessionClear() {
		AnalyticsEventsKt2.trackFreeTrialStartStreamingTapped(amplitudeAnalytics);
	}
}
