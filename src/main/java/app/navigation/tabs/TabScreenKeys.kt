package app.navigation.tabs

/**
 * Keys of the tabs' own routers in LocalCiceroneHolder; each tab type has its own Cicerone and
 * so its own back stack.
 */
object TabScreenKeys {

    fun screenFor(tabType: TabType): String = tabType.label()
}
