/*
 * Base class for binder-side CastContextInterface implementations, plus the lookup that turns a
 * raw IBinder into that interface.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import internal.BinderStub;

public abstract class CastContextStub extends BinderStub implements CastContextInterface {
    // Returns the local implementation when available, otherwise a remote proxy
    public static CastContextInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A non-null result comes only from a binder in this process registered under this
        // descriptor; a binder from another process yields null.
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
        if (iface instanceof CastContextInterface) {
            return (CastContextInterface) iface;
        }
        return new CastContextProxy(binder);
    }

    protected CastContextStub() {
        // Must match the descriptor string asInterface queries.
        super("com.google.android.gms.cast.framework.ICastContext");
    }
}
