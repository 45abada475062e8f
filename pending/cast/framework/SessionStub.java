/*
 * Base class for server-side ISession implementations. Its asInterface returns null for a null
 * binder, returns the same-process CastSession when one is registered under the descriptor, and
 * otherwise wraps the binder in a SessionProxy.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BinderStub;

public abstract class SessionStub
extends BinderStub
implements CastSession {
    public static CastSession asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        if (iInterface instanceof CastSession) {
            return (CastSession)iInterface;
        }
        return new SessionProxy(iBinder);
    }

    protected SessionStub() {
        super("com.google.android.gms.cast.framework.ISession");
    }
}
