/*
 * Binder interface with a single method that returns a wrapped object.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface DiscoveryManagerInterface extends IInterface {
  public ObjectWrapper getWrappedObject() throws RemoteException;
}
