package addflow.trackingtag

import androidx.core.os.bundleOf
import onekey.base.ui.navigation.results.ResultKeyGroup

class TrackingTagQrScanFragmentFactoryImpl : TrackingTagQrScanFragment.TrackingTagQrScanFragmentFactory {
    private val fragmentProvider = TrackingTagQrScanFragmentProvider.instance

    /**
     * The key goes under "resultKeyBriveVexParams" before the fragment is returned, so the
     * lazily built view model can find it in the arguments.
     */
    override fun create(resultKey: ResultKeyGroup<*>): TrackingTagQrScanFragment {
        val bundle = bundleOf(
            "resultKeyBriveVexParams" to resultKey
        )
        return fragmentProvider.get().apply {
            arguments = bundle
        }
    }
}
