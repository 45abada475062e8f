package app.inject;

/**
 * Holds no members; it only carries annotations naming StreamDelegateModule.
 */
@cq.h_2(
    includes = StreamDelegateModule.class
)
@eq.e_2(vq.a_2.class)
@uq.a_2(
    topLevelClass = StreamDelegateModule.class
)
public final class MetadataModule {
}
