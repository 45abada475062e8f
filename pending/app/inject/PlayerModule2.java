package app.inject;

/**
 * Holds no members; it exists only to carry annotations naming NotificationModule2.
 */
@cq.h_2(
    includes = NotificationModule2.class
)
@eq.e_2(gq.d_2.class)
@uq.a_2(
    topLevelClass = NotificationModule2.class
)
public final class PlayerModule2 {
}
