package app.lorvovel

import app.nav.core.NavigationEffects

/** Where the connected tool's events screen leads: back ([pop]). */
interface LorvoVelNavigation : NavigationEffects
