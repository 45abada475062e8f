/*
 * Wraps a Glide request manager so that every chaining and request-building call returns this
 * app's own GlideRequests and GlideRequest types instead of the plain parent types. Each override
 * hands its work to the parent and casts the result. The only exception is as, which builds the
 * GlideRequest itself, and setRequestOptions, which changes what is handed up. The option-setting
 * and clearing calls are synchronized, while the request builders are not.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import gif.GifDrawable;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

import request.RequestConfig;
import request.RequestListener;

import java.io.File;
import java.net.URL;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

public class GlideRequests extends RequestManager {
    /**
     * Passes all four arguments straight to the parent and keeps no state of its own here.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * The cast works only if the parent returns this instance; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestConfig requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestConfig toSet) {
        // Guarantees the parent only ever receives a RequestOptions. Any other RequestConfig is
        // first applied onto a new RequestOptions through apply, and that new object is passed up
        // instead.
        if (toSet instanceof RequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A RequestOptions passed in goes up unchanged; any other config becomes a new copy,
            // so later edits to the caller's object are not seen through this path.
            super.setRequestOptions(new RequestOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Another chaining override: it only narrows the parent's return type.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestConfig requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each typed request can start here, built from the shared glide, this manager, the
        // requested resource class and the context. The casts in the as-prefixed, load and
        // download methods succeed only if the parent builds their requests through this method.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Asks for a GIF-typed result, whereas each load overload below yields a Drawable-typed
        // request.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public synchronized GlideRequests clearOnStop() {
        // Synchronized like setDefaultRequestOptions and applyDefaultRequestOptions.
        return (GlideRequests) super.clearOnStop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // Takes either a raw or a drawable resource id, per its annotations, and boxes it so null
        // is accepted.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Overload resolution picks this Object version only when no more specific overload fits
        // the argument's static type, for example a model held in an Object variable.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Unlike the other builders, this URL overload is marked deprecated and carries no NonNull
     * annotation on its return.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // Returns a File-typed request, the same result type as asFile and download.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }
}
