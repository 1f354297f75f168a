package routing

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect

/** The ways out of the notification settings screen, which its navigation implements. */
interface NotificationsRoutes {
    /** Opens the trades selector. */
    interface TradesSelectorHandler : AltFragmentEffect

    /** Opens the screen that adds an e-mail address. */
    interface NotificationsHandler : FragmentEffect
}
