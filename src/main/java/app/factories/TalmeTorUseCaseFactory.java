/*
 * Dagger factory for RecentlyAddedUseCase, built from a MostPopularApi and a
 * PlaybackPermissionsSource, where each get() resolves both providers and creates a new use case.
 */
package app.factories;

import app.playback.permissions.PlaybackPermissionsSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mostpopular.api.MostPopularApi;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TalmeTorUseCaseFactory implements Factory<RecentlyAddedUseCase> {

    /**
     * Supplies the MostPopularApi that is passed first to the RecentlyAddedUseCase constructor.
     */
    private final Provider<MostPopularApi> talmeTorServiceProvider;

    private final Provider<PlaybackPermissionsSource> featurePolicyProvider;

    public TalmeTorUseCaseFactory(
            Provider<MostPopularApi> talmeTorServiceProvider,
            Provider<PlaybackPermissionsSource> featurePolicyProvider) {
        this.talmeTorServiceProvider = talmeTorServiceProvider;
        this.featurePolicyProvider = featurePolicyProvider;
    }

    public static TalmeTorUseCaseFactory create(
            Provider<MostPopularApi> talmeTorServiceProvider,
            Provider<PlaybackPermissionsSource> featurePolicyProvider) {
        return new TalmeTorUseCaseFactory(talmeTorServiceProvider, featurePolicyProvider);
    }

    /**
     * Here the parameter named featurePolicyProvider is the resolved PlaybackPermissionsSource
     * itself, not a Provider, unlike the field of the same name.
     */
    public static RecentlyAddedUseCase newInstance(
            MostPopularApi talmeTorService, PlaybackPermissionsSource featurePolicyProvider) {
        return new RecentlyAddedUseCase(talmeTorService, featurePolicyProvider);
    }

    @Override
    public RecentlyAddedUseCase get() {
        return newInstance(talmeTorServiceProvider.get(), featurePolicyProvider.get());
    }
}
