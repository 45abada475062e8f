/*
 * Parameterless marker annotation, kept at runtime and readable through reflection.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AuthorizedUncacheable
