package app.chromecast

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RouteInfoItemBinding
import com.bumptech.glide.Glide
import net.bravatec.livephish.R
import androidx.mediarouter.media.MediaRouter
import androidx.core.content.res.ResourcesCompat

class RouteInfoViewHolder(
    private val binding: RouteInfoItemBinding,
    private val listener: RouteInfoAdapter.RouteSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    private val requestManager = Glide.with(binding.root)

    private fun onItemClicked(routeInfo: MediaRouter.RouteInfo, view: View) = listener.onRouteSelected(routeInfo)

    private fun getDefaultIcon(): Drawable? = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_chromecast_default, null)

    fun bind(routeInfo: MediaRouter.RouteInfo) {
        binding.title.text = routeInfo.name
        binding.subtitle.text = routeInfo.description

        // A null iconUri becomes an empty string, which selects the default icon.
        val iconUrl = routeInfo.iconUri?.toString().orEmpty()

        val iconUrlRequest = when {
            iconUrl.isNotEmpty() -> requestManager.load(iconUrl)
            // The two conditions are complementary, so else is unreachable.
            iconUrl.isEmpty()    -> requestManager.load(getDefaultIcon())
            else                 -> throw NoWhenBranchMatchedException()
        }

        iconUrlRequest.into(binding.icon)

        // Set on every bind, including null, so a recycled holder never keeps the previous route's
        // listener. Rows where isSelected is true ignore clicks.
        itemView.setOnClickListener(
            when {
                !routeInfo.isSelected -> View.OnClickListener { view -> onItemClicked(routeInfo, view) }
                else           -> null
            }
        )

    }
}
