package app.inject;

/**
 * Holds no members; it only carries annotations naming StreamResolverModule.
 */
@cq.h_2(
    includes = StreamResolverModule.class
)
@eq.e_2(gq.d_2.class)
@uq.a_2(
    topLevelClass = StreamResolverModule.class
)
public final class StorageModule {
}
