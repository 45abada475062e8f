/*
 * Answers PlaybackAccess queries by delegating to three collaborators: the accessible-containers
 * cache answers access and path questions, the subscription provider answers subscription
 * questions, and the audio settings answer the lossless question. isContainerOffline and
 * isOfflineMode always return false. The playback type is either 2 or -1, worked out by
 * resolvePlaybackType.
 */
package app.core;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.catalog2.ContainerItem;
import app.playback7.PlaybackAccess;
import app.preferences.AudioSettingsStorage;
import app.account.AccessibleContainersCache;
import subscription.provider.SubscriptionProvider;

public class PlaybackPolicy implements PlaybackAccess {
	/**
	 * resolvePlaybackType returns these two values as the literals 2 and -1.
	 */
	public static final int OFFLINE_PLAYBACK_TYPE = 2;
	public static final int NO_PLAYBACK_TYPE = -1;

	private final AccessibleContainersCache valdaRel;
	private final AudioSettingsStorage playbackSettingsStorage;
	private final SubscriptionProvider subscriptionProvider;

	public PlaybackPolicy(AccessibleContainersCache valdaRel, AudioSettingsStorage playbackSettingsStorage, SubscriptionProvider subscriptionProvider) {
		this.valdaRel = valdaRel;
		this.playbackSettingsStorage = playbackSettingsStorage;
		this.subscriptionProvider = subscriptionProvider;
	}

	@Override
	public boolean isContainerOffline(@NotNull String recordId) {
		return false;
	}

	@Override
	public boolean isContainerSaved(@NotNull String recordId) {
		return valdaRel.isPurchased2(recordId);
	}

	@Override
	public boolean hasSubscription() {
		return subscriptionProvider.getSubscription().isActive();
	}

	@Override
	public String getContainerPath(@NotNull String performanceId) {
		return valdaRel.getSkuId(performanceId);
	}

	@Override
	public boolean isContainerDownloading(@NonNull String performanceId) {
		// Reports the cache's accessibility check for the id, the same check isRecordPlayable runs
		// on a record's id.
		return valdaRel.isContainerAccessibleById(performanceId);
	}

	@Override
	public int resolvePlatformId(int mediaType, boolean playAudio) {
		// The media type is used as the quality argument of resolvePlaybackType.
		return resolvePlaybackType(mediaType);
	}

	@Override
	public boolean isOfflineMode() {
		return false;
	}

	public boolean isRecordPlayable(ContainerItem record) {
		return valdaRel.isContainerAccessibleById(record.getId());
	}

	public int getDefaultPlaybackType() {
		return resolvePlaybackType(0);
	}

	public int resolvePlaybackType(int quality) {
		// If canPlayOffline is false the result is -1 for any quality. If it is true, quality 1
		// gives -1 and any other value gives 2, so getDefaultPlaybackType, which passes 0, gives
		// 2.
		return !this.canPlayOffline() || quality == 1 ? -1 : 2;
	}

	public boolean canPlayOffline() {
		// Both conditions must hold: the subscription must report high quality and the lossless
		// setting must be enabled.
		return this.subscriptionProvider.getSubscription().hasHighQuality() && this.playbackSettingsStorage.isLosslessEnabled();
	}

}
