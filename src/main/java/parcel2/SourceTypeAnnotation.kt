/*
 * Type-use marker annotation kept only in source, never in compiled output.
 */
package parcel2

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeAnnotation
