/*
 * Property marker annotation kept only in source, dropped by the compiler.
 */
package parcel2

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ParcelIgnore
