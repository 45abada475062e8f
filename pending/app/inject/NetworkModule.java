package app.inject;

/**
 * Holds no members; it only carries annotations naming PlaybackModule.
 */
@cq.h_2(
    includes = PlaybackModule.class
)
@eq.e_2(vq.a_2.class)
@uq.a_2(
    topLevelClass = PlaybackModule.class
)
public final class NetworkModule {
}
