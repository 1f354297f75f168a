package addflow.trackingtag

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import barcode.BarcodeScreen
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import observers.BaseActivity
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The QR scan of a tracking tag, in the shape that the claim flow's navigator opens it (ShowTrackerFragmentAction: the
 * result key under BUNDLE_KEY) and with its factory's interface (which TrackingTagQrScanFragmentFactoryImpl implements,
 * writing the key under "resultKeyBriveVexParams"). It shows the camera's preview; each QR code that the camera reads
 * goes to its view model ([TrackingTagQrScanViewModel]), which checks the tag's ownership at the backend and hands a
 * tag that can be claimed back under the result key, or says why it can't.
 */
class TrackingTagQrScanFragment : Fragment(), BundleKeyProvider<ResultKeyGroup<ClaimOwnershipParams>>, BarcodeScreen {
    override val BUNDLE_KEY: BundleKey<ResultKeyGroup<ClaimOwnershipParams>> =
        BundleKey(TrackingTagQrScanFragment::class.java.name)

    private val graph = CoreApplication.instance.appComponent

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val viewModel by lazy {
        val resultKey = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY.name) as ResultKeyGroup<ClaimOwnershipParams>
        ViewModelProvider(this, graph.trackingTagQrScanViewModels.create(resultKey))[TrackingTagQrScanViewModel::class.java]
    }

    init {
        graph.barcodeScreenDelegates.create(this, this, emptyFlow())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = PreviewView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation and dialogs go to the activity; the scan's own texts (the field, the spinner) have no view here.
        viewLifecycleOwner.lifecycleScope.launch {
            for (effect in viewModel.viewEffects) {
                if (effect is FragmentEffect || effect is NavigationEffect || effect is app.dialogs.DialogEffect) {
                    (requireActivity() as BaseActivity<*, *>).onNewViewEffect(effect)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { viewModel.resume() }
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }

    override val previewView: PreviewView?
        get() = view as PreviewView?

    override fun onBarcodesFound(barcodes: List<String>) {
        // The camera reads the same code in frame after frame: each code is sent once.
        if (!isResumed || barcodes.first() == viewModel.lastInput) return
        viewModel.lastInput = barcodes.first()
        viewModel.lazyState.value.submit(barcodes.first())
    }

    interface TrackingTagQrScanFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>): TrackingTagQrScanFragment
    }
}
