package trackingtag

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Provider
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder: the Compose QR scan of a tracker, which the claim flow's navigator opens (ShowSelectTrackerAction) with
 * the result key that it answers its ClaimOwnershipParams under. No file holds the screen (a camera's): it opens empty.
 */
class TrackingTagQrScanComposeFragment : Fragment() {
    interface Factory {
        fun create(resultKey: ResultKeyGroup<ClaimOwnershipParams>): TrackingTagQrScanComposeFragment
    }
}

/** The fixed provider of the scan's factory that the claim flow navigator's factory takes. */
object QrScanComposeFactoryProvider : Provider<TrackingTagQrScanComposeFragment.Factory> {
    override fun get() = object : TrackingTagQrScanComposeFragment.Factory {
        override fun create(resultKey: ResultKeyGroup<ClaimOwnershipParams>) =
            TrackingTagQrScanComposeFragment().apply { arguments = bundleOf("resultKey" to resultKey) }
    }
}
