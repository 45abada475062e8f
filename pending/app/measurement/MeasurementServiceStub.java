/*
 * Server side of the measurement service binder. The constructor hands the interface descriptor to
 * zzbx, and zza routes each incoming transaction code to one abstract MeasurementServiceInterface
 * method. Every handled case keeps the same order: it reads the arguments from data, calls
 * zzbw.zzb(data), invokes the method, writes the no-exception marker into reply, writes any
 * result, and returns true. Subclasses provide the method bodies, and this class only parses
 * requests and writes replies.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zznk;

import java.util.List;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;

/**
 * Abstract because it implements none of the interface's methods. A subclass must provide them all
 * so that zza can call them.
 */
public abstract class MeasurementServiceStub extends zzbx implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        // The descriptor must equal the string the calling side writes, or transactions are
        // rejected as foreign.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true only from a case that handled the code. If an interface method throws, the
     * exception leaves zza before writeNoException, so nothing is written to reply.
     */
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads arguments in exactly the order the caller wrote them. Swapping two reads
        // misparses the rest of the parcel. Codes not listed here, such as 3, 8, 22 and 23, return
        // false as unhandled.
        switch (code) {
            case 1:
                // Each zzbw.zza call is given the CREATOR of the type it returns, here
                // zzbh.CREATOR for the event.
                zzbh event = zzbw.zza(data, zzbh.CREATOR);
                zzp appInfo = zzbw.zza(data, zzp.CREATOR);
                // In every case zzbw.zzb(data) runs after the last argument is read and before the
                // method call.
                zzbw.zzb(data);
                uploadEvent(event, appInfo);
                // The no-exception marker goes into the reply before any result, so the caller
                // reads status first and then data.
                reply.writeNoException();
                // Void methods reply with the status marker alone.
                return true;
            // Same shape as code 1, but a zzok comes before the zzp and goes to storeUserProperty.
            case 2:
                zzok userProperty = zzbw.zza(data, zzok.CREATOR);
                zzp appInfo2 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                storeUserProperty(userProperty, appInfo2);
                reply.writeNoException();
                return true;
            // Codes 4, 6, 18 and 20 each read a single zzp and differ only in the method called:
            // registerAppMetadata, setupAppSession, endAppSession and resetAnalyticsData.
            case 4:
                zzp appInfo3 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                registerAppMetadata(appInfo3);
                reply.writeNoException();
                return true;
            case 5:
                zzbh event2 = zzbw.zza(data, zzbh.CREATOR);
                // Two strings follow the event, read in written order.
                String key = data.readString();
                String value = data.readString();
                zzbw.zzb(data);
                // Both strings go through as read, so a null written by the caller arrives as
                // null.
                logEventWithOrigin(event2, key, value);
                reply.writeNoException();
                return true;
            case 6:
                zzp appInfo4 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                setupAppSession(appInfo4);
                reply.writeNoException();
                return true;
            case 7:
                zzp appInfo5 = zzbw.zza(data, zzp.CREATOR);
                // The boolean comes after the app info here. Case 14 reads its boolean before the
                // app info.
                boolean flag = zzbw.zzc(data);
                zzbw.zzb(data);
                // fetchUserProperties may return null. writeTypedList then writes a length of -1,
                // which the reading side turns back into a null list.
                List<zzok> userProperties = fetchUserProperties(appInfo5, flag);
                reply.writeNoException();
                // The typed list is written after the status marker and must be read back with the
                // matching element creator.
                reply.writeTypedList(userProperties);
                return true;
            case 9:
                zzbh event3 = zzbw.zza(data, zzbh.CREATOR);
                String key2 = data.readString();
                zzbw.zzb(data);
                byte[] bArr = fetchEventBytes(event3, key2);
                reply.writeNoException();
                // A null array is written with length -1, so the caller can tell it apart from an
                // empty one.
                reply.writeByteArray(bArr);
                return true;
            case 10:
                // The long is the first argument of this transaction, ahead of three strings.
                long timestamp = data.readLong();
                String value2 = data.readString();
                String key3 = data.readString();
                String value3 = data.readString();
                zzbw.zzb(data);
                // Worked order: for data written as t, a, b, c, logEventAtTime receives timestamp
                // t, location a, key b and container c. The nullable strings come first and the
                // required container comes last.
                logEventAtTime(timestamp, value2, key3, value3);
                reply.writeNoException();
                return true;
            case 11:
                zzp appInfo6 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                String identifier = getAppIdentifier(appInfo6);
                reply.writeNoException();
                reply.writeString(identifier);
                return true;
            // Code 12 reads a zzaf and then a zzp. Code 13 below reads only the zzaf.
            case 12:
                zzaf conditionalProperty = zzbw.zza(data, zzaf.CREATOR);
                zzp appInfo7 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                setConditionalPropertyForApp(conditionalProperty, appInfo7);
                reply.writeNoException();
                return true;
            case 13:
                zzaf conditionalProperty2 = zzbw.zza(data, zzaf.CREATOR);
                zzbw.zzb(data);
                clearConditionalProperty(conditionalProperty2);
                reply.writeNoException();
                return true;
            case 14:
                String origin = data.readString();
                String value4 = data.readString();
                boolean flag2 = zzbw.zzc(data);
                zzp appInfo8 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                // Either string may be null, and it is passed on unchanged.
                List<zzok> userProperties2 = fetchUserPropertiesForApp(origin, value4, flag2, appInfo8);
                reply.writeNoException();
                reply.writeTypedList(userProperties2);
                return true;
            case 15:
                String key4 = data.readString();
                String value5 = data.readString();
                String key5 = data.readString();
                // The boolean is last, after three strings.
                boolean flag3 = zzbw.zzc(data);
                zzbw.zzb(data);
                // Matched by position: the three strings become container, key1 and location, and
                // the trailing boolean becomes flag.
                List<zzok> userPropertiesByName = fetchUserPropertiesByName(key4, value5, key5, flag3);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            // Code 16 works like code 14 without the boolean: two strings, then a zzp, with the
            // zzaf list written back as a typed list.
            case 16:
                String origin2 = data.readString();
                String value6 = data.readString();
                zzp appInfo9 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                List<zzaf> conditionalPropertiesForApp = fetchConditionalPropertiesForApp(origin2, value6, appInfo9);
                reply.writeNoException();
                reply.writeTypedList(conditionalPropertiesForApp);
                return true;
            case 17:
                String origin3 = data.readString();
                String value7 = data.readString();
                String value8 = data.readString();
                zzbw.zzb(data);
                // This call takes three strings and no zzp. Only the first string, origin, is
                // declared non-null.
                List<zzaf> conditionalProperties = fetchConditionalProperties(origin3, value7, value8);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            case 18:
                zzp appInfo10 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                endAppSession(appInfo10);
                reply.writeNoException();
                return true;
            case 19:
                // The bundle precedes the app info here. Case 24 reads them in the reverse order.
                Bundle bundle = zzbw.zza(data, Bundle.CREATOR);
                zzp appInfo11 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                setDefaultEventParameters(bundle, appInfo11);
                reply.writeNoException();
                return true;
            case 20:
                zzp appInfo12 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                resetAnalyticsData(appInfo12);
                reply.writeNoException();
                return true;
            case 21:
                zzp appInfo13 = zzbw.zza(data, zzp.CREATOR);
                zzbw.zzb(data);
                // This call takes one zzp and returns a single ConsentParcel instead of a list.
                ConsentParcel consentParcel = fetchAppInstanceId(appInfo13);
                reply.writeNoException();
                // Written after the status marker, like every other result.
                zzbw.zzb(reply, consentParcel);
                return true;
            case 24:
                zzp appInfo14 = zzbw.zza(data, zzp.CREATOR);
                Bundle extras = zzbw.zza(data, Bundle.CREATOR);
                zzbw.zzb(data);
                // Returns zznk elements, the type whose zzb field EventValueExtractor reads.
                List<zznk> triggerEvents = fetchTriggerEvents(appInfo14, extras);
                reply.writeNoException();
                reply.writeTypedList(triggerEvents);
                return true;
            // reply is left untouched for any code not listed.
            default:
                return false;
        }
    }
}
