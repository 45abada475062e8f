/*
 * Base for cast API calls that run against a CastController: doExecute casts the connected client
 * and hands it to onRequest. A failure yields the Status itself as the Result.
 */
package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import results.Result;

public class CastApiResultBase extends CastApiMethod {

    public CastApiResultBase(GoogleApiClient apiClient) {
        super(apiClient);
    }

    public void onRequest(CastController controller) throws RemoteException {
        // Throws NullPointerException unless a subclass overrides it.
        throw null;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public void doExecute(Api.AnyClient controller)
            throws RemoteException {
        // The connected client must be a CastController, or the cast throws ClassCastException.
        onRequest((CastController) controller);
    }
}
