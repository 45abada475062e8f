/*
 * Marker annotation for classes, kept in compiled binaries but not visible to reflection.
 */
package parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassAnnotation
