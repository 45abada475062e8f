package app.inject;

/**
 * Holds no members; it only carries annotations naming MediaSessionModule.
 */
@cq.h_2(
    includes = MediaSessionModule.class
)
@eq.e_2(gq.d_2.class)
@uq.a_2(
    topLevelClass = MediaSessionModule.class
)
public final class ServiceModule {
}
