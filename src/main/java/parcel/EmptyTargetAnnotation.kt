/*
 * Marker annotation for properties that exists only in source and is dropped at compilation.
 */
package parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class EmptyTargetAnnotation
