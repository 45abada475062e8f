package app.inject;

/**
 * Holds no members; it only carries annotations naming TrackerModule.
 */
@cq.h_2(
    includes = TrackerModule.class
)
@eq.e_2(gq.c_2.class)
@uq.a_2(
    topLevelClass = TrackerModule.class
)
public final class NotificationModule {
}
