/*
 * Binder interface for a listener that takes cast state changes as ints and returns a wrapped
 * object.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface CastStateListenerInterface extends IInterface {

  public void onCastStateChanged(int state) throws RemoteException;

  public ObjectWrapper getCastState() throws RemoteException;
}
