/*
 * Adapts an IntListener to the cast-state listener stub: each state change goes to the listener as
 * an int, and getCastState returns the listener wrapped by SessionUtils.
 */
package cast.framework;

import dynamic.ObjectWrapper;
import dynamic.SessionUtils;

public final class SessionCallbackStub extends CastStateListenerStub {

    private final IntListener handler;

    public SessionCallbackStub(IntListener handler) {
        this.handler = handler;
    }

    @Override
    public final ObjectWrapper getCastState() {
        return SessionUtils.wrap(this.handler);
    }

    @Override
    public final void onCastStateChanged(int state) {
        this.handler.onValue(state);
    }
}
