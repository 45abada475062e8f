/*
 * Client-side proxy for IDiscoveryManager. It sends transaction code 5 with an empty request and
 * turns the binder in the reply into an ObjectWrapper.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

import cast.internal.RemoteProxy;

public final class DiscoveryManagerProxy2
    extends RemoteProxy
    implements DiscoveryManagerInterface {

  DiscoveryManagerProxy2(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
  }

  @Override
  public final ObjectWrapper getWrappedObject() throws RemoteException {
    // Code 5 must match the code the remote side dispatches on for this call.
    Parcel result = transactForResult(5, obtainParcel());
    ObjectWrapper wrapper =
        ObjectWrapper.Stub.asInterface(result.readStrongBinder());
    // The reply is recycled only after the binder has been read from it, because a recycled parcel
    // must not be read.
    result.recycle();
    return wrapper;
  }
}
