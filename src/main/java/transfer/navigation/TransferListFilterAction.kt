/*
 * Shows the transfer inventory list filter as a dialog fragment created by the host's
 * FragmentFactory. The fragment is passed to showDialogOnce with its class name as the key and the
 * platform content view as its container.
 */
package transfer.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.showDialogOnce
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment

class TransferListFilterAction : AltFragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = TransferInventoryListFilterDialogFragment::class.java.classLoader
        // The as cast throws ClassCastException if the factory returns another type for this class
        // name.
        val fragment = fragmentFactory.instantiate(
            classLoader,
            TransferInventoryListFilterDialogFragment::class.java.name
        ) as TransferInventoryListFilterDialogFragment
        host.showDialogOnce(
            TransferInventoryListFilterDialogFragment::class.java.name,
            fragment,
            android.R.id.content
        )
    }

}
