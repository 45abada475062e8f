package app.lifecycle

import android.app.Application
import app.core.AlertDialogPresenter
import app.playback4.WarningPresenter
import app.subscription.SubscriptionRestorer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LifecycleModule {

    @Provides
    @Singleton
    fun provideLifecycleTracker(
        activityCountListener: ActivityCountListener,
        subscriptionRestorer: SubscriptionRestorer
    ): ActivityLifecycleTracker = ActivityLifecycleTracker(
        activityCountListener,
        subscriptionRestorer
    )

    /**
     * The cast is checked when this is first provided. If the Application does not implement the
     * interface, this throws IllegalStateException; after the check it smart-casts.
     */
    @Provides
    @Singleton
    fun provideActivityCountListener(application: Application): ActivityCountListener {
        // The application itself has to receive the activity count callbacks
        check(application is ActivityCountListener)
        return application
    }

    /** Warnings (another device took the stream) show as dialogs over the resumed activity. */
    @Provides
    @Singleton
    fun provideActivityLifecycle(activityLifecycle: ActivityLifecycleTracker): WarningPresenter =
        AlertDialogPresenter(activityLifecycle)
}
