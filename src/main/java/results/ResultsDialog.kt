package results

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import app.util.convert.ValueHelpers
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder: the dialog that the transfer list's barcode button opens (the first commit's
 * `TransferInventoryItemsListNavigator.scanBarcode`, with the result key that it answers a barcode under). No
 * file holds it and a scan needs the camera; it takes the result key under its bundle key, shows nothing and
 * answers none.
 */
class ResultsDialog : DialogFragment(), DialogHost, BundleKeyProvider<ResultKeyGroup<String?>> {
    override val BUNDLE_KEY: BundleKey<ResultKeyGroup<String?>> get() = ValueHelpers.bundleKeyOf(this::class)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** Makes the dialog that answers under [resultKey]. */
    fun interface Factory {
        fun create(resultKey: ResultKeyGroup<String?>): ResultsDialog
    }
}
