package app.chromecast

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RouteInfoItemBinding
import com.bumptech.glide.b_2
import net.bravatec.livephish.R
import o5.g1_2

class RouteInfoViewHolder(
    private val binding: RouteInfoItemBinding,
    private val listener: RouteInfoAdapter.RouteSelectListener
) : RecyclerView.h0_2(binding.root) {

    private val requestManager = b_2.G(binding.root)

    private fun onItemClicked(routeInfo: g1_2.h_2, view: View) = listener.onRouteSelected(routeInfo)

    private fun getDefaultIcon(): Drawable? = d2.i_2.g(binding.root.resources, R.drawable.ic_chromecast_default, null)

    fun bind(routeInfo: g1_2.h_2) {
        binding.title.text = routeInfo.n()
        binding.subtitle.text = routeInfo.e()

        // A null k() becomes an empty string, which selects the default icon.
        val iconUrl = routeInfo.k()?.toString().orEmpty()

        val iconUrlRequest = when {
            iconUrl.isNotEmpty() -> requestManager.t(iconUrl)
            // The two conditions are complementary, so else is unreachable.
            iconUrl.isEmpty()    -> requestManager.k(getDefaultIcon())
            else                 -> throw NoWhenBranchMatchedException()
        }

        iconUrlRequest.u1(binding.icon)

        // Set on every bind, including null, so a recycled holder never keeps the previous route's
        // listener. Rows where I() is true ignore clicks.
        a.setOnClickListener(
            when {
                !routeInfo.I() -> View.OnClickListener { view -> onItemClicked(routeInfo, view) }
                else           -> null
            }
        )

    }
}
