package auditscanner

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import onekey.people.audit.PersonalAuditScanNavigation.SeldeRaScanResults
import onekey.people.barcode.PersonalAuditBarcodeScannerParams

/**
 * Placeholder for the personal audit's barcode scanner, which no file holds, in the shape that
 * seldera.di.SeldeRaBarcodeScannerAction opens it: its params and its result's key under its two keys. It shows nothing.
 */
class SeldeRaBarcodeScannerFragment : Fragment(), TwoKeyBundle<PersonalAuditBarcodeScannerParams, SeldeRaScanResults<String>> {
    override val BUNDLE_KEY_1: BundleKey<PersonalAuditBarcodeScannerParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<SeldeRaScanResults<String>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
