/*
 * A remote call that asks the cast service to open a message bus for the given namespaces. The
 * reply goes to an adapter that wraps both the channel and the task result.
 */
package app.cast2;

import android.os.RemoteException;

import remote.RemoteCall;
import tasks.TaskResult;

public final class SubscribeRequest implements RemoteCall {
    public final CastApiClient channel;
    public final String[] namespaces;

    public SubscribeRequest(CastApiClient channel, String[] namespaces) {
        this.channel = channel;
        this.namespaces = namespaces;
    }

    @Override
    public final void accept(Object client, Object errorResolver) throws RemoteException {
        // Both arguments are cast without checks, so the caller must pass a CastServiceClient and
        // a TaskResult.
        CastServiceClient castServiceClient = (CastServiceClient) client;
        BundleCallbackAdapter bundleCallback = new BundleCallbackAdapter(this.channel, (TaskResult) errorResolver);
        ((CastServiceStub) castServiceClient.getService()).requestMessageBus(bundleCallback, this.namespaces);
    }
}
