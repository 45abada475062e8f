/*
 * Warms the image cache for carousel notifications before they are shown. preWarmRichFeaturesCache
 * narrows the message to a CarouselFullTemplate and collects each item's media URL. It then loads
 * the first URL through imageHandler with a callback that releases a one-count latch. The
 * remaining URLs are posted to the main looper for a delayed load with no callback. The calling
 * thread then blocks on the latch, so it returns only after the first load succeeds, fails or
 * times out after 15 seconds.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.data.Template
import com.salesforce.marketingcloud.pushmodels.rich.carousel.CarouselFullTemplate
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Helper class to pre-load rich features when push message received.
 * This class will load first image before the carousel view is rendered. Remaining images can be downloaded on the background.
 */
class RichFeaturePreloader(internal var imageHandler: ImageCacheApi) {
    companion object {
        const val TAG = "RichFeaturePreloader"
        private const val FIRST_IMAGE_TIMEOUT_SEC = 15L
        private const val BATCH_LOAD_DELAY_MS = 2000L
    }

    /**
     * Only for carousel template
     */
    private fun isValidTemplate(message: NotificationMessage?): CarouselFullTemplate? {
        val richFeatures = message?.richFeatures ?: return null
        val viewTemplate = richFeatures.viewTemplate ?: return null

        // Null comes back for a null message, missing rich features or a missing view template,
        // and a template is returned only when both this type check and the safe cast below pass.
        if (viewTemplate.type != Template.Type.CarouselFull) return null

        return viewTemplate as? CarouselFullTemplate
    }

    /**
     * This handler is bound to the main looper, so the delayed batch load runs on the main thread
     * whichever thread calls preWarmRichFeaturesCache.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun List<CarouselFullTemplate.CarouselItem>.extractImageUrls(): List<String> {
        return this.map { it.media.url }
    }

    private fun preloadFirstImage(firstImageUrl: String, remainingImageUrls: List<String>) {
        SdkLogger.Push.d(TAG) { "Pre loading first image with high priority" }
        // The latch has a count of one and either callback releases it, so success and failure
        // both end the wait in scheduleBatchLoad.
        val latch = CountDownLatch(1)
        imageHandler.loadImage(
            firstImageUrl,
            object : ImageCacheApi.ImageCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    latch.countDown()
                }

                override fun onError(e: Exception) {
                    SdkLogger.Push.e(TAG, e) { "Pre loading first image failed $firstImageUrl" }
                    latch.countDown()
                }
            }
        )
        // This is called right after loadImage returns, so the batch is scheduled and the wait
        // begins while the first load may still be running.
        scheduleBatchLoad(remainingImageUrls, latch)
    }

    private fun scheduleBatchLoad(remainingImageUrls: List<String>, firstImageLatch: CountDownLatch) {
        if (remainingImageUrls.isNotEmpty()) {
            // The delay counts from posting, not from the first image finishing; with two URLs
            // left, both loads start about 2000 ms later and nothing observes their outcome.
            mainHandler.postDelayed(
                {
                    SdkLogger.Push.d(TAG) { "Starting BatchLoad for remaining images with delay $BATCH_LOAD_DELAY_MS" }
                    remainingImageUrls.forEach { url ->
                        imageHandler.loadImage(url, null)
                    }
                },
                BATCH_LOAD_DELAY_MS
            )
        }
        try {
            // The boolean result is ignored: after 15 seconds without a callback the method simply
            // returns, just as it does on success or error.
            firstImageLatch.await(FIRST_IMAGE_TIMEOUT_SEC, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Interrupted while waiting; continue without the first image
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Only for carousel template
     */
    fun preWarmRichFeaturesCache(message: NotificationMessage?) {
        val template = isValidTemplate(message) ?: return
        val carouselItems = template.items
        val imageUrls = carouselItems.extractImageUrls()

        // A carousel with no items yields no URLs, so nothing is loaded and the caller is not
        // blocked.
        if (imageUrls.isEmpty()) return
        val firstImageUrl = imageUrls.first()
        // For URLs [a, b, c], a is loaded and waited on while [b, c] go to the delayed batch; with
        // a single URL the batch list is empty and only the wait runs.
        val remainingImageUrls = imageUrls.drop(1)

        preloadFirstImage(firstImageUrl, remainingImageUrls)
    }
}
