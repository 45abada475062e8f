package app.chromecast

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RouteInfoItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import o5.g1_2

class RouteInfoAdapter(
	private val listener: RouteSelectListener
) : BaseListAdapter<g1_2.h_2, RouteInfoViewHolder>() {

	/**
	 * Rows rebind only when l(), D() or I() differ. A change limited to n(), e() or k() leaves the
	 * bound row unchanged.
	 */
	override fun createDiffCallback(oldList: List<g1_2.h_2>, newList: List<g1_2.h_2>): ItemDiffCallback<g1_2.h_2> =
		RouteDiffCallback(oldList, newList)

	override fun z(parent: ViewGroup, viewType: Int) =
		RouteInfoViewHolder(RouteInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

	override fun bindItem(holder: RouteInfoViewHolder, data: g1_2.h_2) = holder.bind(data)

	private class RouteDiffCallback(oldList: List<g1_2.h_2>, newList: List<g1_2.h_2>) : ItemDiffCallback<g1_2.h_2>(oldList, newList) {
		override fun areContentsEqual(oldItem: g1_2.h_2, newItem: g1_2.h_2): Boolean = with(oldItem) {
			l() == newItem.l()
				&& D() == newItem.D()
				&& I() == newItem.I()
		}
	}

	/**
	 * A fun interface, so callers can pass a lambda, as ChromecastDevicesFragment does.
	 */
	fun interface RouteSelectListener {
		fun onRouteSelected(routeInfo: g1_2.h_2)
	}
}
