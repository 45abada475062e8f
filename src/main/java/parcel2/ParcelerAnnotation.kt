/*
 * Repeatable source-only marker for classes and properties, discarded when compiled.
 */
package parcel2

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class ParcelerAnnotation
