/*
 * Declares the notifications screen's navigation effects: a trades selector router, a
 * notifications event handler and parcelable result keys, where TradesSelector carries a String
 * under a fixed key.
 */
package onekey.settings.notifications

import kotlinx.parcelize.Parcelize
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup
import routing.NotificationsRoutes

interface NotificationsNavigation : NavigationEffects {
    val router: NotificationsRoutes.TradesSelectorHandler
    val navigationEvents: NotificationsRoutes.NotificationsHandler

    abstract class NotificationsResults<T>(key: String) : ResultKeyGroup<T>(key) {

        @Parcelize
        object TradesSelector : NotificationsResults<String>("trades selector result key")
    }
}
