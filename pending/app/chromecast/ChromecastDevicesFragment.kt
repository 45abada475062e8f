package app.chromecast

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChromecastDevicesFragmentBinding
import ce0.b_2
import o5.f1_2
import o5.g1_2
import yt.a_2
import java.util.Comparator

/**
 * Cast device picker listing only routes that pass isSelectable, ordered by RouteNameComparator.
 */
class ChromecastDevicesFragment : androidx.mediarouter.app.d_2() {

	private val routeListener = RouteInfoAdapter.RouteSelectListener { selectRoute(it) }
	/**
	 * Must stay after routeListener, because property initializers run in order and the adapter
	 * would otherwise receive null.
	 */
	private val adapter = RouteInfoAdapter(routeListener)
	private var binding: ChromecastDevicesFragmentBinding? = null

	private val routerCallback = object : g1_2.a_2() {
		override fun d(router: g1_2, route: g1_2.h_2) = refreshRoutes()

		override fun e(router: g1_2, route: g1_2.h_2) = refreshRoutes()

		override fun g(router: g1_2, route: g1_2.h_2) = refreshRoutes()
	}

	@c.a_2("RestrictedApi")
	private fun isSelectable(route: g1_2.h_2): Boolean =
			!route.B() && route.D() && route.K(M0())

	/**
	 * Throws outside the window from y0 to onDestroyView, where binding is set and then cleared.
	 */
	private fun getBinding() = binding!!

	private fun getMediaRouter() = g1_2.l(requireContext())

	private fun selectRoute(route: g1_2.h_2) {
		getMediaRouter().B(route)
		q0()
	}

	private fun onCloseClicked(view: View) = q0()

	/**
	 * Rebuilds the whole list on every router callback and leaves the row updates to the adapter's
	 * diff.
	 */
	private fun refreshRoutes() {
		val routes = getMediaRouter().q().filter(::isSelectable).sortedWith(RouteNameComparator())
		adapter.submitList(routes)
	}

	/**
	 * An IllegalStateException from the transaction is logged and swallowed, so the dialog is
	 * simply not shown.
	 */
	override fun J0(manager: FragmentManager, tag: String?) {
		try {
			manager.u().g(this, tag).n()
		} catch (e: IllegalStateException) {
			b_2.a.f(e, "Failed to show cast devices dialog")
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onPause() {
		// The callback is registered only while resumed.
		getMediaRouter().w(routerCallback)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		getMediaRouter().b(f1_2.d, routerCallback, 2)
		// Route changes during the pause were not observed, so the list is refreshed on return.
		refreshRoutes()
	}

	override fun y0(savedInstanceState: Bundle?): Dialog {
		binding = ChromecastDevicesFragmentBinding.inflate(LayoutInflater.from(context))
		val binding = getBinding()
		binding.buttonDismiss.setOnClickListener(::onCloseClicked)
		binding.recyclerView.run {
			adapter = this@ChromecastDevicesFragment.adapter
			layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
			setHasFixedSize(true)
		}
		val builder = androidx.appcompat.app.d_2.a_2(requireActivity())
				.setView(getBinding().root)
		val dialog = builder.create()
		// A transparent background and no dimming leave only the inflated layout visible.
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

		dialog.window?.setDimAmount(0.0f)

		return dialog
	}

	/**
	 * Casts blindly, so comparing anything that is not a route throws ClassCastException.
	 */
	private class RouteNameComparator : Comparator<Any> {
		override fun compare(lhs: Any, rhs: Any): Int {
			val left = (lhs as g1_2.h_2)
			val right = (rhs as g1_2.h_2)

			return a_2.l(left.n(), right.n())
		}
	}
}
