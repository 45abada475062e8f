/*
 * Client proxy that forwards service lifecycle calls to a remote IReconnectionService by
 * transaction code: 1 is start, 2 is onStartCommand, 3 is onBind and 4 is stop. Calls that return
 * a value read it from the reply and then recycle the reply.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.internal.ParcelUtils;
import cast.internal.RemoteProxy;

public final class ReconnectionServiceProxy
    extends RemoteProxy
    implements ReconnectionServiceInterface {

  ReconnectionServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
  }

  @Override
  public final IBinder onBind(Intent intent) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelUtils.writeParcelable(data, intent);
    // The intent is the only argument for code 3, and the reply carries the binder to return.
    Parcel result = transactForResult(3, data);
    IBinder binder = result.readStrongBinder();
    result.recycle();
    return binder;
  }

  @Override
  public final void start() throws RemoteException {
    // start and stop use transact and read no reply, so nothing comes back from the remote side.
    transact(1, obtainParcel());
  }

  @Override
  public final void stop() throws RemoteException {
    transact(4, obtainParcel());
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId)
      throws RemoteException {
    Parcel src = obtainParcel();
    ParcelUtils.writeParcelable(src, intent);
    // The arguments are written as intent, flags, then startId, and the remote side must read them
    // in that same order.
    src.writeInt(flags);
    src.writeInt(startId);
    Parcel result = transactForResult(2, src);
    int ret = result.readInt();
    result.recycle();
    return ret;
  }
}
