package com.salesforce.marketingcloud.sfmcsdk.components.cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * An ImageCallback implementation that holds a weak reference to its target,
 * so the callbacks are skipped once the target has been garbage collected.
 */
internal class WeakImageCallback<T>(
    private val weakTarget: WeakReference<T>,
    private val onSuccessBlock: (T, Bitmap) -> Unit,
    private val onErrorBlock: (T, Exception) -> Unit
) : ImageCacheApi.ImageCallback {

    override fun onSuccess(bitmap: Bitmap) {
        // The target is read into a local once, so it cannot be collected between the check and
        // the call.
        weakTarget.get()?.let { target ->
            onSuccessBlock(target, bitmap)
        }
    }

    /**
     * Once the target is gone, the error is dropped and reported nowhere.
     */
    override fun onError(exception: Exception) {
        weakTarget.get()?.let { target ->
            onErrorBlock(target, exception)
        }
    }
}
