package addflow.trackingtag

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Stands in for pending/addflow/trackingtag/TrackingTagQrScanFragment.kt (the QR scan of a
 * tracking tag, a camera's), in the shape that the claim flow's navigator opens it (ShowTrackerFragmentAction: the
 * result key under BUNDLE_KEY) and with its factory's interface (which TrackingTagQrScanFragmentFactoryImpl implements,
 * writing the key under "resultKeyBriveVexParams"), until that file comes in: factories.argumentsViewModelFactory, TrackingTagQrScanContent and BarcodeTextUpdate are
 * held by no file and its view model (EquipmentTrackerQrScanViewModel) waits. It shows nothing.
 */
class TrackingTagQrScanFragment : Fragment(), BundleKeyProvider<ResultKeyGroup<ClaimOwnershipParams>> {
    override val BUNDLE_KEY: BundleKey<ResultKeyGroup<ClaimOwnershipParams>> =
        BundleKey(TrackingTagQrScanFragment::class.java.name)

    interface TrackingTagQrScanFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>): TrackingTagQrScanFragment
    }
}
