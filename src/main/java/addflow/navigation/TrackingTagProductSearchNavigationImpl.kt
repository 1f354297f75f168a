/*
 * Routes tracking-tag product search. Product detail adds a kit-items fragment built by the
 * injected factory, while finish and pop build new activity and stack effects on each call.
 */
package addflow.navigation

import addtracker.TrackingTagKitItemsFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.addFragment
import javax.inject.Inject
import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.TrackingTagProductSearchNavigation

class TrackingTagProductSearchNavigationImpl @Inject constructor(
    private val trackingTagFactory: TrackingTagKitItemsFragment.Factory
) : TrackingTagProductSearchNavigation {
    override fun toProductDetail(productSummary: ProductSummary): FragmentEffect {
        return object : FragmentEffect {
            /**
             * trackingTagFactory.create is called only when the effect runs, always with the
             * KitSerialNumber result marker, and the fragment is added with the flag true as in
             * the other routes.
             */
            override fun invoke(activity: FragmentHost) {
                activity.addFragment(
                    trackingTagFactory.create(
                        productSummary,
                        TrackingTagProductSearchNavigation.TrackingTagProductSearchResults.KitSerialNumber
                    ),
                    true
                )
            }
        }
    }

    override fun getFinish(): NavigationEffect =
        FinishActivityEffect()

    override fun getPop(): FragmentEffect =
        ClearScreenStackAction()
}
