/*
 * Navigation effect that adds the fragment built by the navigation's kit factory, passing the
 * kit-id result key and the kit id, which may be null.
 */
package addflow.purchase

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.addflow.add.item.single.AddSingleItemNavigation.AddSingleItemResults

class KitIdAction(
    private val navigation: PurchaseInfoNavigation,
    private val kitId: Int?
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        addFragment(
            host,
            navigation.kitFactory.create(
                AddSingleItemResults.KitId.resultKey,
                kitId
            ),
            true
        )
    }
}
