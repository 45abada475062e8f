/*
 * Type-use marker annotation stored in class files, hidden from reflection.
 */
package parcel2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class BinaryTypeAnnotation
