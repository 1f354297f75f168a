package alertdialog

import app.nav.core.NavigationEffect

/** A screen's way to the app's support page. */
interface ScreenContract {
    val support: NavigationEffect
}
