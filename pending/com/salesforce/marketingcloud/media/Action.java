package com.salesforce.marketingcloud.media;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A base class to represent the {@link Action} taken by {@link ImageHandler} once a request has been handled.
 *
 */
public abstract class Action<T> {

    /**
     * A simple extension of {@link WeakReference} specific to routing our target's through.  <Br>
     * We know that the target may be GC'd at any point and want to be informed of when.
     *
     * @param <M>  the target type.
     */
    static class RequestWeakReference<M> extends WeakReference<M> {
        /**
         * Lets whoever drains the reference queue map a collected target back to the action that
         * was waiting on it.
         */
        final Action action;

        RequestWeakReference(Action action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }

    final Request request;
    private final ImageHandler handler;
    final WeakReference<T> target;
    final Target<T> wrapper;
    private boolean cancelled;

    Action(ImageHandler handler, Target<T> wrapper, Request request) {
        this.handler = handler;
        this.request = request;
        if (wrapper == null) {
            this.target = null;
        } else {
            // The wrapper's strong reference moves into a weak reference registered on the
            // handler's queue. Clearing wrapper.target then leaves the weak reference as the only
            // hold this action has on the target, so the target can still be collected.
            this.target = new RequestWeakReference<>(this, wrapper.target, handler.referenceQueue);
            wrapper.target = null;
        }
        this.wrapper = wrapper;
    }

    /** Internal use only. */
    void cancel() {
        cancelled = true;
    }

    abstract void complete(RequestHandler.Result result);

    abstract void error(Exception exception);

    ImageHandler getImageHandler() {
        return handler;
    }

    /**
     * Get the key identifying this request.
     *
     * @return the request key
     */
    public String getKey() {
        return request.key;
    }

    /**
     * Get the priority of this request.
     *
     * @return the request priority
     */
    public ImageHandler.Priority getPriority() {
        return request.priority;
    }

    Request getRequest() {
        return request;
    }

    T getTarget() {
        // Null when the action was built without a wrapper, or once the target has been collected.
        return target == null ? null : target.get();
    }

    /**
     * Whether or not this action has been cancelled.
     *
     * @return true if this action was cancelled, otherwise false.
     */
    public boolean isCancelled() {
        return cancelled;
    }

}
