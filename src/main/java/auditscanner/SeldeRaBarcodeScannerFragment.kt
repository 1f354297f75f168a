package auditscanner

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.nav.core.BundleKey
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.nav.core.TwoKeyBundle
import app.results.Results
import barcode.BarcodeScreenDelegate
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeParams
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeViewModel
import onekey.people.audit.PersonalAuditScanNavigation.SeldeRaScanResults
import onekey.people.barcode.PersonalAuditBarcodeScannerParams
import onekey.places.data.PlacesInventoryItem
import permission.LocationSettings

/**
 * The personal audit's barcode scanner, which seldera.di.SeldeRaBarcodeScannerAction opens with its params and its
 * result's key under its two keys: the place audit's scan ([AuditBarcodeFragment]) of the place audited (the params'
 * second id), which counts the items found so far; as it leaves, the ids of the items that it found go back under the
 * result's key.
 */
class SeldeRaBarcodeScannerFragment(
    permissions: LocationSettings,
    results: Results,
    viewModelSource: AuditBarcodeViewModel.Source,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : AuditBarcodeFragment(permissions, results, viewModelSource, barcodeScreenDelegateFactory),
    TwoKeyBundle<PersonalAuditBarcodeScannerParams, SeldeRaScanResults<Set<Long>>> {
    override val BUNDLE_KEY_1: BundleKey<PersonalAuditBarcodeScannerParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<SeldeRaScanResults<Set<Long>>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    /** The items that the scan finds, which it hands on as the place audit's scan does. */
    private val found = DelegateResponse<Set<PlacesInventoryItem>> {}

    override fun onCreate(savedInstanceState: Bundle?) {
        val params = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY_1.name, PersonalAuditBarcodeScannerParams::class.java)!!
        BundleStore.putBundle(AuditBarcodeParams(params.secondId.toInt(), params.selectedItems.map { it.toInt() }.toSet(), found), AuditBarcodeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        @Suppress("UNCHECKED_CAST")
        val resultKey = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY_2.name, SeldeRaScanResults::class.java) as SeldeRaScanResults<Set<Long>>
        found.value?.let { items -> results.setResult(resultKey, items.map { it.id.toLong() }.toSet()) }
        super.onPause()
    }
}
