package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.kb_2;
import com.google.android.gms.measurement.internal.ob_2;
import com.google.android.gms.measurement.internal.qa_2;

import java.util.List;

import zf.w0_2;
import zf.x0_2;

public abstract class MeasurementServiceStub extends x0_2 implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        // The descriptor must equal the string the calling side writes, or transactions are
        // rejected as foreign.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean j(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads arguments in exactly the order the caller wrote them. Swapping two reads
        // misparses the rest of the parcel. Codes not listed here, such as 3, 8, 22 and 23, return
        // false as unhandled.
        switch (code) {
            case 1:
                d0_2 event = w0_2.a(data, d0_2.CREATOR);
                ob_2 appInfo = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                uploadEvent(event, appInfo);
                // The no-exception marker goes into the reply before any result, so the caller
                // reads status first and then data.
                reply.writeNoException();
                return true;
            case 2:
                kb_2 userProperty = w0_2.a(data, kb_2.CREATOR);
                ob_2 appInfo2 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                storeUserProperty(userProperty, appInfo2);
                reply.writeNoException();
                return true;
            case 4:
                ob_2 appInfo3 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                registerAppMetadata(appInfo3);
                reply.writeNoException();
                return true;
            case 5:
                d0_2 event2 = w0_2.a(data, d0_2.CREATOR);
                // Two strings follow the event, read in written order.
                String key = data.readString();
                String value = data.readString();
                w0_2.f(data);
                logEventWithOrigin(event2, key, value);
                reply.writeNoException();
                return true;
            case 6:
                ob_2 appInfo4 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                setupAppSession(appInfo4);
                reply.writeNoException();
                return true;
            case 7:
                ob_2 appInfo5 = w0_2.a(data, ob_2.CREATOR);
                // The boolean comes after the app info here. Case 14 reads its boolean before the
                // app info.
                boolean flag = w0_2.h(data);
                w0_2.f(data);
                List<kb_2> userProperties = fetchUserProperties(appInfo5, flag);
                reply.writeNoException();
                // The typed list is written after the status marker and must be read back with the
                // matching element creator.
                reply.writeTypedList(userProperties);
                return true;
            case 9:
                d0_2 event3 = w0_2.a(data, d0_2.CREATOR);
                String key2 = data.readString();
                w0_2.f(data);
                byte[] bArr = fetchEventBytes(event3, key2);
                reply.writeNoException();
                reply.writeByteArray(bArr);
                return true;
            case 10:
                // The long is the first argument of this transaction, ahead of three strings.
                long timestamp = data.readLong();
                String value2 = data.readString();
                String key3 = data.readString();
                String value3 = data.readString();
                w0_2.f(data);
                logEventAtTime(timestamp, value2, key3, value3);
                reply.writeNoException();
                return true;
            case 11:
                ob_2 appInfo6 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                String identifier = getAppIdentifier(appInfo6);
                reply.writeNoException();
                reply.writeString(identifier);
                return true;
            case 12:
                d_2 conditionalProperty = w0_2.a(data, d_2.CREATOR);
                ob_2 appInfo7 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                setConditionalPropertyForApp(conditionalProperty, appInfo7);
                reply.writeNoException();
                return true;
            case 13:
                d_2 conditionalProperty2 = w0_2.a(data, d_2.CREATOR);
                w0_2.f(data);
                clearConditionalProperty(conditionalProperty2);
                reply.writeNoException();
                return true;
            case 14:
                String origin = data.readString();
                String value4 = data.readString();
                boolean flag2 = w0_2.h(data);
                ob_2 appInfo8 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                List<kb_2> userProperties2 = fetchUserPropertiesForApp(origin, value4, flag2, appInfo8);
                reply.writeNoException();
                reply.writeTypedList(userProperties2);
                return true;
            case 15:
                String key4 = data.readString();
                String value5 = data.readString();
                String key5 = data.readString();
                // The boolean is last, after three strings.
                boolean flag3 = w0_2.h(data);
                w0_2.f(data);
                List<kb_2> userPropertiesByName = fetchUserPropertiesByName(key4, value5, key5, flag3);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            case 16:
                String origin2 = data.readString();
                String value6 = data.readString();
                ob_2 appInfo9 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                List<d_2> conditionalPropertiesForApp = fetchConditionalPropertiesForApp(origin2, value6, appInfo9);
                reply.writeNoException();
                reply.writeTypedList(conditionalPropertiesForApp);
                return true;
            case 17:
                String origin3 = data.readString();
                String value7 = data.readString();
                String value8 = data.readString();
                w0_2.f(data);
                List<d_2> conditionalProperties = fetchConditionalProperties(origin3, value7, value8);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            case 18:
                ob_2 appInfo10 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                endAppSession(appInfo10);
                reply.writeNoException();
                return true;
            case 19:
                // The bundle precedes the app info here. Case 24 reads them in the reverse order.
                Bundle bundle = w0_2.a(data, Bundle.CREATOR);
                ob_2 appInfo11 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                setDefaultEventParameters(bundle, appInfo11);
                reply.writeNoException();
                return true;
            case 20:
                ob_2 appInfo12 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                resetAnalyticsData(appInfo12);
                reply.writeNoException();
                return true;
            case 21:
                ob_2 appInfo13 = w0_2.a(data, ob_2.CREATOR);
                w0_2.f(data);
                ConsentParcel consentParcel = fetchAppInstanceId(appInfo13);
                reply.writeNoException();
                // Written after the status marker, like every other result.
                w0_2.g(reply, consentParcel);
                return true;
            case 24:
                ob_2 appInfo14 = w0_2.a(data, ob_2.CREATOR);
                Bundle extras = w0_2.a(data, Bundle.CREATOR);
                w0_2.f(data);
                List<qa_2> triggerEvents = fetchTriggerEvents(appInfo14, extras);
                reply.writeNoException();
                reply.writeTypedList(triggerEvents);
                return true;
            default:
                return false;
        }
    }
}
