package onekey.addflow.barcode

import android.os.Parcelable
import androidx.camera.view.PreviewView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.ClearScreenStackAction
import app.nav.core.DialogHost
import app.results.Results
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import barcode.BarcodeScreen
import barcode.BarcodeScreenDelegate
import base.ViewModelFragment
import com.ralvalia.mymilwaukee.R
import databinding.ScanBarcodeBinding
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import ui.screen.AcceptsResult
import views.setVisible

/**
 * The add-item form's barcode scan, which its navigator opens (BarcodeAction) with the result key that it answers
 * under. No file holds the screen: over [AddItemScanBarcodeViewModel] it shows the last barcode
 * and, once the view model's wait is over, the error tray of a barcode not detected, whose tap enters the barcode by
 * hand ([AddItemScanBarcodeNavigation.manualBarcode]). The first barcode that the camera reads meanwhile, or the one
 * entered by hand, is the form's, and the scan goes back to it. The scans that other screens show by their navigators
 * ([app.barcode.ScanBarcodeFragment], [results.ResultsDialog]) are this one, answering under their result keys.
 */
open class BarcodeFragment(
    override val results: Results,
    private val factory: AddItemScanBarcodeViewModel.AssistedFactory,
    private val navigation: AddItemScanBarcodeNavigation,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : ViewModelFragment<AddItemScanBarcodeViewModel, ScanBarcodeBinding, AddItemScanBarcodeViewModel.ViewState>(),
    BundleKeyProvider<Parcelable>, AcceptsResult<AddItemScanBarcodeNavigation.ScanBarcodeResults<*>>, BarcodeScreen, DialogHost {

    override val BUNDLE_KEY: BundleKey<Parcelable>
        get() = bundleKeyOf(this::class)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val resultKey: ResultKey<String> by lazy { requireArguments().getParcelable<Parcelable>(BUNDLE_KEY.name) as ResultKey<String> }

    override val viewModel: AddItemScanBarcodeViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { factory.create(resultKey) },
    )

    init {
        collectResults {
            collect(AddItemScanBarcodeNavigation.ScanBarcodeResults.BarcodeResult) { barcode -> answer(barcode) }
        }
        barcodeScreenDelegateFactory.create(this, this, permissionResultsFlow)
    }

    override val previewView: PreviewView?
        get() = view?.findViewById(R.id.previewView)

    override fun onBarcodesFound(barcodes: List<String>) {
        if (isResumed) answer(barcodes.first())
    }

    private fun answer(barcode: String) {
        results.setResult(resultKey, barcode)
        viewModel.sendViewEffect(ClearScreenStackAction())
    }

    /** Shown as the scan that a navigator shows over its screen: into [requestCode], the screen's container, on its back stack. */
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) {
        manager.beginTransaction().add(requestCode, this, tag).addToBackStack(tag).commit()
    }

    override fun dismiss() = parentFragmentManager.popBackStack()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ScanBarcodeBinding.inflate(inflater, parent, attachToRoot)

    override fun ScanBarcodeBinding.addViewListeners() {
        scanBarcodeErrorTray.setOnClickListener { navigation.manualBarcode(this@BarcodeFragment) }
    }

    override fun onViewModelInitialized() {
        binding.scanBarcodeErrorTray.apply {
            titleText = getString(R.string.barcode_not_detected_success_title)
            descriptionText = getString(R.string.barcode_not_detected_success_description)
            additionalDescriptionText = getString(R.string.barcode_not_detected_success_link)
        }
    }

    override fun updateView(binding: ScanBarcodeBinding, viewState: AddItemScanBarcodeViewModel.ViewState) {
        binding.scanBarcodeText.text = viewState.barcodeText
        binding.scanBarcodeErrorTray.setVisible(viewState.getErrorTrayVisible())
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch { viewModel.resume() }
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }
}
