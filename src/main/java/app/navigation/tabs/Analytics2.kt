package app.navigation.tabs

/**
 * Marks the fragments that hold a tab's own navigation (TabContainerFragment), so that
 * TabBarNavigator can tell them from other fragments of the main container.
 */
interface Analytics2
