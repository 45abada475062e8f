/*
 * Type-use marker annotation that exists only in source code.
 */
package parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseSourceAnnotation
