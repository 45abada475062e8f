/*
 * Fills a release preview card from a ReleaseData with the artist name, a subtitle line and the
 * cover image loaded from the cover URL.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.loadCover
import app.databinding.ItemReleasePreviewBinding
import app.release.ReleaseData
import utils.join

class ReleasePreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ItemReleasePreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(data: ReleaseData) {
        binding.apply {
            // A missing or empty city switches the subtitle to description plus date. Otherwise it
            // is built from date, city and state, in that order.
            val subtitle = if (data.venueCity.isNullOrEmpty()) {
                mutableListOf(data.description, data.date).join()
            } else {
                mutableListOf(data.date, data.venueCity, data.venueState).join()
            }

            textArtist.text = data.artistName
            textSubtitle.text = subtitle

            imageReleaseCover.loadCover(data.coverUrl)
        }
    }
}
