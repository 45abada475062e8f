package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.kb_2;
import com.google.android.gms.measurement.internal.ob_2;
import com.google.android.gms.measurement.internal.qa_2;

import java.util.List;

import n.p0_2;

/**
 * Each method is reached through one transaction code in MeasurementServiceStub. Parameter order
 * matches the order that code reads its arguments. For example, logEventAtTime takes the long
 * first, then three strings, as code 10 reads them.
 */
public interface MeasurementServiceInterface extends IInterface {
    void setDefaultEventParameters(Bundle parameters, ob_2 data) throws RemoteException;
    List<qa_2> fetchTriggerEvents(ob_2 appInfo, Bundle parameters) throws RemoteException;
    void setupAppSession(ob_2 appInfo) throws RemoteException;
    List<kb_2> fetchUserPropertiesForApp(@p0_2 String origin, @p0_2 String key, boolean flag, ob_2 appInfo) throws RemoteException;
    @p0_2
    List<kb_2> fetchUserProperties(ob_2 data, boolean flag) throws RemoteException;
    List<d_2> fetchConditionalPropertiesForApp(@p0_2 String origin, @p0_2 String key, ob_2 appInfo) throws RemoteException;
    void registerAppMetadata(ob_2 appInfo) throws RemoteException;
    void setConditionalPropertyForApp(d_2 data, ob_2 appInfo) throws RemoteException;
    List<d_2> fetchConditionalProperties(String origin, @p0_2 String container, @p0_2 String key) throws RemoteException;
    void clearConditionalProperty(d_2 data) throws RemoteException;
    @p0_2
    String getAppIdentifier(ob_2 registry) throws RemoteException;
    void resetAnalyticsData(ob_2 appInfo) throws RemoteException;
    @p0_2
    byte[] fetchEventBytes(d0_2 event, String container) throws RemoteException;
    ConsentParcel fetchAppInstanceId(ob_2 appInfo) throws RemoteException;
    void logEventWithOrigin(d0_2 event, String container, @p0_2 String key) throws RemoteException;
    List<kb_2> fetchUserPropertiesByName(String container, @p0_2 String key1, @p0_2 String location, boolean flag) throws RemoteException;
    /**
     * Receives the three strings in the order code 10 reads them: second, third, fourth argument.
     */
    void logEventAtTime(long timestamp, @p0_2 String location, @p0_2 String key, String container) throws RemoteException;
    void uploadEvent(d0_2 eventData, ob_2 accountData) throws RemoteException;
    void endAppSession(ob_2 appInfo) throws RemoteException;
    void storeUserProperty(kb_2 identifier, ob_2 data) throws RemoteException;
}
