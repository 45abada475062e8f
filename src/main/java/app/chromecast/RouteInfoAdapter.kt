/*
 * Feeds MediaRouter routes into RouteInfoViewHolder rows through BaseListAdapter, which uses
 * createDiffCallback to compare old and new lists and bindItem to fill a row. Every holder gets
 * the same listener, so a tapped row reports its route to whoever built the adapter.
 */
package app.chromecast

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RouteInfoItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import androidx.mediarouter.media.MediaRouter

class RouteInfoAdapter(
	private val listener: RouteSelectListener
) : BaseListAdapter<MediaRouter.RouteInfo, RouteInfoViewHolder>() {

	/**
	 * Rows rebind only when id, isEnabled or isSelected differ. A change limited to name, description or iconUri leaves the
	 * bound row unchanged.
	 */
	override fun createDiffCallback(oldList: List<MediaRouter.RouteInfo>, newList: List<MediaRouter.RouteInfo>): ItemDiffCallback<MediaRouter.RouteInfo> =
		RouteDiffCallback(oldList, newList)

	/**
	 * Inflates with attachToParent false because the RecyclerView attaches the row itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		RouteInfoViewHolder(RouteInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

	override fun bindItem(holder: RouteInfoViewHolder, data: MediaRouter.RouteInfo) = holder.bind(data)

	private class RouteDiffCallback(oldList: List<MediaRouter.RouteInfo>, newList: List<MediaRouter.RouteInfo>) : ItemDiffCallback<MediaRouter.RouteInfo>(oldList, newList) {
		// Example: a route whose isSelected flips from false to true differs here, so its row
		// rebinds and its click listener is cleared.
		override fun areContentsEqual(oldItem: MediaRouter.RouteInfo, newItem: MediaRouter.RouteInfo): Boolean = with(oldItem) {
			id == newItem.id
				&& isEnabled == newItem.isEnabled
				&& isSelected == newItem.isSelected
		}
	}

	/**
	 * Declared as a fun interface, so callers can pass a lambda, as ChromecastDevicesFragment
	 * does.
	 */
	fun interface RouteSelectListener {
		fun onRouteSelected(routeInfo: MediaRouter.RouteInfo)
	}
}
