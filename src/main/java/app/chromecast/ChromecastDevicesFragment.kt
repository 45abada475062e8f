/*
 * Shows a custom cast device chooser: a list of the router's selectable routes, sorted by name, in
 * a borderless and undimmed dialog. While the fragment is resumed, a router callback rebuilds the
 * list on every route add, remove or change and hands it to the adapter. Tapping a row selects
 * that route and closes the dialog. The view binding exists only from onCreateDialog to
 * onDestroyView.
 */
package app.chromecast

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChromecastDevicesFragmentBinding
import timber.log.Timber
import android.annotation.SuppressLint
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import java.util.Comparator

class ChromecastDevicesFragment : androidx.mediarouter.app.MediaRouteChooserDialogFragment() {

	private val routeListener = RouteInfoAdapter.RouteSelectListener { selectRoute(it) }
	private val adapter = RouteInfoAdapter(routeListener)
	private var binding: ChromecastDevicesFragmentBinding? = null

	/**
	 * Every event re-filters and re-sorts the whole route list rather than patching one row; the
	 * adapter's diff limits what is redrawn.
	 */
	private val routerCallback = object : MediaRouter.Callback() {
		override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()

		override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()

		override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()
	}

	/**
	 * A route is listed only if it is not the default or Bluetooth route, is enabled, and matches
	 * the chooser's routeSelector; the lint suppression covers the restricted route checks used
	 * here.
	 */
	@SuppressLint("RestrictedApi")
	private fun isSelectable(route: MediaRouter.RouteInfo): Boolean =
			!route.isDefaultOrBluetooth && route.isEnabled && route.matchesSelector(routeSelector)

	/**
	 * Throws outside the window from onCreateDialog to onDestroyView, where binding is set and then cleared.
	 */
	private fun getBinding() = binding!!

	/** Kept for the fragment's life: the global router holds its instances weakly, and a collected one drops its callbacks. */
	private val router by lazy { MediaRouter.getInstance(requireContext()) }

	private fun getMediaRouter() = router

	/**
	 * The router is asked to select the route before the dialog closes.
	 */
	private fun selectRoute(route: MediaRouter.RouteInfo) {
		getMediaRouter().selectRoute(route)
		dismiss()
	}

	private fun onCloseClicked(view: View) = dismiss()

	private fun refreshRoutes() {
		// Example: routes named B and A plus a disabled C yield the list [A, B].
		val routes = getMediaRouter().routes.filter(::isSelectable).sortedWith(RouteNameComparator())
		adapter.submitList(routes)
	}

	/**
	 * Commits allowing state loss, so showing the dialog after the host has saved its state does
	 * not throw; any IllegalStateException still raised is logged and the dialog is not shown.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		try {
			manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
		} catch (e: IllegalStateException) {
			Timber.e(e, "Failed to show cast devices dialog")
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onPause() {
		// Removed before super.onPause, so no refresh runs while the fragment is paused.
		getMediaRouter().removeCallback(routerCallback)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// Registers with the empty selector and unfiltered events so every route event arrives and
		// isSelectable does the filtering; the immediate refresh picks up changes missed while
		// paused.
		getMediaRouter().addCallback(MediaRouteSelector.EMPTY, routerCallback, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
		refreshRoutes()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = ChromecastDevicesFragmentBinding.inflate(LayoutInflater.from(context))
		val binding = getBinding()
		binding.buttonDismiss.setOnClickListener(::onCloseClicked)
		binding.recyclerView.run {
			adapter = this@ChromecastDevicesFragment.adapter
			layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
			setHasFixedSize(true)
		}
		val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
				.setView(getBinding().root)
		val dialog = builder.create()
		// A transparent background and zero dim leave only the inflated layout visible over the
		// screen.
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

		dialog.window?.setDimAmount(0.0f)

		return dialog
	}

	/**
	 * Both sides are cast to RouteInfo, so any other element throws ClassCastException;
	 * compareValues orders a null name before any non-null one.
	 */
	private class RouteNameComparator : Comparator<Any> {
		override fun compare(lhs: Any, rhs: Any): Int {
			val left = (lhs as MediaRouter.RouteInfo)
			val right = (rhs as MediaRouter.RouteInfo)

			return compareValues(left.name, right.name)
		}
	}
}
