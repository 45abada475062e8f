/*
 * Provides one CoroutineScope under ProcessorScope, running on Dispatchers.Default. Its
 * SupervisorJob keeps one failed child from cancelling the others.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object ProcessorScopeModule {
    
    @dagger.Provides
    @ProcessorScope
    @javax.inject.Singleton
    fun provideProcessorScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
