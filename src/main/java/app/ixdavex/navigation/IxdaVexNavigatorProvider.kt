package app.ixdavex.navigation

import app.ui.UiScreenFactory
import G9.d_2

/**
 * Each get() returns a new navigator built with the factory, so toolDetails() has its provider
 * set.
 */
class IxdaVexNavigatorProvider(private val toolDetailsProvider: UiScreenFactory) : d_2<IxdaVexNavigator> {
    override fun get() = IxdaVexNavigator(toolDetailsProvider)
}
