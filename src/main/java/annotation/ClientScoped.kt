/*
 * Declares a parameterless marker annotation that reflection can read at runtime.
 */
package annotation

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientScoped()
