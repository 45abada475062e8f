/*
 * Keeps image-load builders typed as GlideRequest through a whole chain of calls. GlideRequests.as
 * creates them with the four-argument constructor and passes itself as the manager. The other
 * methods here, apart from getDownloadOnlyRequest, forward to RequestBuilder and cast what comes
 * back, so all builder state lives in the parent and this class declares no fields.
 * getDownloadOnlyRequest is the one method that builds a new object itself: it uses the copying
 * constructor to start a File-typed builder from this one's state. No call order is enforced here;
 * any ordering rule comes from the parent.
 */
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
     * existing builder's state but with a different transcode class, as getDownloadOnlyRequest does for File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // This class declares no fields, so the parent constructor is the only place this
        // constructor or the other one sets up state.
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to the given manager and context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // GlideRequests.as is the caller shown in this document. Each builder it makes is a
        // GlideRequest, which is what lets the casts in its typed factories succeed.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * As with every load overload here, the argument's static type picks the overload. A byte
     * array held in a variable typed Object therefore reaches load(Object) rather than this
     * method.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        // The byte array may be null.
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    /**
     * Unlike most methods here, lock carries no CheckResult, so ignoring its return value draws no
     * lint warning. The cast still needs the parent to return a GlideRequest.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Optional counterpart of centerCrop further down. Both take no arguments and only forward, so
     * any difference in behaviour lies in the parent.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Y ties the transformation to clazz, so passing a Transformation whose type differs from the
     * class fails to compile. The overload below fixes Y as Bitmap.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Single-value form of override. How one number maps to a width and a height is left to the
     * parent, and no range check happens here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * The DrawableRes tag is checked by lint only, so any int compiles and reaches the parent as
     * given.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Y binds the value's type to the option's type. For example, an Option<Integer> paired with a
     * String value is rejected at compile time, not at run time.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * addListener and listener, further down, both forward one RequestListener typed to
     * TranscodeType. How the two differ is decided in the parent, not here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> targetListener) {
        return (GlideRequest<TranscodeType>) super.addListener(targetListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The 0.0 to 1.0 range is declared by the annotation only; this override passes the value
        // through unchecked.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * The wildcard accepts options of any BaseRequestOptions type, not only options tied to this
     * builder's transcode type.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Like lock, autoClone has no CheckResult, so a call whose result is dropped is not flagged.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * The Nullable annotation allows a null theme, which is passed to the parent unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * Still forwarded like the other thumbnail overloads, so existing callers keep working while
     * the compiler warns them.
     */
    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * The thumbnail builder must share TranscodeType with this one. For example, a GlideRequest of
     * Bitmap cannot serve as the thumbnail for a request of Drawable.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder <TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * List form: each element carries the same TranscodeType restriction as the single-builder
     * overload.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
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
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder <TranscodeType>... builders) {
        // A call to thumbnail with no arguments can only match this varargs method, and it passes
        // an empty array to the parent.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int value) {
        // Only a lower bound of 0 is declared, and it is not checked here.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Class-keyed form of transform, with the same compile-time pairing of clazz and
     * transformation as the class-keyed optionalTransform.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // The array of transformations is handed to the parent as given; nothing is checked here,
        // including for null or empty input.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Deprecated counterpart of the varargs transform above. Both hand the array over unchanged,
     * each to its own parent method.
     */
    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DecodeStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Because the second type argument is only bounded by ? super TranscodeType, options declared
     * for a supertype are accepted. For example, TransitionOptions whose second argument is Object
     * fit a builder of any transcode type.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Flag setters such as this one and useUnlimitedSourceGeneratorsPool pass true and false along
     * the same path; nothing is stored here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        // Declared range is 0 to 100 inclusive; values outside it reach the parent unchanged.
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Overloads of error are chosen at compile time: an int picks this one, a Drawable or
     * RequestBuilder the next two, and any other type falls through to error(Object).
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * This overload carries no CheckResult, unlike the other error overloads.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * The parameter has no nullness annotation, unlike the load(Object) overload further down.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(Object object) {
        return (GlideRequest<TranscodeType>) super.error(object);
    }

    /**
     * Same resource-id handling as placeholder and error: the DrawableRes tag is advisory and the
     * int is forwarded as given.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.fallback(id);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * The format comes from the load package's DecodeFormat and is forwarded unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long value) {
        // Long, not int; the lower bound of 0 is declared only.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Builds the File builder here instead of delegating, so the result is a GlideRequest and
        // the cast to GlideRequest<File> holds. The new builder starts from this builder's state,
        // then has RequestBuilder.S1 applied on top through a. The raw constructor call makes the
        // cast unchecked.
        return (GlideRequest<File>) new GlideRequest(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Forwards the listener the same way addListener does; the Nullable tag allows null.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer id) {
        // Takes a boxed Integer so null can be passed. Both raw and drawable resource ids are
        // accepted.
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    /**
     * Most general load overload. Only arguments whose static type matches none of the specific
     * overloads, such as a byte array held in an Object variable, arrive here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object object) {
        return (GlideRequest<TranscodeType>) super.load(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // The string may be null.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Unlike the other load overloads, this one carries no NonNull annotation, so its signature
     * gives callers no non-null promise for the returned builder.
     */
    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }
}
