/*
 * Resolves "drawable" scheme URIs to drawable resources in the app package, using the URI host as
 * the resource name, and returns them tagged as loaded from MEMORY. canHandleRequest stores the
 * resolved id in a field that load reads, so load relies on canHandleRequest having just run for
 * the same request.
 */
package com.salesforce.marketingcloud.media;

import C0.ResourceDrawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

class DrawableHandler extends RequestHandler {

    private static final String DRAWABLE_SCHEME = "drawable";

    private final Context context;
    private int resolvedResId;

    DrawableHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        resolvedResId = 0;
        if (DRAWABLE_SCHEME.equalsIgnoreCase(request.uri.getScheme())) {
            resolvedResId = context.getResources().getIdentifier(request.uri.getHost(), "drawable", context.getPackageName());
        }
        return resolvedResId > 0;
    }

    @Override
    public void load(ImageHandler imageHandler, Request request, Callback callback) {
        Drawable drawable = ResourceDrawables.getDrawable(context, resolvedResId);
        if (drawable == null) {
            callback.onError(new IllegalStateException("Invalid res id for drawable"));
            return;
        }
        callback.onSuccess(new Result(drawable, ImageHandler.LoadedFrom.MEMORY));
    }
}
