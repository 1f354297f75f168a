/*
 * Adds a check-in screen to the host. With enableCellEnhancements on, it uses the cellular
 * factory's fragment, which gets no check-in data; otherwise it uses the dialog built from the
 * given check-in. The flag is read when the effect runs, not when it is built.
 */
package app.itemdetail.nav2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.data.CellularGateWayCheckIn

internal class CellularGateWayCheckInAction(
    private val navigator: ItemDetailNavigator,
    private val checkIn: CellularGateWayCheckIn
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        val fragment = if (navigator.featureFlags.enableCellEnhancements)
            navigator.cellularFactory
                .create()
        else navigator.checkInRouter
            .create(checkIn)
        t.addFragment(fragment, true)
    }
}
