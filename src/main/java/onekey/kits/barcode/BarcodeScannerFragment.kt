package onekey.kits.barcode

import android.os.Bundle
import app.args.ArgDelegate
import app.nav.core.BundleKey
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.nav.core.TwoKeyBundle
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import app.results.Results
import barcode.BarcodeScreenDelegate
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeParams
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeViewModel
import onekey.base.ui.navigation.results.ResultKey
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.data.PlacesInventoryItem
import permission.LocationSettings

/**
 * The kit's barcode scanner (changeitems.BarcodeScannerAction; in audit mode `app.nav.kitaudit.KitBarcodeScannerAction`,
 * as [KitBarcodeScannerFragment]), opened with the selection and the result key that it answers under: the audit's scan
 * ([AuditBarcodeFragment]), which finds the items whose barcodes the camera reads or that are typed in, counted with the
 * selection. Once it closes, the ids of the items that it found are its answer.
 */
class BarcodeScannerFragment(
    permissions: LocationSettings,
    results: Results,
    viewModelSource: AuditBarcodeViewModel.Source,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : AuditBarcodeFragment(permissions, results, viewModelSource, barcodeScreenDelegateFactory),
    TwoKeyBundle<KitBarcodeScannerParams, ResultKeyGroup<*>> {
    override val BUNDLE_KEY_1: BundleKey<KitBarcodeScannerParams> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKeyGroup<*>> = BundleKeyFactory.createKey2(this)

    private val params by ArgDelegate(BUNDLE_KEY_1)
    private val resultKey by ArgDelegate(BUNDLE_KEY_2)

    /** The items that the scan finds. */
    private val found = DelegateResponse<Set<PlacesInventoryItem>> {}

    override fun onCreate(savedInstanceState: Bundle?) {
        BundleStore.putBundle(AuditBarcodeParams(null, params.selectedItems.filterIsInstance<Int>().toSet(), found), AuditBarcodeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        @Suppress("UNCHECKED_CAST")
        found.value?.let { items -> results.setResult(resultKey as ResultKey<Set<Int>>, items.map { it.id }.toSet()) }
        super.onDestroy()
    }
}

/** The kit's barcode scanner under the name that the kit audit's navigator opens it by. */
typealias KitBarcodeScannerFragment = BarcodeScannerFragment
