/*
 * Remote call that sends the ids and sessionId to the cast service through launchApplication
 * (opcode 2), and completes the task from the returned Status.
 */
package app.cast2;

import android.os.RemoteException;

import java.util.List;

import remote.RemoteCall;
import tasks.TaskResult;

public final class ServiceJoinRequest implements RemoteCall {

    public final CastApiClient apiClient;
    public final String[] ids;
    public final String sessionId;

    public ServiceJoinRequest(CastApiClient apiClient, String[] ids, String sessionId, List nameValuePairs) {
        this.apiClient = apiClient;
        this.ids = ids;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object client, Object notify) throws RemoteException {
        CastServiceClient serviceClient = (CastServiceClient) client;
        TaskResult taskResult = (TaskResult) notify;
        // The Status reply goes to StatusCallbackAdapter, which settles the task. The sessionId is
        // passed in the activity position and the list argument is null.
        StatusCallbackAdapter callback = new StatusCallbackAdapter(apiClient, taskResult);
        ((CastServiceStub) serviceClient.getService()).launchApplication(callback, ids, sessionId, null);
    }
}
