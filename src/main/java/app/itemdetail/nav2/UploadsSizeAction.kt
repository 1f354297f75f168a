/*
 * Navigation effect that asks the navigator's uploadsFactory for a fragment, passing the
 * UploadsSize result constant and then the item id, and adds it with addToBackstack set.
 */
package app.itemdetail.nav2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation

class UploadsSizeAction(
    private val factory: ItemDetailNavigator,
    private val itemId: Int,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.addFragment(
            fragment = factory.uploadsFactory.create(
                ItemDetailRewriteNavigation.ItemDetailResults.UploadsSize,
                itemId,
            ),
            addToBackstack = true,
        )
    }
}
