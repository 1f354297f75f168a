package app.browser

import app.nav.core.AltFragmentEffect

/** The item info screen's routes, under the names that [inventory.item.info.ItemInfoNavigator] declares. */
typealias ContentFragmentLauncher = AltFragmentEffect
typealias DialogLauncher = BrowserScreen.DialogLauncher
