package app.glide;

import app.decode.DecodeStrategy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;
import java.net.URL;
import java.util.List;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import engine.DiskCacheStrategy;

import load.DecodeFormat;
import load.Key;
import load.Option;
import load.Transformation;

import priority.Priority;

import request.BaseRequestOptions;
import request.RequestListener;

/**
 * Subclass of RequestBuilder whose overrides exist only to narrow return types to GlideRequest, so
 * a chain of builder calls keeps this type and its methods. Each override delegates to the parent
 * and casts the result. The cast succeeds only while the parent returns a GlideRequest instance; a
 * plain RequestBuilder coming back would throw ClassCastException at that call.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in app.glide creates builders. This form starts from an
     * existing builder's state but with a different transcode class, as l1 does for File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to the given manager and context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> h(@Nullable byte[] bytes) {
        // The byte array may be null.
        return (GlideRequest<TranscodeType>) super.h(bytes);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.o0(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> q0() {
        return (GlideRequest<TranscodeType>) super.q0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> s0() {
        return (GlideRequest<TranscodeType>) super.s0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> t0() {
        return (GlideRequest<TranscodeType>) super.t0();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> x0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.x0(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> y0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.y0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> z0(int size) {
        return (GlideRequest<TranscodeType>) super.z0(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.B0(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> C0(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.C0(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> D0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.D0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> E0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.E0(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> K0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.K0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> L0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.L0(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Z0(@Nullable RequestListener<TranscodeType> targetListener) {
        return (GlideRequest<TranscodeType>) super.Z0(targetListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> M0(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The 0.0 to 1.0 range is declared by the annotation only; this override passes the value
        // through unchecked.
        return (GlideRequest<TranscodeType>) super.M0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> N0(boolean skip) {
        return (GlideRequest<TranscodeType>) super.N0(skip);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> b() {
        return (GlideRequest<TranscodeType>) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> O0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.O0(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> N1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.N1(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> O1(@Nullable RequestBuilder <TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.O1(builder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> P1(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.P1(list);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Overrides clone so the copy is typed as GlideRequest. The cast holds only if the
        // parent's clone keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * SafeVarargs is allowed only on methods that cannot be overridden, which is why this override
     * is final. Any subclass therefore inherits it unchanged.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> Q1(@Nullable RequestBuilder <TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.Q1(builders);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.m(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> P0(@IntRange(from = 0L) int value) {
        // Only a lower bound of 0 is declared, and it is not checked here.
        return (GlideRequest<TranscodeType>) super.P0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> R0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.R0(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.o(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> T0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.T0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> V0(@NonNull Transformation<Bitmap>... transformations) {
        // The array of transformations is handed to the parent as given; nothing is checked here,
        // including for null or empty input.
        return (GlideRequest<TranscodeType>) super.V0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> u() {
        return (GlideRequest<TranscodeType>) super.u();
    }

    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> W0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.W0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> v(@NonNull DecodeStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.v(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> R1(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.R1(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> w(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.w(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> X0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.X0(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> x(@IntRange(from = 0L, to = 100L) int value) {
        // Declared range is 0 to 100 inclusive; values outside it reach the parent unchanged.
        return (GlideRequest<TranscodeType>) super.x(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Y0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.Y0(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> y(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.y(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> z(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.z(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> j1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.j1(builder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> k1(Object object) {
        return (GlideRequest<TranscodeType>) super.k1(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> A(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.A(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.B(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> C() {
        return (GlideRequest<TranscodeType>) super.C();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> D(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.D(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> E(@IntRange(from = 0L) long value) {
        // Long, not int; the lower bound of 0 is declared only.
        return (GlideRequest<TranscodeType>) super.E(value);
    }

    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> l1() {
        // Builds the File builder here instead of delegating, so the result is a GlideRequest and
        // the cast to GlideRequest<File> holds. The new builder starts from this builder's state,
        // then has RequestBuilder.S1 applied on top through a. The raw constructor call makes the
        // cast unchecked.
        return (GlideRequest<File>) new GlideRequest(File.class, this).a(RequestBuilder.S1);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> w1(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.w1(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> p(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.p(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> k(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.k(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.g(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.i(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> s(@Nullable @RawRes @DrawableRes Integer id) {
        // Takes a boxed Integer so null can be passed. Both raw and drawable resource ids are
        // accepted.
        return (GlideRequest<TranscodeType>) super.s(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> r(@Nullable Object object) {
        return (GlideRequest<TranscodeType>) super.r(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> t(@Nullable String string) {
        // The string may be null.
        return (GlideRequest<TranscodeType>) super.t(string);
    }

    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> c(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.c(url);
    }
}
