/*
 * Opens the barcode transfer screen as a fragment added on the back stack. It builds the fragment
 * through the host FragmentManager's FragmentFactory, so any factory installed there creates the
 * instance.
 */
package transfer.navigation

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment

class TransferBarcodeAction : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        // The fragment class's own class loader is passed so that instantiate can load the class
        // by its name.
        val classLoader = TransferBarcodeFragment::class.java.classLoader
        host.addFragment(
            fragmentFactory.instantiate(
                classLoader,
                TransferBarcodeFragment::class.java.name
            ) as TransferBarcodeFragment,
            addToBackstack = true
        )
    }

}
