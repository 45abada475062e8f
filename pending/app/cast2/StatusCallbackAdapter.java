/*
 * IStatusCallback stub that settles a TaskResult from the Status returned by the cast service.
 */
package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

import remote.TaskUtil;
import tasks.TaskResult;

final class StatusCallbackAdapter extends IStatusCallback.Stub {

    final TaskResult callback;

    StatusCallbackAdapter(CastApiClient apiClient, TaskResult callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        // Hands the Status and the task to TaskUtil.setResultOrApiException, which decides whether
        // the task completes normally or with an exception.
        TaskUtil.setResultOrApiException(status, callback);
    }
}
