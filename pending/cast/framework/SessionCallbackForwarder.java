/*
 * Receives cast events for one session and passes each one on to the listeners registered on that
 * session, which it fetches through a static accessor on CastSessionImpl when the event arrives.
 * Every loop runs over a new HashSet copy. As a result, a listener that adds or removes listeners
 * during the call does not disturb the iteration, and listeners that are equal to each other are
 * called only once.
 */
package cast.framework;

import java.util.HashSet;

import com.google.android.gms.cast.Cast;

import settings.SessionSettings;
import androidx.annotation.Nullable;

final class SessionCallbackForwarder extends Cast.Listener {
    final CastSessionImpl session;

    SessionCallbackForwarder(CastSessionImpl castSessionImpl, SessionCallbackSource sessionCallbackSource) {
        this.session = castSessionImpl;
    }

    @Override
    public final void onApplicationMetadataChanged(@Nullable SessionSettings sessionSettings) {
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onApplicationMetadataChanged(sessionSettings);
        }
    }

    @Override
    public final void onVolumeChanged() {
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onVolumeChanged();
        }
    }

    @Override
    public final void onApplicationStatusChanged() {
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onApplicationStatusChanged();
        }
    }

    @Override
    public final void onStandbyStateChanged(final int code) {
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onStandbyStateChanged(code);
        }
    }

    @Override
    public final void onApplicationDisconnected(final int code) {
        // The session records the code and sends its own notification first; the listeners are
        // called only after that.
        CastSessionImpl.setCastState(this.session, code);
        this.session.notifyCastStateChanged(code);
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onApplicationDisconnected(code);
        }
    }

    @Override
    public final void onActiveInputStateChanged(final int code) {
        for (Cast.Listener listener : new HashSet<Cast.Listener>(CastSessionImpl.getListeners(this.session))) {
            listener.onActiveInputStateChanged(code);
        }
    }
}
