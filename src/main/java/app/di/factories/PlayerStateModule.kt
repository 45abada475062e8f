/*
 * Provides the app-wide TabInfoProvider as one TabConfigImpl, which is created on first request
 * and shared by every injection point in the singleton component.
 */
package app.di.factories

import app.navigation.tabs.TabConfigImpl
import app.navigation.tabs.TabInfoProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PlayerStateModule {
    @Provides
    @Singleton
    fun providePlayerState(): TabInfoProvider = TabConfigImpl()
}
