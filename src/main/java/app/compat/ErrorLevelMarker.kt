/*
 * Opt-in marker whose use without opting in fails compilation.
 */
package app.compat

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
annotation class ErrorLevelMarker
