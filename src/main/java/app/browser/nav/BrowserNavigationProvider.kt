/*
 * Factory whose every get call builds a new BrowserNavigation.
 */
package app.browser.nav

import app.di.Factory

object BrowserNavigationProvider : Factory<Any> {
    override fun get(): Any = BrowserNavigation()
}
