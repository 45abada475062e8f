/*
 * Receiving side of the cast state listener. Incoming transactions are routed by code to the
 * abstract methods, and the results are written into the reply parcel.
 */
package cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

import cast.internal.BinderStub;
import cast.internal.ParcelUtils;

public abstract class CastStateListenerStub extends BinderStub
    implements CastStateListenerInterface {

  public CastStateListenerStub() {
    super("com.google.android.gms.cast.framework.ICastStateListener");
  }

  @Override
  protected final boolean handleTransaction(int code, Parcel src, Parcel dst, int flags)
      throws RemoteException {
    // Code 1 returns the wrapped object as a binder, code 2 reads one int argument, and code 3
    // replies with a fixed int. Any other code returns false so the transaction is reported as
    // unhandled.
    switch (code) {
      case 1:
        ObjectWrapper wrapper = getCastState();
        // The no-exception marker goes first so that a caller reading the exception status before
        // the value stays aligned.
        dst.writeNoException();
        ParcelUtils.writeBinder(dst, wrapper);
        break;
      case 2:
        onCastStateChanged(src.readInt());
        dst.writeNoException();
        break;
      case 3:
        dst.writeNoException();
        dst.writeInt(12451000);
        break;
      default:
        return false;
    }
    return true;
  }
}
