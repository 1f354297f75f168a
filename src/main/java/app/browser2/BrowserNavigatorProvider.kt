/*
 * Factory that returns a new BrowserNavigator on each get call.
 */
package app.browser2

import browsing.BrowserNavigation
import inject.Factory

class BrowserNavigatorProvider : Factory<BrowserNavigation> {
    companion object {
        @JvmField
        val instance = BrowserNavigatorProvider()
    }

    override fun get(): BrowserNavigation {
        return BrowserNavigator()
    }
}
