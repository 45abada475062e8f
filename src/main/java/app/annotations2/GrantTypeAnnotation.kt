/*
 * Runtime-retained annotation carrying one GrantType value, chosen from four enum constants.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class GrantTypeAnnotation(
    val value: GrantType,
) {
    enum class GrantType {
        Regular,
        Authorization,
        ClientCredentials,
        Legacy
    }
}
