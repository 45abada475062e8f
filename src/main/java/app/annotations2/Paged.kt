/*
 * Marker annotation without parameters, retained at runtime for reflective lookup.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Paged
