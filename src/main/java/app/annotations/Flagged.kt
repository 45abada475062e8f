/*
 * Declares a parameterless, runtime-retained injection qualifier for telling otherwise identical
 * bindings apart.
 */
package app.annotations

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Flagged
