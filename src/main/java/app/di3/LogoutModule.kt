package app.di3

import app.common.LogoutHandler
import app.session.SessionExpiryHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * An expired session (the refresh token refused) logs the user out through the app's
 * LogoutHandler, with the reason passed to its listeners.
 */
@Module
@InstallIn(SingletonComponent::class)
object LogoutModule {
    const val SESSION_EXPIRED = "session_expired"

    @Provides
    fun provideLogoutHandler(appLogoutHandler: LogoutHandler): SessionExpiryHandler =
        object : SessionExpiryHandler {
            override fun handleExpiry() = appLogoutHandler.notifyListeners(SESSION_EXPIRED)
        }
}
