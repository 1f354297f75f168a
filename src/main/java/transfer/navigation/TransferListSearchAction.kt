/*
 * Opens the transfer search items screen as a fragment added on the back stack. The instance comes
 * from the host FragmentManager's FragmentFactory, so any factory installed there creates it.
 */
package transfer.navigation

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment

class TransferListSearchAction : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        // The fragment class's own class loader lets instantiate load the class by its fully
        // qualified name.
        val classLoader = TransferSearchItemsFragment::class.java.classLoader
        host.addFragment(
            fragmentFactory.instantiate(
                classLoader,
                TransferSearchItemsFragment::class.java.name
            ) as TransferSearchItemsFragment,
            addToBackstack = true
        )
    }

}
