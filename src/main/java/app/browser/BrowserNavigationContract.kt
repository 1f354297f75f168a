package app.browser

/** The navigation that opens web pages in the browser, under the name app.browser.nav implements. */
typealias BrowserNavigationContract = browsing.BrowserNavigation
