/*
 * javax.inject qualifier, retained at runtime, that separates same-typed bindings.
 */
package app.markers

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeVisibleHttpInterface
