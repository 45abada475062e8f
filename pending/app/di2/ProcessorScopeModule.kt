package app.di2

import app.deferred.j1_2
import app.deferred.k3_2
import app.deferred.r0_2
import app.deferred.s0_2

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object ProcessorScopeModule {
    
    /**
     * Consumers must ask with the ProcessorScope qualifier to receive this instance.
     */
    @dagger.Provides
    @ProcessorScope
    @javax.inject.Singleton
    fun provideProcessorScope(): r0_2 =
        s0_2.a(k3_2.c(null, 1, null).V(j1_2.a()))
}
