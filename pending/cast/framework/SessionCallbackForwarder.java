package cast.framework;

import java.util.HashSet;

import com.google.android.gms.cast.c_2;

import settings.SessionSettings;
import androidx.annotation.Nullable;

/**
 * Relays each session callback to every listener currently registered on the session.
 */
final class SessionCallbackForwarder extends c_2.d_2 {
    final CastSessionImpl session;

    SessionCallbackForwarder(CastSessionImpl castSessionImpl, SessionCallbackSource sessionCallbackSource) {
        this.session = castSessionImpl;
    }

    @Override
    public final void c(@Nullable SessionSettings sessionSettings) {
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without breaking the loop.
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.c(sessionSettings);
        }
    }

    @Override
    public final void f() {
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.f();
        }
    }

    @Override
    public final void d() {
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.d();
        }
    }

    @Override
    public final void e(final int code) {
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.e(code);
        }
    }

    @Override
    public final void b(final int code) {
        // The new state is stored and announced before the listeners run, so listeners already see
        // it.
        CastSessionImpl.setCastState(this.session, code);
        this.session.notifyCastStateChanged(code);
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.b(code);
        }
    }

    @Override
    public final void a(final int code) {
        for (c_2.d_2 listener : new HashSet<c_2.d_2>(CastSessionImpl.getListeners(this.session))) {
            listener.a(code);
        }
    }
}
