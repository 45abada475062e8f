/*
 * Remote call that asks the cast service to run requestDeviceRemoval for the given ids, and
 * completes its task with the returned Bundle.
 */
package app.cast2;

import android.os.RemoteException;

import remote.RemoteCall;
import tasks.TaskResult;

public final class ServiceStopRequest implements RemoteCall {

    public final CastApiClient apiClient;
    public final String[] ids;

    public ServiceStopRequest(CastApiClient apiClient, String[] ids) {
        this.apiClient = apiClient;
        this.ids = ids;
    }

    @Override
    public final void accept(Object client, Object notify) throws RemoteException {
        CastServiceClient serviceClient = (CastServiceClient) client;
        TaskResult taskResult = (TaskResult) notify;
        // BundleCallbackAdapterB sets the Bundle sent back over opcode 6 as the task result.
        BundleCallbackAdapterB callback = new BundleCallbackAdapterB(apiClient, taskResult);
        ((CastServiceStub) serviceClient.getService()).requestDeviceRemoval(callback, ids);
    }
}
