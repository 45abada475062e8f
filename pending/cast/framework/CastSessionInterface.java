/*
 * Declares the session event callbacks as a binder interface; CastSessionStub implements it and
 * its asInterface returns either the in-process object or a CastSessionProxy, so callers see the
 * same methods whichever one they get.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import certverify.DeviceInfo;

import app.settings.CastDevice;

/**
 * Session event callbacks. Each may throw RemoteException when called across processes. metadata
 * and namespace may be null.
 */
public interface CastSessionInterface extends IInterface {

  public void onSessionError(int errorCode) throws RemoteException;

  public void onSessionStatusChanged(int errorCode) throws RemoteException;

  public void onDeviceInfoChanged(DeviceInfo deviceInfo) throws RemoteException;

  public void onSessionModeChanged(boolean unengaged, int muted)
      throws RemoteException;

  public void onMetadataChanged(@Nullable Bundle metadata)
      throws RemoteException;

  public void onMessageReceived(CastDevice device, @Nullable String namespace,
      String message, boolean fromSender) throws RemoteException;
}
