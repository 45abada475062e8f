/*
 * Opt-in requirement marker for annotation classes; its default level is warning.
 */
package app.compat

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.8")
@RequiresOptIn
annotation class ClassMarker
