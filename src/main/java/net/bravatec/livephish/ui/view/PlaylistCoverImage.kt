/*
 * Shows a playlist cover as a collage of up to four Glide images. setCoverUrlList launches on the
 * main thread, ignores a list equal to the last one, and starts one suspended load per URL in
 * parallel, waiting for all of them. Failed loads are dropped, and the count of successes sets
 * which slots are visible. Drawables fill the slots in order, or a placeholder is shown when none
 * loaded.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.PlaylistDetailCoverImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PlaylistCoverImage(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main
    private val binding: PlaylistDetailCoverImageBinding
    private val coverViews = mutableListOf<ImageView>()
    private val collageThreshold = 2
    private var coverUrls = listOf<String>()

    init {
        binding = PlaylistDetailCoverImageBinding.inflate(LayoutInflater.from(context), this, true)
        coverViews.addAll(
            listOf(
                binding.firstCover, binding.secondCover, binding.thirdCover, binding.fourthCover
            )
        )
    }

    /**
     * Bridges Glide callbacks to a suspended caller: success resumes with the drawable, failure
     * with null, and neither resumes once the caller's context is no longer active.
     */
    private class ImageTarget(private val continuation: Continuation<Drawable?>
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (continuation.context.isActive) {
                continuation.resume(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            if (continuation.context.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Loads urls[index] with override(2000), using the application context so the request follows
     * the application's lifecycle rather than this view's.
     */
    private suspend fun loadCoverDrawable(urls: List<String>, index: Int): Drawable? =
        suspendCoroutine { co ->
            Glide.with(context.applicationContext).load(urls[index])
                .override(2000).into(ImageTarget(co))
        }

    private fun setCollageVisibility(coverCount: Int) {
        binding.startView.visibility = View.VISIBLE
        binding.endView.isVisible = coverCount >= collageThreshold
        // Slots at or beyond coverCount are hidden; with 2 covers only the first two image views
        // show.
        coverViews.forEachIndexed { index, view ->
            view.isVisible = index < coverCount
        }
    }

    private fun setDrawables(downloadedCoverDrawables: List<Drawable>) {
        // The index is the position among successful loads, so if the second of three URLs fails,
        // the third image lands in the second slot; indexes above three fall back to the first
        // slot.
        downloadedCoverDrawables.forEachIndexed { i, drawable ->
            val imageView = when (i) {
                1 -> binding.secondCover
                2 -> binding.thirdCover
                3 -> binding.fourthCover
                else -> binding.firstCover
            }

            Glide.with(context.applicationContext).load(drawable)
                .placeholder(R.drawable.playlist_placeholder).into(imageView)
        }
    }

    fun setCoverUrlList(urls: List<String>) {
        launch {
            if (coverUrls == urls) {
                // already set up
                return@launch
            }
            // Recorded before loading starts, so a repeat call with the same list is ignored even
            // while the first is still loading.
            coverUrls = urls

            urls.indices.map {
                async { loadCoverDrawable(urls, it) }
            }.mapNotNull { it.await() }.run {
                // keep one slot visible for the placeholder when nothing was loaded
                setCollageVisibility(if (isEmpty()) size + 1 else size)

                if (isEmpty()) binding.firstCover.setImageResource(R.drawable.playlist_placeholder)
                else setDrawables(this)
            }
        }
    }
}
