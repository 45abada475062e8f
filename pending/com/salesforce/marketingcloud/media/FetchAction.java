/*
 * An action with no target that only tells its callback about success or failure and discards the
 * result; cancel nulls the callback so a later completion reports nothing.
 */
package com.salesforce.marketingcloud.media;

public class FetchAction extends Action<Object> {

    private Callback callback;

    FetchAction(ImageHandler handler, Request request, Callback callback) {
        super(handler, null, request);
        this.callback = callback;
    }

    @Override
    void cancel() {
        super.cancel();
        callback = null;
    }

    @Override
    void complete(RequestHandler.Result result) {
        // Read once into a local so a concurrent cancel cannot null it between the check and the
        // call.
        Callback callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    void error(Exception exception) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onError(exception);
        }
    }

}
