/*
 * Opens the service record list for one item. The host's fragment factory instantiates
 * ServiceRecordListFragment by class name, two bundle arguments are attached, and the fragment is
 * added with addToBackstack set.
 */
package app.itemdetail.nav2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation

class ServiceRecordListAction(
    private val itemId: Int,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        // ServiceRecordCount goes in under BUNDLE_KEY_1 and the item params go in under
        // BUNDLE_KEY_2. For itemId 42, the fragment receives ServiceRecordCount and
        // ItemDetailParams(42).
        val count = ItemDetailRewriteNavigation.ItemDetailResults.ServiceRecordCount
        val param = ItemDetailParams(itemId)
        val fragmentFactory = host.fragmentFactory
        val classLoader = ServiceRecordListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            ServiceRecordListFragment::class.java.name,
        ) as ServiceRecordListFragment
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, count), BundlePair(fragment.BUNDLE_KEY_2, param),
        )
        host.addFragment(
            fragment = fragment,
            addToBackstack = true,
        )
    }
}
