/*
 * Binds Context to the application's context, with singleton scope in ApplicationComponent.
 */
package app.di.factories;

import android.app.Application;
import android.content.Context;

import app.di.components.ApplicationComponent;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import javax.inject.Singleton;

/**
 * App module that provides application-level dependencies.
 */
@Module
@Deprecated
@InstallIn(ApplicationComponent.class)
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // The application context lives as long as the process, so a singleton that keeps it does
        // not hold on to an Activity.
        return application.getApplicationContext();
    }
}
