/*
 * Pushes the barcode scanner in audit mode. The audit id is wrapped in KitBarcodeScannerMode.Audit
 * and paired with the selected items. Those params and the KitAuditBarcodeScannerResult value
 * become two fragment arguments, then the fragment is added with true as the second argument.
 */
package app.nav.kitaudit

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import java.util.LinkedHashSet
import onekey.kits.audit.KitAuditNavigation
import onekey.kits.barcode.KitBarcodeScannerFragment
import onekey.kits.barcode.KitBarcodeScannerMode
import onekey.kits.barcode.KitBarcodeScannerParams

class KitBarcodeScannerAction(
    private val auditId: Long,
    private val selectedItems: LinkedHashSet<Any>
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Here let only rebinds auditId as it, and because auditId is a non-null Long it performs
        // no null check.
        val params = auditId.let {
            KitBarcodeScannerParams(
                selectedItems,
                KitBarcodeScannerMode.Audit(it)
            )
        }
        val result = KitAuditNavigation.KitAuditResults.KitAuditBarcodeScannerResult

        val fragment = t.fragmentFactory.instantiate(
            KitBarcodeScannerFragment::class.java.classLoader!!,
            KitBarcodeScannerFragment::class.java.name
        ) as KitBarcodeScannerFragment
        // Each value goes under its own key taken from the fragment instance: BUNDLE_KEY_1 for the
        // params and BUNDLE_KEY_2 for the result.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, params),
            BundlePair(fragment.BUNDLE_KEY_2, result)
        )

        t.addFragment(
            fragment,
            true
        )
    }
}
