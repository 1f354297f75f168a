package app.lorvovel

import effects.ViewEffect

/** Where the connected tool's events screen leads: back. */
interface LorvoVelNavigation {
    val pop: ViewEffect
}
