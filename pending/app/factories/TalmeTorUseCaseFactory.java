package app.factories;

import app.playback.permissions.PlaybackPermissionsSource;
import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mostpopular.api.MostPopularApi;
import mt.c_2;

/**
 * Builds a RecentlyAddedUseCase from a MostPopularApi and a PlaybackPermissionsSource. Nothing is
 * cached, so every get() returns a new instance.
 */
@e_2
@r_2
@s_2
public final class TalmeTorUseCaseFactory implements h_2<RecentlyAddedUseCase> {

    private final c_2<MostPopularApi> talmeTorServiceProvider;

    private final c_2<PlaybackPermissionsSource> featurePolicyProvider;

    public TalmeTorUseCaseFactory(
            c_2<MostPopularApi> talmeTorServiceProvider,
            c_2<PlaybackPermissionsSource> featurePolicyProvider) {
        this.talmeTorServiceProvider = talmeTorServiceProvider;
        this.featurePolicyProvider = featurePolicyProvider;
    }

    public static TalmeTorUseCaseFactory create(
            c_2<MostPopularApi> talmeTorServiceProvider,
            c_2<PlaybackPermissionsSource> featurePolicyProvider) {
        return new TalmeTorUseCaseFactory(talmeTorServiceProvider, featurePolicyProvider);
    }

    /**
     * Builds directly from ready values. The API comes first and the permissions source second, as
     * the RecentlyAddedUseCase constructor takes them.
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
