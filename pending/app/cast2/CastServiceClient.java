/*
 * GmsClient that binds to the cast service. It supplies the service descriptor, the bind action,
 * the minimum service APK version and the supported features, and wraps the returned binder in
 * CastServiceStub so that request classes can make calls through getService.
 */
package app.cast2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.connection.ClientSettings;
import app.connection.GmsClient;
import castapi.CastFeatures;
import features.Feature;

public final class CastServiceClient extends GmsClient {

    public CastServiceClient(Context context, Looper looper, ClientSettings connectionSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 161, connectionSettings, connectionCallbacks, connectionFailedListener);
    }

    /** @return the available API features. */
    @Override
    public final Feature[] getFeatures() {
        return CastFeatures.ALL;
    }

    @Override
    protected final String getServiceDescriptor() {
        // This must match the descriptor that CastServiceStub uses for its transactions.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    protected final String getStartServiceAction() {
        // Intent action used to bind the cast device controller service.
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // A null binder yields a null interface rather than a proxy.
        if (service == null) {
            return null;
        }
        // When the service lives in the same process, queryLocalInterface returns its local object
        // and that object is reused; otherwise a new CastServiceStub proxy wraps the remote
        // binder.
        IInterface in = service.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        return in instanceof CastServiceStub ? (CastServiceStub) in : new CastServiceStub(service);
    }
}
