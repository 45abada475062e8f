/*
 * Dagger factory for the service-scoped CategoriesProvider, the same type PlaybackServiceFactory
 * consumes. get() resolves an application Context, a PlaybackPermissionsSource, a
 * ConnectivityMonitor and a TrackQueueStore, in that order, and passes them through
 * provideQueueService to PlaybackModule.provideCategoryProvider, throwing NullPointerException via
 * Preconditions if the module returns null. The ApplicationContext qualifier marks which Context
 * binding is used; scoping is left to the component.
 */
package app.di4;

import android.content.Context;

import app.automotive.CategoriesProvider;
import app.util.ConnectivityMonitor;
import app.playback.permissions.PlaybackPermissionsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.TrackQueueStore;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class QueueServiceFactory implements Factory<CategoriesProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<PlaybackPermissionsSource> featurePolicyProvider;
    private final Provider<TrackQueueStore> queueControllerProvider;

    // Parameters arrive as context, permissions source, connectivity, queue store, the same order
    // as create() and provideQueueService; the four types differ, so swapped arguments do not
    // compile.
    public QueueServiceFactory(Provider<Context> contextProvider, Provider<PlaybackPermissionsSource> featurePolicyProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<TrackQueueStore> queueControllerProvider) {
        this.contextProvider = contextProvider;
        this.featurePolicyProvider = featurePolicyProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.queueControllerProvider = queueControllerProvider;
    }

    @Override
    public CategoriesProvider get() {
        return provideQueueService(this.contextProvider.get(), this.featurePolicyProvider.get(), this.connectivityMonitorProvider.get(), this.queueControllerProvider.get());
    }

    public static QueueServiceFactory create(Provider<Context> contextProvider, Provider<PlaybackPermissionsSource> featurePolicyProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<TrackQueueStore> queueControllerProvider) {
        return new QueueServiceFactory(contextProvider, featurePolicyProvider, connectivityMonitorProvider, queueControllerProvider);
    }

    // Here featurePolicyProvider is a resolved PlaybackPermissionsSource, not a Provider.
    public static CategoriesProvider provideQueueService(Context context, PlaybackPermissionsSource featurePolicyProvider, ConnectivityMonitor connectivityMonitor, TrackQueueStore queueController) {
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideCategoryProvider(context, featurePolicyProvider, connectivityMonitor, queueController));
    }
}
