package onekey.places.transfer.transferscanner

import android.os.Bundle
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.results.Results
import barcode.BarcodeScreenDelegate
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeParams
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeViewModel
import permissions.LocationSettings

/**
 * The transfer's scanner, which the transfer's add-items screen opens (app.transfer.TransferScannerAction, by its
 * [Factory]) with the items picked so far and the key that it answers under: the transfer's scan
 * ([TransferBarcodeFragment]), whose Add to Cart picks the item with the barcode that the camera reads. Once it closes,
 * the ids of the items picked are its answer.
 */
class TransferScannerFragment(
    permissions: LocationSettings,
    results: Results,
    viewModelSource: TransferBarcodeViewModel.Source,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : TransferBarcodeFragment(permissions, results, viewModelSource, barcodeScreenDelegateFactory) {

    @Suppress("DEPRECATION")
    private val params get() = requireArguments().getParcelable<TransferScannerParams>(PARAMS)!!

    /** The items picked. */
    private val picked = DelegateResponse<Set<Long>> {}

    override fun onCreate(savedInstanceState: Bundle?) {
        BundleStore.putBundle(TransferBarcodeParams(picked, params.ids.orEmpty().toMutableSet()), TransferBarcodeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        picked.value?.let { results.setResult(params.resultKey, it) }
        super.onDestroy()
    }

    interface Factory {
        fun create(params: TransferScannerParams): TransferScannerFragment
    }

    companion object {
        /** The argument that holds the scanner's [TransferScannerParams]. */
        const val PARAMS = "transferScannerParams"
    }
}
