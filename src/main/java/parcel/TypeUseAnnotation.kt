/*
 * Type-use marker annotation kept in compiled binaries but not visible to reflection.
 */
package parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseAnnotation
