/*
 * Waits until an ImageView has been laid out with a nonzero size, then resizes the wrapped request
 * to that size and loads it into the view. It listens for attach and detach from construction and
 * adds a pre-draw listener whenever the view is attached; onPreDraw returns true so drawing goes
 * on while it waits. Once both sides are positive it removes both listeners and clears the weak
 * reference before loading, so the load starts at most once; cancel does the same teardown and
 * drops the callback.
 */
package com.salesforce.marketingcloud.media;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** Helper class for chaining deferred requests with cancellation-on-target-retirement. */
public class DeferredRequestCreator implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final RequestCreator creator;
    /**
     * Held weakly so a waiting request does not keep a discarded view alive; once cleared,
     * onPreDraw and cancel return early.
     */
    final WeakReference<ImageView> target;
    Callback callback;

    public DeferredRequestCreator(RequestCreator creator, ImageView target, Callback callback) {
        this.creator = creator;
        this.target = new WeakReference<>(target);
        this.callback = callback;

        target.addOnAttachStateChangeListener(this);

        // Only add the pre-draw listener if the view is already attached.
        if (target.getWindowToken() != null) {
            // The view is already attached, so no attach callback will come for it; calling the
            // handler directly installs the pre-draw listener now.
            onViewAttachedToWindow(target);
        }
    }

    void cancel() {
        callback = null;
        ImageView target = this.target.get();
        if (target == null) {
            return;
        }

        this.target.clear();

        target.removeOnAttachStateChangeListener(this);
        ViewTreeObserver observer = target.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on use, so removal is skipped for it.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        ImageView target = this.target.get();
        if (target == null) {
            return true;
        }

        ViewTreeObserver vto = target.getViewTreeObserver();
        if (!vto.isAlive()) {
            return true;
        }

        int width = target.getWidth();
        int height = target.getHeight();

        // Before layout the size is zero; returning true keeps this listener registered for the
        // next frame.
        if (width <= 0 || height <= 0) {
            return true;
        }

        target.removeOnAttachStateChangeListener(this);
        vto.removeOnPreDrawListener(this);
        this.target.clear();

        // For a view laid out at 300 by 200 the request becomes resize(300, 200) and is handed to
        // into with the stored callback.
        creator.resize(width, height).into(target, callback);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
