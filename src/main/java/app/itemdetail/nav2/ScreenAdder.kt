package app.itemdetail.nav2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class ScreenAdder(
    private val navigator: ItemDetailFragmentNavigator,
    private val launchId: Int,
    private val deviceRevision: Int,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        with(host) {
            // The fragment is created on each invoke, using the launch id and device revision
            // captured at construction.
            addFragment(
                navigator.briveVexFactory.create(
                    debugLaunchId = launchId,
                    currentDeviceRevision = deviceRevision
                ),
                true,
            )
        }
    }
}
