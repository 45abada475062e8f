/*
 * Base media library service that uses Dagger Hilt to inject its dependencies as a PlaybackService
 * before the media2 base class starts. The ServiceComponentManager is built lazily on first use
 * and supplies the component that generatedComponent returns.
 */
package net.bravatec.playback2.session;

import androidx.media2.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;

import playbackinjection.PlaybackServiceInjector;

public abstract class HiltMediaLibraryService extends MediaLibraryService implements GeneratedComponentManagerHolder {
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on the volatile field builds at most one manager, even if several
        // threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    private boolean injected = false;
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((PlaybackServiceInjector) generatedComponent()).inject(
                    ((PlaybackService) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's startup work runs.
        injectOnce();
        super.onCreate();
    }
}
