package app.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;
import lint.SuppressLint;

/**
 * Glide 门面（GlideFacade），转发到 {@link com.bumptech.glide.Glide} 的静态方法
 */
public final class GlideFacade {

    /**
     * Only static forwarding methods exist, so the constructor is private and the class is never
     * instantiated.
     */
    private GlideFacade() {
    }

    /**
     * Restricted to library-internal callers; the visible-for-tests lint check is suppressed
     * because this forwards a test-only hook from non-test code.
     */
    @SuppressLint("VisibleForTests")
    @RestrictTo
    public static void tearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    /**
     * 获取 Glide 实例
     *
     * @param context Context
     * @return {@link com.bumptech.glide.Glide}
     */
    @NonNull
    public static com.bumptech.glide.Glide get(@NonNull Context context) {
        // Returns whatever instance Glide itself holds for this context; no instance is cached in
        // this facade.
        return com.bumptech.glide.Glide.get(context);
    }

    /**
     * 获取缓存目录
     *
     * @param context Context
     * @return {@link File}
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, so callers must check before using the directory.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    /**
     * 获取指定名称的缓存目录
     *
     * @param context Context
     * @param cacheName 缓存名称
     * @return {@link File}
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * 使用 {@link com.bumptech.glide.GlideBuilder} 初始化 Glide
     *
     * @param context Context
     * @param builder {@link com.bumptech.glide.GlideBuilder}
     */
    @SuppressLint("VisibleForTests")
    @RestrictTo
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // Restricted like the other setup hooks; the builder is handed over unchanged, so any
        // settings it carries take effect here.
        com.bumptech.glide.Glide.init(context, builder);
    }

    /**
     * 以给定的 {@link com.bumptech.glide.Glide} 实例初始化 Glide
     *
     * @param instance {@link com.bumptech.glide.Glide}
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @RestrictTo
    public static void setInstance(com.bumptech.glide.Glide instance) {
        // Deprecated in favour of the builder form; this forwards to the init overload that takes
        // an existing instance.
        com.bumptech.glide.Glide.init(instance);
    }

    @SuppressLint("VisibleForTests")
    @RestrictTo
    public static void resetInstance() {
        com.bumptech.glide.Glide.u();
    }

    @SuppressLint("VisibleForTests")
    @RestrictTo
    public static void clearAll() {
        com.bumptech.glide.Glide.z();
    }

    /**
     * 开始一个新的加载Android{@link Activity}.
     *
     * @param activity the activity to be used to start the request
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // The cast succeeds only if the request manager Glide returns is a GlideRequests; any
        // other type throws ClassCastException here.
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    /**
     * 开始一个新的加载{@link Fragment}.
     *
     * @param fragment - 将用于发出该请求的片段
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Takes the platform Fragment, not the androidx one; each with() overload must keep its
        // matching Glide overload.
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    /**
     * 开始一个新的加载{@link Context}.
     *
     * @param context any context
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    /**
     * Start a new load for a {@link View}.
     *
     * @param view the view to start the request from
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }

    /**
     * 开始一个新的加载 androidx {@link androidx.fragment.app.Fragment}.
     *
     * @param fragment any fragment
     */
    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    /**
     * 开始一个新的加载androidx{@link FragmentActivity}.
     *
     * @param activity {@link FragmentActivity}
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }
}
