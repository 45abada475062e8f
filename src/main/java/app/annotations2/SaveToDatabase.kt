/*
 * Marker annotation with no parameters, retained at runtime so reflection can see it.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SaveToDatabase
