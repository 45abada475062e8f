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

/**
 * RequestManager subclass whose builder factories return GlideRequest, so every load started from
 * here can use the narrowed API.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public synchronized GlideRequests a0(@NonNull RequestConfig requestOptions) {
        return (GlideRequests) super.a0(requestOptions);
    }

    @Override
    protected void c0(@NonNull RequestConfig toSet) {
        // Guarantees the parent only ever receives a RequestOptions. Any other RequestConfig is
        // first applied onto a new RequestOptions through a, and that new object is passed up
        // instead.
        if (toSet instanceof RequestOptions) {
            super.c0(toSet);
        } else {
            super.c0(new RequestOptions().a(toSet));
        }
    }

    @NonNull
    @Override
    public GlideRequests u(RequestListener<Object> requestListener) {
        return (GlideRequests) super.u(requestListener);
    }

    @NonNull
    @Override
    public synchronized GlideRequests v(@NonNull RequestConfig requestOptions) {
        return (GlideRequests) super.v(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> w(@NonNull Class<ResourceType> resourceClass) {
        // Builds the GlideRequest directly. The casts in the typed factories below succeed only
        // while the parent obtains its builders through this method; a builder made any other way
        // would throw ClassCastException.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> x() {
        return (GlideRequest<Bitmap>) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> y() {
        return (GlideRequest<Drawable>) super.y();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> z() {
        return (GlideRequest<File>) super.z();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> A() {
        return (GlideRequest<GifDrawable>) super.A();
    }

    @NonNull
    @Override
    public synchronized GlideRequests D() {
        // Synchronized like a0 and v.
        return (GlideRequests) super.D();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> p(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.p(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> k(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.k(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> g(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.g(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> i(@Nullable File file) {
        return (GlideRequest<Drawable>) super.i(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> s(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // Null is accepted. The id may name either a raw or a drawable resource.
        return (GlideRequest<Drawable>) super.s(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> r(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.r(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> t(@Nullable String string) {
        return (GlideRequest<Drawable>) super.t(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> c(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.c(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> h(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.h(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> G() {
        return (GlideRequest<File>) super.G();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> F(@Nullable Object model) {
        // Returns a File-typed builder for the given model, which may be null.
        return (GlideRequest<File>) super.F(model);
    }
}
