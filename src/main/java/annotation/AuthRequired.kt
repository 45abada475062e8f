package annotation

/**
 * Runtime retention keeps this readable by reflection; value holds one AuthMode.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRequired(val value: AuthMode) {
    enum class AuthMode {
        Authorization,
        ClientCredentials
    }
}
