package dynamic;

import android.os.IBinder;

import ipc.BaseProxy;

/**
 * Wrapped Object Proxy.
 */
public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    /**
     * New Object.
     *
     * @param binder which binder
     */
    ObjectWrapperProxy(IBinder binder) {
        // The descriptor names the remote object wrapper interface and goes to the base proxy with
        // the binder.
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
