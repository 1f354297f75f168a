package app.handler

import app.nav.core.NavigationEffect

/** The debug info screen's way to its debug menu, as its dependencies hand it over. */
interface Handler {
    interface Action : NavigationEffect
}
