package app.di5

import javax.inject.Qualifier

/** The coroutine scope that lives as long as the application (CoroutineScopeModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScopeQualifier
