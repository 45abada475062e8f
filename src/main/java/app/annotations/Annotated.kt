/*
 * Declares a runtime-retained injection qualifier that carries a class, defaulting to Any.
 */
package app.annotations

import javax.inject.Qualifier
import kotlin.reflect.KClass

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Annotated(val value: KClass<*> = Any::class)
