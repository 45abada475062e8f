/*
 * Declares a runtime-retained injection qualifier that carries one of two AuthMode values.
 */
package annotation

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRequired(val value: AuthMode) {
    enum class AuthMode {
        Authorization,
        ClientCredentials
    }
}
