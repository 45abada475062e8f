/*
 * Callback contract through which the cast device controller reports connection, session,
 * messaging, status and volume events. CastDeviceControllerListenerStub decodes each incoming
 * binder transaction into one of these methods, and CastDeviceControllerProxy.setListener hands an
 * implementation to the remote controller.
 */
package app.cast2;

import android.os.IInterface;
import android.os.RemoteException;

import castapi.ApplicationMetadata;

/**
 * Interface for com.google.android.gms.cast.internal.ICastDeviceControllerListener.
 */
public interface CastDeviceControllerListener extends IInterface {
    void onOperationCompleted(int operationType) throws RemoteException;
    void onDeviceError(int errorCode) throws RemoteException;
    void onApplicationError(int errorCode) throws RemoteException;
    void onApplicationConnectionFailed(int statusCode) throws RemoteException;
    /**
     * Transaction results carry the transaction id as a long, matching the id read from the
     * parcel.
     */
    void onTransactionFailed(String applicationId, long transactionId, int errorCode) throws RemoteException;
    void onTransactionSucceeded(String sessionId, long transactionId) throws RemoteException;
    void onSessionIdReceived(String applicationId, String sessionId) throws RemoteException;
    /**
     * Arguments arrive in parcel order: the metadata parcelable, then two strings and a boolean.
     */
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String applicationName, String sessionId,
            boolean shouldResume) throws RemoteException;
    void onSessionError(int sessionErrorCode) throws RemoteException;
    void onLaunchTimeout(int launchTimeoutMs) throws RemoteException;
    void onDisconnected(int reason) throws RemoteException;
    void onBinaryMessageReceived(String applicationId, byte[] data) throws RemoteException;
    void onApplicationStatusChanged(ApplicationStatus sessionStatus) throws RemoteException;
    void onDeviceStatusChanged(DeviceStatus deviceStatus) throws RemoteException;
    void onVolumeChanged(String applicationId, double volume, boolean isMuted) throws RemoteException;
}
