/*
 * Repeatable, source-only marker annotation usable on classes and properties.
 */
package parcel

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableTargets
