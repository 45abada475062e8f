/*
 * Runtime-retained annotation holding one required SessionType value, readable through reflection;
 * the nested enum lists ten session kinds and the value has no default.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SessionTypeAnnotation(
    val value: SessionType
) {
    enum class SessionType {
        SiriusServiceSession,
        TorraNorSession,
        SubscriptionServiceSession,
        RegularCatalogSession,
        AuthorizedCatalogSession,
        RegularSession,
        ResourceSession,
        AuthorizationSession,
        ClientCredentialsSession,
        FollowArtistServiceSession,
    }
}
