/*
 * Builds image loading options as a subtype of LoadOptions. Each static factory starts from a new
 * ImageOptions, applies one setting and returns it, so callers can keep chaining from there. Six
 * of them instead build one instance on first use, keep it in a static field and return that same
 * object on every later call. The instance methods below override the inherited builder methods
 * only to narrow their return type with a cast, so a chain that starts here keeps ImageOptions as
 * its static type. The six static fields are the only state the class itself holds.
 */
package app.glide;

import decode.BitmapStrategy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import request.BaseLoadOptions;
import request.LoadOptions;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import cache.CacheStrategy;
import load.CacheKey;
import load.DecodeMode;
import load.LoadOption;
import load.Transform;
import priority.LoadPriority;

/**
 * Declared final, so every cast in the overrides below has exactly one runtime class to match and
 * no subclass can change what they return.
 */
public final class ImageOptions extends LoadOptions implements Cloneable {

    /**
     * Shared cached instances. Each stays null until its own factory first runs, and only that
     * factory writes it, with a plain null check. The class never resets any of them afterwards.
     */
    private static ImageOptions fitCenterOptions;
    private static ImageOptions centerCropOptions;
    private static ImageOptions circleCropOptions;
    private static ImageOptions dontAnimateOptions;
    private static ImageOptions onlyRetrieveFromCacheOptions;
    private static ImageOptions dontTransitionOptions;

    /**
     * 以回退图创建选项
     *
     * @param drawable {@code Drawable}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFallback(@Nullable Drawable drawable) {
        // Null is allowed, per the Nullable annotation, and goes to fallback unchanged.
        return new ImageOptions().fallback(drawable);
    }

    /**
     * 以 Bitmap 变换创建选项
     *
     * @param transformation {@link Transform}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transform<Bitmap> transformation) {
        // Applies a single Bitmap transform. To apply several, chain transformAll on the returned
        // object.
        return new ImageOptions().transform(transformation);
    }

    /**
     * 以加载优先级创建选项
     *
     * @param priority {@link LoadPriority}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull LoadPriority priority) {
        return new ImageOptions().priority(priority);
    }

    /**
     * 居中裁剪的共享选项，首次调用时创建
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withCenterCrop() {
        // On the first call the field is null, so a new instance is given center crop, passed
        // through autoClone and stored. Every later call skips the branch and returns that stored
        // object, so callers share one instance instead of each getting a new one.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * 适应中心的共享选项，首次调用时创建
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFitCenter() {
        // The same lazy pattern, keyed on fitCenterOptions. Each cache is separate, so filling one
        // never fills another.
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * 以签名键创建选项
     *
     * @param objectKey {@link CacheKey}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull CacheKey objectKey) {
        // A new object is built on every call, because the key differs from call to call.
        return new ImageOptions().signature(objectKey);
    }

    /**
     * 圆形裁剪的共享选项，首次调用时创建
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withCircleCrop() {
        // Lazy shared instance again. Once set, circleCropOptions keeps the same object as long as
        // the class stays loaded.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * 以尺寸倍率创建选项
     *
     * @param sizeMultiplier 倍率（0 到 1）
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The 0 to 1 range comes from a lint annotation and is not checked here. For example, 0.5f
        // reaches sizeMultiplier as 0.5f, and 1.5f would pass through just the same.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * 以资源 {@link Class} 创建选项
     *
     * @param clazz {@link Class}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withClass(@NonNull Class<?> clazz) {
        return new ImageOptions().decodeClass(clazz);
    }

    /**
     * 以内存缓存开关创建选项
     *
     * @param skipMemoryCache 控制内存缓存
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withMemoryCache(boolean skipMemoryCache) {
        // The flag goes through as it is: true calls skipMemoryCache(true). The parameter
        // therefore means skip, not enable.
        return new ImageOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * 以磁盘缓存策略创建选项
     *
     * @param diskCacheStrategy {@link CacheStrategy}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull CacheStrategy diskCacheStrategy) {
        // Unlike the cached factories, this one builds a new object per call because the strategy
        // varies with the argument.
        return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * 以位置创建选项
     *
     * @param index index
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFrameIndex(@IntRange(from = 0) int index) {
        // The lower bound of 0 is enforced only by lint, so a negative index reaches frameIndex
        // unchanged.
        return new ImageOptions().frameIndex(index);
    }

    /**
     * 以 {@link BitmapStrategy} 创建选项
     *
     * @param bitmapStrategy {@link BitmapStrategy}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withBitmapStrategy(@NonNull BitmapStrategy bitmapStrategy) {
        return new ImageOptions().bitmapStrategy(bitmapStrategy);
    }

    /**
     * 以 {@link Bitmap.CompressFormat} 创建选项
     *
     * @param compressFormat {@link Bitmap.CompressFormat}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new ImageOptions().compressFormat(compressFormat);
    }

    /**
     * 以 {@link Bitmap.CompressFormat} quality 等级创建选项
     *
     * @param quality 0 到 100
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withCompressQuality(@IntRange(from = 0, to = 100) int quality) {
        // As with sizeMultiplier, 0 to 100 is an annotation, not a check. For example, 80 reaches
        // compressQuality as 80.
        return new ImageOptions().compressQuality(quality);
    }

    /**
     * 获取占位图
     *
     * @param resourceId {@link DrawableRes}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderId(@DrawableRes int resourceId) {
        // Calls the int overload of placeholder, so the argument is treated as a resource id, not
        // a Drawable.
        return new ImageOptions().placeholder(resourceId);
    }

    /**
     * 获取占位图
     *
     * @param drawable {@code Drawable}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        // Calls the Drawable overload, and a null drawable is passed on as null.
        return new ImageOptions().placeholder(drawable);
    }

    /**
     * 设置 Bitmap 不进行转换
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions dontTransition() {
        // The cached instance is built with noTransformation. Editing this chain changes the
        // shared object that every caller of this factory receives.
        if (dontTransitionOptions == null) {
            dontTransitionOptions = new ImageOptions().noTransformation().autoClone();
        }
        return dontTransitionOptions;
    }

    /**
     * 以解码格式创建选项
     *
     * @param format {@link DecodeMode}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeMode format) {
        return new ImageOptions().decodeFormat(format);
    }

    /**
     * 以帧时间创建选项
     *
     * @param frameTimeMicros 提取帧的时间
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFrameTime(@IntRange(from = 0) long frameTimeMicros) {
        // The long value goes unchanged to frameTime, and the bound of 0 is again only a lint
        // annotation.
        return new ImageOptions().frameTime(frameTimeMicros);
    }

    /**
     * 不使用动画的共享选项，首次调用时创建
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions dontAnimate() {
        // Lazily cached like the crop factories, built with noAnimation.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new ImageOptions().noAnimation().autoClone();
        }
        return dontAnimateOptions;
    }

    /**
     * 仅从缓存中获取的共享选项，首次调用时创建
     *
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions onlyRetrieveFromCache() {
        // Lazily cached, built with retrieveFromCacheOnly. All callers get the same object back.
        if (onlyRetrieveFromCacheOptions == null) {
            onlyRetrieveFromCacheOptions = new ImageOptions().retrieveFromCacheOnly().autoClone();
        }
        return onlyRetrieveFromCacheOptions;
    }

    /**
     * 实例配置选项
     *
     * @param option 选项
     * @param value 选项值
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull LoadOption<T> option, @NonNull T value) {
        // The shared type parameter T ties the value to the option, so the compiler rejects a
        // value of the wrong type for that option.
        return new ImageOptions().set(option, value);
    }

    /**
     * 指定的请求获取宽度和高度（以像素为单位）
     *
     * @param size 宽度以及高度（像素）
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withSize(int size) {
        // One int goes to override(int). Per the Javadoc, withSize(200) asks for 200 pixels in
        // both width and height.
        return new ImageOptions().override(size);
    }

    /**
     * 指定的请求获取宽度和高度（以像素为单位）
     *
     * @param width 宽度（像素）
     * @param height 高度（像素）
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withOverrideSize(int width, int height) {
        // The two-argument overload, for cases where width and height differ.
        return new ImageOptions().override(width, height);
    }

    /**
     * 以回退图资源创建选项
     *
     * @param fallbackId {@link DrawableRes}
     * @return {@link ImageOptions}
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFallbackId(@DrawableRes int fallbackId) {
        // Calls the int overload of fallback, so the argument is treated as a resource id.
        return new ImageOptions().fallback(fallbackId);
    }

    /**
     * Each override from here on calls the inherited method and casts its result to ImageOptions.
     * The cast throws ClassCastException if the inherited method returns any other LoadOptions
     * subtype. Each override therefore relies on getting back this object or one of the same
     * runtime class.
     */
    @NonNull
    @Override
    public ImageOptions autoClone() {
        // Unlike most builders here, this method has no CheckResult, so lint does not flag a call
        // whose result is discarded.
        return (ImageOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions priority(@NonNull LoadPriority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    /**
     * Y is bound by the option, so the value must match the option's type, as in withOption.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions set(@NonNull LoadOption<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions signature(@NonNull CacheKey signature) {
        return (ImageOptions) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Gives clone a covariant return type, so callers get an ImageOptions copy without a cast.
     * Unlike the other overrides, it has no NonNull annotation.
     */
    @CheckResult
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions decodeClass(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decodeClass(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions diskCacheStrategy(@NonNull CacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions frameIndex(@IntRange(from = 0) int frameIndex) {
        return (ImageOptions) super.frameIndex(frameIndex);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions noAnimation() {
        return (ImageOptions) super.noAnimation();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions retrieveFromCacheOnly() {
        return (ImageOptions) super.retrieveFromCacheOnly();
    }

    /**
     * The resource class selects which decoded type the transform applies to. The Bitmap-only
     * overload below fixes that type to Bitmap.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transform<Y> transformation) {
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions bitmapStrategy(@NonNull BitmapStrategy bitmapStrategy) {
        return (ImageOptions) super.bitmapStrategy(bitmapStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions transform(@NonNull Transform<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    /**
     * SafeVarargs is allowed only on methods that cannot be overridden. That is why this override
     * and transformEach are final.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final ImageOptions transformAll(@NonNull Transform<Bitmap>... transformations) {
        return (ImageOptions) super.transformAll(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions compressFormat(@NonNull Bitmap.CompressFormat bitmapCompressFormat) {
        return (ImageOptions) super.compressFormat(bitmapCompressFormat);
    }

    /**
     * Final for the same SafeVarargs reason, and marked deprecated. transformAll takes the same
     * arguments.
     */
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final ImageOptions transformEach(@NonNull Transform<Bitmap>... transformations) {
        return (ImageOptions) super.transformEach(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions requireTransformation(boolean isTransformationRequired) {
        return (ImageOptions) super.requireTransformation(isTransformationRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions compressQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageOptions) super.compressQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions allowTransformation(boolean isTransformationAllowed) {
        return (ImageOptions) super.allowTransformation(isTransformationAllowed);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions placeholder(@DrawableRes int id) {
        return (ImageOptions) super.placeholder(id);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions error(@DrawableRes int id) {
        return (ImageOptions) super.error(id);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions noTransformation() {
        return (ImageOptions) super.noTransformation();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions decodeFormat(@NonNull DecodeMode decodeFormat) {
        return (ImageOptions) super.decodeFormat(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions frameTime(@IntRange(from = 0) long frameTimeMicros) {
        return (ImageOptions) super.frameTime(frameTimeMicros);
    }

    /**
     * Like autoClone, it has no CheckResult, so lint accepts a call whose result is ignored.
     */
    @NonNull
    @Override
    public ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    /**
     * The boolean goes straight to the inherited seal, and the result is cast back like the other
     * builders.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions seal(boolean sealed) {
        return (ImageOptions) super.seal(sealed);
    }

    /**
     * Each optional variant forwards to the inherited method of the same name, so the behaviour is
     * whatever LoadOptions defines.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transform<Y> transformation) {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalTransform(@NonNull Transform<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    /**
     * The single-size form of override, used by withSize.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions override(int size) {
        return (ImageOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fallback(@DrawableRes int fallbackId) {
        return (ImageOptions) super.fallback(fallbackId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fallback(@Nullable Drawable fallback) {
        return (ImageOptions) super.fallback(fallback);
    }

    /**
     * Accepts any BaseLoadOptions through the wildcard, so options of another subtype can be
     * passed in. The result is still cast to ImageOptions.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions apply(@NonNull BaseLoadOptions<?> requestOptions) {
        return (ImageOptions) super.apply(requestOptions);
    }
}
