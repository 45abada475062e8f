/*
 * Hilt module that binds PlaybackPermissionsSource to DefaultPlaybackPermissionsSource for the
 * whole app. It builds the source from the catalog repository, accessible containers cache,
 * playback policy and subscription provider.
 */
package app.di6

import app.account.AccessibleContainersCache
import app.core.PlaybackPolicy
import app.playback.permissions.DefaultPlaybackPermissionsSource
import app.playback.permissions.PlaybackPermissionsSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.livephish.core.CatalogRepository
import subscription.provider.SubscriptionProvider

@Module
@InstallIn(SingletonComponent::class)
class ProviderModule
{
	// Singleton scope means every injection point shares one instance, created on first request.
	@Provides
	@Singleton
	fun provideStreamingSource(
			coreController: CatalogRepository,
			valdaRel: AccessibleContainersCache,
			userStreamingPermissions: PlaybackPolicy,
			subscriptionProvider: SubscriptionProvider
	): PlaybackPermissionsSource =
			DefaultPlaybackPermissionsSource(
					coreController,
					valdaRel,
					userStreamingPermissions,
					subscriptionProvider
			)
}
