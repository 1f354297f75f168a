package app.itemdetail.nav2

import app.dorsaro.DorsaRo
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class ViewBinder(
    private val navigator: ItemDetailFragmentNavigator,
    private val source: DorsaRo,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        with(host) {
            // A fresh fragment is built per invoke from the firmware captured at construction,
            // passed as firmwareVersion.
            addFragment(
                navigator.detailRouteFactory.create(
                    dorsaRo = source,
                ),
                true,
            )
        }
    }
}
