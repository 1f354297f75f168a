/*
 * An effect that adds the tracking-tag product fragment for the given params. It builds the
 * fragment through the navigator's public productParamsFactory when invoked.
 */
package app.addflow.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.selecttracker.TrackingTagProductParams

class ProductSearchAction(
    private val trackingTagNavigator: TrackingTagNavigatorImpl,
    private val params: TrackingTagProductParams
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        host.addFragment(
            trackingTagNavigator.productParamsFactory.create(params),
            true
        )
    }
}
