/*
 * Declares every operation the measurement service can be asked to perform, each taking and
 * returning values of the service's parcelable types. MeasurementServiceStub reads each
 * transaction's arguments from the incoming parcel and calls the matching method here, so an
 * implementation of this interface supplies all behaviour. After a method returns, the stub writes
 * the status marker and then the result. List results are written as typed lists, and string, byte
 * array and ConsentParcel results are written as single values. Any method may throw
 * RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zznk;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Each method is reached through one transaction code in MeasurementServiceStub. Parameter order
 * matches the order that code reads its arguments. For example, logEventAtTime takes the long
 * first, then three strings, as code 10 reads them.
 */
public interface MeasurementServiceInterface extends IInterface {
    /**
     * Code 19 reads the bundle first and the zzp second, matching this parameter order.
     */
    void setDefaultEventParameters(Bundle parameters, zzp data) throws RemoteException;
    /**
     * Code 24 reads the zzp before the bundle, and the returned zznk list goes back as a typed
     * list.
     */
    List<zznk> fetchTriggerEvents(zzp appInfo, Bundle parameters) throws RemoteException;
    void setupAppSession(zzp appInfo) throws RemoteException;
    /**
     * Code 14 fills these from two strings, a boolean, then a zzp.
     */
    List<zzok> fetchUserPropertiesForApp(@Nullable String origin, @Nullable String key, boolean flag, zzp appInfo) throws RemoteException;
    /**
     * Code 7. A null return is passed unchanged to writeTypedList.
     */
    @Nullable
    List<zzok> fetchUserProperties(zzp data, boolean flag) throws RemoteException;
    List<zzaf> fetchConditionalPropertiesForApp(@Nullable String origin, @Nullable String key, zzp appInfo) throws RemoteException;
    void registerAppMetadata(zzp appInfo) throws RemoteException;
    void setConditionalPropertyForApp(zzaf data, zzp appInfo) throws RemoteException;
    List<zzaf> fetchConditionalProperties(String origin, @Nullable String container, @Nullable String key) throws RemoteException;
    void clearConditionalProperty(zzaf data) throws RemoteException;
    /**
     * Code 11 writes the returned string with writeString, so null reaches the caller as null.
     */
    @Nullable
    String getAppIdentifier(zzp registry) throws RemoteException;
    void resetAnalyticsData(zzp appInfo) throws RemoteException;
    /**
     * Code 9 writes the result with writeByteArray, which keeps null distinct from an empty array.
     */
    @Nullable
    byte[] fetchEventBytes(zzbh event, String container) throws RemoteException;
    /**
     * Code 21 writes the result with zzbw.zzb after the status marker.
     */
    ConsentParcel fetchAppInstanceId(zzp appInfo) throws RemoteException;
    /**
     * Code 5 passes the first string read as container and the second as key.
     */
    void logEventWithOrigin(zzbh event, String container, @Nullable String key) throws RemoteException;
    List<zzok> fetchUserPropertiesByName(String container, @Nullable String key1, @Nullable String location, boolean flag) throws RemoteException;
    /**
     * Receives the three strings in the order code 10 reads them: second, third, fourth argument.
     */
    void logEventAtTime(long timestamp, @Nullable String location, @Nullable String key, String container) throws RemoteException;
    /**
     * Code 1. The event is read before the zzp.
     */
    void uploadEvent(zzbh eventData, zzp accountData) throws RemoteException;
    void endAppSession(zzp appInfo) throws RemoteException;
    void storeUserProperty(zzok identifier, zzp data) throws RemoteException;
}
