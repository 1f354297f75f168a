/*
 * Dagger factory that builds a new IxdaVexNavigator on each get, with the screen factory as its
 * tool-details provider.
 */
package app.ixdavex.navigation

import app.ui.UiScreenFactory
import dagger.internal.Factory

class IxdaVexNavigatorProvider(private val toolDetailsProvider: UiScreenFactory) : Factory<IxdaVexNavigator> {
    override fun get() = IxdaVexNavigator(toolDetailsProvider)
}
