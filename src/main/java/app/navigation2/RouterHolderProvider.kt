/*
 * Exposes the router of a MainNavigationController as the webcast details, reading it anew on
 * every access.
 */
package app.navigation2

import app.provider.WebcastDetailsProvider
import navigation2.DefaultRouter
import navigation2.MainNavigationController

class RouterHolderProvider(
    private val routerHolder: MainNavigationController
) : WebcastDetailsProvider {
    override val details: DefaultRouter get() = routerHolder.router
}
