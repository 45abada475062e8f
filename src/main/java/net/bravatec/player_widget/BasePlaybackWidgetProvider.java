/*
 * Base for a widget provider that injects its dependencies before any broadcast is handled.
 * onReceive calls inject first, which hands this, cast to PlaybackWidgetProvider, to the
 * PlayableItem component taken from the context, and only then lets AppWidgetProvider dispatch the
 * intent.
 */
package net.bravatec.player_widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.annotation.CallSuper;
import playerwidget2.PlayableItem;

public abstract class BasePlaybackWidgetProvider extends AppWidgetProvider {

    private final Object lock = new Object();
    /**
     * Volatile so the unlocked first check sees another thread's write; it is set only after
     * injectWidgetProvider returns.
     */
    private volatile boolean injected = false;

    // Double-checked so the provider is injected only once.
    protected void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((PlayableItem) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidgetProvider(UnsafeCasts.<PlaybackWidgetProvider>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must precede super.onReceive, which dispatches to the update and delete callbacks.
        inject(context);
        super.onReceive(context, intent);
    }
}
