/*
 * Completes a TaskResult with the received Bundle; ServiceStopRequest passes it with
 * requestDeviceRemoval so that request's task resolves on reply.
 */
package app.cast2;

import android.os.Bundle;

import tasks.TaskResult;

final class BundleCallbackAdapterB extends BundleCallbackStub {

    final TaskResult callback;

    BundleCallbackAdapterB(CastApiClient apiClient, TaskResult callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onBundleReceived(Bundle result) {
        callback.setResult(result);
    }
}
