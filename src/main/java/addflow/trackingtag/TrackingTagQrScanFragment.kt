package addflow.trackingtag

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import barcode.BarcodeScreen
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.flow.emptyFlow
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The QR scan of a tracking tag, in the shape that the claim flow's navigator opens it (ShowTrackerFragmentAction: the
 * result key under BUNDLE_KEY) and with its factory's interface (which TrackingTagQrScanFragmentFactoryImpl implements,
 * writing the key under "resultKeyBriveVexParams"). It shows the camera's preview; the first QR code that the camera reads is the tag handed back under the
 * result key (as the file's submit does), and the scan closes.
 */
class TrackingTagQrScanFragment : Fragment(), BundleKeyProvider<ResultKeyGroup<ClaimOwnershipParams>>, BarcodeScreen {
    override val BUNDLE_KEY: BundleKey<ResultKeyGroup<ClaimOwnershipParams>> =
        BundleKey(TrackingTagQrScanFragment::class.java.name)

    private val graph = CoreApplication.instance.appComponent

    init {
        graph.barcodeScreenDelegates.create(this, this, emptyFlow())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = PreviewView(inflater.context)

    override val previewView: PreviewView?
        get() = view as PreviewView?

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onBarcodesFound(barcodes: List<String>) {
        if (!isResumed) return
        val resultKey = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY.name) as ResultKeyGroup<ClaimOwnershipParams>
        graph.results.setResult(resultKey, ClaimOwnershipParams(tagId = barcodes.first().trim()))
        parentFragmentManager.popBackStack()
    }

    interface TrackingTagQrScanFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>): TrackingTagQrScanFragment
    }
}
