package app.service.ui

import app.browser.nav.BrowserNavigation

/** Where the warranty services screen leads: web pages open in the browser, and back closes the screen. */
class WarrantyServicesNavigation(private val browser: BrowserNavigation = BrowserNavigation()) {
    fun openWebpage(url: String) = browser.browser(url)

    val pop get() = browser.pop
}
